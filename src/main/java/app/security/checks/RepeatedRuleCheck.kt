/*
 * Makes three passes, two seconds apart. Each pass reports the rule with a built message when the
 * environment or integrity check returns true, and otherwise runs the rule by its id.
 */
package app.security.checks

import ai.syrovio.app.security.shouldnotobfuscated.dto.RuleInfo
import android.content.Context
import kotlinx.coroutines.delay
import util.AppLogger

internal object RepeatedRuleCheck {

    suspend fun run(context: Context, rule: RuleInfo) {
        try {
            // The range 0..2 is inclusive, so there are three passes; the delay follows every
            // pass, including the last.
            for (i in 0..2) {
                if (ReportUtils.checkEnvironment(context) || ReportUtils.checkAppIntegrity(context)) {
                    ReportUtils.report(rule, ReportUtils.buildMessage())
                } else {
                    ReportUtils.runRule(rule.ruleid)
                }
                delay(2000)
            }
        } catch (ex: Exception) {
            // A cancellation during delay is an Exception too, so it also ends up here as a
            // warning.
            AppLogger.warn(ReportUtils.tag, ex.toString())
        }
    }
}
