package app.security.checks

import ai.syrovio.app.security.common.helper.NativeInteractor
import ai.syrovio.app.security.shouldnotobfuscated.dto.RuleInfo
import app.reporting.ReportSender
import app.common.AppLogger

/**
 * Reports the native query count when it is not zero.
 */
internal class ReportNativeQuery(private val ruleInfo: RuleInfo) {
    /**
     * Any Exception is logged and swallowed, so this check never throws to its caller.
     */
    fun execute() {
        try {
            AppLogger.debug(DelayUtils.tag(), NativeInteractor.queryCount().toString())
            if (NativeInteractor.queryCount() != 0) {
                // The payload is the query count and the reporter summary joined by "|", for
                // example "2|<summary>".
                ReportSender.send(ruleInfo, "${NativeInteractor.queryCount()}|${CheckResultReporter.summary()}")
            }
        } catch (e: Exception) {
            AppLogger.error(DelayUtils.tag(), e.toString())
        }
    }
}
