/*
 * Reads the native script status on the path RootChecks.executeOn provides and logs it. Any value
 * other than "G" goes to ReportUtils with the report suffix after a '|'. An exception that reaches
 * run is logged with its stack trace.
 */
package app.security.checks

import ai.syrovio.app.security.common.helper.NativeInteractor
import ai.syrovio.app.security.shouldnotobfuscated.dto.RuleInfo
import app.security.core.AppLogger

/**
 * Through RootChecks.executeOn, reads the native script status and reports it unless it is "G".
 */
internal class ScriptStatusReporter(private val ruleInfo: RuleInfo) {
    suspend fun run() {
        try {
            RootChecks.executeOn(RootChecks.DeveloperOptions) { reportScriptStatus(ruleInfo) }
        } catch (ex: Exception) { AppLogger.error(RootChecks.logTag(), ex.toString(), ex) }
    }

    private fun reportScriptStatus(ruleInfo: RuleInfo) {
        val runScriptDetection = NativeInteractor.scriptStatus()
        AppLogger.log(RootChecks.logTag(), "Script:-$runScriptDetection")
        // Only the exact string "G" counts as clean; an empty string or any other value is
        // reported.
        if (runScriptDetection != "G") {
            ReportUtils.report(ruleInfo, "$runScriptDetection|${ReportUtils.reportSuffix()}")
        }
    }
}
