/*
 * Turns a Volley request error into a status code: 401 when the response carries 401, otherwise
 * 503.
 */
package app.api

import com.android.volley.VolleyError
import logging.AppLogger

object ApiErrorHandler {
    private val TAG = "ApiErrorHandler"
    fun handleApiError(error: VolleyError?): Int {
        val healthStatus = 503
        try {
            if (error != null) {
                val statusCode = error.networkResponse.statusCode
                if (statusCode == 401) {
                    AppLogger.logMessage(TAG, "" + statusCode)
                    return 401
                }
            }

            AppLogger.logMessage(TAG, "" + error)

        } catch (ex: Exception) {
            // Any exception while reading the error is logged, and the method still returns 503.
            AppLogger.logException(TAG, "ApiErrorHandler ==:: " + ex, ex)
        }

        return healthStatus
    }

}
