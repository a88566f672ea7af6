/*
 * Builds a VulnerabilityInfo from a session rule and passes it to the holder's threat listener.
 * The summary field comes from ReportUtils.getSummary with the native default key. An unknown id
 * does nothing, and without a listener the object is built but not delivered.
 */
package app.security.checks

import ai.syrovio.app.security.common.helper.NativeInteractor
import ai.syrovio.app.security.shouldnotobfuscated.dto.VulnerabilityInfo
import util.AppLogger
import core.AppContextHolder

internal object RuleReportTask {

    suspend fun run(ruleId: Int) {
        try {
            val holder = AppContextHolder.holder
            val rule =
                AppContextHolder.holder.session!!.getRule(ruleId)
            rule?.let {
                // A null shortdescription, recommendation or redirecturl throws here; the catch
                // block logs it and the listener is not called.
                val threatInfo = VulnerabilityInfo(
                    it.ruleid,
                    it.title,
                    ReportUtils.getSummary(
                        holder.appContext,
                        NativeInteractor.defaultKey()
                    ),
                    it.msg, it.ruleaction,
                    it.shortdescription!!,
                    it.recommendation!!,
                    it.redirecturl!!,
                    it.forceCloseTime,
                    it.clearDataFlag
                )
                holder.threatListener?.onThreatDetected(threatInfo)
            }
        } catch (ex: Exception) {
            AppLogger.error(ReportUtils.tag, ex.message.toString(), ex)
        }
    }
}
