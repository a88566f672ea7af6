/*
 * Stand-in for the message logger of the outside app-security library: it writes to logcat only.
 */
package logging

import android.util.Log

object AppLogger {
    fun logMessage(tag: String, message: String) {
        Log.d(tag, message)
    }

    fun logException(tag: String, message: String, throwable: Throwable) {
        Log.e(tag, message, throwable)
    }
}
