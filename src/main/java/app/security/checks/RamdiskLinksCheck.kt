/*
 * Runs stat on /debug_ramdisk through ShellExecutor, takes the number after "Links: " from the
 * output, and reports it through CheckResultReporter when it is above 2. Errors are only logged.
 */
package app.security.checks

import ai.syrovio.app.security.shouldnotobfuscated.dto.RuleInfo
import app.common.AppLogger
import app.common.ShellExecutor

/**
 * Reads debug ramdisk link count via stat output.
 */
internal class RamdiskLinksCheck(private val ruleInfo: RuleInfo) {
    fun execute() {
        try {
            val res = ShellExecutor.execute("stat /debug_ramdisk", true)
            val regex = "Links: (\\d+)".toRegex()
            var linksOfRamdisk: Int? = null
            regex.find(res)?.let { match -> linksOfRamdisk = match.groupValues[1].toInt() }
            // With no match the count stays null and nothing is reported. "Links: 3" reports
            // "linksOfRamdisk:3", while "Links: 2" reports nothing.
            if (linksOfRamdisk != null && linksOfRamdisk!! > 2) {
                CheckResultReporter.report(ruleInfo, "linksOfRamdisk:$linksOfRamdisk")
            }
        } catch (e: Exception) {
            AppLogger.error(DelayUtils.tag(), e.toString())
        }
    }
}
