package app.ui

import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.asCoroutineDispatcher
import unnamed.MessageBundle

/**
 * Base class for all task types
 * @param callback The callback to be notified of task processing events
 */
abstract class TracedTask(val callback: (MessageBundle) -> Unit) {
    constructor() : this({}) // 默认实现什么都不做
    
    /**
     * Executes the task logic
     */
    abstract suspend fun execute(): Any
    
    /**
     * Execute the task and notify the callback of failure
     */
    suspend fun runTask() {
        // The flag returned here decides whether the matching call in finally runs, so it runs
        // after both success and failure.
        val _trace = MethodIDManager.LJI(72068)
        try {
            execute()
        } catch (e: Exception) {
            // The failure message is built but not logged
            val failureMessage = { "task failed: ${e.message}" }
            // This is the same FAILED event shape as BaseTask2, but sent as a MessageBundle. Only
            // Exception is caught.
            callback(MessageBundle(MessageBundle.Type2.FAILED, emptyList(), false, false, true, 0, e))
        } finally {
            if (_trace) MethodIDManager.LJ()
        }
    }
    
    /**
     * This state is separate from BaseTask2's companion. Its queues, started flag and dispatchers
     * are independent of those.
     */
    companion object {
        // Tasks waiting in the queue
        val queuedTasks = ConcurrentLinkedQueue<TracedTask>()

        val backgroundTasks = ConcurrentLinkedQueue<TracedTask>()
        
        // Processing state flag
        @Volatile
        var started = false
        
        // Dispatcher for immediate tasks
        val immediateDispatcher = ExecutorFactory.create().asCoroutineDispatcher()
        
        // Dispatcher for background work
        val backgroundDispatcher = ViewUtils.getBackgroundExecutor().asCoroutineDispatcher()
    }
}
