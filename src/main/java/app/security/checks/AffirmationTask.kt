/*
 * Saves a report with an empty result for rule 1010, but only when that rule exists in the
 * protection session, the message asks for affirmation and affirmation is not yet done; exceptions
 * are logged, not thrown.
 */
package app.security.checks

import e.AppLogger
import g.AppContextHolder
import app.security.checks.DelayUtils
import app.security.checks.ReportUtils

internal class AffirmationTask(
    private val message: String
) {

    fun run() {
        try {
            val rule = AppContextHolder.protectionSession()?.findRule(1010)
            if (rule != null) {
                // This is a substring match, so any message that contains "doAffirmation"
                // qualifies.
                if (message.contains("doAffirmation")) {
                    if (!AppContextHolder.isAffirmationDone()) {
                        ReportUtils.saveReport(rule, "")
                    }
                }
            }
        } catch (e: Exception) {
            AppLogger.error(DelayUtils.tag(), e.toString())
        }
    }
}
