/*
 * Loads the explore feed for a Lynx schema jump. It waits for any prefetch tied to the jump
 * interest, then prefers a one-shot in-memory aweme list from the metadata cache. Otherwise it
 * falls back to a network load whose request override carries the trimmed jump aweme ids. Both
 * paths clear lynxJumpJob.
 */
package app.ui

import com.ss.android.ugc.aweme.explore.ExploreLynxParams
import com.ss.android.ugc.aweme.explore.api.ExploreFeedRequestOverride
import com.ss.android.ugc.aweme.explore.data.ExploreMetadataCache
import com.ss.android.ugc.aweme.explore.monitor.ff.Explore0VVTrackerMonitor
import com.ss.android.ugc.aweme.explore.monitor.ff.ExploreColdBootMonitor
import com.ss.android.ugc.aweme.explore.vm.ExploreFeedListViewModel

suspend fun ExploreFeedListViewModel.scheduleLynxPrefetchOverlay(params: ExploreLynxParams) {
    val interestId = params.lynxJumpInterestId
    if (interestId != null) {
        // Awaiting the prefetch first lets its result reach the memory cache before it is read
        // below.
        ExplorePrefetchManager.awaitPrefetchJob(interestId)
    }
    // The cached list is handed out once and then cleared
    val cachedList = if (!MetadataCacheConfig.isEnabled()) {
        null
    } else {
        val memoryList = ExploreMetadataCache.memoryAwemeList
        ExploreMetadataCache.memoryAwemeList = null
        memoryList
    }
    // A cached list that is empty is still cleared above, and the code falls through to a normal
    // load.
    if (cachedList != null && !cachedList.items.isNullOrEmpty()) {
        Explore0VVTrackerMonitor.dataStatus(ExploreDataStatus.READING_PRELOAD_CACHE)
        ExploreColdBootMonitor.enterMethod(19, false)
        applyAwemeList(
            cachedList,
            FeedCardType.UG_CARD.value,
            { applyCacheCallback(params) },
            false
        )
        this.pendingTimestamp = ExploreMetadataCache.pendingTimestamp
        this.lynxJumpJob = null
        return
    }
    val jumpInterestId = params.lynxJumpInterestId
    val awemeIds = params.lynxJumpAwemeIds
    // Ids are trimmed and blank ones dropped, so [" 12 ", "  "] becomes ["12"].
    val trimmedIds = if (awemeIds != null) {
        val result = mutableListOf<String>()
        for (item in awemeIds) {
            val trimmed = item.trim()
            if (trimmed.isNotEmpty()) {
                result.add(trimmed)
            }
        }
        result
    } else emptyList()
    // Without a jump interest id no new override is set, and loadFeed runs with whatever override
    // is already there.
    if (jumpInterestId != null) {
        this.requestOverride = ExploreFeedRequestOverride(19, trimmedIds, jumpInterestId)
    }
    loadFeed("lynx_schema_jump")
    this.lynxJumpJob = null
}
