/*
 * Stand-in for the common logger of the outside app-security library: it writes to logcat only.
 */
package app.common

import android.util.Log

object AppLogger {
    fun error(tag: String, message: String) {
        Log.e(tag, message)
    }
}
