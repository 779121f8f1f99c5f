/*
 * Ties one creation task to the task manager. acquire either restores a STOPPED task or registers
 * the task with TaskObserverRegistry under the handle name plus taskId. release queues a non-async
 * task in the registry's pending set and flushes it, or otherwise unobserves the task. Each
 * release then passes runTaskAsync a NoOpAction under that same key, and an experiment flag
 * decides whether the task is observed. The manager comes from getManager, whose strategy is fixed
 * by a flag read once per instance.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.ICreationAsyncTaskManager
import com.ss.android.ugc.aweme.aigc.asynctask.experiment.AigcArchFixCheckObservingBeforeStop

class GlobalAsyncTaskHandle(taskId: String) : AsyncTaskHandleBase(taskId) {
    companion object {
        private fun log(message: String) {
            AigcLogger.log("[GlobalAsyncTaskHandlerWrapperHandle] $message")
        }
    }

    private var cachedManager: ICreationAsyncTaskManager? = null
    private val managerMode = FeatureFlags52.value
    private val lazyManager: Lazy<ICreationAsyncTaskManager?>? =
        if (managerMode < 0) lazy { AsyncTaskManagerProvider.get() } else null

    // A negative mode resolves the manager lazily, otherwise it is fetched once and cached
    fun getManager(): ICreationAsyncTaskManager? {
        if (managerMode < 0) {
            // The force-unwrap holds because lazyManager exists exactly when managerMode is
            // negative.
            return lazyManager!!.value
        }
        var manager = cachedManager
        // A null result stays uncached, so the next call asks the provider again.
        if (manager == null) {
            manager = AsyncTaskManagerProvider.get()
            cachedManager = manager
        }
        return manager
    }

    override suspend fun acquire() {
        log("acquire called for taskId: $taskId")

        // A STOPPED task is restored before it is used again
        if (getManager()?.getTaskInfo(taskId)?.status == "STOPPED") {
            log("Restoring task: $taskId")
            getManager()?.attachResources("GlobalAsyncTaskHandlerWrapperHandle", listOf(taskId))
        } else {
            log("Adding observing task ids: $taskId")
            TaskObserverRegistry.register(
                "GlobalAsyncTaskHandlerWrapperHandle$taskId",
                listOf(taskId),
            )
        }
        log("acquire completed for taskId: $taskId")
    }

    override suspend fun release() {
        log("release called for taskId: $taskId")
        val info = getManager()?.getTaskInfo(taskId)
        // Null info (an unknown task) takes the else branch and is unobserved, whereas
        // AsyncTaskHandle observes such a task.
        if (info != null && !isAsyncTaskType(info.taskType)) {
            log("Adding observer for non-async taskId: $taskId")
            // flush is called directly after the add, so the id just queued is included.
            TaskObserverRegistry.pendingTasks.add(taskId)
            TaskObserverRegistry.flush()
        }else {
            log("No observer added for taskId: $taskId (info=${info != null}, isAsync=${info?.let { isAsyncTaskType(it.taskType) }})")
            getManager()?.unobserve(taskId)
        }
        // This call runs on both branches and is skipped only when getManager returns null.
        getManager()?.runTaskAsync(
            "GlobalAsyncTaskHandlerWrapperHandle$taskId",
            NoOpAction(),
            shouldObserve = AigcArchFixCheckObservingBeforeStop.isEnabled()
        )
        log("release completed for taskId: $taskId")
    }
}
