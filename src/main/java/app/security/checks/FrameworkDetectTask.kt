package app.security.checks

import ai.syrovio.app.security.common.helper.NativeInteractor
import ai.syrovio.app.security.shouldnotobfuscated.dto.RuleInfo
import app.security.core.AppLogger

/**
 * Joins the native AF status and detail as "status|detail" and reports it when it contains "LEO".
 */
internal class FrameworkDetectTask(private val ruleInfo: RuleInfo) {
    suspend fun run() {
        try {
            val statusVal = NativeInteractor.afStatus()
            val detailVal = NativeInteractor.afDetail()
            val af = "$statusVal|$detailVal"
            AppLogger.log("DetectAF", "LEO:-->$af")
            // The match is case-sensitive and covers both parts. The '|' keeps a match from being
            // formed across the join.
            if (af.contains("LEO")) {
                ReportUtils.report(ruleInfo, af)
            }
        } catch (ex: Exception) { AppLogger.error(RootChecks.logTag(), ex.toString()) }
    }
}
