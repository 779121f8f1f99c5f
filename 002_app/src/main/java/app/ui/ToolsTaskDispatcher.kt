/*
 * Routes each ToolsTask either straight to TaskRunner or into ToolsTaskManager's per-priority
 * queues, and ties the manager to the edit preview work status. A Start status observed from
 * onCreate sets running to true. A Finish status and onDestroy both clear running, empty the
 * queues, drop pending handler messages and quit the handler thread. While running is false, only
 * P0 tasks run at once.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.ui.task.ToolsTaskManager

import java.util.concurrent.ConcurrentLinkedQueue

class ToolsTaskDispatcher(val diContainer: DiContainer) :
    BaseComponent(), TaskDispatcher {

    private val editPreviewApi: EditPreviewApi2 by DiInjector.inject(diContainer, EditPreviewApi2::class.java, null)
    val taskManager: ToolsTaskManager by lazy { ToolsTaskManager() }

    override val apiComponent: TaskDispatcher
        get() = this

    // Runs the task at once while the manager is active and idle; otherwise only P0 runs at once and the rest wait in their priority queue
    override fun dispatch(task: ToolsTask) {
        // hasMessages uses TASK_EXEC's ordinal as the message what, so any pending exec message
        // counts as busy.
        if (taskManager.running && taskManager.workerHandler.hasMessages(TaskMessage.TASK_EXEC.ordinal).not()) {
            TaskRunner.execute(task)
            return
        } else {
            when (task.priority()) {
                TaskPriority.P0 -> {
                    TaskRunner.execute(task)
                }

                else -> {
                    // Creates and stores the queue for this priority on first use;
                    // ConcurrentLinkedQueue is unbounded, so offer always succeeds.
                    taskManager.taskQueues.let {
                        it[task.priority()]
                            ?: ConcurrentLinkedQueue<ToolsTask>().also { queue ->
                                it[task.priority()] =
                                    queue
                            }
                    }.offer(task)
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Observing with this as the owner ties the observer to the component's lifecycle, so
        // LiveData drops it once that lifecycle is destroyed.
        editPreviewApi.workStatusLiveData()
            .observe(this) { workStatus ->
                when (workStatus) {
                    WorkStatus.Finish -> {
                        taskManager.run {
                            running = false
                            taskQueues.clear()
                            workerHandler.removeCallbacksAndMessages(null)
                            handlerThread.quit()
                        }
                    }

                    WorkStatus.Start -> {
                        taskManager.running = true
                    }

                    else -> {}
                }
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        taskManager.run {
            running = false
            taskQueues.clear()
            workerHandler.removeCallbacksAndMessages(null)
            handlerThread.quit()
        }
    }
}
