/*
 * Sends a heartbeat for the room on every loop pass while the scope is active. A success resets
 * the failure count and sleeps the configured interval. A failure raises the count and backs off.
 * The sixth consecutive failure ends the call and stops the loop.
 */
package app.ui

import com.ss.android.ugc.aweme.im.callroom.api.model.RoomInfo
import com.ss.android.ugc.aweme.im.callroom.api.model.RtcInfo
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun CoroutineScope.startHeartbeatCoroutine(
    heartbeatScheduler: HeartbeatScheduler,
    roomInfo: RoomInfo,
    rtcInfo: RtcInfo,
) {
    while (isActive) {
        try {
            heartbeatScheduler.sendHeartbeat(roomInfo, rtcInfo)
            heartbeatScheduler.failureCount = 0
            delay(heartbeatScheduler.heartbeatIntervalMs)
        } catch (throwable: CancellationException) {
            throw throwable
        } catch (throwable: Exception) {
            heartbeatScheduler.failureCount += 1
            Logger.w(
                "HeartbeatScheduler",
                "Heartbeat failed (${heartbeatScheduler.failureCount}/6): ${throwable.message}"
            )
            if (heartbeatScheduler.failureCount >= 6) {
                Logger.i("HeartbeatScheduler", "Heartbeat failed 6 times, end call")
                heartbeatScheduler.roomManager.endCall("auto_drop", null, isTimeoutAutoDrop = false)
                return
            }
            // Exponential backoff, capped at 9 seconds
            val delayMs = minOf(1000L * (1 shl heartbeatScheduler.failureCount), 9000L)
            // After failures 1 to 5 the waits are 2, 4, 8, 9 and 9 seconds, because 1000 shifted
            // by 16000 and 32000 are capped at 9000.
            delay(delayMs)
        }
    }
}
