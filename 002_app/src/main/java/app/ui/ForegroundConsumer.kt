/*
 * Reacts to each background-state event: records the current time under "last_foreground_ts" for
 * either direction, then stops the heartbeat on background or restarts it on foreground,
 * scheduling the matching tick event.
 */
package app.ui

import X._02vk

object ForegroundConsumer : _02vk<BackgroundEvent> {
    override fun accept(e: BackgroundEvent) {
        OfflinePushStore.repo().putLong("last_foreground_ts", System.currentTimeMillis())
        if (e.background) {
            ForegroundTracker.heartbeat?.dispose(); ForegroundTracker.heartbeat = null
            ForegroundTracker.key.schedule(ForegroundBackgroundStrategyTickHeartbeat)
        } else {
            ForegroundTracker.restartHeartbeat()
            ForegroundTracker.key.schedule(ForegroundForegroundStrategyTickHeartbeat)
        }
    }
}
