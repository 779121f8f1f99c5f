package app.ui

/**
 * Loads the preloaded awemes when the gates allow it.
 */
suspend fun ScheduleAssemTasksFourthCoroutine() {
    val traceName = "ExploreColdStartTaskCoordinator@fb17.scheduleAssemTasks$2$4"
    TraceLogger.begin(traceName)
    if (!ExploreLomMemGate.isLomMemModeEnabled() && !ExploreDisabledGate.isDisabled()) {
        if (ExploreCachePreloadConfig.isEnabled()) {
            // The result is dropped here; unlike the fifth task, no videos are downloaded.
            ExplorePreloadManager.loadPreloadedAwemes()
        }
    }
    TraceLogger.end(traceName)
}
