/*
 * Waits one second in a coroutine, then deletes the file if it exists and logs. If the delay
 * throws, as on cancellation, the run ends with nothing deleted.
 */
package app.security.checks

import e.AppLogger
import app.security.checks.DelayUtils
import java.io.File
import kotlinx.coroutines.delay

internal class DeleteEtFileTask(
    private val etFile: File
) {

    suspend fun run() {
        try {
            delay(1000)
        } catch (e: Exception) {
            AppLogger.error(DelayUtils.tag(), e.toString())
            return
        }

        try {
            if (etFile.exists()) {
                etFile.delete()
            }
            AppLogger.info(DelayUtils.tag(), "login et file deleted")
        } catch (e: Exception) {
            AppLogger.error(DelayUtils.tag(), e.toString())
        }
    }
}
