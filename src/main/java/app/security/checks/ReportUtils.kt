/*
 * Runs runtime integrity checks for the host app and forwards any findings to the ReportUtils
 * reporting helpers (reportResult, reportSource) or to the threat repository and listener. Each
 * check is a small class that takes its inputs as constructor fields and exposes a suspend run,
 * and most of them catch and log exceptions rather than propagate them. Several checks read the
 * shared AppContextHolder.holder for the app context, the current activity, the debuggable state
 * and the ignore lists, so that holder must be populated before any run is called.
 */
package app.security.checks

import ai.syrovio.app.security.common.helper.NativeInteractor
import ai.syrovio.app.security.shouldnotobfuscated.dto.RuleInfo
import ai.syrovio.app.security.shouldnotobfuscated.dto.VulnerabilityInfo

import android.app.Activity
import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import android.view.WindowManager

import com.google.gson.reflect.TypeToken

import core.AppIdentity
import core.AppLogger
import core.ContextHolder
import core.LocalTokenStore
import core.NativeCallRunner

import sdk.AppContextHolder

import storage.PreferenceStore

object ReportUtils {

/**
 * Subclassing TypeToken keeps the HashMap<String, String> type arguments available at runtime, so
 * Gson can deserialize into that exact map type despite generic erasure.
 */
class HashMapTypeToken : TypeToken<HashMap<String, String>>()

 /**
  * Sends value and the current activity to a native method, then stores value as a token against
  * the app context.
  */
 private class DebuggerCheckTask(private val value: String) {
    suspend fun run() {
        try {
            // Sets ContextHolder.context only when it is still null, so an existing context is
            // kept.
            if (ContextHolder.context == null) {
                ContextHolder.context = AppContextHolder.holder.appContext()
            }
            // If there is no current activity, currentActivity()!! throws before the native call.
            // The catch below only logs it, so storeToken is skipped.
            NativeCallRunner.execute(
                NativeInteractor.nativeMethod(),
                arrayOf<Any>(AppContextHolder.holder.currentActivity()!!, value),
                AppContextHolder.holder.currentActivity()!!
            )
            NativeInteractor.storeToken(AppContextHolder.holder.appContext(), value)
        } catch (e: Exception) {
            AppLogger.error("TAG", ">>>>>>>>>>>> isDebugger: Error: $e", e)
        }
    }
}
private class InstallationSourceTask(
    private val rule: RuleInfo,
    private val context: Context
    ) {
  suspend  fun run() {
        try {
            val list1: MutableList<String> = ArrayList<String>()
            var list: MutableList<String> = ArrayList<String>()
            // A null addparmsList throws here and is only logged. An empty list falls back to the
            // built-in installer package names, and otherwise each addpar1 becomes one allowed
            // installer.
            val addparmsList = rule.addparmsList!!
            if (addparmsList.isEmpty()) {
                list = ArrayList(
                    listOf(
                        "com.android.vending",
                        "com.google.android.feedback",
                        "com.sec.android.app.samsungapps",
                        "com.vivo.appstore",
                        "com.xiaomi.mipicks",
                        "com.coloros.oshare"
                    )
                )
            } else {
                for (add in addparmsList) {
                    list.add(add.addpar1!!)
                }
            }
            val value: String?
            value = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                context.packageManager.getInstallSourceInfo(context.packageName)
                    .installingPackageName
            } else {
                context.packageManager.getInstallerPackageName(context.packageName)
            }
            AppLogger.info("UnKnowSource", "" + list)
            // When the installer is on the allowed list, R and above still report if
            // initiatingPackageSigningInfo is null. Below R this branch only logs.
            if (value != null && list.contains(value)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val signatureOfInstaller = AppContextHolder.holder.appContext().packageManager
                        .getInstallSourceInfo(context.packageName).initiatingPackageSigningInfo
                    if (signatureOfInstaller == null) {
                        ReportUtils.reportSource(rule, value + "|" + "signatureOfInstaller is null",context)
                    } else {
                        AppLogger.info(tag(), "Application Installed From valid source:-$value")
                    }
                } else {
                    AppLogger.info(tag(), "Application Installed From Google Play Store")
                }
            } else {
                // A null or empty installer is logged, but it is reported only when it is exactly
                // null and adbSource() returns non-null. An empty string is never reported here.
                if (value.isNullOrEmpty()) {
                    AppLogger.info(
                        tag(),
                        "Application Installed From Unknown Source{" + value.isNullOrEmpty() + "}"
                    )
                    if (value == null && ReportUtils.adbSource() != null) {
                        AppLogger.info(tag(), "Application Installed From Unknown Source")
                        reportSource(rule,"ADB Or Others Source",context)
                    }
                } else {
                    AppLogger.info(
                        tag(),
                        "Application Installed From Unknown Source{" + value.isEmpty() + "}"
                    )
                    // An installer outside the list is reported unless its name contains
                    // "com.android.vending". For example, with the defaults and installer
                    // "com.example.store", reportSource gets (rule, "com.example.store", context).
                    if (!value.contains("com.android.vending")) {
                        ReportUtils.reportSource(rule, value,context)
                    }
                }
            }
        } catch (e: Exception) {
            AppLogger.error(
                tag(),
                ">>>>>>>>>>>> getTheInstallationSourceOfInstalledApps: Error: $e",
                e
            )
        }
    }
}

 private class DeviceBehaviourCheckTask(
     private val context: Context,
     private val rule: RuleInfo
) {
    suspend fun run() {
        try {
            val fileStatus: MutableList<String> = ArrayList()
            val scanned: MutableMap<String, String> = HashMap()
            val preferenceStore = PreferenceStore.getInstance(context)
            val systemPropertyValues: MutableList<String> = ArrayList()
            // The order of these five properties matters, because the stored snapshot is matched
            // by position (split[i]).
            systemPropertyValues.add("ro.debuggable")
            systemPropertyValues.add("ro.secure")
            systemPropertyValues.add("ro.boot.verifiedbootstate")
            systemPropertyValues.add("ro.boot.flash.locked")
            systemPropertyValues.add("ro.boot.vbmeta.device_state")
            // An empty or missing snapshot means there is nothing to compare yet, so the work goes
            // straight to checkDeviceBehaviour.
            val token = preferenceStore.getString("appprotectt_devicegen", "")
            if (token.isNullOrEmpty()) {
                ReportUtils.checkDeviceBehaviour(systemPropertyValues, fileStatus, preferenceStore)
            } else {
                // Compare the current system properties with the stored snapshot
                var i = 0
                // The snapshot is comma-separated. If it holds fewer than five entries, split[i]
                // throws IndexOutOfBoundsException, and the generic Exception handler logs it.
                val split = token.split(",")
                for (value in systemPropertyValues) {
                    val actualVulnerability = NativeInteractor.getSystemProperty(value)
                    if (actualVulnerability!=split[i]){
                        AppLogger.info("getDeviceBehaviour","Dec:-"+split[i]+":current"+actualVulnerability)
                        // Records "current|stored" per changed property. For example,
                        // ro.debuggable reading "1" now against a stored "0" gives "1|0".
                        scanned[value]=actualVulnerability+"|"+split[i]
                    }
                    i++
                }
                if (scanned.isNotEmpty()){
                    AppLogger.info("getDeviceBehaviour",""+scanned.toString())
                    ReportUtils.reportResult(rule, scanned.toString())
                    // After a difference is reported, checkDeviceBehaviour runs again with the
                    // same inputs. When nothing changed, nothing is reported or rerun.
                    ReportUtils.checkDeviceBehaviour(systemPropertyValues, fileStatus, preferenceStore)
                }
            }
        } catch (e: NoClassDefFoundError) {
            AppLogger.error(tag(), e.toString())
        } catch (e: java.lang.Exception) {
            AppLogger.error(
                tag(),
                ">>>>>>>>>>>> getTheInstallationSourceOfInstalledApps: Error: $e",
                e
            )
        }
    }
}
/**
 * Marks the activity window FLAG_SECURE. Passing the flag as both value and mask changes only that
 * bit and leaves the other window flags as they were.
 */
class WindowSecureTask(private val activity: Activity) : Runnable {
    override fun run() {
        activity.window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
    }
}

private class FridaCheckTask(
    private val rule: RuleInfo,
    private val value: String
) {

    suspend fun run() {
        try {
            // Fills the rule's session, timestamp and detection fields before building the
            // VulnerabilityInfo. A missing session throws here and is only logged.
            rule.mobileSessionID = LocalTokenStore.getSession()!!.sessionId()
            rule.threatDateAndTime = threatDateAndTime()
            rule.threatDetectedFlag = LocalTokenStore.getSession()!!.threatDetected()
            rule.result = value
            // The !! on shortdescription, recommendation and redirecturl throw when any is null,
            // so nothing is saved or sent to the listener.
            val vulnerability = VulnerabilityInfo(
                rule.ruleid,
                rule.title,
                resolveAppString(AppContextHolder.holder.appContext(), NativeInteractor.sessionKey()),
                rule.msg,
                rule.ruleaction,
                rule.shortdescription!!,
                rule.recommendation!!,
                rule.redirecturl!!,
                rule.forceCloseTime,
                rule.clearDataFlag
            )
            // There are three outcomes. A non-ignore action whose code is in neither the ignored
            // nor the hidden list is saved and passed to the listener. The ignore action removes
            // the code from the holder and saves the rule. Otherwise nothing happens.
            if (rule.ruleaction != AppIdentity.getIgnoreAction()
                && !AppContextHolder.holder.ignoredVulnCode.contains(vulnerability.vulnerabilityCode)
                && !AppContextHolder.holder.hiddenVulnCode.contains(vulnerability.vulnerabilityCode)
            ) {
                threatRepository().save(rule)
                val threatListener = AppContextHolder.holder.threatListener

                // The listener is optional, and the rule is saved even when none is registered.
                if (threatListener != null) {
                    threatListener.onThreat(vulnerability)
                }
            } else if (rule.ruleaction == AppIdentity.getIgnoreAction()) {
                AppContextHolder.holder.removeVulnCode(vulnerability.vulnerabilityCode!!)
                threatRepository().save(rule)
            }
        } catch (e: Exception) {
            AppLogger.error(tag(), ">>>>>>>>>>>> isFridaServerRunning: Error: $e", e)
        }

    }
}
private class DebuggableCheckTask(
    private val context: Context,
    private val rule: RuleInfo
) {
    suspend fun run() {
        try {
            // Kotlin's infix and binds tighter than !=, so this tests the FLAG_DEBUGGABLE bit. The
            // result is only logged.
            if (0 != context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE)
                AppLogger.info("AppDebug-TestScan", "Yes Debuggable")
            else
                AppLogger.info("AppDebug-TestScan", "No Not a Debuggable")

            AppLogger.info(
                "AppDebug-TestScan",
                "IsDebuggable : ${AppContextHolder.holder.isDebuggable()}"
            )

            // Whether to report depends on holder.isDebuggable(), not on the manifest flag checked
            // above. The report text is debuggerFlags() as a string.
            if (AppContextHolder.holder.isDebuggable()) {
                reportResult(rule,AppContextHolder.holder.debuggerFlags().toString())
            } else {
                AppLogger.info(
                    tag(),
                    ">>>>>>>>>>>isApplicationDebuggingModeEnabled=========else::" + context.applicationInfo?.flags + "&&" + ApplicationInfo.FLAG_DEBUGGABLE
                )
            }
        } catch (e: Exception) {
            AppLogger.logException(e)
        }
    }
}

private class TimeManipulationCheckTask(private val rule: RuleInfo) {
    suspend fun run() {
        try {
            val params = arrayOf<Any>(
                AppContextHolder.holder.currentActivity()!!,
                AppContextHolder.holder.timestamp(),
                ""
            )
            // prepareNativeQuery is called before the native query on every run.
            prepareNativeQuery()
            val output = NativeCallRunner.query("isTimeDateManipulated", params)
            // Only the exact string "SAFE" counts as clean. Any other output is reported, and a
            // null output becomes the text "null" through toString.
            if (output == "SAFE") {
                markSafe(41)
            } else {
                reportResult(rule, output.toString())
            }

        } catch (e: Exception) {
            AppLogger.error(
                tag(),
                ">>>>>>>>>>>> detectTimeManipulation: Error: $e",
                e
            )
        }
    }
}


}
