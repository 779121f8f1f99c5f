package app.ui

/**
 * Suspend body of ExploreColdStartTaskCoordinator.scheduleAssemTasks.
 * Runs explore preload in assem phase (from ExplorePreloadManager).
 */
class AssemTasksScheduleTask {
    suspend fun run() {
        TraceLogger.begin("ExploreColdStartTaskCoordinator@fb17.scheduleAssemTasks\$2\$3")
        ExplorePreloadManager.enablePerfAndStart()
        // Perf start runs unconditionally; cache data preloads only with LomMem mode off and
        // preload enabled.
        if (!ExploreLomMemGate.isLomMemModeEnabled() && ExploreCachePreloadConfig.isPreloadEnabled()) {
            ExplorePreloadManager.preloadCacheData()
        }
        TraceLogger.end("ExploreColdStartTaskCoordinator@fb17.scheduleAssemTasks\$2\$3")
            }
}
