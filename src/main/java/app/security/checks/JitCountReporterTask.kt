/*
 * Reads a JIT count from native code and, through a block that DelayUtils runs with
 * DeveloperOptions, reports it under the given rule along with any exception result and the
 * session info. Exceptions thrown while scheduling are logged as warnings.
 */
package app.security.checks

import ai.syrovio.app.security.common.helper.NativeInteractor
import ai.syrovio.app.security.shouldnotobfuscated.dto.RuleInfo

import app.logging.AppLogger

/** One-shot JIT count check. */
internal class JitCountReporterTask(
    private val ruleInfo: RuleInfo,
) {
    private fun reportJitCount(ruleInfo: RuleInfo) {
        val jitCount = NativeInteractor.getJitCount()
        AppLogger.debug(DelayUtils.TAG, "JIT_COUNT:-$jitCount")
        val exceptionResult = DelayUtils.getExceptionResult(DeveloperOptions)
        // A report is sent only when the count is nonzero or an exception result exists. For
        // example, count 0 with an empty result sends nothing, while count 3 sends
        // "JIT_COUNT:-3||ExceptionRes:-G|" followed by the session info.
        if (jitCount != 0 || exceptionResult.isNotEmpty()) {
            AppLogger.debug("verifyCertificateChain", "JIT_COUNT:-$jitCount")
            CheckResultReporter.reportResult(
                ruleInfo,
                "JIT_COUNT:-$jitCount||ExceptionRes:-${exceptionResult.ifEmpty { "G" }}|${CheckResultReporter.getSessionInfo()}",
            )
        }
    }

    fun run() {
        try {
            DelayUtils.runDelayed(DeveloperOptions) { reportJitCount(ruleInfo) }
        } catch (e: Exception) {
            AppLogger.warn(DelayUtils.TAG, e.toString())
        }
    }
}
