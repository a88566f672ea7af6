/*
 * Maps the current Wi-Fi connection's security type to a label whenever capabilities change.
 * Labels containing WPA or WEP run rule 43. Open, Enhanced Open and Unknown are instead reported
 * through the first rule whose methodname is "wifiSecurity". The callback can fire several times
 * for one network, so the same outcome may repeat.
 */
package app.security.checks

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.wifi.WifiInfo
import android.os.Build
import androidx.annotation.RequiresApi
import util.AppLogger
import core.AppContextHolder

class WifiSecurityCallback : ConnectivityManager.NetworkCallback() {
    @RequiresApi(Build.VERSION_CODES.S)
    override fun onCapabilitiesChanged(
        network: Network,
        networkCapabilities: NetworkCapabilities
    ) {
        // transportInfo can be null or a non-Wi-Fi type; as? then yields null, and the elvis
        // branch at the end logs.
        val wifiInfo = networkCapabilities.transportInfo as? WifiInfo
        var protectionType = ""
        wifiInfo?.let {
            // currentSecurityType exists only from API level S, matching the annotation and the
            // version gate at registration.
            when (it.currentSecurityType) {
                WifiInfo.SECURITY_TYPE_EAP -> protectionType = "WPA/WPA2-Enterprise"
                WifiInfo.SECURITY_TYPE_EAP_WPA3_ENTERPRISE -> protectionType = "WPA3-Enterprise"

                WifiInfo.SECURITY_TYPE_OPEN -> protectionType = "Open"
                WifiInfo.SECURITY_TYPE_OWE -> protectionType = "Enhanced Open"
                WifiInfo.SECURITY_TYPE_WEP -> protectionType = "WEP"

                WifiInfo.SECURITY_TYPE_PSK -> protectionType = "WPA/WPA2-Personal"
                WifiInfo.SECURITY_TYPE_SAE -> protectionType = "WPA3-Personal"
                else -> protectionType = "Unknown"
            }
            // Password-protected networks run rule 43; any other type is reported to the wifiSecurity rule
            if (protectionType.contains("WPA") || protectionType.contains("WEP")) {
                ReportUtils.runRule(43)
            } else {
                // Only the first matching rule gets the report; with no such rule nothing is
                // reported.
                for (rule in AppContextHolder.holder.rules) {
                    if (rule.methodname == "wifiSecurity") {
                        ReportUtils.report(rule, "capabilities:$protectionType")
                        break
                    }
                }
            }
        } ?: AppLogger.debug(ReportUtils.tag, "wifiINfo is null")
    }
}
