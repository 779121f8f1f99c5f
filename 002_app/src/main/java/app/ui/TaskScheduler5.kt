package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 任务调度器
 */
object TaskScheduler5 {

    /**
     * 开始处理队列
     */
    fun startProcessing() {
        // 设置变量
        ChatLogger.log(true) { "start processing tasks" } // 日志
        // Set before launching so later createTask calls see true and skip starting a second
        // processing coroutine.
        BaseTask2.started = true // 开启
        // 执行协程
        val scope = CoroutineScope(Dispatchers.IO) // 协程域
        // Each call builds a new IO scope and keeps no handle to it, so the job is not tied to any
        // caller's lifecycle.
        scope.launch(block = ProcessQueueCoroutine()) // 协程
    }

    /**
     * Creates a new task with the specified mode
     * @param mode The execution mode for the task
     * @param callback Callback to be notified of task processing events
     * @return The created task
     */
    fun createTask(mode: TaskMode, callback: (MessageEvent) -> Unit, errorCallback: (MessageEvent) -> Unit): BaseTask2 {
        val task = when (mode) {
            TaskMode.IMMEDIATE -> ImmediateTask(callback, errorCallback)
            TaskMode.QUEUE -> {
                val task = QueueTask(callback, errorCallback)
                // Added before the started check so the task is already in the queue when
                // processing first starts.
                BaseTask2.queuedTasks.add(task)
                if (!BaseTask2.started) {
                    startProcessing()
                }
                task
            }
            TaskMode.BACKGROUND -> {
                val task = BackgroundTask(callback, errorCallback)
                BaseTask2.backgroundTasks.add(task)
                if (!BaseTask2.started) {
                    startProcessing()
                }
                task
            }
        }
        
        // For IMMEDIATE tasks, start execution right away
        if (mode == TaskMode.IMMEDIATE) {
            val scope = CoroutineScope(BaseTask2.immediateDispatcher)
            // This cast holds because IMMEDIATE always builds an ImmediateTask in the when above.
            scope.launch(block = ImmediateTaskCoroutine(task as ImmediateTask))
        }
        
        return task
    }
}
