package app.ui

import com.ss.android.ugc.aweme.explore.api.ExploreFeedRequestOverride
import com.ss.android.ugc.aweme.explore.data.ExploreAwemeList

/**
 * Coroutine body of prefetchV3.
 * Fetches a refresh chunk as NORMAL_PREFETCH and passes the resulting list to [onResult]
 * (an empty list on error).
 */
suspend fun ExploreFeedListRepository.prefetchV3(
    requestOverride: ExploreFeedRequestOverride?,
    onResult: (ExploreAwemeList) -> Unit
) {
    TraceLogger.begin("ExploreFeedListRepository@eec9.prefetchV3\$1")
    try {
        // Per-chunk callbacks are ignored; only the list returned by fetchChunk is passed on.
        onResult(
            operator.fetchChunk(
                refresh = true,
                cardsOnly = true,
                aweme = null,
                position = 0,
                prefetchType = PrefetchType.NORMAL_PREFETCH.value,
                storeProvider = { createFeedStore() },
                requestOverride = requestOverride,
                onResult = {}
            )
        )
    } catch (e: Throwable) {
        CacheErrorReporter.report("ExploreFeedPrefetchV3_log") { e.toString() }
        ErrorLogger.logError(e)
        // On failure the caller still gets a callback, with an empty list.
        onResult(ExploreAwemeList())
    }
    TraceLogger.end("ExploreFeedListRepository@eec9.prefetchV3\$1")
}
