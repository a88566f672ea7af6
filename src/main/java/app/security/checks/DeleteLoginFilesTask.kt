/*
 * Waits one second in a coroutine, then deletes each of the two files that exists and logs once.
 * If the delay throws, as on cancellation, the run ends with no deletion.
 */
package app.security.checks

import e.AppLogger
import app.security.checks.DelayUtils
import java.io.File
import kotlinx.coroutines.delay

internal class DeleteLoginFilesTask(
    private val loginFile: File,
    private val loginInfoFile: File
) {

    suspend fun run() {
        try {
            delay(1000)
        } catch (e: Exception) {
            AppLogger.error(DelayUtils.tag(), e.toString())
            return
        }

        try {
            if (loginFile.exists()) {
                loginFile.delete()
            }
            if (loginInfoFile.exists()) {
                // If deleting the first file throws, this file is left in place.
                loginInfoFile.delete()
            }
            AppLogger.info(DelayUtils.tag(), "login file deleted")
        } catch (e: Exception) {
            AppLogger.error(DelayUtils.tag(), e.toString())
        }
    }
}
