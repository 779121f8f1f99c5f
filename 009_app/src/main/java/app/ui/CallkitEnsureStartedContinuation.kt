/*
 * Maps one call state to starting or stopping the call foreground service. A registered state
 * starts CallkitService, or creates the coordinator's fallback holder if starting throws. An idle
 * or released state clears the stored sid and destroys that holder. Any other state throws.
 */
package app.ui

import android.content.Intent
import androidx.core.content.ContextCompat
import com.ss.android.ugc.aweme.im.callroom.callkit.CallkitService

class CallkitEnsureStartedContinuation(
    private val coordinator: CallkitForegroundServiceCoordinator,
) {
    suspend operator fun invoke(state: CallState) {
        TraceLogger.begin("CallkitForegroundServiceCoordinator@75ad.ensureStarted\$1")
        try {
            if (state is RegisteredState) {
                // The stored sid stops restarts, so a repeated state for the same session does
                // nothing.
                if (coordinator.currentSid != state.sid) {
                    coordinator.currentSid = state.sid
                    Logger.i("CallForegroundCoordinator", "startCallService, sid=" + state.sid)
                    try {
                        ContextCompat.startForegroundService(coordinator.context, Intent(coordinator.context, CallkitService::class.java))
                    } catch (e: Exception) {
                        Logger.e("CallForegroundCoordinator", "startForegroundService failed, falling back to notification: " + e.message)
                        coordinator.fallbackServiceHolder.onCreate()
                    }
                }
            } else {
                if (state !is CallkitIdleState && state !is CallkitReleasedState) {
                    throw NoWhenBranchMatchedException()
                }
                // Clearing the sid lets the next registered session start the service again.
                coordinator.currentSid = null
                coordinator.fallbackServiceHolder.onDestroy()
            }
        } finally {
            TraceLogger.end("CallkitForegroundServiceCoordinator@75ad.ensureStarted\$1")
        }
    }

}
