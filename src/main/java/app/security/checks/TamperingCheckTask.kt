/*
 * Runs a native tampering probe on the activity. It reports a payload unless the probe result
 * equals the decoded marker and the app signature equals the expected one. When the signature
 * matches, the payload starts with the file names in the APK's install directory; otherwise it
 * starts with "G". The given rule is reported, or session rule 225 when none is passed.
 */
package app.security.checks

import ai.syrovio.app.security.common.helper.NativeInteractor
import ai.syrovio.app.security.shouldnotobfuscated.dto.RuleInfo
import android.app.Activity
import android.content.Context
import util.AppLogger
import util.ContextHolder
import util.NativeCallRunner
import util.ProtectionSwitch
import core.AppContextHolder
import java.io.File

internal object TamperingCheckTask {

    suspend fun run(context: Context, activity: Activity, rule: RuleInfo?) {
        try {
            // ContextHolder is set only when empty, so a context held from an earlier call is
            // kept.
            if (ContextHolder.context == null) ContextHolder.init(context)
            var res1 = ""
            val res = NativeCallRunner.call(
                NativeInteractor.nativeMethod(),
                activity, true, ProtectionSwitch.current()
            )
            AppLogger.debug(ReportUtils.tag, "Dex Total tamperingInfo Res:-$res")
            // Reporting is skipped only when the native result equals the decoded marker and the
            // signature matches the expected one. Every other outcome is reported.
            if (res.toString() == StringDecoder.decode("U0FGRQ==") && NativeInteractor.currentSignature(
                    context,
                    activity
                ) == NativeInteractor.expectedSignature()
            ) {
                AppLogger.debug(ReportUtils.tag, "Dex tamperingInfo Res:-$res")
            } else {
                val code1 = ArrayList<String>()
                // A matching signature here means the probe result differed from the marker, and
                // only in that case is the install directory listed.
                if (NativeInteractor.currentSignature(context, activity) == NativeInteractor.expectedSignature()) {
                    // sourceDir ends in base.apk for the base package, so removing that suffix
                    // leaves its directory path with the trailing separator.
                    val dir = context.applicationInfo.sourceDir.removeSuffix("base.apk")
                    val dirone = File(dir)
                    if (dirone.exists()) {
                        val fileList = dirone.listFiles()
                        if (fileList != null && fileList.isNotEmpty()) {
                            for (fileName in dirone.listFiles()!!) {
                                AppLogger.debug(ReportUtils.tag, "${fileName.name}")
                                code1.add(fileName.name)
                            }
                        }
                    }
                }
                // Example: files base.apk and split_a.apk with probe result R give "[base.apk,
                // split_a.apk]#R"; an empty or unread directory gives "G#R".
                res1 =
                    (if (code1.isNotEmpty()) code1 else "G").toString() + "#" + res.toString()
                when (rule) {
                    // If there is no session or rule 225 is absent, nothing is reported.
                    null -> AppContextHolder.holder.session?.getRule(225)
                        ?.let { ReportUtils.report(it, res1) }

                    else -> ReportUtils.report(rule, res1)
                }
            }
        } catch (ex: Exception) {
            AppLogger.error(ReportUtils.tag, ex.toString(), ex)
        }
    }
}
