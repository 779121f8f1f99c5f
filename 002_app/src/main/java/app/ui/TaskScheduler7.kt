/*
 * Schedules preload tasks by module node. When a node reaches submission time, the tasks bound to
 * it and to its unsubmitted ancestors are sorted by dispatchTask. Tasks blocked by the record
 * ledger or session config go to waitingTasks, main-thread tasks go to a one-shot idle handler,
 * and the rest go to readyTasks. Ready tasks are posted as a batch to the global TaskScheduler
 * whenever it runs fewer tasks than its limit. Pausing or stopping moves ready tasks that lack
 * keepInReady into deferredTasks, and resuming or starting moves them back. The "immediately"
 * entry points skip the lists and either run a task on the calling thread or submit it alone.
 */
package app.ui

import Y.BatchRunnable
import android.os.Handler
import android.os.Looper
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.ss.android.ugc.aweme.creative.taskscheduler.scheduler.TaskScheduler
import java.util.Collections
import java.util.LinkedList

/**
 * 任务调度器
 */
class TaskScheduler7(
    private val container: DiContainer
) : BaseComponent(),
    AiContentFlowController,
    DiContainerOwner {

    //已添加的任务
    val preloadTaskContext: ComponentScope2 by DiProvider(container)
    /**
     * Resolved from the container by tag. onCreate starts a record session only when it is
     * non-null.
     */
    private val sessionId by DiProvider<String>(container, tag = "sessionId")

    private var currentIndex = -1
    // 已就绪的任务
    private val readyTasks = LinkedList<PreloadTask11>()
    /**
     * Holds ready tasks set aside by pause or onStop until resume or onStart appends them back.
     */
    private val deferredTasks = LinkedList<PreloadTask11>()
    /**
     * Holds tasks that canRunNow rejected at dispatch. Only removeTask and onDestroy take them
     * out.
     */
    private val waitingTasks = LinkedList<PreloadTask11>()

    /**
     * Handed to node callbacks, so that a callback can add bindings before that node's tasks are
     * dispatched.
     */
    private val registrar = TaskRegistrar(this)

    private val mainHandler: Handler = BPEAHandler(Looper.getMainLooper())

    private val schedulerListener = SchedulerListener(this)

    /**
     * While this is true, trySubmitTasks posts nothing.
     */
    private var paused = false

    /**
     * The root node, set once by setBeginNode and submitted in onCreate.
     */
    private var beginNode: ModuleKey? = null

    override fun getDiContainer(): DiContainer {
        return container
    }

    /**
     * State and start time are written under the task's lock before run. The task runs on the
     * calling thread, and onFinished is reached only if run returns normally.
     */
    private fun runTask(task: PreloadTask11) {
        synchronized(task) {
            task.state = TaskState3.RUNNING
            task.startTimeMillis = System.currentTimeMillis()
        }
        TaskLogger.log("on task start: $task")
        task.run()
        TaskLogger.log("on task end: $task")
        task.onFinished()
    }

    /**
     * A binding that already holds an instance is preferred. Otherwise the class is resolved from
     * the container.
     */
    private fun findTask(clazz: Class<out PreloadTask11>): PreloadTask11? {
        val task = preloadTaskContext.bindings.firstOrNull { it.serviceClass == clazz && it.instance != null }
        if (task?.instance != null) {
            return task.instance as PreloadTask11
        } else {
            return diContainer.resolve(null, clazz)
        }
    }

    /**
     * A task that has left PENDING, for example one already run through scheduleTask, is skipped.
     * Returning false makes the IdleHandler remove itself, so it fires at most once.
     */
    private fun runIfPending(task: PreloadTask11, scheduler: TaskScheduler7): Boolean {
        if (task.state != TaskState3.PENDING) {
            return false
        }
        scheduler.runTask(task)
        return false
    }

    /**
     * Looper.myQueue gives the calling thread's queue, hence the main-thread check. The task runs
     * the next time the main queue goes idle.
     */
    private fun postToMainQueue(task: PreloadTask11) {
        if (Thread.currentThread() != android.os.Looper.getMainLooper().thread) {
            throw RuntimeException("please invoke moveToSubmissionTime in main thread")
        }
        val queue: android.os.MessageQueue = android.os.Looper.myQueue()
        val idleHandler: android.os.MessageQueue.IdleHandler =
            android.os.MessageQueue.IdleHandler { runIfPending(task, this) }
        queue.addIdleHandler(idleHandler)
    }

    /**
     * The canRunNow gate comes first, so a blocked main-thread task also ends up in waitingTasks.
     */
    private fun dispatchTask(task: PreloadTask11) {
        if (!canRunNow(task)) {
            waitingTasks.add(task)
        } else if (task.config.mainThread) {
            postToMainQueue(task)
        } else {
            readyTasks.add(task)
        }
    }

    /**
     * Tasks with keepInReady stay in readyTasks. All others move to deferredTasks, keeping their
     * order.
     */
    private fun deferPausedTasks() {
        if (readyTasks.isEmpty()) return

        val iterator = readyTasks.iterator()
        while (iterator.hasNext()) {
            val task = iterator.next()
            if (!task.config.keepInReady) {
                deferredTasks.add(task)
                iterator.remove()
            }
        }
    }

    private fun restoreDeferredTasks() {
        if (deferredTasks.isEmpty()) return
        readyTasks.addAll(deferredTasks)
        deferredTasks.clear()
    }

    /**
     * The record gate applies only when group and name are both set, the ledger has a "group-name"
     * entry, and recordCount is at least 10. It then requires the count of entries equal to 1 to
     * reach the threshold. For example, a ledger of [1,0,1] with threshold 3 gives 2, so the task
     * is blocked. A missing threshold counts as 0, which always passes.
     */
    private fun canRunNow(task: PreloadTask11): Boolean {
        val group = task.config.group
        val name = task.config.name
        val recordAllowed = synchronized(RecordSession) {
            if (group == null || name == null) return@synchronized true
            val records = RecordSession.ledger["$group-$name"] ?: return@synchronized true
            // 记录次数不足时不做限制
            if (RecordSession.recordCount < 10) return@synchronized true
            val hitCount = records.count { it == 1 }
            hitCount >= (RecordSession.thresholds["$group-$name"] ?: 0)
        }
        if (!recordAllowed) return false
        if (SessionConfig3.config != null) {
            if (SessionConfig3.disabledTaskIds.contains(task.config.id)) return false
            val intervals = SessionConfig3.minIntervals
            if (intervals.containsKey(task.config.id)) {
                val taskId = task.config.id
                // With no stored time, lastTime is 0 and elapsed is huge. With an interval of
                // 60000 and a last run 30000 ms ago, the task is blocked.
                val lastTime = TaskExecuteTimeStore.keva.value.getLong("execute_time_$taskId", 0L)
                val elapsed = System.currentTimeMillis() - lastTime
                if (elapsed <= (intervals[task.config.id] ?: 0L)) return false
            }
        }
        return true
    }

    private fun checkFlexible(task: PreloadTask11) {
        if (!task.config.flexible) {
            throw RuntimeException("This task is not flexible, please register it or make it flexibly")
        }
    }

    /**
     * Callbacks are matched by identity to the node. They are removed before being invoked, so
     * each one runs at most once even if an invocation reaches this method again.
     */
    private fun removeNodeCallbacks(node: ModuleKey) {
        val callbackList = preloadTaskContext.callbacks
        val filtered = callbackList.filter { it.moduleKey === node }
        preloadTaskContext.callbacks.removeAll(filtered)
        for (item in filtered) {
            item.action.invoke(registrar)
        }
    }

    override fun moveToSubmissionTime(node: ModuleKey) {
        TaskLogger.log("moveToSubmissionTime: ${node.name}")
        if (node.submitted) {
            return
        }
        // The chain is collected from node up to the root, skipping submitted nodes, then
        // reversed. For root R, then A, then B, a call with B yields [R, A, B].
        val nodeList: MutableList<ModuleKey> = mutableListOf()
        var currentNode: ModuleKey? = node
        do {
            if (!currentNode!!.submitted) {
                nodeList.add(currentNode)
            }
            currentNode = currentNode.parent
        } while (currentNode != null)
        Collections.reverse(nodeList)
        // Callbacks run before bindings are scanned, so tasks registered through the registrar are
        // dispatched in this same pass.
        for (item in nodeList) {
            removeNodeCallbacks(item)
        }

        for (task in preloadTaskContext.bindings) {
            if (nodeList.contains(task.moduleKey)) {
                val target = task.instance ?: diContainer.resolveOrNull(task.serviceClass, null) as? PreloadTask11
                if (target == null) continue
                dispatchTask(target)
            }
        }
        trySubmitTasks()
        // Nodes are marked submitted only after dispatch and submission finish.
        for (item in nodeList) {
            item.submitted = true
        }
    }

    override fun scheduleTaskImmediately(taskClass: Class<out PreloadTask11>, callback: TaskCallback5?) {
        TaskLogger.log("scheduleTaskImmediately $taskClass")
        val task = findTask(taskClass) ?: return
        // After scheduling, the task is dropped from whichever list holds it, so a later batch
        // submit does not pick it up again.
        scheduleTask(task, callback)
        removeTask(task)
    }

    /**
     * Unlike scheduleTaskImmediately, this does not call removeTask.
     */
    override fun scheduleFlexibleTaskImmediately(task: PreloadTask11, callback: TaskCallback5?) {
        TaskLogger.log("scheduleFlexibleTaskImmediately $task")
        checkFlexible(task)
        scheduleTask(task, callback)
    }

    override fun scheduleFlexibleTask(task: PreloadTask11) {
        TaskLogger.log("scheduleFlexibleTask $task")
        checkFlexible(task)
        dispatchTask(task)
        trySubmitTasks()
    }

    override fun getApiComponent(): ApiComponent {
        return asApi()
    }

    fun asApi(): AiContentFlowController {
        return this
    }

    override fun cancelTask(taskClass: Class<out PreloadTask11>) {
        val task = findTask(taskClass) ?: return
        removeTask(task)
    }

    /**
     * False when no task is found for the class.
     */
    override fun isTaskDone(taskClass: Class<out PreloadTask11>): Boolean {
        val task = findTask(taskClass)
        return task?.state == TaskState3.DONE
    }

    override fun addCompletionListener(
        taskClass: Class<out PreloadTask11>,
        callback: TaskCallback5
    ) {
        val task = findTask(taskClass) ?: return
        // A task that is already done completes the callback at once on the calling thread,
        // instead of storing it.
        if (task.state == TaskState3.DONE) {
            callback.onComplete()
            return
        }
        task.addCallback(callback)
    }

    /**
     * setBeginNode must be called before this for the root node to be submitted here.
     */
    override fun onCreate() {
        super.onCreate()
        val sessionId = this.sessionId
        if (sessionId != null) {
            synchronized(RecordSession) {
                TaskLogger.log("startRecordSession sessionId: $sessionId")
                RecordSession.start(sessionId)
            }
        }
        TaskRecorder.start()

        beginNode?.let {
            moveToSubmissionTime(it)
        }
        TaskScheduler.addListener(schedulerListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The recorder is stopped only when the decremented reference count reaches zero or below.
        if (--TaskRecorder.refCount <= 0) {
            synchronized(TaskRecorder) {
                if (TaskRecorder.running) {
                    TaskRecorder.timer.cancel()
                    TaskRecorder.running = false
                    TaskRecorder.finishRecording()
                }
            }
        }
        TaskScheduler.removeListener(schedulerListener)
        readyTasks.clear()
        deferredTasks.clear()
        waitingTasks.clear()

        preloadTaskContext.callbacks.clear()
        // Bindings that hold instances are dropped. Class-only bindings stay and can be resolved
        // again from the container.
        preloadTaskContext.bindings.removeAll { it.instance != null }
    }

    override fun onStart() {
        super.onStart()
        restoreDeferredTasks()
    }

    /**
     * Under the RecordSession lock, the record count, the session id and each ledger entry are
     * saved. An entry is stored as a comma-joined string under its own key; for example, [1,0,1]
     * becomes "1,0,1". Null keys are skipped.
     */
    override fun onStop() {
        super.onStop()
        deferPausedTasks()
        synchronized(RecordSession) {
            PreferenceStore6.get().storeInt("key_record_count", RecordSession.recordCount)
            PreferenceStore6.get().storeString("key_session_id", RecordSession.sessionId)
            for (key in RecordSession.ledger.keys) {
                val value = RecordSession.ledger[key]?.joinToString(",") ?: ""
                if (key != null) {
                    PreferenceStore6.get().storeString(key, value)
                }
            }
        }
    }

    /**
     * Repeated calls do nothing until resume.
     */
    override fun pause() {
        if (paused) return
        TaskLogger.log("pause task scheduler")
        paused = true
        deferPausedTasks()
    }

    override fun resume() {
        if (!paused) return
        TaskLogger.log("resume task scheduler")
        paused = false
        restoreDeferredTasks()
        // Restored tasks are submitted at once, rather than waiting for the next node.
        trySubmitTasks()
    }

    // 尝试提交就绪任务
    fun trySubmitTasks() {
        if (paused) {
            TaskLogger.log("trySubmitTasks skipped: paused by biz")
            return
        }
        // readyTasks is not emptied here. Tasks stay listed until removeTask, deferral or
        // onDestroy takes them out.
        TaskLogger.log("trySubmitTasks taskList size: ${readyTasks.size}")
        if (readyTasks.isEmpty()) {
            return
        }
        submitToGlobalScheduler(readyTasks)
    }

    // 提交到全局调度
    private fun submitToGlobalScheduler(taskList: List<PreloadTask11>) {
        // A copy of the list is posted, so later changes to readyTasks do not affect the batch. At
        // the concurrency limit nothing is posted, and the tasks wait for a later trySubmitTasks.
        synchronized(TaskScheduler) {
            TaskLogger.log("GlobalTaskScheduler submit, runningTaskList size: ${TaskScheduler.runningTasks.size} maxThreadSize: ${TaskScheduler.maxConcurrentTasks}")
            if (TaskScheduler.runningTasks.size < TaskScheduler.maxConcurrentTasks) {
                val submitList = ArrayList(taskList)
                TaskScheduler.workHandler.post(BatchRunnable(submitList, 69))
            }
        }
    }

    fun postToMainThread(runnable: Runnable) {
        mainHandler.post(runnable)
    }

    /**
     * The first call wins and later calls are ignored. The node must have no parent.
     */
    fun setBeginNode(key: ModuleKey) {
        if (beginNode != null) return
        if (key.parent != null) throw RuntimeException("previousNode shouldn't exist in beginNode")
        beginNode = key
    }

    /**
     * The lists are tried in order: ready, then deferred, then waiting. The search stops at the
     * first list that held the task.
     */
    fun removeTask(task: PreloadTask11) {
        if (!readyTasks.remove(task) && !deferredTasks.remove(task)) {
            waitingTasks.remove(task)
        }
    }

    /**
     * A done task completes the callback at once. Otherwise the callback is attached, and only a
     * PENDING task goes on to run. A main-thread task runs synchronously on whatever thread calls
     * this, while any other task is submitted alone under the global scheduler's lock.
     */
    private fun scheduleTask(task: PreloadTask11, callback: TaskCallback5?) {
        if (task.state == TaskState3.DONE) {
            callback?.onComplete()
            return
        }

        callback?.let { task.addCallback(it) }

        if (task.state != TaskState3.PENDING) return

        if (task.config.mainThread) {
            runTask(task)
        } else {
            val taskList = Collections.singletonList(task)
            synchronized(TaskScheduler) {
                TaskScheduler.submitTasks(
                    null,
                    taskList,
                    true
                )
            }
        }
    }
}
