/*
 * Runs a developer-state check on the path that RootChecks.executeOn provides. It writes three
 * native debug readings to the log and hands one combined string to ReportUtils when any reading
 * differs from its clean value. An exception that reaches run is logged, not rethrown.
 */
package app.security.checks

import ai.syrovio.app.security.common.helper.NativeInteractor
import ai.syrovio.app.security.shouldnotobfuscated.dto.RuleInfo
import app.security.core.AppLogger

/**
 * Through RootChecks.executeOn, logs Dalvik-Dex/Debuggable-Ro/persistDebuggable and reports them
 * when any is suspicious.
 */
internal class DeviceStateLogger(private val ruleInfo: RuleInfo) {
    suspend fun run() {
        try {
            // Whether and when logSecurityState runs is up to executeOn. Only exceptions that
            // propagate back to this call are caught here.
            RootChecks.executeOn(RootChecks.DeveloperOptions) { logSecurityState(ruleInfo) }
        } catch (ex: Exception) { AppLogger.error(RootChecks.logTag(), ex.toString()) }
    }

    private fun logSecurityState(ruleInfo: RuleInfo) {
        val dalvikDex = NativeInteractor.dalvikDexInfo()
        AppLogger.log(RootChecks.logTag(), "Dalvik-Dex:-$dalvikDex")
        AppLogger.log(RootChecks.logTag(), "Debuggable-Ro-${NativeInteractor.debuggableRo()}")
        AppLogger.log(RootChecks.logTag(), "persistDebuggable-${NativeInteractor.persistDebuggable()}")
        // Clean means dalvikDex is exactly "Not-found" and neither flag equals 1. For example,
        // "Not-found", 0 and 1 still reports. The getters are called again for the report, so the
        // sent values come from later reads than the logged ones.
        if ((dalvikDex != "Not-found") || NativeInteractor.debuggableRo() == 1 || NativeInteractor.persistDebuggable() == 1) {
            ReportUtils.report(ruleInfo, "Dalvik-Dex:-$dalvikDex||Debuggable-Ro-${NativeInteractor.debuggableRo()}||persistDebuggable-${NativeInteractor.persistDebuggable()}|${ReportUtils.reportSuffix()}")
        }
    }
}
