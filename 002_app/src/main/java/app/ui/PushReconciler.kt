/*
 * Settles a shown strategy notification: a click after it was shown clears it; otherwise it counts
 * as unclicked once it is no longer active or the configured timeout has passed, which also
 * cancels it. Unclicked outcomes raise the consecutive no-click count that PushFrequencyGate
 * reads.
 */
package app.ui

import android.app.NotificationManager

object PushReconciler {
    val key = ColdCacheModeTag("push_Reconciler")

    fun reconcile(strategyId: Int) {
        val shownTs = OfflinePushStore.repo().getLong("pending_shown_ts_strategy_$strategyId", 0L)
        // 0 means nothing is pending; the clicked and unclicked paths reset it to 0, so each
        // pending show is settled at most once.
        if (shownTs <= 0) return
        val lastClickedTs = OfflinePushStore.repo().getLong("last_clicked_ts", 0L)
        if (lastClickedTs > shownTs) {
            OfflinePushStore.setPendingShownTs(strategyId, 0L)
            key.record(PushClickedEvent(strategyId))
            return
        }
        val elapsed = System.currentTimeMillis() - shownTs
        val timeoutHoursRaw = OfflinePushSettingsHolder.getSettings().timeoutNoClickHours
        val timeoutMs = (if (timeoutHoursRaw < 0) 0 else timeoutHoursRaw) * 3600_000L
        val ctx = AppContextHolder3.context()
        // Strategy notifications are posted with ids offset by 2000000.
        val notifyId = (strategyId and 0xFF) + 2000000
        // If the lookup throws, the notification is assumed still shown, so only the timeout path
        // can settle it.
        val isStill = try {
            val nm = ViewUtils.getSystemService(ctx, android.content.Context.NOTIFICATION_SERVICE) as NotificationManager
            nm.activeNotifications?.any { it.id == notifyId } ?: false
        } catch (e: Throwable) {
            key.error("[Reconcile] getActiveNotifications failed strategy=$strategyId fallback=true $e")
            true
        }
        if (!isStill) { handleUnclicked(strategyId, elapsed, "user_dismissed"); return }
        // A timeout of 0 hours disables timing out; the notification then stays pending until it
        // is dismissed or clicked.
        if (timeoutMs > 0 && elapsed >= timeoutMs) {
            handleUnclicked(strategyId, elapsed, "timeout")
            try { PushShower.cancel(strategyId) } catch (e: Throwable) {
                key.error("[Reconcile] cancel after timeout failed strategy=$strategyId $e")
            }
            return
        }
        key.schedule(ReconcileScheduledEvent(strategyId, elapsed, timeoutMs))
    }

    fun handleUnclicked(strategyId: Int, elapsedMs: Long, reason: String) {
        val repo = OfflinePushStore.repo()
        // Counted before the pending timestamp is cleared; the report reads last_shown_ts, a
        // separate key from the pending one.
        repo.putInt("consecutive_no_click", repo.getInt("consecutive_no_click", 0) + 1)
        OfflinePushStore.setPendingShownTs(strategyId, 0L)
        val shownTs = OfflinePushStore.repo().getLong("last_shown_ts_strategy_$strategyId", 0L)
        val templateId = OfflinePushStore.getLastShownTemplate(strategyId)
        PushTemplateReporter.report("offline_push_clear",
            PushTemplateReporter.buildPayload(shownTs, templateId))
        key.record(PushUnclickedEvent(strategyId, reason, elapsedMs))
    }
}
