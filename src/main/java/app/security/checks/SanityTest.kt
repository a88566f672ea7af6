/*
 * Wraps DelayUtils.sanityCheck for the rule in a Runnable. On API 24 (N) and above, that Runnable
 * goes to DelayUtils.runAsync; on older versions it runs directly on the calling thread.
 */
package app.security.checks

import ai.syrovio.app.security.shouldnotobfuscated.dto.RuleInfo
import android.os.Build
import android.util.Log
import app.common.AppLogger

/**
 * Runs the sanity check, asynchronously on API 24 and above.
 */
internal class SanityTest(private val ruleInfo: RuleInfo) {
    fun execute() {
        try {
            Log.i(DelayUtils.tag(), "Sanity_test..1")
            val action = Runnable { sanity_test(ruleInfo) }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                DelayUtils.runAsync(DelayUtils.DeveloperOptions, action)
            } else {
                action.run()
            }
        } catch (e: Exception) {
            // Unlike the other checks, this call logs the throwable itself as well as its text.
            AppLogger.exception(DelayUtils.tag(), e.toString(), e)
        }
    }

    private fun sanity_test(ruleInfo: RuleInfo) {
        DelayUtils.sanityCheck(DelayUtils.DeveloperOptions, ruleInfo)
    }
}
