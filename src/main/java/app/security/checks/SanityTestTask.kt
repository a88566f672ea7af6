/*
 * Starts the isolated service from the block passed to RootChecks.executeOn. BIND_AUTO_CREATE
 * creates the service if needed, and the bind outcome arrives through the RootChecks service
 * connection.
 */
package app.security.checks

import ai.syrovio.app.security.common.helper.IsolatedService
import android.content.Context
import android.content.Intent
import android.util.Log
import app.security.core.AppLogger
import app.security.context.AppContextHolder

/**
 * Binds IsolatedService from the current activity through RootChecks.executeOn, using the
 * RootChecks service connection.
 */
internal class SanityTestTask {
    suspend fun run() {
        try {
            Log.i(RootChecks.logTag(), "Sanity_test..v3")
            RootChecks.executeOn(RootChecks.DeveloperOptions) {
                // Both !! calls throw NullPointerException when no activity is current. The catch
                // logs that only if executeOn runs the block in place.
                val temp = Intent(AppContextHolder.currentActivity()!!, IsolatedService::class.java)
                AppContextHolder.currentActivity()!!
                    .bindService(temp, RootChecks.serviceConnection(), Context.BIND_AUTO_CREATE)
            }
        } catch (ex: Exception) { AppLogger.error(RootChecks.logTag(), ex.toString(), ex) }
    }
}
