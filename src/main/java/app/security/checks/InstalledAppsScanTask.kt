/*
 * Collects the package names of installed non-system apps and reports them as a JSON array under
 * the given rule, but only when there are ten or fewer. run() first asks DelayUtils whether to
 * skip the scan, then hands it to runAfterDelay. The scan itself lives in the companion and logs
 * its own errors.
 */
package app.security.checks

import ai.syrovio.app.security.shouldnotobfuscated.dto.RuleInfo
import android.content.Context
import com.google.gson.Gson
import e.AppLogger
import app.security.checks.DelayUtils
import app.security.checks.ReportUtils

internal class InstalledAppsScanTask(
    private val context: Context,
    private val rule: RuleInfo
) {

    fun run() {
        try {
            if (DelayUtils.shouldSkipInstallScan(context)) {
                return
            }
            // The scan catches its own exceptions, because this catch covers the block only if it
            // runs before runAfterDelay returns.
            DelayUtils.runAfterDelay {
                reportInstalledApps(context, rule)
            }
        } catch (e: Exception) {
            AppLogger.errorWithCause(
                "TAG",
                ">>>>>>>>>>>> installAppsBehaviour: Error: $e",
                e
            )
        }
    }

    companion object {
        private fun reportInstalledApps(context: Context, rule: RuleInfo) {
            try {
                val installedApps = ArrayList<String>()
                val packageManager = context.packageManager!!
                var unsafeCode = 0
                // Flags of 0 ask for no extra package details; only basic fields such as
                // packageName are used.
                val packages = packageManager.getInstalledPackages(0)
                for (packageInfo in packages) {
                    if (!ReportUtils.isSystemPackage(packageInfo)) {
                        unsafeCode++
                        val appName = packageInfo.packageName
                        installedApps.add(appName)
                    }
                }
                // For example, 3 user apps give unsafeCode 3 and a report with three names, while
                // 11 give no report and no log.
                if (unsafeCode <= 10) {
                    AppLogger.info(DelayUtils.tag(), "unsafe$unsafeCode--" + Gson().toJson(installedApps))
                    ReportUtils.saveReport(rule, Gson().toJson(installedApps))
                }
            } catch (e: Exception) {
                AppLogger.errorWithCause(DelayUtils.tag(), e.toString(), e)
            }
        }
    }
}
