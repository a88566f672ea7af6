/*
 * Registers a WifiSecurityCallback for Wi-Fi transport networks, but only on Android 12 (API level
 * S) and later, where the callback can read the connection's security type. On older versions
 * nothing is registered. Each call registers a new callback instance. Failures, such as a
 * SecurityException when the network-state permission is missing, are logged as warnings.
 */
package app.security.checks

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import util.AppLogger

internal object WifiCallbackRegistration {

    suspend fun register(context: Context) {
        try {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                connectivityManager.registerNetworkCallback(
                    NetworkRequest.Builder()
                        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI).build(),
                    WifiSecurityCallback()
                )
            }
        } catch (e: Exception) {
            AppLogger.warn(ReportUtils.tag, e.toString())
        }
    }
}
