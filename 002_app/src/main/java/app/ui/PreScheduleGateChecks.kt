/*
 * Pre-schedule gate for one strategy: returns the unwatched count when offline mode is on, the
 * count meets the clamped threshold and the daily query allows it; otherwise records the skip
 * reason and returns null, with query failures read as 0 and false.
 */
package app.ui

suspend fun PushPreScheduleGate.runChecks(strategyId: Int): Int? {
    if (!DefaultTagHelper.isOfflineEnabled()) {
        key.record(PreScheduleSkipGlobalOffline(strategyId)); return null
    }
    val thrRaw = OfflinePushSettingsHolder.getSettings().preScheduleUnwatchedThreshold
    val threshold = if (thrRaw < 0) 0 else thrRaw
    val unwatched = try { DefaultTagHelper.queryUnwatched() } catch (e: Throwable) { 0 }
    if (unwatched < threshold) {
        key.record(PreScheduleSkipUnwatchedBelowThreshold(strategyId, unwatched, threshold)); return null
    }
    val allow = try { DefaultTagHelper.queryDaily() } catch (e: Throwable) { false }
    if (!allow) { key.record(PreScheduleSkipDailyLimitByPortrait(strategyId)); return null }
    return unwatched
}
