/*
 * Sends the result stored for this Context to the rule via CheckResultReporter, and logs any
 * exception as a warning.
 */
package app.security.checks

import ai.syrovio.app.security.shouldnotobfuscated.dto.RuleInfo

import android.content.Context

import app.logging.AppLogger

/** Reports the stored result if one is available and not empty. */
internal class ReportStoredResultTask(
    private val context: Context,
    private val ruleInfo: RuleInfo,
) {
    fun run() {
        try {
            // getStoredResult is called twice: once to check that it is not empty, and again to
            // get the value to report.
            if (CheckResultReporter.isStoredResultAvailable(context) &&
                CheckResultReporter.getStoredResult(context).isNotEmpty()
            ) {
                CheckResultReporter.reportResult(ruleInfo, CheckResultReporter.getStoredResult(context))
            }
        } catch (e: Exception) {
            AppLogger.warn(DelayUtils.TAG, e.toString())
        }
    }
}
