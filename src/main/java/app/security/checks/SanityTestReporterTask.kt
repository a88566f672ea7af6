/*
 * Logs a marker and then has DelayUtils run a block that sends the session info under the rule.
 * Exceptions thrown while scheduling are logged as errors.
 */
package app.security.checks

import ai.syrovio.app.security.shouldnotobfuscated.dto.RuleInfo

import android.util.Log

import app.logging.AppLogger
import app.reporting.ReportSender

/** One-shot sanity-test reporter. A report is only sent
 * when DeveloperOptions is enabled. */
internal class SanityTestReporterTask(
    private val ruleInfo: RuleInfo,
) {
    private fun reportSanity(ruleInfo: RuleInfo) {
        if (DeveloperOptions.isEnabled) {
            ReportSender.send(ruleInfo, CheckResultReporter.getSessionInfo())
        }
    }

    fun run() {
        try {
            Log.i(DelayUtils.TAG, "Sanity_test..200")
            // DeveloperOptions.isEnabled is read inside the block, so its value when the block
            // runs decides whether anything is sent.
            DelayUtils.runDelayed(DeveloperOptions) { reportSanity(ruleInfo) }
        } catch (e: Exception) {
            AppLogger.error(DelayUtils.TAG, e.toString(), e)
        }
    }
}
