/*
 * Keeps named host, common and aspect field values behind one lock, so lookups and inserts from
 * several threads see consistent maps. Inserts keep the first value stored under a name, and lazy
 * values are wrapped so their provider runs at most once.
 */
package app.ui

import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class TaskRegistry3 {
    val hostTasks = mutableMapOf<String, FeatureFieldValue>()
    val commonTasks = mutableMapOf<String, FeatureFieldValue>()
    val aspectTasks = mutableMapOf<String, FeatureFieldValue>()
    val lock = ReentrantLock()

    fun findHostTask(name: String): FeatureFieldValue? = lock.withLock { hostTasks[name] }
    fun findCommonTask(name: String): FeatureFieldValue? = lock.withLock { commonTasks[name] }
    fun findAspectTask(name: String): FeatureFieldValue? = lock.withLock { aspectTasks[name] }

    fun putHostTask(name: String, task: FeatureFieldValue) {
        lock.withLock {
            // A second put under the same name is ignored, so the first registration wins.
            if (!hostTasks.containsKey(name)) hostTasks[name] = wrapTask(task)
        }
    }

    fun putCommonTask(name: String, task: FeatureFieldValue) {
        lock.withLock {
            if (!commonTasks.containsKey(name)) commonTasks[name] = wrapTask(task)
        }
    }

    companion object {
        // Lazy values get a synchronized cache so their provider runs at most once.
        @JvmStatic
        fun wrapTask(task: FeatureFieldValue): FeatureFieldValue =
            when (task) {
                is DirectValue -> task
                is LazyValue8 -> {
                    val source = task.provider
                    val delegate = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { source() }
                    // The new LazyValue8 reads the shared delegate, so every caller sees one
                    // cached result.
                    LazyValue8 { delegate.value }
                }
            }
    }
}
