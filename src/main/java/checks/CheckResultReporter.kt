/*
 * Runs device and app checks against server-supplied RuleInfo entries and reports each failure,
 * either through rule.reportRule or by building a VulnerabilityInfo for the threat listener or an
 * alert dialog. Each check wraps its work in a try block and logs exceptions instead of throwing
 * them. Shared state lives in AppContextHolder (current activity, shown and excluded alerts,
 * protection session) and in top-level flags and counters reached through
 * isAlertActive/setAlertActive and secureAttempts/setSecureAttempts. Three checks are suspend
 * functions, and two of them wait three seconds before doing any work.
 */
package checks

import ai.syrovio.app.security.common.helper.NativeInteractor
import app.security.checks.AddParamDto
import ai.syrovio.app.security.shouldnotobfuscated.dto.RuleInfo
import ai.syrovio.app.security.shouldnotobfuscated.dto.VulnerabilityInfo
import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import android.content.pm.PackageInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.util.Log
import util.AppIdentity
import util.AppLogger
import core.AppContextHolder
import data.RuleRepository
import kotlinx.coroutines.delay

/**
 * Reads the lock state from KeyguardManager. For a rule whose methodname is automaticLock, it
 * reports the rule with an empty detail when no lock is set. When a lock is set, it builds a
 * VulnerabilityInfo and passes it to the threat listener instead.
 */
internal suspend fun deviceLockCheck(context: Context, rule: RuleInfo) {
    try {
        val km = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        // isDeviceSecure needs API 23 and counts only a PIN, pattern or password. Older releases
        // use isKeyguardSecure, which also returns true while a SIM card is locked.
        val isDeviceLockCheck = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            AppLogger.debug(tag(), "isDeviceLockCheck1" + km.isDeviceSecure)
            km.isDeviceSecure

        } else {
            @Suppress("DEPRECATION")
            km.isKeyguardSecure
        }
        AppLogger.debug(tag(), "isDeviceLockCheck" + isDeviceLockCheck)

        /*
        * Rule.methodname equals automaticLock
        * */
        when (rule.methodname) {
            "automaticLock" -> {
                if (!isDeviceLockCheck) {
                    rule.reportRule("")
                } else {
                    // The !! on the three description fields throws a NullPointerException when
                    // the rule lacks one of them; the catch below logs it and no threat is sent.
                    val vulnerabilityInfo = VulnerabilityInfo(
                        rule.ruleid,
                        rule.title,
                        context.resolveString(NativeInteractor.screenLockKey()),
                        rule.msg,
                        rule.ruleaction,
                        rule.shortdescription!!,
                        rule.recommendation!!,
                        rule.redirecturl!!,
                        rule.forceCloseTime,
                        rule.clearDataFlag
                    )

                    // The safe call skips the notification when no listener is registered.
                    AppContextHolder.threatListener()?.onThreat(vulnerabilityInfo)
                }
            }
        }
    } catch (e: Exception) {
        AppLogger.error(
            tag(), ">>>>>>>>>>>> isDeviceLockCheck: Error: $e", e
        )

    }
}

/**
 * Reports the rule when the native actual value differs from the expected one, sending the actual
 * value and the scan_frida_file result joined by |-|. Independently, when AppContextHolder says
 * Frida is loaded, it passes the rule to scan_frida_library.
 */
private suspend fun fridaLibLoader(rule: RuleInfo) {
    delay(3000)
    try {
        if (NativeInteractor.actualValue() != NativeInteractor.expectedValue())
            rule.reportRule(
                NativeInteractor.actualValue()
                    .toString() + "|-|" + scan_frida_file()
            )

        if (AppContextHolder.isFridaLoaded()) {
            scan_frida_library(rule)
        }
    } catch (e: UnsatisfiedLinkError) {
        AppLogger.error(
            tag(), ">>>>>>>>>>>> loadFridalib: Error: $e"
        )

    } catch (e: Exception) {
        AppLogger.error(
            tag(), ">>>>>>>>>>>> loadFridalib: Error: $e", e
        )

    }

}

/**
 * After three seconds, checks on the UI thread whether the activity's window is secured. If it is
 * not, it increments the shared attempt counter, secures the window and calls retrySecure.
 */
private suspend fun secureScreenApplier(activity: Activity) {
    delay(3000)
    activity.runOnUiThread {
        val isAppliedSecure = activity.isScreenSecured()

        if (isAppliedSecure) {
            AppLogger.debug(tag(), "SS is applied")
        } else {
            setSecureAttempts(secureAttempts() + 1)
            // The counter only limits logging to the first nine failed attempts; securing and
            // retrying continue whatever the count.
            if (secureAttempts() < 10) {
                Log.i(tag(), "SS is not applied")
            }
            activity.secureWindow()
            activity.retrySecure()
        }
    }
}

/**
 * Matches rule ids against activity ids recorded as shown, minus the excluded alerts and the
 * passed excludedActivities. For each match it raises an alert dialog on the current activity's UI
 * thread. It returns early when developer options are on or the rule list is empty.
 */
private fun nextActivityAlertTask(excludedActivities: List<Int>) {
    try {

        if (RootChecks.DeveloperOptions.isDevOptionsEnabled()) {
            return
        }

        val ctx = AppContextHolder
        var shownActs = ctx.shownActivities()
        val excludedAlerts = ctx.excludedAlerts()
        // Example: shown [3, 5, 7] minus excluded alerts [5] leaves [3, 7], and excludedActivities
        // [7] then leaves [3].
        var shownActivity = shownActs - excludedAlerts.toSet()

        if (!excludedActivities.isEmpty()) {
            AppLogger.debug("ShownxtActivity", "" + excludedActivities)
            shownActivity = shownActivity - excludedActivities.toSet()
        }

        AppLogger.debug("ShownxtActivity", "=====res" + ctx.shownActivities())
        AppLogger.debug("ShownxtActivity", "=====" + shownActivity)
        if (shownActivity.isNotEmpty()) {
            val rules = RuleRepository.instance.get().ruleList()

            if (rules.isEmpty()) {
                return
            }
            // Sorting by ruleid makes matching rules raise alerts in ascending id order.
            val sortedRules = rules.sortedBy { it.ruleid }
            for (rule in sortedRules) {
                for (act in shownActivity) {

                    val ruleid = act

                    if (rule.ruleid == ruleid) {
                        val vulnerabilityInfo = VulnerabilityInfo(
                            rule.ruleid,
                            rule.title,
                            ctx.context().resolveString(NativeInteractor.wifiKey()),
                            rule.msg,
                            rule.ruleaction,
                            rule.shortdescription!!,
                            rule.recommendation!!,
                            rule.redirecturl!!,
                            rule.forceCloseTime,
                            rule.clearDataFlag
                        )

                        // The exclusion list is queried again here, so an id excluded after the
                        // filtering above is still skipped.
                        if (rule.ruleaction != AppIdentity.skipAction() && vulnerabilityInfo.vulnerabilityCode !in ctx.excludedAlerts()) {
                            AppLogger.debug(
                                "Appprotectt",
                                vulnerabilityInfo.vulnerabilityCode.toString()
                            )

                            // No dialog is shown without a current activity, but the match is
                            // still logged below.
                            if (ctx.currentActivity() != null) {
                                val activity = ctx.currentActivity()!!
                                activity.runOnUiThread {

                                    // On this action, the dialog appears only if no alert is
                                    // active, and the flag is set before it is shown. The block
                                    // after this one shows the dialog whenever the flag is still
                                    // clear.
                                    if (vulnerabilityInfo.vulnerabilityActionRequired == ctx.context()
                                            .resolveString(NativeInteractor.wifiSecurityKey())
                                    ) {
                                        AppLogger.debug(
                                            tag(),
                                            "Close And Clear App Data  Scautils:${vulnerabilityInfo.vulnerabilityCode}${":"}"
                                        )

                                        if (!isAlertActive()) {
                                            setAlertActive(true)
                                            // protectionSession()!! throws when no session is set.
                                            // Because this runs later inside runOnUiThread, the
                                            // outer catch does not see that exception.
                                            ctx.protectionSession()!!.setPending(false)
                                            showAlertDialogWhenAppInForeground(
                                                vulnerabilityInfo,
                                                rule
                                            )
                                        }
                                    }
                                    if (!isAlertActive()) {
                                        ctx.protectionSession()!!.setPending(false)
                                        showAlertDialogWhenAppInForeground(vulnerabilityInfo, rule)
                                    }
                                }
                            }

                        }else{
                            AppLogger.debug("Appprotectt", "Skipping   alert")
                        }

                        AppLogger.debug("FinalAlert", "**Match" + rule.ruleid + "==" + ruleid)
                    }
                }
            }
        } else {
            AppLogger.debug("Appprotectt", "No Need To Show Alert")
        }
    } catch (e: Exception) {
        AppLogger.error(tag(), "isShowAlertInNxtActivity::Error $e", e)
    }
}

/**
 * Takes the expected version from the rule's additional parameters. It reports the rule with the
 * installed versionName when isSafeVersion rejects the pair, and with an empty parameter list
 * nothing is compared.
 */
private fun lowVersionCheck(rule: RuleInfo, context: Context) {
    try {
        var addparmsList: MutableList<AddParamDto> = mutableListOf<AddParamDto>()
        // The !! throws when addparmsList is null, and the catch below logs it.
        addparmsList = rule.addparmsList!!
        var addParm: String = ""
        if (addparmsList.isNotEmpty()) {
            // Only the last entry's addpar1 survives the loop; for example, entries 1.0 and 2.3
            // give an expected version of 2.3.
            for (addexpect in addparmsList) {
                addParm = addexpect.addpar1.toString()
            }
            val pManager = context.packageManager
            val info: PackageInfo = pManager.getPackageInfo(context.packageName, 1)
            val appVersion = info.versionName
            val resVersion = addParm

            if (isSafeVersion(appVersion, resVersion)) {
                AppLogger.debug(tag(), "Safe Response version : ${info.versionName}")
            } else {
                AppLogger.debug(
                    tag(),
                    "UnSafe Response: current version${info.versionName}expected Version : $resVersion"
                )
                rule.reportRule(info.versionName)
            }
        }
    } catch (e: Exception) {
        AppLogger.error(tag(), ">>>>>>>>>>>> isThisLowVersionApplication: Error: $e", e)
    }
}

@Suppress("DEPRECATION")
private fun wifiSecurityCheck(context: Context) {
    try {
        val wifiManager: WifiManager = context.applicationContext
            .getSystemService(Context.WIFI_SERVICE) as WifiManager
        val scanResults = wifiManager.scanResults
        val connectionInfo = wifiManager.connectionInfo
        val ssid = connectionInfo.ssid
        if (ssid != null && ssid.isNotEmpty()) {
            // drop the first and last character (the quotes around the SSID)
            val connectedSSID = connectionInfo.ssid.substring(1, ssid.length - 1)
            // The platform returns <unknown ssid> when the SSID cannot be read, and with its
            // brackets stripped that value equals this literal.
            if (connectedSSID != "unknown ssid") {
                for (scanResult in scanResults) {
                    if (connectedSSID == scanResult.SSID) {
                        val capabilities = scanResult.capabilities

                        when {
                            // WPA2 also contains WPA, so this first branch takes it; the three
                            // named branches lead to the same call.
                            capabilities.contains("WPA2") -> {
                                markInsecure(43)
                            }

                            capabilities.contains("WPA") -> {
                                markInsecure(43)
                            }

                            capabilities.contains("WEP") -> {
                                markInsecure(43)
                            }

                            else -> {
                                val snippets = AppContextHolder.rules()
                                for (snippet in snippets) {
                                    if (snippet.methodname == "wifiSecurity") {
                                        // The detail uses the original ssid, so it keeps its
                                        // quotes, and break stops after the first wifiSecurity
                                        // rule.
                                        snippet.reportRule(ssid + ":" + capabilities)
                                        break
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    } catch (e: Exception) {
        AppLogger.error(tag(), "isWiFiSecured" + e, e)
    }

}
