/*
 * Runs keyed loader coroutines on the given dispatcher and keeps at most one live task per key. A
 * submit returns null once the number of tracked tasks reaches maxConcurrentLoads. This check runs
 * before the key lookup, so even a key that already has a task gets null at the limit. Each task
 * removes itself on completion, and close cancels every task and closes the dispatcher if it is
 * Closeable.
 */
package unnamed

import common.Limiters
import common.ScopeContexts
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import java.io.Closeable
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.CoroutineContext

class ConcurrentTaskCache<K, C>(
    dispatcher: TaskDispatcher,
    private val maxConcurrentLoads: Int
) : Closeable {

    /**
     * The dispatcher is kept here so that close can close it.
     */
    private val source: CoroutineContext = dispatcher
    private val scope = CoroutineScope(ScopeContexts.baseContext() + dispatcher)
    private val limiter = Limiters.create(3)
    private val tasks = ConcurrentHashMap<K, Deferred<*>>()

    /**
     * Starts a lazy task for [taskKey]; returns null once the task limit is reached,
     * or the already running task when one exists for the key.
     */
    fun submit(
        taskTag: Int,
        taskKey: K,
        loader: suspend CoroutineScope.() -> C
    ): Deferred<*>? {
        return if (tasks.size >= maxConcurrentLoads) {
            null
        } else {
            // The task is created lazily, so a task that loses the race below is cancelled without
            // its loader ever running.
            val task = scope.async(
                TaskKeyFactory(taskTag),
                CoroutineStart.LAZY
            ) {
                loader()
            }
            // putIfAbsent makes the check and the insertion one atomic step. Two concurrent
            // submits for the same key therefore end up sharing one task.
            val existing = tasks.putIfAbsent(taskKey, task)
            if (existing != null) {
                task.cancel(null)
                existing
            } else {
                task.invokeOnCompletion {
                    // The two-argument remove deletes the entry only if it still maps to this
                    // task, so a newer task for the key is not dropped.
                    tasks.remove(taskKey, task)
                }
                task.start()
                task
            }
        }
    }

    override fun close() {
        scope.cancel(null)
        (source as? Closeable)?.close()
    }
}
