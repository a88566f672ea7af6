/*
 * Reads a "#"-separated list of numeric codes from the rule's last parameter, looks up one device
 * detail per code, and reports everything it gathered as a single list string. Codes 1 to 12 each
 * pull a value from DelayUtils, EmailQuoteTask, NativeInteractor or the shared context holder, and
 * add it only when a per-code test passes; other codes do nothing. ReportSender is called only if
 * at least one code added a value. Any exception, such as a null parameter or a non-numeric code,
 * is logged, and nothing is sent for that run.
 */
package app.security.checks

import ai.syrovio.app.security.common.helper.NativeInteractor
import ai.syrovio.app.security.shouldnotobfuscated.dto.RuleInfo
import app.reporting.ReportSender
import app.tasks.EmailQuoteTask
import com.google.gson.Gson
import app.common.AppLogger
import app.common.ContextHolder
import app.context.AppContextHolder

/**
 * Collects the device details selected by the rule's parameters and reports them.
 */
internal class DeviceInfoCollector(private val ruleInfo: RuleInfo) {
    fun execute() {
        try {
            AppLogger.debug("DeviceInfo", ruleInfo.methodname.toString())
            val aggregatedParams = ArrayList<String>()
            val dataList = ArrayList<String>()
            // A null list throws here, so the catch block logs it and nothing is reported.
            val addparmsList = ruleInfo.addparmsList!!

            AppLogger.debug("DeviceInfo", Gson().toJson(addparmsList))

            // The last parameter's addpar1 holds the "#"-separated list of detail codes
            val addpar1 = if (addparmsList.isNotEmpty()) {
                // Every entry's addpar1 is asserted non-null and logged, not just the last one, so
                // a null in any entry aborts the whole run.
                addparmsList.map { it.addpar1!!.also { v ->
                    AppLogger.debug("DeviceInfo", v.toString())
                }
                }.last()
            } else {
                ""
            }
            // Set by any branch that appends a value, and checked once at the end to decide
            // whether to send anything.
            var isAddParamsAvailable = false
            if (addpar1.isNotEmpty()) {
                // For example, "1#6#12" yields codes 1, 6 and 12, handled in that order, so the
                // report keeps this order. An empty piece, as in "1##6", fails toInt and discards
                // whatever was already collected.
                val addParamsList = addpar1.split("#")
                AppLogger.debug("DeviceInfo", addParamsList.toString())

                for (addParams in addParamsList) {
                    // Codes that have no branch, such as 0 or 13, pass through the when without
                    // effect.
                    when (addParams.toInt()) {
                        1 -> {
                            if (DelayUtils.option1(DelayUtils.DeveloperOptions).isNotEmpty()) {
                                aggregatedParams.add(DelayUtils.option1(DelayUtils.DeveloperOptions))
                                AppLogger.debug("DeviceInfo", addParams)
                                isAddParamsAvailable = true
                            }
                        }

                        2 -> {
                            val detail = EmailQuoteTask.entries()
                            if (detail.isNotEmpty()) {
                                // The whole result is added as one element in its toString form.
                                aggregatedParams.add(detail.toString())
                                AppLogger.debug("DeviceInfo", addParams)
                                isAddParamsAvailable = true
                            }
                        }

                        3 -> {
                            // This branch tests the flag, not the value, so an empty flagValue can
                            // still be added.
                            if (DelayUtils.isEnabledFlag()) {
                                aggregatedParams.add(DelayUtils.flagValue())
                                AppLogger.debug("DeviceInfo", addParams)
                                isAddParamsAvailable = true
                            }
                        }
                        4 -> {
                            if (DelayUtils.option2().isNotEmpty()) {
                                aggregatedParams.add(DelayUtils.option2())
                                AppLogger.debug("DeviceInfo", addParams)
                                isAddParamsAvailable = true
                            }
                        }
                        5 -> {
                            if (DelayUtils.option3().isNotEmpty()) {
                                aggregatedParams.add(DelayUtils.option3())
                                AppLogger.debug("DeviceInfo", addParams)
                                isAddParamsAvailable = true
                            }
                        }

                        6 -> {
                            if (NativeInteractor.magiskMountFound()) {
                                aggregatedParams.add("MagiskMountPathIdentify")
                                AppLogger.debug("DeviceInfo", addParams)
                                isAddParamsAvailable = true
                            }
                        }

                        7 -> {
                            // A "SAFE" status adds nothing. An empty status causes one retry: rule
                            // 47 is fetched from the repository and stored through ContextHolder
                            // under the "BOOT" label, and the status is then read again and held
                            // to the same non-empty, not-"SAFE" test.
                            val lastReason = AppContextHolder.contextHolder.status()
                            if (lastReason.isNotEmpty() && lastReason != "SAFE") {
                                aggregatedParams.add(lastReason)
                                AppLogger.debug("DeviceInfo", addParams)
                                isAddParamsAvailable = true
                            } else if (lastReason.isEmpty()) {
                                // A null repository throws here and ends the run through the catch
                                // block.
                                val rule47 = AppContextHolder.contextHolder.ruleRepository()!!.getRule(47)
                                if (rule47 != null) {
                                    ContextHolder.store(rule47, AppContextHolder.contextHolder.contextTag(),"BOOT")
                                    if (AppContextHolder.contextHolder.status()
                                            .isNotEmpty() && !AppContextHolder.contextHolder.status().equals("SAFE")
                                    ) {
                                        aggregatedParams.add(AppContextHolder.contextHolder.status())
                                        AppLogger.debug("DeviceInfo", addParams)
                                        isAddParamsAvailable = true
                                    }
                                }
                            }


                        }

                        8 -> {
                            val mountCount = NativeInteractor.mountCount()
                            val mountMatches = DelayUtils.optionEight(DelayUtils.DeveloperOptions)
                            // This branch adds when either value is present, so a count of 0 with
                            // matches still gives an entry such as "0|<matches>".
                            if (mountCount != 0 || mountMatches.isNotEmpty()) {
                                aggregatedParams.add("$mountCount|$mountMatches")
                                AppLogger.debug("DeviceInfo", addParams)
                                isAddParamsAvailable = true
                            }

                        }

                        9 -> {
                            if (NativeInteractor.nativeCount() != 0) {
                                aggregatedParams.add("${NativeInteractor.nativeCount()}")
                                AppLogger.debug("DeviceInfo", addParams)
                                isAddParamsAvailable = true
                            }
                        }
                        10 -> {
                            // Any result other than the exact text "failed" is added, including an
                            // empty string.
                            if (NativeInteractor.nativeValue() != "failed") {
                                aggregatedParams.add(NativeInteractor.nativeValue())
                                AppLogger.debug("DeviceInfo", addParams)
                                isAddParamsAvailable = true
                            }
                        }
                        11 -> {
                            val nativeTag = NativeInteractor.nativeTag()
                            // Any tag other than "G" is added, including an empty one.
                            if (nativeTag != "G") {
                                aggregatedParams.add(nativeTag)
                                AppLogger.debug("DeviceInfo", addParams)
                                isAddParamsAvailable = true
                            }
                        }

                        12 -> {
                            val context =  NativeInteractor.lookup(AppContextHolder.contextHolder.contextTag())
                            // This is the reverse of the other branches: it adds only when the
                            // lookup gives nothing. A null result becomes "REF:-null" and an empty
                            // one becomes "REF:-".
                            if (context == null || context.toString().isEmpty() || context.toString() == "null") {
                                aggregatedParams.add("REF:-$context")
                                AppLogger.debug("DeviceInfo", addParams)
                                isAddParamsAvailable = true
                            }


                        }

                    }

                }

            }

            // The list's toString gives the bracketed form, so entries "MagiskMountPathIdentify"
            // and "2|x" are sent as "[MagiskMountPathIdentify, 2|x]".
            if (isAddParamsAvailable) {
                ReportSender.send(
                    ruleInfo,
                    aggregatedParams.toString()
                )
            }
        } catch (e: Exception) {
            AppLogger.error(DelayUtils.tag(), e.toString())
        }
    }
}
