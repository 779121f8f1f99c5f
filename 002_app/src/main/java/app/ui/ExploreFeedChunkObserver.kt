/*
 * Bridges a stream of explore feed lists to one suspended caller. onSubscribe keeps the stream
 * handle, disposes it if the coroutine is cancelled, and sets the repository's skipPrefetch flag
 * for NO_PREFETCH requests. The first onNext while the continuation is active prepares that list
 * as the first one, records it in lastList and resumes the caller. Any fully loaded list that
 * arrives after that goes to onResult, is merged with lastList and, on refresh, is cached.
 * onComplete resumes a caller that is still waiting and then disposes the handle.
 */
package app.ui

import com.ss.android.ugc.aweme.explore.data.ExploreAwemeList
import com.ss.android.ugc.aweme.explore.data.ExploreCardInsertResultStruct
import com.ss.android.ugc.aweme.explore.data.ExploreMetadataCache
import com.ss.android.ugc.aweme.explore.data.ExplorePostItem
import com.ss.android.ugc.aweme.feed.model.Aweme
import kotlinx.coroutines.CancellableContinuation

/**
 * Observer for one explore feed request. The first list resumes the waiting coroutine;
 * a list arriving after that is merged with the first one, passed to [onResult] and,
 * on refresh, cached.
 */
class ExploreFeedChunkObserver(
    val continuation: CancellableContinuation<ExploreAwemeList>,
    val prefetchType: Int,
    val repository: ExploreFeedListRepository,
    val refresh: Boolean,
    val aweme: Aweme?,
    val cardsOnly: Boolean,
    val onResult: (ExploreAwemeList) -> Unit
) : FeedStreamObserver<ExploreAwemeList> {
    var subscription: FeedStreamHandle? = null
    var lastList: ExploreAwemeList? = null

    override fun onSubscribe(d: FeedStreamHandle) {
        subscription = d
        // Cancelling the waiting coroutine disposes the stream, so no further onNext calls are
        // delivered for a caller that has left.
        continuation.invokeOnCancellation { d.dispose() }
        if (prefetchType == PrefetchType.NO_PREFETCH.value) repository.skipPrefetch = true
    }

    override fun onNext(t: ExploreAwemeList) {
        // An inactive continuation means the caller was already resumed, or was cancelled. Lists
        // still marked as chunk loading are dropped.
        if (!continuation.isActive) {
            if (!t.isChunkLoading) {
                ExploreFeedListRepository.prepareList(
                    t, refresh, aweme, cardsOnly, prefetchType, false
                )
                onResult(t)
                val merged = ExploreAwemeList().apply {
                    items = mutableListOf<ExplorePostItem>().apply {
                        // lastList is set only in the active branch, so each merge is built from
                        // the first list plus the current one. For example, 10 first items and
                        // then 5 give 15; a third list of 4 gives 14, not 19.
                        lastList?.getItems()?.let { addAll(it) }
                        t.getItems()?.let { addAll(it) }
                    }
                    cards = mutableListOf<ExploreCardInsertResultStruct>().apply {
                        lastList?.cards?.let { addAll(it) }
                        t.cards?.let { addAll(it) }
                    }
                    hasMore = t.hasMore
                    requestId = t.getRequestId()
                    logPb = t.getLogPb()
                    source = t.getSource()
                    preloadInfo = t.getPreloadInfo()
                }
                if (refresh) {
                    // A prefetch-type stream stops here once skipPrefetch has been set by a
                    // NO_PREFETCH request, so its merged list is written to neither cache.
                    if (prefetchType != PrefetchType.NO_PREFETCH.value && repository.skipPrefetch) return
                    ExploreMetadataCache.cacheChunk(prefetchType, merged)
                    ExploreColdBootCache.storeUnconsumed(merged)
                }
            }
            return
        }
        ExploreFeedListRepository.prepareList(
            t, refresh, aweme, cardsOnly, prefetchType, true
        )
        lastList = t
        continuation.resumeWith(Result.success(t))
        if (refresh) {
            val keva = ExploreSessionHelper.keva
            // Only the first refresh after the flag is set to 1 stores its request id. Clearing
            // the flag keeps later refreshes from overwriting it.
            if (keva.getInt("is_first_refresh", 0) == 1) {
                keva.storeString("request_id", t.requestId)
                keva.storeInt("is_first_refresh", 0)
            }
        }
    }

    override fun onError(e: Throwable) {
        continuation.resumeWith(Result.failure(e))
        CacheErrorReporter.report("ExploreFeedChunk_log") { e.toString() }
    }

    override fun onComplete() {
        // The guard keeps a caller that onNext has already resumed from being resumed a second
        // time.
        if (continuation.isActive) {
            lastList?.let { continuation.resumeWith(Result.success(it)) }
        }
        if (prefetchType == PrefetchType.NO_PREFETCH.value) FeedPrefetchManager2.reset()
        subscription?.dispose()
    }
}
