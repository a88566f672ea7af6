/*
 * Obtains an integrity token and passes it on. A stored token goes straight to
 * RootChecks.reportIntegrity; otherwise a Play Integrity request is built from the project number
 * and a RootChecks nonce, and its answer arrives later through the task listeners. A token from
 * that request goes to the AppContextHolder token callback. A failure may raise the shared retry
 * delay and reschedule the request, so each retry waits longer than the one before.
 */
package app.security.checks

import android.util.Log
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.IntegrityTokenRequest
import com.google.android.play.core.integrity.IntegrityTokenResponse
import app.security.core.AppIdentity
import app.security.core.AppLogger
import app.security.core.LocalTokenStore
import app.security.context.AppContextHolder
import kotlinx.coroutines.delay

/**
 * Waits the RootChecks retry delay, then reports the locally stored integrity token, or requests
 * a Play Integrity token when none is stored. On a retryable error code the delay grows by 2 s
 * (while it is at most 6 s) and the request is rescheduled.
 */
internal class IntegrityVerifier {
    suspend fun run() {
        // This delay is shared RootChecks state that onIntegrityError raises, so a rescheduled run
        // starts later.
        val delayMs = RootChecks.retryDelay()
        delay(delayMs)
        try {
            val localToken = LocalTokenStore.current()?.token()
            // toLong throws NumberFormatException for non-numeric text, and the catch below logs
            // it.
            if (localToken.isNullOrEmpty() && AppContextHolder.projectNumber().isNotEmpty()) {
                val proNum = AppContextHolder.projectNumber().toLong()
                val nonce = RootChecks.nonce(RootChecks.DeveloperOptions)
                val request = IntegrityTokenRequest.builder()
                    .setCloudProjectNumber(proNum)
                    .setNonce(nonce)
                    .build()
                val ctx = AppContextHolder.appContext()
                val manager = IntegrityManagerFactory.create(ctx)
                val task = manager.requestIntegrityToken(request)
                // The listeners fire after run has returned, so errors inside them are not caught
                // by this try.
                task.addOnSuccessListener { response -> onIntegrityToken(response) }
                task.addOnFailureListener { error -> onIntegrityError(error) }
            } else if (localToken.isNullOrEmpty()) {
                AppLogger.log(RootChecks.logTag(), "pro_Num is empty")
            } else {
                AppLogger.log(RootChecks.logTag(), "local integrity token found")
                RootChecks.reportIntegrity(RootChecks.DeveloperOptions, localToken)
            }
        } catch (ex: Exception) {
            AppLogger.error(RootChecks.logTag(), ex.toString(), ex)
        } catch (ex: NoClassDefFoundError) { Log.e(RootChecks.logTag(), ex.toString()) }
    }

    private fun onIntegrityToken(response: IntegrityTokenResponse) {
        val tokenString = response.token()
        AppContextHolder.tokenCallback()?.deliver(tokenString)
    }

    private fun onIntegrityError(e: Exception?) {
        if (e == null) return
        AppLogger.error(RootChecks.logTag(), "$e", e)
        val error = RootChecks.errorCode(RootChecks.DeveloperOptions, e)
        AppLogger.error(RootChecks.logTag(), "Error Code is$error")
        val message = e.message
        if (message != null) {
            // The numeric code is whatever precedes the first ':' of the single-line message.
            val errorCode = Regex("\n").replace(message, "")
            // For example, "-3: Network error" becomes "-3" and then -3. A message with no leading
            // integer makes toInt throw, and nothing in this method catches that.
            val codeInt = Regex(":(.*)").replace(errorCode, "").toInt()
            // The cap is checked before adding, so the delay tops out at 8000 ms: 6000 passes and
            // becomes 8000, and at 8000 the retries stop.
            if (AppIdentity.retryErrorCodes().contains(codeInt) && RootChecks.retryDelay() <= 6000L) {
                RootChecks.setRetryDelay(RootChecks.retryDelay() + 2000L)
                RootChecks.DeveloperOptions.rescheduleIntegrity()
            }
        }
    }
}
