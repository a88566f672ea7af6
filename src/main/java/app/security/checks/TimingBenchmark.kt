/*
 * Times RootChecks on eight inputs, each a digit prefix plus a timestamp-derived string repeated a
 * growing number of times, and averages the eight results. With a rule present, the average can be
 * shown in a toast when ProtectionSwitch is on. It is then passed to NativeInteractor.checkTiming
 * with thresholds read from the rule's extra parameters. Native link failures and other exceptions
 * are logged rather than thrown.
 */
package app.security.checks

import ai.syrovio.app.security.common.helper.NativeInteractor
import app.security.checks.AddParamDto
import ai.syrovio.app.security.shouldnotobfuscated.dto.RuleInfo
import android.widget.Toast
import com.google.gson.Gson
import app.security.core.AppLogger
import app.security.core.ProtectionSwitch
import app.security.context.AppContextHolder

/**
 * Averages eight RootChecks timing measurements over growing inputs, optionally toasts the
 * average, and lets NativeInteractor judge it against the rule's thresholds (100 when the rule
 * has none); the result for the last threshold decides whether "avg time is <avg>" is reported.
 */
internal class TimingBenchmark(private val ruleInfo: RuleInfo?) {
    suspend fun run() {
        try {
            // The first three digits of the epoch milliseconds seed every input.
            val start = System.currentTimeMillis().toString().substring(0, 3)
            val t1 = RootChecks.measure(RootChecks.DeveloperOptions, "1$start")
            // The lengths multiply: 3, 6, 18, 72, 360, 2160, 15120 and 120960 characters, each
            // before its one-digit prefix.
            val s2 = start + start
            val t2 = RootChecks.measure(RootChecks.DeveloperOptions, "2$s2")
            val s3 = s2 + s2 + s2
            val t3 = RootChecks.measure(RootChecks.DeveloperOptions, "3$s3")
            val s4 = s3 + s3 + s3 + s3
            val t4 = RootChecks.measure(RootChecks.DeveloperOptions, "4$s4")
            val s5 = s4 + s4 + s4 + s4 + s4
            val t5 = RootChecks.measure(RootChecks.DeveloperOptions, "5$s5")
            val s6 = s5 + s5 + s5 + s5 + s5 + s5
            val t6 = RootChecks.measure(RootChecks.DeveloperOptions, "6$s6")
            val s7 = s6 + s6 + s6 + s6 + s6 + s6 + s6
            val t7 = RootChecks.measure(RootChecks.DeveloperOptions, "7$s7")
            val s8 = s7 + s7 + s7 + s7 + s7 + s7 + s7 + s7
            val t8 = RootChecks.measure(RootChecks.DeveloperOptions, "8$s8")
            // If measure returns whole numbers, this division truncates: a total of 803 gives 100.
            var avgTime = (t1 + t2 + t3 + t4 + t5 + t6 + t7 + t8) / 8
            AppLogger.log(RootChecks.logTag(), "Avg--> $avgTime")
            if (ruleInfo != null) {
                if (ProtectionSwitch.isEnabled()) {
                    AppContextHolder.currentActivity()?.runOnUiThread {
                        Toast.makeText(AppContextHolder.currentActivity(), "Avg:$avgTime", Toast.LENGTH_LONG).show()
                    }
                }
                var addParams: List<AddParamDto> = ArrayList()
                // The !! throws when the rule has no parameter list, and the Exception catch below
                // logs it.
                addParams = ruleInfo.addparmsList!!
                AppLogger.log("TimerOFAvg", Gson().toJson(addParams) ?: "")
                val frida = if (addParams.isNotEmpty()) {
                    var detected = false
                    for (p in addParams) {
                        // addpar1 must be non-null and numeric, or this throws. With thresholds
                        // "50" and "200", checkTiming runs for both but only the result for 200 is
                        // kept.
                        val thr = p.addpar1!!.toInt()
                        AppLogger.log("TimerOFAvg", "" + thr.toString())
                        detected = NativeInteractor.checkTiming(avgTime.toInt(), AppContextHolder.appContext(), p.addpar1!!.toInt())
                    }
                    detected
                } else {
                    // An empty list falls back to a single check at threshold 100.
                    AppLogger.log("TimerOFAvg", "100")
                    NativeInteractor.checkTiming(avgTime.toInt(), AppContextHolder.appContext(), 100)
                }
                if (frida) {
                    ReportUtils.report(ruleInfo, "avg time is $avgTime")
                }
            }
        } catch (ex: UnsatisfiedLinkError) {
            AppLogger.log("cipherAttackDetection", ex.toString())
        } catch (ex: Exception) {
            AppLogger.log("cipherAttackDetection", ex.toString())
        }
    }
}
