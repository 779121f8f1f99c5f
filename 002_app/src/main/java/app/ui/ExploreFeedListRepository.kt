/*
 * Runs the explore feed prefetch and prepares fetched lists. startPrefetch checks the in-flight,
 * pause and cache state, then launches a request on a background coroutine scope through an
 * ExploreFeedRequester that is given this repository. Both request paths report failures to the
 * event bus, the tracker monitor and the loading-state notifier, and pass successes to
 * onPrefetchSuccess. onPrefetchSuccess turns the returned items into cover items inside a Batch
 * kept in prefetchedBatch. release stops chunk loading, cancels the scope and frees that batch, so
 * coroutines launched on this instance's scope afterwards do not run.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.explore.data.ExploreAwemeList
import com.ss.android.ugc.aweme.explore.data.ExploreMetadataCache
import com.ss.android.ugc.aweme.explore.data.ExplorePostItem
import com.ss.android.ugc.aweme.explore.experiment.ExplorePreloadLevelDegradeConfig
import com.ss.android.ugc.aweme.explore.monitor.ff.Explore0VVTrackerMonitor
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.explore.ExploreClientExtra
import com.ss.android.ugc.aweme.feed.model.setExploreClientExtra
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class ExploreFeedListRepository : Poolable {

    companion object {
        /**
         * Exposed as a plain static field to Java callers, so every caller shares this one
         * instance, its scope and its flags.
         */
        @JvmField
        val instance = ExploreFeedListRepository()
    }

    @Volatile
    private var prefetching = false

    /**
     * Checked both before launching and again when a result arrives, so a pause also stops a
     * result already in flight from becoming a batch.
     */
    @Volatile
    private var paused = false

    private val scope: CoroutineScope = CoroutineScope(CoroutineDispatchers.background)
    private val requester = ExploreFeedRequester(this)

    /**
     * Written only by onPrefetchSuccess here, and released and cleared by release.
     */
    var prefetchedBatch: Batch? = null

    /**
     * Does nothing unless the lazy flag is on, so callers can report loading state without
     * checking the flag themselves.
     */
    fun notifyPrefetchState(loading: Boolean) {
        if (ExploreLazyFlag.enabled.value) {
            PrefetchStateNotifier.publish(loading)
        }
    }

    override fun getOperator(): IntOperator = requester

    fun prepareList(list: ExploreAwemeList, refresh: Boolean, defaultAweme: Aweme?, isBackground: Boolean, topicId: Int, usePreloadItem: Boolean) {
        // The size is taken before filtering so the empty event reports how many items arrived,
        // e.g. three items that all lack an aid leave an empty list and an event carrying 3.
        val count = list.getItems()?.size ?: 0
        list.getItems()?.removeAll { it.aweme?.aid.isNullOrEmpty() }
        if (list.getItems().isNullOrEmpty()) {
            ExploreEventBus.post(FeedEmptyEvent(refresh, count))
        }
        // The default aweme is inserted after the emptiness check, so an empty refresh still posts
        // the empty event even though the list then holds one item.
        if (refresh && usePreloadItem && defaultAweme != null) {
            list.getItems()?.let { ListProtector.add(it, 0, ExplorePostItem(defaultAweme)) }
        }

        list.getItems()?.forEach { item ->
            item.aweme?.let { it.setExploreClientExtra(ExploreClientExtra(0, null, false, false)) }
            // Items without a play source id fall back to their aid.
            if (item.aweme?.video?.playAddr?.sourceId == null) {
                item.aweme?.video?.playAddr?.sourceId = item.aweme?.aid
            }
        }

        list.setFirstRefresh(isBackground)
        // The source values are only read here; the list is not updated with them.
        if (isBackground) {
            if (refresh) {
                if (ExploreFeedConfig.isPreloadAllowed(topicId)) {
                    list.source
                    FeedCardType.PRELOAD.value
                    return
                }
                list.source
                FeedCardType.REFRESH.value
                return
            }
        } else if (refresh) {
            list.source
            FeedCardType.REFRESH.value
            return
        }
        list.source
        FeedCardType.LOADMORE.value
    }

    fun startPrefetch(query: Int) {
        if (prefetching || paused) {
            return
        }

        // A valid cache reports HAS_DATA and skips the network entirely, without setting the
        // prefetching flag.
        if (ExploreMetadataCache.hasValidCache(false)) {
            Explore0VVTrackerMonitor.networkStatus(ExploreFeedStatus.HAS_DATA)
            return
        }
        // When either gate is on and the degrade config is enabled, each attempt that reaches here
        // adds one to a persisted streak, e.g. a stored 2 becomes 3.
        val shouldDegrade = CacheExpiryGate.isEnabled() || TtlGate.isEnabled()
        if (shouldDegrade && (ExplorePreloadDegradeConfigHolder.config.value as ExplorePreloadLevelDegradeConfig).isEnable) {
            val streak = ExploreKeyValueStore.getStore().getInt("key_preload_waste_streak", 0) + 1
            ExploreKeyValueStore.getStore().putInt("key_preload_waste_streak", streak)
        }

        // Set before launch rather than inside the coroutine, so a call made before the coroutine
        // starts is still blocked.
        prefetching = true
        scope.launch {
            try {
                notifyPrefetchState(true)

                Explore0VVTrackerMonitor.networkStatus(ExploreFeedStatus.LOADING)

                // The custom feed gate picks between the two requester calls; both get the same
                // failure handler and the same success path.
                if (ExploreFeatureGate.isCustomFeedEnabled()) {
                    requester.fetchChunk(true, true, null, 0, query,
                        { error ->
                            ExploreLogger.trace("ExploreFeedPrefetch_log") { "fetchAwemes#onFail ${error.message}" }
                            ExploreEventBus.post(FeedErrorEvent(error))
                            notifyPrefetchState(false)
                            Explore0VVTrackerMonitor.networkStatus(ExploreFeedStatus.REQUEST_FAILED)
                        }, null, { response ->
                            onPrefetchSuccess(query, response)
                        }
                    )
                } else {
                    requester.fetchChunkSuspend(true, true, null, 0, query,
                        { error ->
                            ExploreLogger.trace("ExploreFeedPrefetch_log") { "fetchAwemes#onFail ${error.message}" }
                            ExploreEventBus.post(FeedErrorEvent(error))
                            notifyPrefetchState(false)
                            Explore0VVTrackerMonitor.networkStatus(ExploreFeedStatus.REQUEST_FAILED)
                        }, null, { response ->
                            onPrefetchSuccess(query, response)
                        }
                    )
                }
            } catch (e: Throwable) {
                notifyPrefetchState(false)
                ExploreLogger.trace("ExploreFeedPrefetch_log") { "prefetchV2#error $e" }
                ExploreEventBus.post(FeedErrorEvent(e))
                Explore0VVTrackerMonitor.networkStatus(ExploreFeedStatus.REQUEST_FAILED)
                ErrorLogger.logError(e, "ExploreFeedPrefetchV2_log")
            }
        }
    }

    fun onPrefetchSuccess(query: Int, response: ExploreAwemeList?) {
        // Loading state is cleared and success is tracked before any check, so a response that is
        // then dropped still counts as a success.
        notifyPrefetchState(false)

        EventTracker.track("explore_prefetch_success", EventMapBuilder().params)
        Explore0VVTrackerMonitor.networkStatus(ExploreFeedStatus.REQUEST_SUCCESS)

        // No batch is built when preload is not allowed for this query or the repository is
        // paused.
        if (!ExploreFeedConfig.isPreloadAllowed(query)) {
            return
        }

        if (paused) {
            return
        }

        ExploreFeedController.reset()

        // When the white screen config is disabled, or the response or its items are null,
        // prefetchedBatch keeps its previous value.
        if (!WhiteScreenConfigHolder.isDisabled()) {
            if (response != null) {
                response.getItems()?.let { items ->
                    val preloadItems = items.map { item ->
                        FeedCoverItem(
                            item.aweme?.aid,
                            ImageUrlModelConverter.convert(item.aweme?.video?.cover),
                            item.aweme
                        )
                    }
                    // The batch shares this repository's scope, so cancelling that scope in
                    // release also cancels work the batch launches on it; it starts at position 0.
                    val controller = Batch()
                    controller.scope = scope
                    controller.setPreloadItems(preloadItems)
                    controller.onPositionChanged(0)
                    prefetchedBatch = controller
                }
            }
        }
    }

    override fun release() {
        ExploreLogger.trackOperation("explore_main_topic_chunk_process_request") { "complete" }
        // Chunk loading is marked COMPLETE and its deferred, scope and job are dropped before this
        // repository's own scope is cancelled and the batch is released.
        ExploreChunkLoader.state.set(ChunkLoadState.COMPLETE)
        ExploreChunkLoader.loadDeferred = null
        ExploreChunkLoader.loaderScope.cancelAll()
        ExploreChunkLoader.chunkJob?.cancel()
        ExploreChunkLoader.chunkJob = null
        scope.cancel(null)
        ExploreFeedController.reset()
        prefetchedBatch?.release()
        prefetchedBatch = null
    }
}
