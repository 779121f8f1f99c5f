package app.ui

/**
 * Runs the delayed preload with no delay.
 *
 * @param waitTime second value handed to the delayed preload
 */
suspend fun PreloadExploreCacheDelayCoroutine(waitTime: Long) {
    val traceName = "ExplorePerfPreloadInit@1ace.preloadExploreCacheOnColdStart$3"
    TraceLogger.begin(traceName)
    // Passing 0L skips the delay that the cold-start path hands in as delayTime.
    ExplorePreloadManager.runDelayedPreload(0L, waitTime)
    TraceLogger.end(traceName)
}
