/*
 * Runs a Runnable and logs any Exception it throws instead of passing it on.
 */
package app.security.checks

import app.common.AppLogger

internal class RunSafely(private val runnable: Runnable) {
    fun execute() {
        try {
            runnable.run()
        } catch (e: Exception) {
            AppLogger.error(DelayUtils.tag(), e.toString())
        }
    }
}
