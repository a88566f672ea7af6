package app.security.checks

import android.app.Activity
import android.view.WindowManager

/** Sets FLAG_SECURE on the activity window (blocks screenshots). */
class SetSecureFlagRunnable(private val activity: Activity) : Runnable {
    override fun run() {
        // Mask and value are both FLAG_SECURE, so no other window flag changes.
        activity.window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
    }
}
