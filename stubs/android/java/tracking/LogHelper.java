/*
 * Stand-in for the screen logger of the outside app-security library: it writes to logcat only.
 */
package tracking;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class LogHelper {
    public static final LogHelper instance = new LogHelper();

    public void logScreen(Context context, Activity activity) {
        Log.d("LogHelper", "screen " + activity.getClass().getSimpleName());
    }
}
