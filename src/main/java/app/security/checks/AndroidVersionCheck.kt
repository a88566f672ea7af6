/*
 * Reads a blocking Android major version from the rule's additional parameters and compares it
 * with the device's major version. It reports the rule when the device is at or below that
 * threshold. Each parameter's addpar1 and the device's Build.VERSION.RELEASE are both cut to the
 * number before the first dot, then a single comparison decides between ReportUtils.report and a
 * log line. Any null or parse failure is caught and logged, and no report is sent.
 */
package app.security.checks

import ai.syrovio.app.security.shouldnotobfuscated.dto.RuleInfo
import android.os.Build
import com.google.gson.Gson
import util.AppIdentity
import util.AppLogger

internal object AndroidVersionCheck {

    suspend fun run(rule: RuleInfo) {
        try {
            // A null list throws here and ends in the catch block, while an empty list takes the
            // "is Empty" branch below.
            val addparmsList = rule.addparmsList!!
            AppLogger.debug("VersionCheck", "" + Gson().toJson(addparmsList))
            if (addparmsList.isNotEmpty()) {
                var lowerVersionOfAndroid = 0
                // Each pass overwrites lowerVersionOfAndroid, so with entries "10" and "12.1" the
                // threshold ends as 12 from the last entry.
                for (addParam in addparmsList) {
                    if (addParam.addpar1!!.contains(".")) {
                        // Only the part before the first dot counts, so "11.0.3" becomes 11; a
                        // non-numeric value throws NumberFormatException.
                        lowerVersionOfAndroid = addParam.addpar1!!.split(".")[0].toInt()
                    } else {
                        lowerVersionOfAndroid = addParam.addpar1!!.toInt()
                    }
                    AppLogger.debug(
                        ReportUtils.tag,
                        ">>>>>>>>>>>> lowerVersionOfAndroid: Bolcking Version:Android :-$lowerVersionOfAndroid"
                    )
                }
                val currentVersionOfAndroid = android.os.Build.VERSION.RELEASE
                // RELEASE may be "14" or "8.1.0"; both branches reduce it to the major number, 14
                // or 8.
                val currentVersionOfAndroidFinal = if (currentVersionOfAndroid.contains(".")) {
                    currentVersionOfAndroid.split(".")[0].toInt()
                        .also {
                            AppLogger.debug(
                                ReportUtils.tag,
                                ">>>>>>>>>>>> lowerVersionOfAndroid: current  Version:Android :- $currentVersionOfAndroid "
                            )
                            AppLogger.debug(
                                ReportUtils.tag,
                                ">>>>>>>>>>>> lowerVersionOfAndroid: current  Version:Android Final :- $it"
                            )
                        }
                } else {
                    currentVersionOfAndroid.toInt()
                        .also {
                            AppLogger.debug(
                                ReportUtils.tag,
                                ">>>>>>>>>>>> lowerVersionOfAndroid: current  Version:Android Final :- $it"
                            )
                        }
                }
                // Equality counts as a hit: a threshold of 12 reports on a device whose RELEASE is
                // "12", while "13" only logs.
                if (lowerVersionOfAndroid >= currentVersionOfAndroidFinal) {
                    AppLogger.debug(
                        ReportUtils.tag,
                        ">>>>>>>>>>>> lowerVersionOfAndroid: UnSafe Response"
                    )
                    ReportUtils.report(rule, AppIdentity.identity())
                } else {
                    AppLogger.debug(
                        ReportUtils.tag,
                        ">>>>>>>>>>>> lowerVersionOfAndroid: Safe Response"
                    )
                }
            } else {
                AppLogger.debug(ReportUtils.tag, ">>>>>>>>>>>> lowerVersionOfAndroid:  is Empty")
            }
        } catch (ex: Exception) {
            AppLogger.error(ReportUtils.tag, ex.toString(), ex)
        }
    }
}
