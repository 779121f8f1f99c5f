/*
 * Runs the explore preload pipeline once, between begin and end trace calls that share one trace
 * name.
 */
package app.ui

/**
 * Runs the explore preload pipeline.
 */
suspend fun ExploreFeedPreloadCoroutine() {
    val traceName = "ExploreFeedPreloadTask@8911.preloadExploreCacheOnColdStart$1"
    TraceLogger.begin(traceName)
    ExplorePreloadManager.runPreloadPipeline()
    TraceLogger.end(traceName)
}
