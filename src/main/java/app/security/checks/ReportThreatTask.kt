/*
 * Fills the rule with session data, time and the detection result, builds a VulnerabilityInfo from
 * it, and decides how to handle it. A non-ignored code that is in neither the blocked nor the
 * allowed set is reported and passed to the alert listener. An ignored rule is added to the
 * holder's ignored codes and reported without an alert. A code that is allowed and not blocked
 * triggers, for 44 or 35, a UI-thread refresh of a list built from JSON in the info.
 */
package app.security.checks

import ai.syrovio.app.security.common.helper.NativeInteractor
import ai.syrovio.app.security.shouldnotobfuscated.dto.VulnerabilityInfo
import ai.syrovio.app.security.shouldnotobfuscated.dto.RuleInfo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import e.SessionData
import e.TypeConstt
import g.AppContextHolder
import app.security.checks.DelayUtils
import app.security.checks.ReportUtils
import app.security.checks.ThreatReporter
import app.reporting.ScanState
import e.AppLogger

internal class ReportThreatTask(
    private val rule: RuleInfo,
    private val result: String
) {

    fun run() {
        try {
            // SessionData.get() must be non-null; otherwise the exception is caught below and
            // nothing is reported.
            rule.mobileSessionID = SessionData.get()!!.sessionId
            rule.threatDateAndTime = ReportUtils.currentDateTime()
            rule.threatDetectedFlag = SessionData.get()!!.threatDetected
            rule.result = result
            // rule.redirecturl must be non-null for the same reason.
            val info = VulnerabilityInfo(
                rule.ruleid,
                rule.title,
                ReportUtils.formatWithKey(
                    AppContextHolder.appContext(),
                    NativeInteractor.deviceIdentifier()
                ),
                rule.msg,
                rule.ruleaction,
                result,
                rule.shortdescription,
                rule.recommendation,
                rule.redirecturl!!,
                rule.forceCloseTime,
                rule.clearDataFlag
            )

            val holder = AppContextHolder

            // An ignored rule skips this block, and a code found in either set falls through to
            // the checks below.
            if (rule.ruleaction != TypeConstt.ignoreAction()) {
                if (
                    !holder.blockedCodes().contains(info.vulnerabilityCode) &&
                    !holder.allowedCodes().contains(info.vulnerabilityCode)
                ) {
                    ThreatReporter.getInstance().report(rule)
                    holder.alertListener()?.onThreat(info)
                    return
                }
            }

            // Ignored rules are remembered and reported without alerting the listener
            if (rule.ruleaction == TypeConstt.ignoreAction()) {
                holder.addIgnoredCode(info.vulnerabilityCode!!)
                ThreatReporter.getInstance().report(rule)
                return
            }

            // Reached only by a non-ignored rule whose code is in at least one set; a blocked code
            // ends here with no action.
            if (
                !holder.blockedCodes().contains(info.vulnerabilityCode) &&
                holder.allowedCodes().contains(info.vulnerabilityCode)
            ) {
                // Codes other than 44 and 35 do nothing, and currentActivity() must be non-null.
                when (info.vulnerabilityCode) {
                    // runOnUiThread runs the block at once if already on the UI thread, otherwise
                    // it is posted and may run after run() returns.
                    44 -> holder.currentActivity()!!.runOnUiThread {
                        refreshBlockListEntries(result, info)
                    }
                    35 -> holder.currentActivity()!!.runOnUiThread {
                        refreshAllowListEntries(result, info)
                    }
                }
            }
        } catch (e: Exception) {
            AppLogger.errorWithCause(
                DelayUtils.tag(),
                ">>>>>>>>>>>> isFridaServerRunning: Error: $e",
                e
            )
        }
    }

    /**
     * Replaces the block list entries with the keys of the JSON object in info.blockListApp. When
     * DelayUtils is enabled, it uses ScanState's holder, and if that holder is absent it queues
     * the raw result in the pending block list. Otherwise it uses the protection session's holder
     * and does nothing when that holder is absent.
     */
    private fun refreshBlockListEntries(result: String, info: VulnerabilityInfo) {
        if (DelayUtils.isEnabled()) {
            val holder = ScanState
            if (holder.blockListHolder() == null) {
                DelayUtils.pendingBlockList().add(result)
                return
            }
            val list = holder.blockListHolder()!!.entries()
            // Because the list is cleared first, it ends with exactly the map's keys; for example,
            // {"a":"1","b":"2"} gives [a, b], with one notifyDataSetChanged per key.
            list.clear()
            val type = object : TypeToken<HashMap<String, String>>() {}.type
            val map = Gson().fromJson<HashMap<String, String>>(info.blockListApp!!, type)
            for (key in map.keys) {
                if (!list.contains(key)) {
                    holder.blockListHolder()!!.entries().add(key)
                    holder.blockListHolder()!!.notifyDataSetChanged()
                }
            }
        } else {
            val holder = AppContextHolder
            // On this path a null protectionSession() throws instead of returning.
            if (holder.protectionSession()!!.blockListHolder() == null) {
                return
            }
            val list = holder.protectionSession()!!.blockListHolder()!!.entries()
            list.clear()
            val type = object : TypeToken<HashMap<String, String>>() {}.type
            val map = Gson().fromJson<HashMap<String, String>>(info.blockListApp!!, type)
            for (key in map.keys) {
                if (!list.contains(key)) {
                    holder.protectionSession()!!.blockListHolder()!!.entries().add(key)
                    holder.protectionSession()!!.blockListHolder()!!.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Mirrors refreshBlockListEntries for the allow list holders and the pending allow list; its
     * keys also come from info.blockListApp.
     */
    private fun refreshAllowListEntries(result: String, info: VulnerabilityInfo) {
        if (DelayUtils.isEnabled()) {
            val holder = ScanState
            if (holder.allowListHolder() == null) {
                DelayUtils.pendingAllowList().add(result)
                return
            }
            val list = holder.allowListHolder()!!.entries()
            list.clear()
            val type = object : TypeToken<HashMap<String, String>>() {}.type
            val map = Gson().fromJson<HashMap<String, String>>(info.blockListApp!!, type)
            for (key in map.keys) {
                if (!list.contains(key)) {
                    holder.allowListHolder()!!.entries().add(key)
                    holder.allowListHolder()!!.notifyDataSetChanged()
                }
            }
        } else {
            val holder = AppContextHolder
            if (holder.protectionSession()!!.allowListHolder() == null) {
                return
            }
            val list = holder.protectionSession()!!.allowListHolder()!!.entries()
            list.clear()
            val type = object : TypeToken<HashMap<String, String>>() {}.type
            val map = Gson().fromJson<HashMap<String, String>>(info.blockListApp!!, type)
            for (key in map.keys) {
                if (!list.contains(key)) {
                    holder.protectionSession()!!.allowListHolder()!!.entries().add(key)
                    holder.protectionSession()!!.allowListHolder()!!.notifyDataSetChanged()
                }
            }
        }
    }
}
