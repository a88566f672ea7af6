/*
 * Fetches the local integrity status from RootChecks and, when it is not empty, reports it with
 * the report suffix joined by '#'. Exceptions are logged and dropped.
 */
package app.security.checks

import ai.syrovio.app.security.shouldnotobfuscated.dto.RuleInfo
import app.security.core.AppLogger

/** Reports the RootChecks local integrity status when it is not empty. */
internal class ReportLocalIntegrity(private val ruleInfo: RuleInfo) {
    suspend fun run() {
        try {
            val status = RootChecks.localIntegrity(RootChecks.DeveloperOptions)
            if (status.isNotEmpty()) {
                ReportUtils.report(ruleInfo, "$status#${ReportUtils.reportSuffix()}")
            }
        } catch (ex: Exception) { AppLogger.error(RootChecks.logTag(), ex.toString()) }
    }
}
