/*
 * Handles consumption of one aid. It removes the aid from scoring. If the repository still counts
 * unconsumed items for the current user, it optionally deletes cached feed data in a transaction
 * and resyncs scores when the network and offline mode allow. It then records the aid in the
 * shared ConsumedState, may mark consumption, and flushes that state.
 */
package app.ui

import com.ss.android.ugc.aweme.offlinemode.database.OfflineModeFeedPBDataBase

/**
 * 用户消费某 aweme 后：移除其打分数据、清理本地缓存、同步分数，并在满足条件时上报。
 */
internal suspend fun OfflineCommonCacheDelegate.notifyConsumedEvent(
    aid: String,
    consumedRef: ConsumedState,
    feed: FeedItemHolder
) {
    try {
        MLDataCenterServiceHolder.instance.removeAwemeContentListForScore(listOf(aid))

        val userId = OfflineModeManager.userService.curSecUserId
        // With no current user id the count is 0, so cleanup and score sync are both skipped.
        val unconsumedCount = if (userId == null) 0 else OfflineModeManager.repository().countUnconsumed(userId, aid)

        if (unconsumedCount > 0) {
            if (ScoreFlags.cleanupEnabled()) {
                OfflineModeFeedPBDataBase.instance.value.runInTransaction(RemoveFeedRunnable(aid))
            }
            if (NetworkState.isAvailable() && OfflineModeState.isEnabled()) {
                ScoreUpdate.applyScore(OfflineModeManager.syncScore())
            }
        }

        // A duplicate aid, or a state already marked consumed, skips this block. The aid is added
        // before markConsumed runs, so later calls for it are skipped even when markConsumed
        // returns nonzero.
        if (!consumedRef.isConsumed) {
            if (!consumedRef.consumedIds.contains(aid)) {
                val aweme = feed.aweme
                if (aweme != null && AwemeFilter.isEligible(aweme)) {
                    val validAweme = feed.aweme
                    if (validAweme != null && AwemeFilter.isConsumable(validAweme)) {
                        consumedRef.consumedIds.add(aid)
                        // Only a zero result sets isConsumed and logs homepage_hot. After that,
                        // every later call skips the block.
                        if (OfflineModeManager.markConsumed() == 0) {
                            consumedRef.isConsumed = true
                            OfflineReporter.logEvent("homepage_hot")
                        }
                    }
                }
            }
        }
        // This runs on every path that reaches the end without throwing, whether or not anything
        // changed.
        ConsumedState.flush()
    } catch (e: Exception) {
        // An Exception from any step is reported here and not rethrown.
        CrashReporter.report(e)
    }
}
