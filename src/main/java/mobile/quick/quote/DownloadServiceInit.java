/*
 * Performs the initial policy sync on the IntentService worker thread. onHandleIntent takes the
 * receiver, url and smcode from the intent, sends code 0, then runs SyncTask's body directly
 * rather than through execute. SyncTask posts the manager code as JSON and passes a non-null reply
 * to PolicyDataParser. The parser's text goes back as code 1 under "result"; a null reply or any
 * exception goes back as code 2 under Intent.EXTRA_TEXT.
 */
package mobile.quick.quote;

import android.annotation.SuppressLint;
import android.app.IntentService;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class DownloadServiceInit extends IntentService {

	ResultReceiver resultReceiver;
	/**
	 * Created fresh for each intent and shared by the success and error paths, so a failure after
	 * parsing starts is reported on the same bundle.
	 */
	Bundle resultBundle;
	
	String serviceUrl;
	String smCode;
	
	String syncResult = "";
	
	public DownloadServiceInit() {
		super(DownloadServiceInit.class.getName());
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		
		Log.d("DownloadService", "Service Started!");
		
        resultReceiver  = intent.getParcelableExtra("receiver");
        
        String urlServ = intent.getStringExtra("url");
        String smCodeServ = intent.getStringExtra("smcode");
        
        serviceUrl = urlServ;
		smCode = smCodeServ;
        
        resultBundle = new Bundle();
 
        // With an empty or missing url no code is sent at all, so the caller never sees a result
        // for that request.
        if(!TextUtils.isEmpty(serviceUrl)){
            /* Update UI: Download Service is Running */
            resultReceiver.send(0, Bundle.EMPTY);
 
            try {
            	
            	// The request and parsing run here on the service's worker thread, before stopSelf
            	// below, so their failures reach this catch.
            	new SyncTask().doInBackground();
            	
            } catch (Exception e) {
                
                /* Sending error message back to activity */
                resultBundle.putString(Intent.EXTRA_TEXT, e.toString());
                resultReceiver.send(2, resultBundle);
            }
        }
        this.stopSelf();		
	}
	
	public class SyncTask extends AsyncTask<Void, Void, Void>{

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}
		
		@SuppressLint("SimpleDateFormat")
		@Override
		protected Void doInBackground(Void... params) {
			
			HttpClientHelper httpClient = new HttpClientHelper();

			JSONObject jsonObject = new JSONObject();

			try {
				// With a null smCode, Android's JSONObject.put removes the key, so the posted body
				// becomes "{}".
				jsonObject.put("smcode", smCode);
			} catch (JSONException jsonException) {
				jsonException.printStackTrace();
			}

			// A null response is logged and sent to the receiver as a failure (code 2).
			String syncResponse = httpClient.postJson(serviceUrl,
					2, jsonObject.toString());

			if (syncResponse != null) {

				PolicyDataParser parser = new PolicyDataParser();

				syncResult = parser.parsePolicies(getApplicationContext(),
						syncResponse);

				Log.d("=======================", "SyncHelper Called");
				
				/* Updating UI: Download Finished */
                
                resultBundle.putString("result", syncResult);
                resultReceiver.send(1, resultBundle);

			} else {
				Log.d("ServiceHandler",
						"Couldn't get any data from the url");
				resultBundle.putString(Intent.EXTRA_TEXT, "Couldn't get any data from the url");
				resultReceiver.send(2, resultBundle);
			}
			
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
		}
	}


}
