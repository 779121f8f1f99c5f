package app.ui

import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.asCoroutineDispatcher

/**
 * Base class for all task types
 * @param callback The callback to be notified of task processing events
 */
abstract class BaseTask2(val callback: (MessageEvent) -> Unit) {
    constructor() : this({}) // 默认实现什么都不做
    
    /**
     * Executes the task logic
     */
    abstract suspend fun execute(): Any
    
    /**
     * Execute the task and notify the callback of failure
     */
    suspend fun runTask() {
        // The return value of execute is discarded, and success sends no event from here.
        try {
            execute()
        } catch (e: Exception) {
            // Only Exception is caught. Other Throwables propagate to the launching coroutine
            // without a callback.
            ChatLogger.log(false) { "task failed: ${e.message}" } // 日志
            callback(MessageEvent(MessageEventType.FAILED, emptyList(), false, false, true, 0, e))
        }
    }
    
    /**
     * This state is shared by every subclass and instance. The concurrent queues let producers and
     * the processing coroutine use them from different threads.
     */
    companion object {
        // Tasks waiting in the queue
        val queuedTasks = ConcurrentLinkedQueue<BaseTask2>()

        val backgroundTasks = ConcurrentLinkedQueue<BaseTask2>()
        
        // Processing state flag
        @Volatile
        var started = false
        
        // Dispatcher for immediate tasks
        val immediateDispatcher = ExecutorFactory.create().asCoroutineDispatcher()
        
        // Dispatcher for background work
        val backgroundDispatcher = ViewUtils.getBackgroundExecutor().asCoroutineDispatcher()
    }
}
