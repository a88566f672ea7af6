package mobile.quick.quote.notification;

import android.content.Context;
import android.content.Intent;

import androidx.legacy.content.WakefulBroadcastReceiver;

/**
 * Receiver for GCM intents; incoming intents are ignored.
 */
public class GcmBroadcastReceiver extends WakefulBroadcastReceiver {

	/**
	 * Empty body, so no service is started and no wake lock is held.
	 */
	@Override
	public void onReceive(Context context, Intent intent) {}
}
