/*
 * Builds a pipe-separated string from the exit flag, the native mount info and the session info,
 * and sends it through ReportSender once the repository returns the rule. Any failure is logged as
 * an error.
 */
package app.security.checks

import ai.syrovio.app.security.common.helper.NativeInteractor
import ai.syrovio.app.security.shouldnotobfuscated.dto.RuleInfo

import app.context.AppContextHolder
import app.logging.AppLogger
import app.reporting.ReportSender

/**
 * One-shot reporter that fires a rule (`219`) describing the Magisk-mount
 * information the native interactor returns.
 */
internal class MagiskMountReporterTask(
    private val exit: Boolean,
) {
    fun run() {
        try {
            // The !! throws if the repository is null, and the catch below logs it, so nothing is
            // sent in that case.
            val ruleRepository = AppContextHolder.provider.ruleRepository!!
            val ruleInfo = ruleRepository.getRule(219)
            if (ruleInfo != null) {
                val sb = StringBuilder()
                // Empty or false fields become "G". For example, exit true with empty mount info
                // gives "magiskMount info path exit|G|" followed by the session info.
                sb.append(if (exit) "magiskMount info path exit" else "G")
                sb.append("|")
                val mountInfo = NativeInteractor.getMagiskMountInfo()
                sb.append(if (mountInfo.isNotEmpty()) mountInfo else "G")
                sb.append("|").append(CheckResultReporter.getSessionInfo())
                ReportSender.send(ruleInfo, sb.toString())
            }
        } catch (e: Exception) {
            AppLogger.error(DelayUtils.TAG, "Exception :: ${e.message}", e)
        }
    }
}
