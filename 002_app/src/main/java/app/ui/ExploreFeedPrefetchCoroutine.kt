package app.ui

import com.ss.android.ugc.aweme.explore.data.ExploreMetadataCache

/**
 * Coroutine body of the silent explore feed prefetch.
 * Skips the request when the feed is already cached or a cold-boot chunk can be consumed;
 * otherwise fetches a refresh chunk as NORMAL_PREFETCH. Errors are logged.
 */
suspend fun ExploreFeedListRepository.prefetch() {
    TraceLogger.begin("ExploreFeedListRepository@eec9.prefetch\$1")
    try {
        // No request is made when a feed is already cached.
        if (!ExploreMetadataCache.hasCachedFeed(false)) {
            if (!ExploreColdBootCache.tryConsume("refresh", false, true)) {
                // The cold-boot chunk is tried a second time only when preload is enabled; with
                // the gate off, the fetch runs directly.
                if (!PreloadEnabledGate.isEnabled ||
                    !ExploreColdBootCache.tryConsume("refresh", false, true)
                ) {
                    // The returned list is discarded; only the side effects of the fetch matter
                    // here.
                    operator.fetchChunk(
                        refresh = true,
                        cardsOnly = true,
                        aweme = null,
                        position = 0,
                        prefetchType = PrefetchType.NORMAL_PREFETCH.value,
                        storeProvider = { createFeedStore() },
                        requestOverride = null,
                        onResult = {}
                    )
                }
            }
        }
    } catch (e: Throwable) {
        // Every Throwable is swallowed so the prefetch never fails its caller and the trace end
        // below is reached.
        CacheErrorReporter.report("ExploreFeedPrefetch_log") { e.toString() }
        ErrorLogger.logError(e)
    }
    TraceLogger.end("ExploreFeedListRepository@eec9.prefetch\$1")
}
