/*
 * Manages the lifetime of one creation task, identified by taskId. acquire restores a STOPPED task
 * through the task manager. release either stops observing an async-type task or starts collecting
 * the task's updates in the background, and that collection keeps running after release returns.
 * Both paths get the manager from getManager, whose lookup strategy is fixed by a flag read at
 * construction.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.ICreationAsyncTaskManager
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch

/**
 * Resource handle for an async creation task that observes the task after release
 */
class AsyncTaskHandle(taskId: String) : AsyncTaskHandleBase(taskId) {
    companion object {
        private fun log(message: String) {
            AigcLogger.log("[AsyncTaskHandle] $message")
        }
    }

    private var cachedManager: ICreationAsyncTaskManager? = null
    /**
     * Read once per instance, so the lazy or cached path chosen here holds for the object's
     * lifetime.
     */
    private val managerMode = FeatureFlags52.value
    private val lazyManager: Lazy<ICreationAsyncTaskManager?>? =
        if (managerMode < 0) lazy { AsyncTaskManagerProvider.get() } else null
    private val isHeld = AtomicBoolean(false)
    private val scope = ViewUtils.getExecutor().asCoroutineDispatcher().let { CoroutineScope(it + Dispatchers.Main.immediate) }

    // A negative mode resolves the manager lazily, otherwise it is fetched once and cached
    fun getManager(): ICreationAsyncTaskManager? {
        if (managerMode < 0) {
            // The force-unwrap holds because lazyManager is built exactly when managerMode is
            // negative, the same test as here.
            return lazyManager!!.value
        }
        var manager = cachedManager
        // A null result is not cached, so the provider is asked again on the next call.
        if (manager == null) {
            manager = AsyncTaskManagerProvider.get()
            cachedManager = manager
        }
        return manager
    }

    override suspend fun acquire() {
        log("acquire called for taskId: $taskId")
        isHeld.set(true)

        // A STOPPED task is restored before it is used again
        val taskInfo = getManager()?.getTaskInfo(taskId)
        // A missing manager or task gives a null status, so nothing is restored.
        if (taskInfo?.status == "STOPPED") {
            log("Restoring task: $taskId")
            getManager()?.attachResources("AsyncTaskHandle$taskId", listOf(taskId))
        }
        log("acquire completed for taskId: $taskId")
    }

    override suspend fun release() {
        log("release called for taskId: $taskId")
        isHeld.set(false)
        val taskManager = getManager()
        val info = taskManager?.getTaskInfo(taskId)

        // An unknown task (null info) counts as non-async and falls through to observation below.
        if (info != null && isAsyncTaskType(info.taskType)) {
            getManager()?.unobserve(taskId)
            log("release completed for taskId: $taskId")
            return
        }

        // The collection runs in scope and is not awaited, so release returns while callbacks keep
        // being logged.
        scope.launch {
            getManager()?.observeTask(taskId)?.collect {
                log("Task callback for taskId: $taskId, success: ${it.success}, isCancelled: ${it.isCancelled}")
            }
        }
        log("release completed for taskId: $taskId")
    }
}
