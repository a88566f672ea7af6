/*
 * Looks up a rule by id in the current session and reports it with the caller's message, or logs
 * when the id is unknown. A null session throws at the !! and is only logged as an error.
 */
package app.security.checks

import util.AppLogger
import core.AppContextHolder

internal object RuleActionTask {

    suspend fun run(ruleId: Int, message: String) {
        try {
            val rule =
                AppContextHolder.holder.session!!.getRule(ruleId)
            if (rule != null) {
                ReportUtils.report(rule, message)
            } else AppLogger.debug(
                ReportUtils.tag,
                "Rule Id${ruleId}Not exists"
            )
        } catch (ex: Exception) {
            AppLogger.error(ReportUtils.tag, "Error: $ex", ex)
        }
    }
}
