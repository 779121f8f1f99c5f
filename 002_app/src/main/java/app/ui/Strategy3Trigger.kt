/*
 * Works out when strategy 3, a push aimed at the user's high-activity hours, should fire, and
 * records that delay with PushCounter. scheduleStrategy3 passes feature, frequency and portrait
 * checks, then takes a start no earlier than now and the inactive period after the last
 * foreground. findHighActiveHourDelay walks forward hour by hour from that start to the first
 * high-active hour.
 */
package app.ui

import java.util.Calendar
import kotlin.math.max

internal object Strategy3Trigger {
    private val logger = ColdCacheModeTag("push_S3Trigger")
    private val offlineStates = setOf(AppState2.WEAK, AppState2.NOT_AVAILABLE, AppState2.FAKE)

    fun scheduleStrategy3(reason: String) {
        if (!PushFeatureGate.isEnabled(3)) return
        
        // Once permanently disabled, only the debug.ignore_frequency preference lets scheduling
        // continue.
        if (OfflinePushStore.isPermanentlyDisabled()) {
            val prefs = OfflinePushStore.prefs()
            val ignore = prefs.getBoolean("debug.ignore_frequency", false)
            if (!ignore) {
                logger.post { "[S3] skip $reason: frequency check not ignored" }
                return
            }
        }
        
        if (!PushPortrait.isKnown() && !PushPortrait.isPopulated()) {
            logger.post { "[S3] skip $reason: portrait not ready" }
            return
        }
        val highActiveHours = PushPortrait.getHighActiveHours()
        if (highActiveHours.isEmpty()) {
            logger.post { "[S3] skip $reason: no high active hours" }
            return
        }
        val prefs = OfflinePushStore.prefs()
        val lastForegroundTs = prefs.getLong("last_foreground_ts", 0L)
        val now = System.currentTimeMillis()
        val inactiveMin = OfflinePushSettingsHolder.getSettings().strategy3InactiveMinutes
        val inactiveMinutes = if (inactiveMin < 0) 0 else inactiveMin
        // Example: last foreground 10:00 with 120 inactive minutes gives 12:00; if now is 13:00,
        // max picks 13:00. With no stored foreground time the start is now.
        val baseTs = if (lastForegroundTs > 0L) lastForegroundTs + inactiveMinutes * 60_000L else now
        val candidateTs = max(baseTs, now)
        val delay = findHighActiveHourDelay(PushPortrait.getHighActiveHours(), candidateTs, now)
        
        if (delay < 0L) {
            logger.post { "[S3] skip $reason: no schedule, delay=$delay" }
            return
        }
        
        // 记录延迟时间
        PushCounter.recordDelay(3, delay, reason)
        
        logger.post { "[S3] scheduled $reason delay=$delay" }
    }

    private fun findHighActiveHourDelay(highActiveHours: Set<Int>, candidateTs: Long, now: Long): Long {
        if (highActiveHours.isEmpty()) return -1L
        val holder = Calendar.getInstance()
        holder.timeInMillis = candidateTs
        // Tries the candidate's own hour at its exact time, then the next 23 top-of-hour times, so
        // each hour of the day is checked once; e.g. 13:25 with hour 13 not listed moves to 14:00.
        repeat(24) {
            if (highActiveHours.contains(holder[Calendar.HOUR_OF_DAY])) {
                val target = holder.timeInMillis
                if (target == -1L) return -1L
                val delay = target - now
                val minDelay = OfflinePushSettingsHolder.getSettings().strategy3MinCheckIntervalMin
                // Settings below 1 give a one-minute floor; e.g. a setting of 5 gives 300000 ms,
                // so a target 30 s away is pushed out to 300000 ms.
                val minDelayMs = if (minDelay < 1) 60_000L else minDelay * 60_000L
                return if (delay < minDelayMs) minDelayMs else delay
            }
            holder.add(Calendar.HOUR_OF_DAY, 1)
            holder.set(Calendar.MINUTE, 0)
            holder.set(Calendar.SECOND, 0)
            holder.set(Calendar.MILLISECOND, 0)
        }
        // No listed hour within 24 steps; the negative result makes the caller skip.
        return -1L
    }
}
