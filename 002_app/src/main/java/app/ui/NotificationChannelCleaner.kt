/*
 * Clears app-created notification channels and later restores them from a persisted snapshot.
 * clean picks channels whose id equals a prefix from NotificationChannelHelper.usedIds, or extends
 * it with "_associated_". It skips excluded prefixes and child channels, saves a snapshot and only
 * then deletes. restoreChannels recreates channels from that snapshot and trims the entries it
 * restored. Both run under lock, and the pendingRestore flag set by clean makes a cold-start
 * restore a no-op.
 */
package app.ui

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.Looper
import android.os.SystemClock
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.ss.android.ugc.awemepushlib.experiments.NotificationChannelCleanExcludeExp

object NotificationChannelCleaner {
    @JvmField
    val mainHandler = BPEAHandler(Looper.getMainLooper())

    // 串行化快照读写与渠道的删除/还原
    @JvmField
    val lock = Any()

    /** 时间戳无效、晚于当前时间或超过 90 天时返回 -1。 */
    @JvmStatic
    fun ageMillis(cleanTimeMs: Long): Long {
        // The read site defaults the stored time to 0L, so zero or a negative value means no clean
        // time is known.
        if (cleanTimeMs <= 0L) return -1L
        val age = System.currentTimeMillis() - cleanTimeMs
        // For example, a clean one day ago gives 86_400_000. A timestamp in the future gives a
        // negative age and yields -1 as well.
        return if (age < 0L || age > 7_776_000_000L) -1L else age
    }

    // flags 含 4 时 total 记为 0
    @JvmStatic
    fun result(total: Int, flags: Int, startMs: Long, reason: String) = CleanResult(
        reason, if ((flags and 4) != 0) 0 else total, 0, SystemClock.uptimeMillis() - startMs,
    )

    /** 清理渠道；有活跃通知时不清理，删除前先落盘快照。 */
    @JvmStatic
    fun clean(leaveTimeMs: Long, context: Context): CleanResult {
        // leaveTimeMs serves as the uptime base for the reported duration, not as a wall-clock
        // time.
        val nm = context.getSystemService(NotificationManager::class.java)
            ?: return result(0, 12, leaveTimeMs, "no_notification_manager")
        if (nm.activeNotifications.isNotEmpty()) {
            // Any posted notification aborts the whole pass, and flags 12 reports total 0.
            return result(0, 12, leaveTimeMs, "has_active_notification")
        }
        val channels = nm.notificationChannels ?: emptyList()
        val exclude = NotificationChannelCleanExcludeExp.excludeChannelIds().toSet()
        val usedPrefixes = NotificationChannelHelper.usedIds.keys
        val targets = ArrayList<NotificationChannel>()
        for (ch in channels) {
            val id = ch.id ?: continue
            // 跳过带父渠道的子渠道
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && ch.parentChannelId != null) continue
            // 取第一个匹配的前缀，再判断是否被排除
            val matched = usedPrefixes.firstOrNull { prefix ->
                id == prefix || id.startsWith("${prefix}_associated_")
            }
            // For example, "news_associated_x" matches prefix "news" and is dropped only if "news"
            // itself is excluded.
            if (matched != null && matched !in exclude) targets.add(ch)
        }
        if (targets.isEmpty()) {
            // Flags 8 keeps the real channel count in total while nothing is deleted.
            return result(channels.size, 8, leaveTimeMs, "no_target")
        }
        // The block yields the number of successful deletions. The return inside it leaves clean
        // entirely.
        val deleted = synchronized(lock) {
            // 快照落盘失败则放弃删除，避免渠道设置无法还原
            if (!ChannelSnapshot.save(targets)) {
                LogConfig.warn("NotificationChannelCleaner", "doClear | snapshot store failed, skip deleting")
                return result(channels.size, 8, leaveTimeMs, "snapshot_failed")
            }
            // 标记本进程已清理过渠道，冷启动还原时据此跳过
            ChannelCleanState.pendingRestore = true
            // A failed delete is reported and skipped, so the count can fall below targets.size
            // while the snapshot still holds every target.
            var n = 0
            for (ch in targets) {
                try {
                    nm.deleteNotificationChannel(ch.id)
                    n++
                } catch (e: Throwable) {
                    Logger4.reportThrowable(e, "NotificationChannelClean_delete")
                }
            }
            n
        }
        // A null reason marks a completed deletion pass.
        return CleanResult(null, channels.size, deleted, SystemClock.uptimeMillis() - leaveTimeMs)
    }

    @JvmStatic
    fun report(source: String, cr: CleanResult, triggerAtBgMs: Long) {
        // Analytics failures are logged and swallowed, so reporting never throws into its caller.
        try {
            val reason = cr.reason
            PushAnalytics.reportClean(cr.total, cr.count, source, reason, cr.durationMs, triggerAtBgMs)
        } catch (e: Throwable) {
            LogConfig.error("NotificationChannelCleaner", "report failed", e)
            Logger4.reportThrowable(e, "NotificationChannelClean_clear")
        }
    }

    @JvmStatic
    fun restoreChannels(context: Context, source: String, onColdStart: Boolean) {
        // Notification channels exist only from API 26 (O), so on older devices this returns
        // without reporting.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val start = SystemClock.uptimeMillis()
        val nm = context.getSystemService(NotificationManager::class.java)
        val snapSize: Int
        val used: Int
        var created = 0
        var existedSame = 0
        var existedDiff = 0
        val ageMs: Long
        synchronized(lock) {
            // The pendingRestore flag blocks restoring only when onColdStart is true. Other
            // sources restore regardless of it.
            if (onColdStart && ChannelCleanState.pendingRestore) {
                // 本进程刚清理过渠道，不还原
                PushAnalytics.reportRestore(0, 0, 0, 0, 0, 0L, -1L, source, "current_process")
                return
            }
            val snap = ChannelSnapshot.load()
            snapSize = snap.size
            if (snap.isEmpty()) {
                PushAnalytics.reportRestore(0, 0, 0, 0, 0, 0L, -1L, source, "no_snapshot")
                return
            }
            if (nm == null) {
                PushAnalytics.reportRestore(snap.size, 0, 0, 0, 0, 0L, -1L, source, "no_notification_manager")
                return
            }
            val usedIds = ArrayList<String>(snap.size)
            for (item in snap) {
                // The channel is read before recreation so the outcome can be classed as new,
                // unchanged or changed.
                val existing = nm.getNotificationChannel(item.id)
                try {
                    nm.createNotificationChannel(item.toChannel())
                } catch (e: Throwable) {
                    Logger4.reportThrowable(e, "NotificationChannelClean_restore_one")
                    // A failed create leaves the item in the snapshot for a later attempt.
                    continue
                }
                // 以创建后能否查到渠道为准判断是否还原成功
                if (nm.getNotificationChannel(item.id) == null) {
                    LogConfig.warn("NotificationChannelCleaner", "doRestore | channel absent after create: ${item.id}")
                    Logger4.reportThrowable(
                        IllegalStateException("channel absent after create"),
                        "NotificationChannelClean_restore_one",
                    )
                    continue
                }
                when {
                    existing == null -> created++
                    item.matches(existing) -> existedSame++
                    else -> existedDiff++
                }
                usedIds.add(item.id)
            }
            used = usedIds.size
            // ageMs is -1 when the clean time is missing or out of range, as computed by
            // ageMillis.
            ageMs = ageMillis(ChannelSnapshot.store().getLong("clean_time_ms", 0L))
            // 已还原的从快照移除，未还原的保留待下次还原
            if (usedIds.isNotEmpty()) {
                // The snapshot is reloaded under the same lock and only unrestored entries are
                // kept. Once none remain, both the snapshot and clean-time keys are erased. If
                // nothing was restored, the store is left untouched.
                val leftover = ChannelSnapshot.load().filterNot { s -> s.id in usedIds }
                if (leftover.isEmpty()) {
                    ChannelSnapshot.store().erase("channel_snapshot")
                    ChannelSnapshot.store().erase("clean_time_ms")
                } else {
                    ChannelSnapshot.overwrite(leftover)
                }
            }
        }
        // This report is sent after the lock is released. A null reason marks a finished pass even
        // when some items failed.
        PushAnalytics.reportRestore(
            snapSize, used, created, existedSame, existedDiff,
            SystemClock.uptimeMillis() - start, ageMs, source, null,
        )
    }
}
