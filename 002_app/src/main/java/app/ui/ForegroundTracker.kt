/*
 * Holds the shared heartbeat subscription and its logging tag; restartHeartbeat replaces any
 * running heartbeat with a periodic one at the configured interval.
 */
package app.ui

import X._02um
import X._02w6
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

object ForegroundTracker {
    val key = ColdCacheModeTag("push_ForegroundTracker")
    val started = AtomicBoolean(false)
    @Volatile var heartbeat: _02w6? = null

    fun restartHeartbeat() {
        heartbeat?.dispose(); heartbeat = null
        val raw = OfflinePushSettingsHolder.getSettings().strategy3HeartbeatIntervalMs
        // A negative setting is clamped to 0, and 0 means no heartbeat: only a tick event carrying
        // 0 is recorded.
        val interval = if (raw < 0) 0L else raw
        if (interval > 0L) {
            heartbeat = _02um.LJJJJL(interval, interval, TimeUnit.MILLISECONDS)
                .LJJJZ(SchedulerProvider.computation())
                .LJJZ(HeartbeatOnNext, HeartbeatOnError)
        } else {
            key.record(StrategyTickHeartbeat1(interval))
        }
    }
}
