/*
 * Waits four seconds, then walks a chain of location checks and logs or requests whatever is
 * missing. If `isLocationEnabled` is false, failure 43 is reported. Otherwise, API 31 and above
 * hand off to `enableLocationApi31`. Older versions check GPS and then location permission.
 */
package app.security.checks

import android.content.Context
import android.os.Build
import e.AppLogger
import g.AppContextHolder
import p6.delay

/**
 * After a short wait, checks Wi-Fi state, then location settings and permission.
 */
class LocationSettingsCheck(private val context: Context) {

    suspend fun run() {
        try {
            // The delay suspends this coroutine for 4000 ms before any state is read.
            delay(4000L)
            if (ReportUtils.isLocationEnabled(context)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    ReportUtils.enableLocationApi31(AppContextHolder.holder.context())
                } else {
                    // On pre-S devices the permission check is reached only when GPS is enabled.
                    // Disabled GPS stops at this log line.
                    if (!ReportUtils.isGpsEnabled(AppContextHolder.holder.context()))
                        AppLogger.t(ReportUtils.TAG, "Enable GPS  Settings")
                    else {
                        if (!ReportUtils.hasLocationPermission()) {
                            AppLogger.t(ReportUtils.TAG, "Location Permission is Required for wifiSecurity **")
                            // Permission is requested only when it is missing.
                            ReportUtils.requestLocationPermission(AppContextHolder.holder.context())
                        }
                    }
                }
            } else {
                ReportUtils.reportFailure(43)
                AppLogger.t("wifiStateReceiver", "Wifi Not enabled")
            }
        } catch (e: Exception) {
            // Exceptions, including any from the delay or the helpers, are logged and swallowed.
            AppLogger.n(ReportUtils.TAG, "$e")
        }
    }
}
