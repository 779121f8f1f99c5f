/*
 * Issues explore chunk requests through two paths. fetchChunk resets the shared ExploreChunkLoader
 * and passes callbacks to loadChunk. fetchChunkSuspend suspends until an ExploreFeedChunkObserver,
 * subscribed to FeedPrefetchManager2's stream, resumes it. On both paths, a NO_PREFETCH request
 * sets repository.skipPrefetch when it starts, which stops prefetch streams from caching. On
 * completion, both paths reset FeedPrefetchManager2. Each delivered list is prepared with a flag
 * that is true only for the first list.
 */
package app.ui

import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.ss.android.ugc.aweme.explore.api.ExploreFeedRequestOverride
import com.ss.android.ugc.aweme.explore.data.ExploreAwemeList
import com.ss.android.ugc.aweme.feed.model.Aweme
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Issues explore feed chunk requests for a repository, either through the chunk loader
 * or by subscribing an [ExploreFeedChunkObserver] to the prefetch stream.
 */
class ExploreFeedRequester(
    val repository: ExploreFeedListRepository
) : ExploreFeedFetcher {

    override suspend fun fetchChunk(
        refresh: Boolean,
        cardsOnly: Boolean,
        aweme: Aweme?,
        position: Int?,
        prefetchType: Int,
        storeProvider: () -> FeedStore,
        requestOverride: ExploreFeedRequestOverride?,
        onResult: (ExploreAwemeList) -> Unit
    ): ExploreAwemeList {
        val loader = ExploreChunkLoader
        CacheErrorReporter.reportStatus("explore_main_topic_chunk_process_request") { refresh.toString() }
        // Only one chunk load is tracked at a time. The earlier job is cancelled before its
        // reference is cleared; clearing it first would leave that job running with no handle.
        ExploreChunkLoader.state.set(ChunkLoadState.INIT)
        ExploreChunkLoader.chunkJob?.cancel(null)
        ExploreChunkLoader.pendingCallback = null
        ExploreChunkLoader.chunkJob = null
        // Last list delivered for this request, shared with the result callback
        var holder: ExploreAwemeList? = null
        val repoRef = repository
        // holder starts as null, so prepareList gets true for the first list and false for every
        // later one. Each list is then forwarded to the caller's onResult.
        return loader.loadChunk(
            refresh = refresh,
            cardsOnly = cardsOnly,
            position = position,
            prefetchType = prefetchType,
            storeProvider = storeProvider,
            scope = repoRef.scope,
            requestOverride = requestOverride,
            onStart = {
                if (prefetchType == PrefetchType.NO_PREFETCH.value) repoRef.skipPrefetch = true
            },
            onResult = { list: ExploreAwemeList ->
                ExploreFeedListRepository.prepareList(list, refresh, aweme, cardsOnly, prefetchType, holder == null)
                holder = list
                onResult(list)
            },
            onComplete = {
                if (prefetchType == PrefetchType.NO_PREFETCH.value) FeedPrefetchManager2.reset()
            }
        )
    }

    override suspend fun fetchChunkSuspend(
        refresh: Boolean,
        cardsOnly: Boolean,
        aweme: Aweme?,
        position: Int?,
        prefetchType: Int,
        storeProvider: () -> FeedStore,
        requestOverride: ExploreFeedRequestOverride?,
        onResult: (ExploreAwemeList) -> Unit
    ): ExploreAwemeList {
        // The Boolean from enter decides whether the matching exit call below runs.
        val traced = MethodIDManager.enter(137961)
        // The coroutine resumes only through the observer: with the first list, with lastList on
        // completion, or with the stream's error.
        val result = suspendCancellableCoroutine<ExploreAwemeList> { cont ->
            val obs = FeedPrefetchManager2.fetch(
                refresh, cardsOnly,
                ChunkStrategyFactory.create(refresh),
                position, prefetchType, storeProvider,
                repository.scope, requestOverride
            )
            obs?.subscribe(
                ExploreFeedChunkObserver(
                    continuation = cont,
                    prefetchType = prefetchType,
                    repository = repository,
                    refresh = refresh,
                    aweme = aweme,
                    cardsOnly = cardsOnly,
                    onResult = onResult
                )
            )
        }
        if (traced) MethodIDManager.exit()
        return result
    }
}
