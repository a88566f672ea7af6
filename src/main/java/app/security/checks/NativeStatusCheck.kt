/*
 * Gets the native status string and sends it to ReportSender for this rule unless it equals "LFO".
 * Any exception is logged under the DelayUtils tag instead.
 */
package app.security.checks

import ai.syrovio.app.security.common.helper.NativeInteractor
import ai.syrovio.app.security.shouldnotobfuscated.dto.RuleInfo
import app.reporting.ReportSender
import app.common.AppLogger

/**
 * Reports the native status unless it is "LFO".
 */
internal class NativeStatusCheck(private val ruleInfo: RuleInfo) {
    fun execute() {
        try {
            val tag = NativeInteractor.nativeStatus()
            if (tag != "LFO") ReportSender.send(ruleInfo, tag)
        } catch (e: Exception) {
            AppLogger.error(DelayUtils.tag(), e.toString())
        }
    }
}
