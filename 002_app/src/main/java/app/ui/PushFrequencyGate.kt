/*
 * Decides whether a strategy may push now, checking in a fixed order and returning the first
 * rejection reason; a debug flag in the store bypasses every check. rollbackSent undoes one
 * recordSent increment, floored at 0.
 */
package app.ui

object PushFrequencyGate {
    val key = ColdCacheModeTag("push_Freq")

    fun checkPushAllowed(strategyId: Int, unwatchedCount: Int): GateResult {
        val ignoreFrequency = OfflinePushStore.repo().getBoolean("debug.ignore_frequency", false)
        if (ignoreFrequency) {
            key.record(BypassAllGateEvent(strategyId))
            return GateAllowed
        }
        val userId = UserIdProvider.currentUserId()
        if (userId.isEmpty() || userId == "0") return RejectResult("user_logged_out")
        if (!DefaultTagHelper.isOfflineEnabled()) return RejectResult("offline_mode_disabled")
        val thresholdRaw = OfflinePushSettingsHolder.getSettings().preScheduleUnwatchedThreshold
        val threshold = if (thresholdRaw < 0) 0 else thresholdRaw
        if (unwatchedCount < threshold) return RejectResult("unwatched_lt_$threshold")
        if (OfflinePushStore.isPermanentlyDisabled()) return RejectResult("permanently_disabled")
        val noClick = OfflinePushStore.repo().getInt("consecutive_no_click", 0)
        // Five or more misses in a row set the permanent flag, so later calls stop at the earlier
        // permanently_disabled check.
        if (noClick >= 5) {
            OfflinePushStore.repo().putBoolean("permanently_disabled", true)
            return RejectResult("no_click_ge_5")
        }
        val weekly = OfflinePushStore.getWeeklySentCount()
        // Three or four misses cut the quota to one push per week, e.g. noClick 3 with weekly 1 is
        // rejected here.
        if (noClick >= 3 && weekly >= 1) return RejectResult("low_freq_weekly_quota_used")
        val dayCount = OfflinePushStore.getDailySentCount()
        if (dayCount >= 1) return RejectResult("daily_limit")
        if (weekly >= 3) return RejectResult("weekly_limit")
        return GateAllowed
    }

    fun rollbackSent(strategyId: Int) {
        val repo = OfflinePushStore.repo()
        // Decrements the counts without checking the stored period ids, so it affects whichever
        // period last recorded a send.
        val day = repo.getInt("sent_day_count", 0) - 1
        repo.putInt("sent_day_count", maxOf(0, day))
        val week = repo.getInt("sent_week_count", 0) - 1
        repo.putInt("sent_week_count", maxOf(0, week))
        key.record(FrequencyCountRolledBackEvent(strategyId))
    }
}
