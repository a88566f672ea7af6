/*
 * Stand-in for the API logger of the outside app-security library: it writes to logcat only.
 */
package app.logging

import android.util.Log

object AppLogger {
    fun api_e(tag: String, message: String, throwable: Throwable) {
        Log.e(tag, message, throwable)
    }
}
