package mobile.quick.quote;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * IntentService for a later policy sync, started by DashActivity's sync button and menu item. Like
 * DownloadServiceInit it posts the SM code to the policy service and reports to the caller's
 * ResultReceiver: code 0 when started, 1 with "result" when parsed, 2 with Intent.EXTRA_TEXT on
 * error. SyncHelper parses the reply, replacing the stored policies.
 */
public class DownloadService extends IntentService {

	public DownloadService() {
		super(DownloadService.class.getName());
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		ResultReceiver resultReceiver = intent.getParcelableExtra("receiver");
		String serviceUrl = intent.getStringExtra("url");
		Bundle resultBundle = new Bundle();

		if (!TextUtils.isEmpty(serviceUrl)) {
			resultReceiver.send(0, Bundle.EMPTY);
			try {
				JSONObject jsonObject = new JSONObject();
				jsonObject.put("smcode", intent.getStringExtra("smcode"));
				String syncResponse = new HttpClientHelper().postJson(serviceUrl, 2, jsonObject.toString());
				if (syncResponse != null) {
					resultBundle.putString("result", new SyncHelper().getData(getApplicationContext(), syncResponse));
					resultReceiver.send(1, resultBundle);
				} else {
					Log.d("ServiceHandler", "Couldn't get any data from the url");
					resultBundle.putString(Intent.EXTRA_TEXT, "Couldn't get any data from the url");
					resultReceiver.send(2, resultBundle);
				}
			} catch (JSONException e) {
				resultBundle.putString(Intent.EXTRA_TEXT, e.toString());
				resultReceiver.send(2, resultBundle);
			}
		}
		this.stopSelf();
	}
}
