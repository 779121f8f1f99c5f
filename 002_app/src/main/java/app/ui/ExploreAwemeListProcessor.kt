/*
 * Turns each loaded Explore list into cover-preload items and hands them to the feed store, always
 * returning the input list unchanged. It stops early when the white-screen config is off, or in a
 * preload scene when both disable-on-preload checks block. The cover type comes from the refresh
 * flag and the scene. With chunked loading, the first lightweight chunk of a new refresh request
 * replaces the store's preload queue, and the second full-data chunk is appended. Other refresh
 * chunks are parked in FeedPrefetchManager2.pendingCovers when the cache-key option is off.
 * lastRequestId is written at the end of each pass so the next call can tell a new request from a
 * continuing one.
 */
package app.ui

import com.ss.android.ugc.aweme.explore.data.ExploreAwemeList
import com.ss.android.ugc.aweme.explore.experiment.DisableOnPreloadPerfConfig
import com.ss.android.ugc.aweme.explore.experiment.performance.ExploreCacheKeyOptConfig

//发现页 - 列表处理器 -> 回填 or 直接返回
class ExploreAwemeListProcessor<T, R>(
    val scene: Int,
    val refresh: Boolean,
    val feedAdapter: FeedStore?,
    val chunkEnabled: Boolean,
    val loadCallback: CoroutineScope?
) : Mapper {
    override fun apply(value: T): Any {
        val list = value as ExploreAwemeList
        if (!WhiteScreenConfigHolder.isEnabled) {
            return list
        }
        if (PrefetchGate.isPreloadScene(scene)) {
            val whiteScreenBlock = DisableOnPreloadChecker.check(
                WhiteScreenConfigHolder.config.disableOnPreload,
                DisableOnPreloadExp.lazyConfig.value as DisableOnPreloadPerfConfig,
                "explore_white_screen_exp"
            )
            val videoPreloadBlock = DisableOnPreloadChecker.check(
                ExploreAbSettings.current().disableOnPreload,
                PreloadPerfHolder.lazyConfig.value as DisableOnPreloadPerfConfig,
                "explore_video_preload_config"
            )
            // Processing stops only when both checks block; if just one of them blocks, covers are
            // still queued.
            val isBlock = whiteScreenBlock && videoPreloadBlock
            if (isBlock) {
                return list
            }
        }
        // Example: a refresh in a preload scene gives PRELOAD, a refresh elsewhere gives REFRESH,
        // and any non-refresh call gives LOADMORE whatever the scene.
        val coverType = when {
            refresh && PrefetchGate.isPreloadScene(scene) -> ImagePreloadType.PRELOAD.value
            refresh -> ImagePreloadType.REFRESH.value
            else -> ImagePreloadType.LOADMORE.value
        }
        // Items without an aweme or a cover are dropped; a null items list returns at once without
        // touching the store or lastRequestId.
        val list2 = list.items?.mapNotNull { item ->
            val aid = item.aweme?.aid
            item.aweme?.video?.cover?.let { coverBean ->
                val model = AvatarUrlMapper.toImageModel(coverBean)
                FeedCoverItem(aid, model, item.aweme, coverType, refresh, 16)
            }
        } ?: return list
        feedAdapter?.apply {
            // This flag decides whether the priority cache is rebuilt and whether pendingCovers is
            // used.
            val ins = (PreloadGate.lazyConfig.value as ExploreCacheKeyOptConfig).enable
            if (chunkEnabled) {
                val requestId = list.requestId
                val isNewRequest = FeedPrefetchManager2.lastRequestId != requestId
                val firstLightWeight = list.lightWeightState == LightWeightState.FIRST_LIGHT_WEIGHT
                val secondFullData = list.lightWeightState == LightWeightState.SECOND_FULL_DATA
                if (refresh) {
                    if (list.isChunkLoading && isNewRequest && firstLightWeight) {
                        if (ins) {
                            PriorityCache.reset()
                            for (coverItem in list2) {
                                val aweme = coverItem.aweme ?: continue
                                val priority = PrefetchGate.priority(aweme)
                                val aid = aweme.aid
                                if (!aid.isNullOrEmpty()) {
                                    // Only the first occurrence of an aid is stored, so a
                                    // duplicate later in the list keeps the earlier priority.
                                    synchronized(PriorityCache) {
                                        val cache = PriorityCache.priorities
                                        if (!cache.containsKey(aid)) {
                                            cache.put(aid, priority)
                                        }
                                    }
                                }
                            }
                        }
                        // The scope and the new item list are assigned before
                        // onPositionChanged(0), so the queue is replaced rather than appended to.
                        scope = loadCallback
                        preloadItems = list2
                        onPositionChanged(0)
                    } else if (secondFullData) {
                        // Covers from the full data go in with true; covers parked by earlier
                        // chunks follow with false.
                        addPreloadItems(list2, true)
                        if (!ins) {
                            FeedPrefetchManager2.pendingCovers?.let {
                                addPreloadItems(it, false)
                            }
                        }
                    } else if (!ins) {
                        // These covers are kept until a SECOND_FULL_DATA chunk arrives and appends
                        // them.
                        FeedPrefetchManager2.pendingCovers = list2
                    }
                } else {
                    addPreloadItems(list2, true)
                }
            } else {
                // Without chunking, only a chunk-loading refresh with a new request id replaces
                // the queue; every other case appends.
                if (refresh && list.isChunkLoading && FeedPrefetchManager2.lastRequestId != list.requestId) {
                    if (ins) {
                        PriorityCache.reset()
                    }
                    scope = loadCallback
                    preloadItems = list2
                    onPositionChanged(0)
                } else {
                    addPreloadItems(list2, true)
                }
            }
            FeedPrefetchManager2.lastRequestId = list.requestId
        }
        return list
    }
}
