/*
 * Deduplicates asynchronous fetches by the string form of each key and runs them on a shared
 * priority thread pool. requestResult hands back the task's own status subject, and each new
 * task's events are also forwarded to resultFlow. Tasks leave the map when they reach SUCCESS or
 * FAILED, or when clearTasks removes them. The executor and info store are created on first use,
 * through a lazy delegate or a nullable field depending on featureFlag.
 */
package app.ui

import android.os.Handler
import android.os.Looper
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

abstract class AsyncResultCache<KEY : Any, RESULT : Any, INFO : Any> constructor(val maxThreads: Int) : AsyncResultSource<KEY, RESULT, INFO> {

    private var _infoStore: InfoStore<KEY, INFO>? = null

    private var _executor: ManagedThreadPoolExecutor? = null

    var cachedToggle: Boolean? = null

    // Negative values keep lazily created members in lazy delegates, otherwise they are cached on first access.
    private val featureFlag = FeatureFlags.lazyMode

    /**
     * Serialized publisher behind resultFlow; it carries events from every task, each already
     * mapped through ResultMapper.
     */
    private val resultsSubject = EventPublisher<DownloadEvent<KEY, RESULT>>().serialized()
    /**
     * In-flight tasks keyed by keyToString. Changes happen under synchronized(taskMap), while
     * getState reads it without the lock.
     */
    private val taskMap = ConcurrentHashMap<String, DownloadTask3<KEY, RESULT>>()
    /**
     * Creation counter used as each task's index, so equal-priority tasks keep their request
     * order.
     */
    private val sequenceCounter = AtomicInteger(0)

    private val _infoStoreLazy: Lazy<InfoStore<KEY, INFO>>? = if (featureFlag < 0) lazy { InfoStore<KEY, INFO>() } else null

    /**
     * For example, 4 processors give 9 core threads, lowered to maxThreads if that is smaller.
     */
    private val poolSize = (Runtime.getRuntime().availableProcessors() * 2 + 1).coerceAtMost(maxThreads)

    val mainHandlerLazy = lazy { Handler(Looper.getMainLooper()) }

    private val _executorLazy: Lazy<ExecutorService>? = if (featureFlag < 0) lazy {
        ManagedThreadPoolExecutor(poolSize, maxThreads, TimeUnit.MILLISECONDS, PriorityBlockingQueue()).apply { allowCoreThreadTimeOut(true) }
    } else null

    val toggleLazy: Lazy<Boolean>? = if (featureFlag < 0) lazy { false } else null

    val terminalStates = setOf(DownloadStatus.SUCCESS, DownloadStatus.FAILED)

    final override fun requestResult(key: KEY, highPriority: Boolean): StatusSubject<DownloadEvent<KEY, RESULT>> {
        val traced = MethodIDManager.LJI(137849)
        var task: DownloadTask3<KEY, RESULT>? = null
        var firstTime = false
        var immediateEvent: DownloadEvent<KEY, RESULT>? = null
        try {
            // The lookup and insertion run under one lock, so two callers asking for the same key
            // share a single task.
            synchronized(taskMap) {
                val mapKey = keyToString(key)
                var current = taskMap[mapKey]
                if (current == null) {
                    val subject = StatusSubject<DownloadEvent<KEY, RESULT>>()
                    val store = infoStore
                    val fetcher = FetchDelegate(this, store, subject)
                    val newTask = DownloadTask3(key, sequenceCounter.getAndIncrement(), fetcher, highPriority, subject)
                    current = taskMap.putIfAbsent(mapKey, newTask) ?: newTask
                    firstTime = true
                }
                task = current
                current.highPriority = highPriority
                // A PENDING event is pushed only for high-priority requests whose task has not
                // emitted anything yet.
                if ((firstTime || current.subject.value == null) && highPriority) {
                    current.highPriority = highPriority
                    immediateEvent = DownloadEvent(DownloadStatus.PENDING, key, null, null)
                }
                // The queue info is refreshed on every request with the current task count, the
                // pool size and the key.
                infoStore.updateQueueInfo(taskMap.size, poolSize, key)
            }
        } catch (error: Throwable) {
            if (traced) {
                MethodIDManager.LJ()
            }
            throw error
        }
        val currentTask = task!!
        // The event is emitted after the lock is released, so subscribers never run while taskMap
        // is held.
        immediateEvent?.let {
            currentTask.subject.onNext(it)
        }
        // Only the creating caller wires the pipeline and submits the task. The subscription is
        // made before submit, so the pipeline is attached before the task can emit.
        if (firstTime) {
            currentTask.subject.flatMap(ResultMapper(this)).subscribeOn(SchedulerProvider.io()).subscribe({ result ->
                if (result.status in terminalStates) {
                    // Removing a finished key lets a later request for it create a fresh task.
                    synchronized(taskMap) { taskMap.remove(keyToString(result.key)) }
                }
                resultsSubject.onNext(result)
            }, ErrorConsumer.DEFAULT)
            currentTask.future = executor.submit(currentTask)
        }
        val subject = currentTask.subject
        if (traced) {
            MethodIDManager.LJ()
        }
        return subject
    }

    override fun clearTasks(onlyNormalPriority: Boolean) {
        // Tasks are taken out of the map under the lock, then failed, completed and cancelled
        // outside it.
        val tasks = synchronized(taskMap) {
            if (onlyNormalPriority) {
                val normalTasks = taskMap.values.filter {
                    !it.highPriority
                }.toList()
                normalTasks.forEach { taskMap.remove(keyToString(it.key)) }
                normalTasks
            } else {
                val allTasks = taskMap.values.toList()
                taskMap.clear()
                allTasks
            }
        }
        tasks.forEach {
            it.subject.onNext(
                DownloadEvent<KEY, RESULT>(
                    DownloadStatus.FAILED, it.key, null, null
                )
            )
            it.subject.onComplete()
            // cancel(true) interrupts the task if it is already running. Tasks never submitted
            // have no future to cancel.
            it.future?.cancel(true)
        }
    }

    final override fun getState(key: KEY): Pair<DownloadStatus?, Boolean>? {
        // Returns null for unknown keys. Otherwise it returns the last status, or null if nothing
        // was emitted yet, paired with the current priority flag.
        val task = taskMap[keyToString(key)] ?: return null
        return task.subject.value?.status to task.highPriority
    }

    final override val resultFlow: ObservableWrapper<DownloadEvent<KEY, RESULT>>
        get() = ObservableWrapper(resultsSubject)

    abstract fun fetchResult(key: Any?, callback: FetchCallback)

    val executor: ExecutorService
        get() {
            if (featureFlag < 0) {
                return _executorLazy!!.value
            }
            // Non-lazy path: the pool is built on the first read and kept in _executor.
            var pool = _executor
            if (pool == null) {
                pool = ManagedThreadPoolExecutor(poolSize, maxThreads, TimeUnit.MILLISECONDS, PriorityBlockingQueue())
                pool.allowCoreThreadTimeOut(true)
                _executor = pool
            }
            return pool
        }

    val infoStore: InfoStore<KEY, INFO>
        get() {
            if (featureFlag < 0) {
                return _infoStoreLazy!!.value
            }
            // Same first-read caching as executor, using _infoStore.
            var store = _infoStore
            if (store == null) {
                store = InfoStore()
                _infoStore = store
            }
            return store
        }

    abstract val createFallbackInfo: Nothing?

    abstract fun keyToString(key: KEY): String
}
