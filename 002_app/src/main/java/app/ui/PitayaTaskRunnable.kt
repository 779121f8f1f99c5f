/*
 * Runs one queued task per invocation. It polls the manager's queue, drops tasks whose status is
 * already 2, and hands the rest to LivePitayaEnv.runWhenReady with success and failure callbacks.
 * Those callbacks move the task's atomic status from 1 to 2 or 3, cancel its timeout, and report
 * the result or error. Each then either schedules the next task or clears manager.isRunning. A
 * failed task goes back on the queue with status 0 until retryCount reaches 3.
 */
package app.ui

import com.bytedance.android.live.ai.api.pitaya.LivePitayaEnv
import java.util.concurrent.Future
import java.util.concurrent.ScheduledFuture

class PitayaTaskRunnable: Runnable {
    val taskManager: PitayaTaskManager
    constructor(taskManager: PitayaTaskManager) {
        this.taskManager = taskManager
    }
    fun executeNextTask() {
        // An empty queue returns without touching isRunning.
        val task: PitayaTask = taskManager.queue.poll() ?: return
        val manager: PitayaTaskManager = taskManager
        // A task already at status 2 is dropped. The queue then continues, or the manager stops
        // running if nothing is left.
        if (task.status.get() == 2) {
            if (!manager.queue.isEmpty()) {
                manager.scheduleTasks(false)
            } else {
                manager.isRunning = false
            }
            return
        }
        val taskName: String = task.name
        val params = task.params
        val onSuccess: (Any?) -> Unit = onSuccess@{
            // Only a task at status 1 is completed, so a repeated success callback does nothing.
            if (!task.status.compareAndSet(1, 2)) {
                return@onSuccess
            }
            manager.queue.remove(task)
            val future: ScheduledFuture<*>? = task.timeoutHandle
            future?.cancel(false)
            task.callback(VContact2(task.name, it))
            task.taskFuture = null
            if (!manager.queue.isEmpty() && !manager.isShutdown.get()) {
                manager.scheduleTasks(false)
            } else {
                // With nothing left to schedule, an inactive manager stops, while an active one
                // clears currentTask and triggers execution again.
                if (!manager.isActive.get()) {
                    manager.isRunning = false
                    return@onSuccess
                }
                manager.currentTask.set(null)
                manager.triggerTaskExecution()
            }
        }
        val onFailure: (ErrorEvent9) -> Unit = onFailure@{
            if (task.status.compareAndSet(1, 3)) {
                manager.queue.remove(task)
                val future: ScheduledFuture<*>? = task.timeoutHandle
                future?.cancel(false)
                // If retryCount starts at 0, failures at counts 0, 1 and 2 re-queue the task with
                // status 0, and the fourth failure reaches errorCallback.
                if (task.retryCount < 3) {
                    task.retryCount++
                    task.status.set(0)
                    val future2: Future<*>? = task.taskFuture
                    future2?.cancel(false)
                    manager.queue.offer(task)
                } else {
                    val future3: Future<*>? = task.taskFuture
                    future3?.cancel(false)
                    task.errorCallback(it)
                }
                task.taskFuture = null
                if (manager.queue.isEmpty() || manager.isShutdown.get()) {
                    manager.isRunning = false
                    return@onFailure
                }
                manager.scheduleTasks(false)
            }
        }
        // After shutdown, the failure path runs first with code -5. It acts only if the task is at
        // status 1.
        if (manager.isShutdown.get()) {
            onFailure.invoke(ErrorEvent9(-5))
        }
        // Errors raised by the environment itself are routed to the same failure callback.
        LivePitayaEnv.runWhenReady({ manager.runTask(taskName, params, onSuccess, onFailure) }, { onFailure(it) }, true, true)
    }

    override fun run() {
        TraceUtils.beginSection("LivePitayaTaskManager@b112.triggerTaskExecution\$executeTask\$1")
        // Failures the filter accepts are swallowed, the rest are rethrown
        runCatching {
            executeNextTask()
        }.onFailure {
            if (!ExceptionFilter.shouldIgnore(it)) {
                throw it
            }
        }
        // Reached only when nothing is rethrown above.
        TraceUtils.endSection("LivePitayaTaskManager@b112.triggerTaskExecution\$executeTask\$1")
    }

}
