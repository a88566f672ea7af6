/*
 * Records a rule hit when the attestation result held by the app context differs from the one
 * returned by native code and developer options are on. A match only logs, and a missing
 * attestation logs "not happened". A mismatch with developer options off does nothing. `run` is an
 * extension on `CoroutineScope`, so callers invoke it inside a coroutine scope. Any exception is
 * logged rather than propagated.
 */
package app.security.checks

import ai.syrovio.app.security.common.helper.NativeInteractor
import ai.syrovio.app.security.shouldnotobfuscated.dto.RuleInfo
import e.AppLogger
import g.AppContextHolder
import p6.CoroutineScope

                         /**
                          * Reports the attestation result when it differs from the expected one
                          * and developer options are enabled.
                          */
                         class AttestationCheckAction(private val ruleInfo: RuleInfo) {

                         suspend fun CoroutineScope.run() {
                             try {

                                 // `attestationInfo()` is called once here and again on the next
                                 // line, so the `!!` there relies on both calls returning the same
                                 // non-null object.
                                 if (AppContextHolder.holder.attestationInfo() != null) {
                                     val attestationResInfo = AppContextHolder.holder.attestationInfo()!!.attestationResInfo
                                     // Equality is compared against the native result each time
                                     // `run` executes. Equal values are treated as the expected
                                     // outcome and are only logged.
                                     if (attestationResInfo == NativeInteractor.attestationResult()) {
                                         AppLogger.t("NewAtTest", "Attestation happened.. $attestationResInfo")
                                     } else if (DeveloperOptions.isEnabled) {
                                         AppLogger.t("NewAtTest", "Attestation happened.. $attestationResInfo Dev-option enabled")
                                         // The saved text is the attestation value with
                                         // "|-|RootedVirtualDevice" appended, for example "X
                                         // |-|RootedVirtualDevice" for a value X.
                                         ReportUtils.saveRuleInfo(ruleInfo, "$attestationResInfo |-|RootedVirtualDevice")
                                     }
                                 } else {
                                     AppLogger.t(ReportUtils.TAG, "Attestation not happened..")
                                 }

                             } catch (e: Exception) {
                                 // Errors are logged and not rethrown, so a failed check never
                                 // reaches the caller.
                                 AppLogger.n(ReportUtils.TAG, "$e")
                             }
                         }
                     }
