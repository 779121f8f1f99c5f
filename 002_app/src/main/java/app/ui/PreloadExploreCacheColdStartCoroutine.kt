package app.ui

/**
 * Preloads the cached data and then runs the delayed preload.
 *
 * @param delayTime first value handed to the delayed preload
 * @param waitTime second value handed to the delayed preload
 */
suspend fun PreloadExploreCacheColdStartCoroutine(delayTime: Long, waitTime: Long) {
    val traceName = "ExplorePerfPreloadInit@1ace.preloadExploreCacheOnColdStart$2"
    TraceLogger.begin(traceName)
    ExplorePreloadManager.preloadCacheData()
    // Starts only after preloadCacheData returns, so the cached data load comes first.
    ExplorePreloadManager.runDelayedPreload(delayTime, waitTime)
    TraceLogger.end(traceName)
}
