/*
 * Reports the given rule, with the native attestation result and device info, when attestation did
 * not reach the native OK value. With stored attestation info, a result equal to the OK value ends
 * the check early. Without stored info, on API 24 and up, logAttestation runs first and the info
 * is then read again. A native result of "failed" is never reported, and any exception is only
 * logged.
 */
package app.security.checks

import ai.syrovio.app.security.common.helper.NativeInteractor
import ai.syrovio.app.security.shouldnotobfuscated.dto.RuleInfo
import android.os.Build
import e.AppLogger
import g.AppContextHolder
import app.security.checks.DelayUtils
import app.security.checks.ReportUtils

internal class AttestationCheckTask(
    private val rule: RuleInfo
) {

    fun run() {
        try {
            if (AppContextHolder.attestationInfo() != null) {
                // The non-null assertion relies on attestationInfo() still returning the value
                // that passed the check above.
                val resInfo = AppContextHolder.attestationInfo()!!.attestationResInfo
                if (resInfo == NativeInteractor.attestationOkInfo()) {
                    AppLogger.info(DelayUtils.tag(), "Attestation happened.. $resInfo")
                    return
                }

                val attestationResult = NativeInteractor.attestationResult()
                if (attestationResult != "failed") {
                    ReportUtils.saveReport(
                        rule,
                        "Empty:-$attestationResult|${ReportUtils.deviceInfo()}"
                    )
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    DelayUtils.logAttestation()
                    // The info is read again after logAttestation(); if it is still null, it
                    // counts as not OK and goes on to be reported.
                    if (AppContextHolder.attestationInfo()?.attestationResInfo != NativeInteractor.attestationOkInfo()) {
                        val attestationResult = NativeInteractor.attestationResult()
                        if (attestationResult != "failed") {
                            ReportUtils.saveReport(
                                rule,
                                "Empty:-$attestationResult|${ReportUtils.deviceInfo()}"
                            )
                        }
                    }
                }
            }
        } catch (e: Exception) {
            AppLogger.error(DelayUtils.tag(), e.toString())
        }
    }
}
