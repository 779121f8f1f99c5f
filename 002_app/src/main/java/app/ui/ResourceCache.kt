/*
 * Holds prefetch cache tasks keyed by CacheProbe in one of two layouts, fixed at construction.
 * Either there is one task per probe in directTasks, or, when perRequest is true, a CircularQueue
 * of tasks per probe in queuedTasks. addTask inserts a task and stamps its record through
 * registerRecord. removeAndCollect and removeEntry take tasks out and close their records through
 * finishTask, which stamps the removal time, notifies the engine and refreshes the record. size is
 * adjusted on each add and remove, clamped at zero on decrement, and recounted by forEachEntry.
 */
package app.ui

import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

class ResourceCache<V : CacheResult>(
    perRequest: Boolean,
    capacity: Int,
    val engine: CacheEngine<*, V>
) {
    /**
     * Volatile so that every thread reads the latest written count. forEachEntry overwrites it
     * with the counted value.
     */
    @Volatile
    var size: Int = 0

    /**
     * Exactly one of directTasks and queuedTasks is non-null, depending on perRequest in init.
     */
    val directTasks: ConcurrentHashMap<CacheProbe, CacheTask<V>>?
    val queuedTasks: ConcurrentHashMap<CacheProbe, CircularQueue<CacheTask<V>>>?
    var maxSize: Int = capacity

    init {
        if (perRequest) {
            queuedTasks = ConcurrentHashMap<CacheProbe, CircularQueue<CacheTask<V>>>()
            directTasks = null
        } else {
            queuedTasks = null
            directTasks = ConcurrentHashMap<CacheProbe, CacheTask<V>>()
        }
    }

    /**
     * Visits every stored task. In direct mode, size becomes the map size after the loop. In
     * queued mode, size becomes the sum of all queue counts.
     */
    fun forEachEntry(block: (CacheProbe, CacheTask<V>) -> Unit) {
        directTasks?.let { tasks ->
            for ((probe, task) in tasks) {
                block(probe, task)
            }
            size = tasks.size
            return
        }
        val nestedTasks = queuedTasks
        var visited = 0
        if (nestedTasks != null) {
            for ((probe, queue) in nestedTasks) {
                queue.forEachItem { task ->
                    block(probe, task)
                }
                visited += queue.count
            }
        }
        size = visited
    }

    fun addTask(
        probe: CacheProbe,
        task: CacheTask<V>,
        fallbackRank: Int,
        strategy: Int
    ): CacheTask<V>? {
        // Direct mode keeps the first task for a probe. It returns null when the task was inserted
        // and registered, and returns the earlier task on a duplicate.
        directTasks?.let { tasks ->
            val existing = tasks.putIfAbsent(probe, task)
            if (existing == null) {
                size++
                registerRecord(probe, task)
            }
            return existing
        }

        val tasks = queuedTasks ?: return null
        // putIfAbsent makes concurrent callers that both miss the lookup share whichever queue was
        // stored first.
        val queue = tasks[probe] ?: CircularQueue<CacheTask<V>>(fallbackRank).let { created ->
            tasks.putIfAbsent(probe, created) ?: created
        }
        var returnExisting = false
        // The same instance always matches and flags returnExisting. With strategy 0, any queued
        // task with an equal probe also matches. Other strategies match by identity only.
        val matches: (CacheTask<V>) -> Boolean = { existing ->
            if (existing === task) {
                returnExisting = true
                true
            } else {
                strategy == 0 && existing.probe == probe
            }
        }
        // Returns the first matching queued task, the appended task, or null when the queue is full
        val found: CacheTask<V>? = synchronized(queue) {
            val count = queue.count
            val head = queue.head
            for (offset in 0 until count) {
                // Slots are read as a ring: with head 3 and capacity 4, offsets 0, 1 and 2 read
                // slots 3, 0 and 1. Null slots are logged and skipped.
                val item = queue.items[(head + offset) % queue.capacity] as CacheTask<V>?
                if (item == null) {
                    HybridLogger.error(PrefetchLog.tag, "CircularQueue", "addIfNotMatched", "failure on null")
                } else if (matches(item)) {
                    return@synchronized item
                }
            }
            // A full queue yields null and nothing is appended. Otherwise the task goes into slot
            // (head + count) % capacity.
            if (count >= queue.capacity) {
                null
            } else {
                queue.items[(queue.head + count) % queue.capacity] = task
                queue.count = count + 1
                task
            }
        }
        // The task was already queued, so the same instance is returned and nothing is registered
        // again.
        if (returnExisting) {
            return found
        }
        // A newly appended DslResponse keeps its queue for removeEntry and attachListener.
        // Returning null matches direct-mode insertion.
        if (found === task) {
            if (task is DslResponse<*>) {
                task.queue = queue
            }
            size++
            registerRecord(probe, task)
            return null
        }
        // A full queue returns the shared SENTINEL, so callers can tell "full" apart from null
        // (inserted) and from another task (duplicate).
        if (found == null) {
            return SENTINEL as CacheTask<V>
        }
        return found
    }

    /**
     * Returns null when the probe had nothing stored. Each removed task lowers size, clamped at
     * zero, and is finished with the current time.
     */
    fun removeAndCollect(probe: CacheProbe, reason: ReleaseStrategy): List<CacheTask<V>>? {
        val removed = ArrayList<CacheTask<V>>()
        directTasks?.remove(probe)?.let { task ->
            val nextSize = size - 1
            size = if (nextSize >= 0) nextSize else 0
            finishTask(task.probe, task, reason, null)
            removed.add(task)
        }
        queuedTasks?.remove(probe)?.forEachItem { task ->
            val nextSize = size - 1
            size = if (nextSize >= 0) nextSize else 0
            finishTask(task.probe, task, reason, null)
            removed.add(task)
        }
        return if (removed.isEmpty()) null else removed
    }

    fun removeEntry(
        probe: CacheProbe,
        task: CacheTask<V>,
        reason: ReleaseStrategy
    ): Boolean {
        // Only tasks that registerRecord has stamped and that have not already been finished can
        // be removed.
        if (task.record.cacheStartTime == null) return false
        if (task.record.removalTime != null) return false

        // In direct mode, the entry is removed only if it still maps to this exact task. In queued
        // mode, a DslResponse uses its stored queue and current listener, while other tasks look
        // up the queue by probe. An emptied queue is removed only if it is still the one mapped to
        // the probe.
        val removed = directTasks?.remove(probe, task) ?: run {
            val tasks = queuedTasks ?: return false
            val queue: CircularQueue<CacheTask<V>>
            val result: Boolean
            if (task is DslResponse<*>) {
                queue = task.queue ?: return false
                val current = task.listenerRef?.get() as? CacheTask<*>
                result = queue.removeMatching(task, current)
            } else {
                queue = tasks[probe] ?: return false
                result = queue.removeMatching(task, null)
            }
            if (queue.count == 0) {
                tasks.remove(probe, queue)
            }
            result
        }
        if (removed) {
            val nextSize = size - 1
            size = if (nextSize >= 0) nextSize else 0
            finishTask(task.probe, task, reason, null)
        }
        return removed
    }

    /**
     * For a DslResponse, the listener is kept weakly and only when the queue accepts it. Other
     * tasks attach through the probe's queue, which does nothing in direct mode.
     */
    fun attachListener(probe: CacheProbe, task: CacheTask<V>, listener: PrefetchResult) {
        if (task is DslResponse<*>) {
            if (task.queue?.attach(task, listener) == true) {
                task.listenerRef = WeakReference(listener)
            }
            return
        }
        queuedTasks?.get(probe)?.attach(task, listener)
    }

    /**
     * The removal time is stamped and the engine is notified for every task. The record's owner,
     * reason and JSON are updated only when the probe's engine matches it. The owner is set only
     * if no cached JSON exists yet.
     */
    fun finishTask(
        probe: CacheProbe,
        task: CacheTask<V>,
        reason: ReleaseStrategy,
        finishedAt: Long?
    ) {
        task.record.removalTime = finishedAt ?: System.currentTimeMillis()
        engine.onCache(task)
        if (!probe.cache.engine.matchesTask(probe)) return
        val record = task.record
        if (record.cachedJson == null) {
            record.owner = task
        }
        record.removalReason = reason
        record.refreshJson()
    }

    companion object {
        /**
         * A single shared "queue full" marker that addTask returns after casting it to
         * CacheTask<V>.
         */
        val SENTINEL: DisabledCacheTask = run {
            val probe = CacheProbe(
                true,
                "",
                null,
                EmptyIdentifier(),
                PrefetchCache(
                    "sentinel",
                    false,
                    0L,
                    0L,
                    CacheMode.REMOVE_ON_CONSUME,
                    false,
                )
            )
            val record = CacheRecord(probe)
            DisabledCacheTask(probe = probe, record = record)
        }

        /**
         * Stamps the start time that removeEntry requires. The record is pushed onto RecordStack
         * only when the probe's engine matches the task.
         */
        fun registerRecord(probe: CacheProbe, task: CacheTask<*>) {
            task.record.cacheStartTime = System.currentTimeMillis()
            if (probe.cache.engine.matchesTask(probe)) {
                task.record.owner = task
                // Retry until the shared stack accepts the record
                while (!RecordStack.records.push(task.record)) {
                }
            }
        }
    }
}
