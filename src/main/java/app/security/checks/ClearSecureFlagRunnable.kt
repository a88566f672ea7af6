package app.security.checks

import android.app.Activity
import android.view.WindowManager

/** Clears FLAG_SECURE on the activity window (re-enables screenshots). */
class ClearSecureFlagRunnable(private val activity: Activity) : Runnable {
    override fun run() {
        // Only FLAG_SECURE is cleared; other window flags stay as they are.
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }
}
