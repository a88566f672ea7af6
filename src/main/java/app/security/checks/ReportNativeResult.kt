package app.security.checks

import ai.syrovio.app.security.common.helper.NativeInteractor
import ai.syrovio.app.security.shouldnotobfuscated.dto.RuleInfo
import app.reporting.ReportSender
import app.common.AppLogger

/**
 * Reports the native interactor count when it is not zero.
 */
internal class ReportNativeResult(private val ruleInfo: RuleInfo) {
    /**
     * Any Exception is logged and swallowed, so this check never throws to its caller.
     */
    fun execute() {
        try {
            AppLogger.debug(DelayUtils.tag(), NativeInteractor.nativeCount().toString())
            if (NativeInteractor.nativeCount() != 0) {
                // The payload is the count and the reporter summary joined by "|", for example
                // "3|<summary>".
                ReportSender.send(ruleInfo, "${NativeInteractor.nativeCount()}|${CheckResultReporter.summary()}")
            }
        } catch (e: Exception) {
            AppLogger.error(DelayUtils.tag(), e.toString())
        }
    }
}
