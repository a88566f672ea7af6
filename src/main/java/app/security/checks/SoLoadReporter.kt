package app.security.checks

import ai.syrovio.app.security.common.helper.NativeInteractor
import ai.syrovio.app.security.shouldnotobfuscated.dto.RuleInfo
import app.reporting.ReportSender
import app.security.core.AppLogger
import app.security.context.AppContextHolder
import kotlinx.coroutines.delay

/**
 * After a 3 s wait, sends the native so-load status unless it is "G", then runs
 * RootChecks.reportStoredResult while AppContextHolder is active.
 */
internal class SoLoadReporter(private val ruleInfo: RuleInfo) {
    suspend fun run() {
        // The wait is outside the try, so its cancellation is not caught below.
        delay((3000).toLong())
        try {
            val soStatus = NativeInteractor.soLoadStatus()
            AppLogger.log(RootChecks.logTag(), "So-load:-$soStatus")
            if (soStatus != "G") {
                // This goes through ReportSender directly, not ReportUtils.report.
                ReportSender.send(ruleInfo, "$soStatus|${ReportUtils.reportSuffix()}")
            }
            // The stored result is reported whatever the so-load status was.
            if (AppContextHolder.isActive()) {
                RootChecks.DeveloperOptions.reportStoredResult(ruleInfo)
            }
        } catch (ex: Exception) { AppLogger.error(RootChecks.logTag(), ex.toString(), ex) }
    }
}
