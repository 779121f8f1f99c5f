package app.ui

/**
 * Loads the preloaded awemes and downloads their videos when the gates allow it.
 */
suspend fun ScheduleAssemTasksCoroutine() {
    val traceName = "ExploreColdStartTaskCoordinator@fb17.scheduleAssemTasks$2$5"
    TraceLogger.begin(traceName)
    // Nothing runs while LomMem mode is on or the disabled gate is set.
    if (!ExploreLomMemGate.isLomMemModeEnabled() && !ExploreDisabledGate.isDisabled()) {
        if (ExploreCachePreloadConfig.isEnabled()) {
            val preloadedCacheAwemes = ExplorePreloadManager.loadPreloadedAwemes()
            // A null result skips the download; videos are fetched only after awemes load.
            preloadedCacheAwemes?.let { ExplorePreloadManager.downloadVideos(it) }
        }
    }
    TraceLogger.end(traceName)
}
