/*
 * Stand-in for the session tracker of the outside app-security library: it writes to logcat only.
 */
package tracking;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class SessionTracker {
    public static final SessionTracker instance = new SessionTracker();

    public void track(Context context, Activity activity) {
        Log.d("SessionTracker", "session " + activity.getClass().getSimpleName());
    }
}
