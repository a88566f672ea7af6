/*
 * Saves debugger-thread text against the rule with id 214 fetched from the app's rule repository.
 * Empty text is skipped silently. A missing rule is logged, and so is any exception, such as a
 * null repository hitting `!!`.
 */
package app.security.checks

import e.AppLogger
import g.AppContextHolder
import p6.CoroutineScope

                                                     /**
                                                      * The report text is fixed at construction, so each
                                                      * instance saves exactly one message per call to
                                                      * `run`.
                                                      */
                                                     class SaveDebuggerThreadAction(private val textForReport: String) {

                                                        /**
                                                         * Saving Debugger Thread Data
                                                         */

                                                       suspend fun CoroutineScope.run() {
                                                            try {
                                                                // An empty string means there is nothing to report,
                                                                // so no lookup or log happens.
                                                                if (textForReport.isNotEmpty()) {
                                                                    // The rule id is hard-coded. If the repository is
                                                                    // null, `!!` throws and the catch below handles it.
                                                                    val rule = AppContextHolder.holder.ruleRepository()!!.getRule(214)
                                                                    if (rule != null) {
                                                                        ReportUtils.saveRuleInfo(rule, textForReport)
                                                                    } else {
                                                                        // An unconfigured rule is only logged and nothing is
                                                                        // saved.
                                                                        AppLogger.t("TAG", "==============>>Rule Id 214 Not Configured")
                                                                    }
                                                                }
                                                            } catch (e: Exception) {
                                                                // The throwable is passed to the logger along with
                                                                // the message.
                                                                AppLogger.n("TAG", "==============>>saveDebuggerThread Error::$e", e)
                                                            }
                                                        }
                                                    }
