/*
 * Runs keyed load tasks at fixed delays after an anchor time, and can also run them early by key
 * or by group, run all pending tasks at once, or cancel. enqueue stores a task in tasks and, once
 * start has set the anchor, posts its runnable through the handler; that runnable, onTaskTimeout,
 * runs the task only if it is still pending. Each early path removes the task, unposts its
 * runnable and records its key in forcedKeys, so that key cannot be enqueued again. After cancel
 * every public method does nothing.
 */
package app.ui

class ProgressiveLoadScheduler(
    private val handler: SchedulerHandler,
    private val errorHandler: TaskErrorHandler,
) : ProgressiveLoaderApi {
    /**
     * Holds pending tasks only; run order comes from the delays and explicit sorts, not from map
     * order.
     */
    private val tasks: LinkedHashMap<String, ProgressiveTask> = LinkedHashMap()
    /**
     * Keys run early by forceLoad, forceLoadGroup or the fallback; never cleared, not even by
     * cancel.
     */
    private val forcedKeys: MutableSet<String> = HashSet()
    /**
     * Taken and incremented by each enqueue that passes its guards; orders tasks of equal
     * priority.
     */
    private var sequence: Long = 0
    private var anchorUptimeMs: Long = 0
    private var started: Boolean = false
    private var cancelled: Boolean = false
    private var fallbackActive: Boolean = false
    /**
     * True while runFallback executes tasks, so an action that calls runFallback again returns at
     * once.
     */
    private var running: Boolean = false

    override fun enqueue(key: String, priority: FrameStatus, group: TaskGroup2?, action: () -> Unit): Boolean {
        // Rejects duplicates: a key still pending or already forced returns false.
        if (cancelled || forcedKeys.contains(key) || tasks.containsKey(key)) {
            return false
        }
        val runnable = Runnable { onTaskTimeout(key) }
        val task = ProgressiveTask(
            key = key,
            priority = priority,
            group = group,
            sequence = sequence++,
            action = action,
            runnable = runnable,
        )
        tasks[key] = task
        // After runFallback, new tasks skip scheduling and run synchronously inside enqueue, and
        // their keys are recorded as forced.
        if (fallbackActive) {
            tasks.remove(key)
            forcedKeys.add(key)
            executeTask(task)
            return true
        }
        // Before start there is no anchor, so the task waits in tasks until start posts it.
        if (started) {
            scheduleTask(task)
        }
        return true
    }

    override fun start(anchorUptimeMs: Long) {
        if (cancelled || started) {
            return
        }
        started = true
        this.anchorUptimeMs = anchorUptimeMs
        Logger11.log(
            BaseScene2.LogLevel2.DEFAULT,
            "ProgressiveLoad",
            "event=SCHEDULER_START strategy=FIXED_DELAY anchorUptimeMs=$anchorUptimeMs pending=${tasks.size}",
        )
        val pending = tasks.values.toList()
        pending.forEach { task -> scheduleTask(task) }
    }

    override fun forceLoad(key: String): Boolean {
        if (cancelled) {
            return false
        }
        val task = tasks.remove(key) ?: return false
        // Unposts the delayed runnable; onTaskTimeout would find nothing anyway, since the key is
        // already removed.
        handler.removeCallbacks(task.runnable)
        forcedKeys.add(key)
        Logger11.log(
            BaseScene2.LogLevel2.DEFAULT,
            "ProgressiveLoad",
            "event=FORCE_LOAD mode=key strategy=FIXED_DELAY key=$key",
        )
        executeTask(task)
        return true
    }

    override fun forceLoadGroup(group: TaskGroup2): Int {
        if (cancelled) {
            return 0
        }
        // Matches by group equality and orders by priority, then sequence, so equal-priority tasks
        // run in enqueue order.
        val matched = tasks.values.asSequence()
            .filter { task -> task.group == group }
            .sortedWith(compareBy<ProgressiveTask>({ it.priority }, { it.sequence }))
            .toList()
        if (matched.isEmpty()) {
            return 0
        }
        // Every matched task is removed before any runs, so an action that calls forceLoad on a
        // sibling gets false instead of a second run.
        matched.forEach { task ->
            tasks.remove(task.key)
            forcedKeys.add(task.key)
            handler.removeCallbacks(task.runnable)
        }
        Logger11.log(
            BaseScene2.LogLevel2.DEFAULT,
            "ProgressiveLoad",
            "event=FORCE_LOAD mode=group strategy=FIXED_DELAY group=$group keys=${matched.joinToString { it.key }}",
        )
        matched.forEach { task -> executeTask(task) }
        return matched.size
    }

    override fun cancel() {
        if (cancelled) {
            return
        }
        cancelled = true
        // Unposts every pending runnable; tasks that already ran are unaffected.
        tasks.values.forEach { task -> handler.removeCallbacks(task.runnable) }
        tasks.clear()
    }

    override fun runFallback() {
        if (cancelled || running) {
            return
        }
        // Set before executing, so tasks enqueued from now on, including from inside these
        // actions, run immediately.
        fallbackActive = true
        val pending = tasks.values.sortedWith(compareBy({ it.priority }, { it.sequence }))
        pending.forEach { task -> handler.removeCallbacks(task.runnable) }
        tasks.clear()
        forcedKeys.addAll(pending.map { it.key })
        Logger11.warn(
            BaseScene2.LogLevel2.DEFAULT,
            "ProgressiveLoad",
            "event=SCHEDULER_FALLBACK strategy=FIXED_DELAY mode=IMMEDIATE keys=${pending.joinToString { it.key }}",
        )
        running = true
        try {
            pending.forEach { task -> executeTask(task) }
        } finally {
            running = false
        }
    }

    private fun scheduleTask(task: ProgressiveTask) {
        // Fixed delay after the anchor, chosen by priority
        val priorityDelayMs = when (task.priority) {
            FrameStatus.SECOND_FRAME_REQUIRED -> 0L
            FrameStatus.PAGE_VISIBLE -> 300L
            FrameStatus.INTERACTION_VISIBLE -> 1000L
            FrameStatus.BACKGROUND -> 1500L
        }
        val callbackUptimeMs = anchorUptimeMs + priorityDelayMs
        // Example: anchor 1000 with PAGE_VISIBLE gives a callback time of 1300; at current uptime
        // 1100 the delay is 200, and at 1500 it is clamped to 0, so overdue tasks post at once.
        val delayMs = callbackUptimeMs - handler.currentUptimeMs()
        handler.postDelayed(task.runnable, maxOf(delayMs, 0L))
    }

    private fun onTaskTimeout(key: String) {
        if (cancelled) {
            return
        }
        // Returns quietly when the task was already forced or otherwise removed.
        val task = tasks.remove(key) ?: return
        executeTask(task)
    }

    private fun executeTask(task: ProgressiveTask) {
        val startUptimeMs = handler.currentUptimeMs()
        // Only Exception is caught and passed to errorHandler with the key and priority; other
        // throwables propagate after the log line.
        try {
            task.action()
        } catch (error: Exception) {
            errorHandler.onError(task.key, task.priority, error)
        } finally {
            // The logged cost is clamped at zero if the handler clock reports a smaller end value.
            val costMs = handler.currentUptimeMs() - startUptimeMs
            Logger11.log(
                BaseScene2.LogLevel2.DEFAULT,
                "ProgressiveLoad",
                "event=TASK_EXECUTE strategy=FIXED_DELAY key=${task.key} costMs=${if (costMs >= 0L) costMs else 0L}",
            )
        }
    }
}
