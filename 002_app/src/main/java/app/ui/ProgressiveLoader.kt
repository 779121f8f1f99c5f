/*
 * Holds keyed load tasks and runs them spread over frames through the scheduler, or at once
 * through the force-load and flush paths. A task's key goes into loadedKeys as it is taken out to
 * run, so that key can never be queued again. Tasks run by status.order and then by sequence.
 * After cancel, every public method returns early.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector

internal class ProgressiveLoader(
    scheduler: SchedulerSource,
    val budget: Int,
    exceptionHandler: ExceptionHandler2,
    failureHandler: FailureCallback
) : ProgressiveLoaderApi {

    val clock = ClockProvider.featureEnabledCache
    val scheduler = scheduler
    val frameTracker = FrameTracker()
    val exceptionHandler = exceptionHandler
    val failureHandler = failureHandler

    /**
     * Holds at most one task per key, because enqueue rejects keys that are already pending.
     */
    val pendingTasks = ArrayList<BudgetedTask>()
    /**
     * Never cleared, not even by cancel, so a key that has run stays blocked for good.
     */
    val loadedKeys = HashSet<String>()
    var loadCounter = 0
    /**
     * Grows with every enqueue and breaks ties within the same status.order, which keeps equal
     * tasks first-in, first-out.
     */
    var nextSequence = 0L
    var started = false
    var paused = false
    var cancelled = false
    /**
     * True while a frame run is scheduled, so only one is queued at a time; cancel, runAllPending
     * and a failed schedule clear it.
     */
    var running = false
    var flushing = false
    /**
     * Stops runAllPending from starting again when a task it runs calls it.
     */
    var dispatching = false

    override fun start(threshold: Long) {
        if (cancelled || started) return
        started = true
        Logger.debug(LogLevel.PROGRESS, "ProgressiveLoad", "event=SCHEDULER_START strategy=FRAME pending=${pendingTasks.size}")
        scheduleFrameRun()
    }

    override fun enqueue(
        key: String,
        status: FrameStatus,
        group: TaskGroup2,
        action: () -> Unit
    ): Boolean {
        // Adding a key again is rejected whether the key is pending or has already run.
        if (cancelled || loadedKeys.contains(key)) return false
        if (pendingTasks.any { it.key == key }) return false
        pendingTasks.add(BudgetedTask(key, status, group, nextSequence++, action))
        // While flushing, newly added tasks run right away
        if (flushing) {
            // The new task is always last. Its key is marked loaded before it runs, so the action
            // cannot enqueue it again.
            val last = ListProtector.remove(pendingTasks, pendingTasks.lastIndex)
            loadedKeys.add(last.key)
            executeTask(last)
            return true
        }
        // Before start, or while paused, tasks only wait in the list.
        if (started && !paused) {
            scheduleFrameRun()
        }
        return true
    }

    override fun cancel() {
        if (cancelled) return
        cancelled = true
        pendingTasks.clear()
        scheduler.cancel()
        running = false
    }

    override fun forceLoadKey(key: String): Boolean {
        if (cancelled || loadedKeys.contains(key)) return false
        val index = pendingTasks.indexOfFirst { it.key == key }
        if (index < 0) return false
        val task = ListProtector.remove(pendingTasks, index)
        loadedKeys.add(task.key)
        Logger.debug(LogLevel.PROGRESS, "ProgressiveLoad", "event=FORCE_LOAD mode=key strategy=FRAME key=$key")
        executeTask(task)
        return true
    }

    override fun forceLoadGroup(group: TaskGroup2): Int {
        if (cancelled) return 0
        // For example, A (order 1, seq 5) and B (order 0, seq 7) run as B and then A.
        val matches = pendingTasks.filter { it.group == group }.sortedWith(compareBy({ it.status.order }, { it.sequence }))
        if (matches.isEmpty()) return 0
        // All matches are removed and marked loaded before any of them runs, so one action cannot
        // force-load or queue a sibling again.
        pendingTasks.removeAll(matches.toSet())
        matches.forEach { loadedKeys.add(it.key) }
        Logger.debug(LogLevel.PROGRESS, "ProgressiveLoad", "event=FORCE_LOAD mode=group strategy=FRAME group=$group keys=${matches.joinToString { it.key }}")
        matches.forEach { executeTask(it) }
        return matches.size
    }

    // Runs every pending task immediately instead of spreading them over frames
    override fun runAllPending() {
        if (cancelled || dispatching) return
        // While this is set, enqueue runs new tasks inline instead of queuing them.
        flushing = true
        scheduler.cancel()
        running = false
        val ordered = pendingTasks.sortedWith(compareBy({ it.status.order }, { it.sequence }))
        pendingTasks.clear()
        loadedKeys.addAll(ordered.map { it.key })
        Logger.info(LogLevel.PROGRESS, "ProgressiveLoad", "event=SCHEDULER_FALLBACK strategy=FRAME mode=IMMEDIATE keys=${ordered.joinToString { it.key }}")
        dispatching = true
        try {
            ordered.forEach { executeTask(it) }
        } finally {
            dispatching = false
        }
    }

    fun scheduleFrameRun() {
        if (cancelled || running || pendingTasks.isEmpty()) return
        running = true
        try {
            scheduler.schedule(FrameRunnable(this))
        } catch (ex: Exception) {
            running = false
            failureHandler.onFailure(ex)
        }
    }

    fun loadExpired(currentTimeMs: Long): Boolean {
        // A deadline of zero or less means expired. For example, order 2 with seq 5 gives 2005 and
        // order 1 with seq 40 gives 1040, so the second task runs first.
        val expired = pendingTasks.filter { it.status.deadline(currentTimeMs) <= 0 }
            .sortedBy { it.status.order * 1_000 + it.sequence }
        if (expired.isEmpty()) return false
        pendingTasks.removeAll(expired.toSet())
        loadedKeys.addAll(expired.map { it.key })
        expired.forEach { executeTask(it) }
        return true
    }

    fun findEarliestTask(currentTimeMs: Long): BudgetedTask? {
        // Picks only tasks that have not expired, with the lowest order and then the earliest
        // sequence, or null if there are none.
        return pendingTasks.asSequence()
            .filter { it.status.deadline(currentTimeMs) > 0 }
            .minWithOrNull(compareBy({ it.status.order }, { it.sequence }))
    }

    fun executeTask(task: BudgetedTask) {
        val startNanos = clock.now()
        try {
            // An exception goes to exceptionHandler, so one failing task does not stop the loops
            // that call this.
            task.action()
        } catch (ex: Exception) {
            exceptionHandler.handle(task.key, task.status, ex)
        } finally {
            // A negative difference in clock readings is logged as 0.
            val cost = (clock.now() - startNanos).takeIf { it >= 0 } ?: 0
            Logger.debug(LogLevel.PROGRESS, "ProgressiveLoad", "event=TASK_EXECUTE strategy=FRAME key=${task.key} costNs=$cost")
        }
    }
}
