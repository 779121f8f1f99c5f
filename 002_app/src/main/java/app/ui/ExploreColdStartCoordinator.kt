/*
 * Coordinates cold-start work held in one shared task queue, removing tasks by stage (P0, P1, P2)
 * or by priority (DELAYED, CONFIRMED, IDLE) and running them in queue order on the calling
 * coroutine. runDelayedPreload is the stage-driven path; runTimedSchedule, also reached through
 * runIfEnabled, picks a mode from NetworkStatsProvider and waits against deadlines all measured
 * from one start time. The started, running and stopped flags gate all of it: nothing is removed
 * or run until started is set, stopped flushes remaining work at once, and running cuts later
 * phases short.
 */
package app.ui

import android.os.SystemClock
import com.ss.android.ugc.aweme.explore.experiment.performance.ExploreColdStartCoordinatorConfig
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withTimeoutOrNull

/**
 * 冷启动协调器
 * 按阶段与优先级调度冷启动任务，并处理等待超时与降级
 */
object ExploreColdStartCoordinator {
    /**
     * Guards the task queue for the whole scan-and-remove in removeTasksMatching.
     */
    @JvmField
    val stateLock = Any()
    /**
     * While false, removeTasksMatching returns nothing and runTask skips, so no task is removed or
     * run.
     */
    @JvmField
    val started = AtomicBoolean(false)
    /**
     * Read only through isRunning, where a set stopped flag overrides it.
     */
    @JvmField
    val running = AtomicBoolean(false)
    @JvmField
    val stopped = AtomicBoolean(false)
    /**
     * Queue order is run order; every removal here goes through removeTasksMatching under
     * stateLock.
     */
    @JvmField
    val tasks = ArrayDeque<ColdStartTask>()
    @JvmField
    var stateResult: CompletableDeferred<Boolean> = CompletableDeferred()
    @JvmField
    val job = SupervisorJob()
    @JvmField
    val scope: CoroutineScope =
        CoroutineScope(job + Dispatchers.Default)

    /**
     * 移除并返回符合条件的任务
     * 协调器未启动时返回空列表
     */
    @JvmStatic
    fun removeTasksMatching(
        predicate: (ColdStartTask) -> Boolean
    ): List<ColdStartTask> {
        return synchronized(stateLock) {
            if (!started.get()) return emptyList()
            // Matches are collected first and removed afterwards, so the deque is not changed
            // while it is being iterated.
            val matched = mutableListOf<ColdStartTask>()
            for (task in tasks) {
                if (predicate(task)) {
                    matched.add(task)
                }
            }
            // Removing by set also drops any equal duplicate of a matched task, although each is
            // returned only once.
            tasks.removeAll(matched.toSet())
            matched
        }
    }

    /**
     * 等待预加载结果，最多等待 30 秒
     * 已停止时直接返回 true
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    suspend fun awaitPreloadResult(): Boolean {
        if (stopped.get()) return true
        val deferred = CompletableDeferred<Boolean>()
        // Only the first completion counts, so a later call from the runnable cannot overwrite a
        // false set by a failed execute.
        val completer: (Boolean) -> Unit = { deferred.complete(it) }
        try {
            PreloadExecutor.execute(PreloadRunnable(completer))
        } catch (e: Throwable) {
            completer(false)
        }
        // 设置超时，避免无限等待
        withTimeoutOrNull(30000L) {
            deferred.await()
        }
        // If the runnable has not completed within 30000 ms the deferred is still open and the
        // result is false, unless stopped was set meanwhile, which gives true.
        return if (stopped.get()) true else deferred.isCompleted && deferred.getCompleted()
    }

    /**
     * 是否处于运行状态且未停止
     */
    @JvmStatic
    fun isRunning(): Boolean {
        return running.get() && !stopped.get()
    }

    /**
     * 执行剩余任务
     * 开关开启时先丢弃 P2 阶段的任务
     */
    suspend fun runBackgroundTasks() {
        // Read once so both removals below use the same switch value.
        val configEnabled = ExploreColdStartConfigs.isEnabled()
        if (configEnabled) {
            removeTasksMatching { it.stage == PreloadTaskState.P2 }
        }
        // Example: with the switch on and stages [P0, P2, P1], the P2 task is dropped above and P0
        // then P1 run; with it off, all three run.
        removeTasksMatching { !configEnabled || it.stage != PreloadTaskState.P2 }
            .forEach { runTask(it) }
    }

    /**
     * 运行确认任务
     */
    suspend fun runConfirmedTasks() {
        removeTasksMatching { it.priority == ColdStartPriority.CONFIRMED }
            .forEach { runTask(it) }
    }

    /**
     * 运行延迟任务
     */
    suspend fun runDelayedTasks() {
        removeTasksMatching { it.priority == ColdStartPriority.DELAYED }
            .forEach { runTask(it) }
    }

    /**
     * 运行空闲任务
     */
    suspend fun runIdleTasks() {
        tasks.let { removeTasksMatching { it.priority == ColdStartPriority.IDLE } }
            .forEach { runTask(it) }
    }

    /**
     * 尝试启动任务
     * 已停止或正在运行时不处理；开关开启时只丢弃 P2 阶段的任务
     */
    suspend fun tryStart() {
        if (stopped.get()) return
        if (isRunning()) return
        // With the switch on, idle tasks are not run here; only P2 tasks are discarded.
        if (ExploreColdStartConfigs.isEnabled()) {
            removeTasksMatching { it.stage == PreloadTaskState.P2 }
            return
        }
        runIdleTasks()
    }

    /**
     * 按阶段派发任务：P0、P1，必要时执行定时调度，最后派发 P2
     * 期间若已停止则直接执行剩余任务
     */
    suspend fun runDelayedPreload(immediate: Boolean) {
        dispatchByPriority(PreloadTaskState.P0, false)
        // P1 is not dispatched until isRunning is true.
        ExploreStageMonitor.awaitUntil { isRunning() }
        if (stopped.get()) {
            runBackgroundTasks()
            return
        }
        dispatchByPriority(PreloadTaskState.P1, false)
        if (!immediate) {
            runTimedSchedule()
            if (stopped.get()) {
                runBackgroundTasks()
                return
            }
        }
        ExploreStageMonitor.awaitUntil { stopped.get() || isRunning() }
        if (stopped.get()) {
            runBackgroundTasks()
            return
        }
        // With the switch on, P2 tasks are removed without running.
        dispatchByPriority(PreloadTaskState.P2, ExploreColdStartConfigs.isEnabled())
    }

    /**
     * 定时调度
     * 根据各阶段预算与调度模式依次执行延迟、确认与空闲任务
     */
    suspend fun runTimedSchedule() {
        // Once stopped, the remaining priorities run at once in the order delayed, confirmed,
        // idle, with no waiting.
        if (stopped.get()) {
            runDelayedTasks()
            runConfirmedTasks()
            runIdleTasks()
            return
        }
        val firstBudget = NetworkStatsProvider.firstStageBudget()
        val secondBudget = NetworkStatsProvider.secondStageBudget()
        val thirdBudget = NetworkStatsProvider.thirdStageBudget()
        val mode = NetworkStatsProvider.scheduleMode()
        // Every later deadline is an offset from this timestamp, so time spent in
        // awaitPreloadResult shortens the waits that follow.
        val start = SystemClock.elapsedRealtime()
        ExplorePreloadManager.triggerPreload()
        waitUntil(start, firstBudget) { stopped.get() || isRunning() }
        if (stopped.get()) {
            runDelayedTasks()
            runConfirmedTasks()
            runIdleTasks()
            return
        }
        // Example with budgets 1000, 2000 and 3000: confirmed tasks are due at 3000 ms after start
        // and tryStart at 6000 ms.
        when (mode) {
            1 -> {
                // Mode 1: a false or timed-out preload result ends the schedule before any delayed
                // task runs.
                if (!awaitPreloadResult()) return
                runDelayedTasks()
                runWithDelays(start, secondBudget + firstBudget, secondBudget + firstBudget + thirdBudget)
            }
            2 -> {
                runDelayedTasks()
                waitUntil(start, firstBudget + secondBudget) { stopped.get() || isRunning() }
                // Mode 2 checks the preload only after the 3000 ms mark, so runWithDelays' first
                // deadline has usually passed already.
                if (!awaitPreloadResult()) return
                runWithDelays(start, secondBudget + firstBudget, secondBudget + firstBudget + thirdBudget)
            }
            3 -> {
                runDelayedTasks()
                waitUntil(start, firstBudget + secondBudget) { stopped.get() || isRunning() }
                // Mode 3 runs confirmed tasks itself and needs a true preload result before
                // tryStart.
                if (!stopped.get() && !isRunning()) {
                    runConfirmedTasks()
                }
                waitUntil(start, thirdBudget + (firstBudget + secondBudget)) { stopped.get() || isRunning() }
                if (isRunning()) return
                if (!awaitPreloadResult()) return
                tryStart()
            }
            else -> {
                // Any other mode value runs delayed tasks without consulting the preload result.
                runDelayedTasks()
                runWithDelays(start, secondBudget + firstBudget, secondBudget + firstBudget + thirdBudget)
            }
        }
    }

    /**
     * 配置开启且协调器已启动时执行定时调度
     */
    suspend fun runIfEnabled(): Boolean {
        val config: ExploreColdStartCoordinatorConfig = ExploreColdStartConfigs.coordinatorConfig
        // Returns false with nothing run when the config is off or start has not happened.
        if (!config.enable || !started.get()) return false
        runTimedSchedule()
        return true
    }

    /**
     * 两段等待：第一段结束后执行确认任务，第二段结束后尝试启动
     */
    suspend fun runWithDelays(
        firstStart: Long,
        firstDuration: Long,
        secondDuration: Long
    ) {
        // Both durations are offsets from firstStart, not consecutive: firstStart 0 with 3000 and
        // 6000 ends the second wait at 6000 ms.
        waitUntil(firstStart, firstDuration) { stopped.get() || isRunning() }
        if (isRunning()) return
        if (!stopped.get()) {
            runConfirmedTasks()
        }
        waitUntil(firstStart, secondDuration) { stopped.get() || isRunning() }
        if (isRunning()) return
        // tryStart itself returns early if stopped was set during the second wait.
        tryStart()
    }

    /**
     * 运行单个任务
     * 协调器未启动或协程已取消时跳过，异常记录日志
     */
    suspend fun runTask(task: ColdStartTask) {
        // A task skipped here has already been removed from the queue, so it is lost rather than
        // retried.
        if (!started.get() || !coroutineContext.isActive) return
        try {
            task.action()
        } catch (e: CancellationException) {
            // 协程取消不视为错误
            throw e
        } catch (e: Throwable) {
            ExploreLogger.log("ExploreColdStartCoord") {
                "task failed: $task >> $e"
            }
        }
    }

    /**
     * 按阶段执行任务
     * requireConfirmed 为 true 时，P2 阶段的任务只移除不执行
     */
    suspend fun dispatchByPriority(
        priority: PreloadTaskState,
        requireConfirmed: Boolean
    ) {
        // The parameter holds a stage; P2 is the only stage that can be discarded here.
        if (requireConfirmed && priority == PreloadTaskState.P2) {
            removeTasksMatching { it.stage == PreloadTaskState.P2 }
            return
        }
        removeTasksMatching { it.stage == priority }
            .forEach { runTask(it) }
    }

    /**
     * 等待直到条件满足或者超时
     */
    @JvmStatic
    suspend fun waitUntil(
        start: Long,
        timeout: Long,
        condition: () -> Boolean
    ) {
        // Example: start 1000, now 1600, timeout 2000 gives 1400 ms left; a past deadline clamps
        // to 0 and returns at once.
        val elapsed = SystemClock.elapsedRealtime() - start
        val remaining = timeout - elapsed
        val actualRemaining = if (remaining < 0) 0L else remaining
        // The condition is read once, before sleeping; after that the sleep lasts the full
        // remaining time.
        if (!condition() && actualRemaining > 0) {
            withTimeoutOrNull(actualRemaining) {
                awaitCancellation()
            }
        }
    }

}
