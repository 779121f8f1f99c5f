/*
 * Runs after the first explore feed completes. It may notify the strategy manager, then builds a
 * fixed list of ten cold-start tasks in two priority groups (five P1, five P2) and hands them to
 * the shared cold-start coordinator. Registration happens under the coordinator's lock. Only a
 * caller that finds the feature enabled and no tasks registered yet fills the pending list. That
 * caller then either runs the tasks at once, if the coordinator was already triggered, or waits
 * for the trigger.
 */
package app.ui

import com.ss.android.ugc.aweme.explore.assem.ExploreAssem
import kotlin.jvm.internal.AwS515S0100000_12_I1

private suspend fun firstFeedCompletedTask(assem: ExploreAssem) {
    TraceLogger.begin("ExploreAssem@2b83.onFirstFeedCompleted\$1")
    val prefetchCallback = AwS515S0100000_12_I1(assem, 146)
    val hotCacheLoader = HotCacheLoader(assem, null)
    if (PspPreloadSetting.isEnabled()) {
        ExplorePSPStrategyManager.onFirstFeedCompleted()
    }
    // Computed before registration and used only as the argument to awaitTrigger; it is false
    // unless both settings are enabled.
    val waitForPreload = PspPreloadSetting.isEnabled() && ExploreFlags.isEnabled()
    val tasks = buildList {
        val p1 = TaskPriority.P1
        val phase = ExecutionPhase.AFTER_BUDGET
        add(ColdStartTask("back_to_front_listener", p1, phase, block = BackToFrontListenerTask(null)))
        add(ColdStartTask("custom_topic", p1, phase, block = CustomTopicTask(null)))
        add(ColdStartTask("explore_resources", p1, phase, isResourceTask = true, block = ExploreResourcesTask(null)))
        add(ColdStartTask("explore_cover", p1, phase, isCoverTask = true, block = ExploreCoverTask(null)))
        add(ColdStartTask("explore_video", p1, phase, isVideoTask = true, block = ExploreVideoTask(null)))
        val p2 = TaskPriority.P2
        add(ColdStartTask("feed_prefetch", p2, phase, block = FeedPrefetchTask(prefetchCallback, null)))
        add(ColdStartTask("unconsumed_video_pool", p2, phase, block = UnconsumedVideoPoolTask(null)))
        add(ColdStartTask("cell_prewarm", p2, phase, block = CellPrewarmTask(null)))
        add(ColdStartTask("waste_cache", p2, phase, block = WasteCacheTask(null)))
        add(ColdStartTask("hot_cache", p2, phase, block = HotCacheTask(hotCacheLoader, null)))
    }
    // The tasks are registered only once, and only while the cold start coordinator is enabled
    var registeredNow = true
    synchronized(ExploreColdStartCoordinator.lock) {
        if (ExploreColdStartSettings.config.enable && !ExploreColdStartCoordinator.tasksRegistered.get()) {
            val pending = ExploreColdStartCoordinator.pendingTasks
            // Clearing first means the pending list holds exactly this call's ten tasks.
            pending.clear()
            pending.addAll(tasks)
            ExploreColdStartCoordinator.tasksRegistered.set(true)
            // A signal completed in an earlier cycle is replaced with a fresh one so that it can
            // be completed again.
            if (ExploreColdStartCoordinator.firstFeedSignal.isCompleted) {
                ExploreColdStartCoordinator.firstFeedSignal = SubjectFactory.create()
            }
            // If the trigger fired before registration, the signal is completed now so anything
            // waiting on it is released.
            if (ExploreColdStartCoordinator.triggered.get()) {
                ExploreColdStartCoordinator.firstFeedSignal.complete(Unit)
            }
        } else {
            registeredNow = false
        }
    }
    // Callers that did not register return without running tasks or waiting.
    if (registeredNow) {
        if (ExploreColdStartCoordinator.triggered.get()) {
            ExploreColdStartCoordinator.runTasks()
        } else {
            ExploreColdStartCoordinator.awaitTrigger(waitForPreload)
        }
    }
    TraceLogger.end("ExploreAssem@2b83.onFirstFeedCompleted\$1")
}
