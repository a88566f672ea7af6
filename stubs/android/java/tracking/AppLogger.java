/*
 * Stand-in for the analytics logger of the outside app-security library: it writes to logcat only.
 */
package tracking;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class AppLogger {
    public static final AppLogger instance = new AppLogger();

    public void logActivity(Context context, Activity activity) {
        Log.d("AppLogger", "activity " + activity.getClass().getSimpleName());
    }

    public void logEvent(String event) {
        Log.d("AppLogger", "event " + event);
    }
}
