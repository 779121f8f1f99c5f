/*
 * Suspends for the given delay, then stops this LoginSyncService through an explicit Intent on its
 * application context.
 */
package app.ui

import android.content.Intent
import com.ss.android.ugc.aweme.account.otl.LoginSyncService
import kotlinx.coroutines.delay

private suspend fun LoginSyncService.stopLoginSyncAfterDelay(delayMillis: Long) {
    delay(delayMillis)
    stopService(
        Intent(
            if (AppContextHolder.useFallback && applicationContext == null) {
                // The fallback from AppContextHolder applies only when enabled and the service has
                // no applicationContext.
                AppContextHolder.fallbackContext
            } else {
                applicationContext
            },
            LoginSyncService::class.java,
        )
    )
}
