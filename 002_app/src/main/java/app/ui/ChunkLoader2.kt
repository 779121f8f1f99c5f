/*
 * Parses a stream of byte chunks into T and delivers them to one observer in index order, except
 * that chunks matching a prefer rule can jump ahead or be held back. loadChunk parses a chunk and
 * then posts a ChunkResultAction to the serial dispatch executor, which owns chunks, nextIndex and
 * preferStates. There a DEFER chunk waits until a PREFER with the same rule key arrives, and
 * scheduleTimeout arms a one-thread timer for the earliest waiting deadline. drainInOrder delivers
 * from nextIndex until it meets a gap or a waiting DEFER, and completeIfDone ends the stream once
 * input is closed and everything is delivered. shutdownWith turns cancelled on at most once and
 * runs the terminal callback before shutting down all three executors.
 */
package app.ui

import android.os.Process
import app.runnable.ScheduledDrain
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.ss.android.ugc.aweme.app.api.INetworkChunk
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import java.util.HashMap
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * Holds all per-stream state. config supplies the prefer rules, the pool size and keyOf; taskQueue
 * receives the load task and is passed to every trace log; parser turns one chunk's bytes into T.
 */
class ChunkLoader2<T : Any>(
    val config: GsonChunkConverter<T>,
    val taskQueue: ApiResult2<ByteArray>,
    val parser: ChunkTransformer<ByteArray, T>
) : ChunkEmitter<T> {

    // ==========================================
    // 1. 线程池策略
    // ----------------------------------------
    // dispatch is serial for deterministic completion/delivery, parse is concurrent.
    // ==========================================
    val dispatchExecutor = BackgroundExecutor.create(
        ThreadPoolConfig(ThreadPoolConfigBuilder(ThreadPoolType.SERIAL).apply {
            // One serial thread runs every ChunkResultAction and the final shutdownWith callback
            // in submission order, which is what lets chunks, nextIndex and preferStates go
            // without locks.
            name = "ecom-chunk-dispatch"
        })
    )

    val parseExecutor = BackgroundExecutor.create(
        ThreadPoolConfig(ThreadPoolConfigBuilder(ThreadPoolType.FIXED).apply {
            // Thread count comes from config.count; this pool is shut down only by shutdownWith.
            maxThreads = config.count
            name = "ecom-chunk-parse"
        })
    )

    val timeoutExecutor = BackgroundExecutor.create(
        ThreadPoolConfig(ThreadPoolConfigBuilder(ThreadPoolType.SCHEDULED).apply {
            // It only receives the delayed tasks created by scheduleTimeout, and the cast exposes
            // schedule() for them.
            maxThreads = 1
            name = "ecom-chunk-timeout"
        })
    ) as ScheduledExecutorService

    // 预编译匹配规则，避免每块 JSON 解析后重复 split/key 拼装。
    val chunkModels: List<PreferRuleModel> = config.preferModels.map { model ->
        val pathParts = if (model.path.isNullOrBlank()) {
            // A null or blank path yields no parts, and ChunkResultAction skips rules with no
            // parts, so such a rule can never match.
            emptyArray()
        } else {
            // Empty segments are dropped, so "data..type" and "data.type" both give [data, type].
            model.path.split('.').filter { it.isNotBlank() }.toTypedArray()
        }
        // This key is the rule's identity for PREFER release: two rules with the same path, defer
        // value, prefer value and timeout get the same key, so a PREFER matched by either one
        // releases DEFER chunks matched by both.
        val key = buildString {
            append(model.path)
            append('|')
            append(config.keyOf(model.defer))
            append('|')
            append(config.keyOf(model.prefer))
            append('|')
            append(model.timeout)
        }
        PreferRuleModel(model, pathParts, key)
    }

    /**
     * May be null; when present, it only brackets each drainInOrder pass with beginBatch and
     * endBatch.
     */
    val networkChunk = pluggableSpi(INetworkChunk::class.java)

    /**
     * Set only by shutdownWith; after that, dispatch, drainInOrder and completeIfDone do nothing.
     */
    val cancelled = AtomicBoolean(false)

    // ==========================================
    // 2. 核心状态数据
    // ==========================================
    /* 流式状态机：
     * - chunks 保存每块的 match/deliveryState，用于决策与最终 summary。
     * - nextIndex 记录仍需要顺序交付的最小索引。
     * - lastDeadline 去重 timeout 调度请求。
     * - preferStates 记录哪些 key 已收到 PREFER，实现跨块 DEFER 释放。
     * - pendingCount/releasedCount/preferCount 用于日志与调试统计。
     */
    val chunks = HashMap<Int, ChunkTraceRecord<T>>()
    // 输入是否已全部到达
    var inputClosed = false
    /**
     * Ordered delivery never passes a missing index: if chunk 2 has not been recorded yet, chunks
     * 3 and later wait even when they are already parsed.
     */
    var nextIndex = 0

    /**
     * lastDeadline is the earliest deadline already handed to timeoutExecutor. Every new schedule
     * and every clear bumps deadlineSeq, and each scheduled task carries the seq that was current
     * when it was created.
     */
    var lastDeadline: Long? = null
    var deadlineSeq = 0L
    // 已收到 PREFER 的 key
    val preferStates = HashMap<String?, Boolean>()
    /**
     * releasedCount and preferCount are counted for logs and summaries only; nothing shown here
     * steers delivery by them.
     */
    var releasedCount = 0
    var timeoutCount = 0
    var preferCount = 0

    // 当前引擎的解析动作仍在跑的次数, AtomicInteger 去维护
    val inFlight = AtomicInteger(0)
    /**
     * Decremented once per parse result in ChunkResultAction. completeIfDone needs it at zero, and
     * a negative value is only logged.
     */
    val pendingCount = AtomicInteger(0)

    /**
     * The task receives this loader and the observer; taskQueue serves both as the queue and as
     * the trace sink.
     */
    override fun subscribe(observer: ChunkObserver<T>) {
        taskQueue.enqueue(
            task = ChunkLoadTask(
                loader = this,
                config = config,
                observer = observer,
                trace = taskQueue
            )
        )
    }

    /**
     * Delivers one recorded chunk at most once: an unknown or already delivered index returns
     * silently. A failed parse, or an onNext that throws, shuts the stream down with onFailed and
     * leaves the node undelivered. Only a successful onNext marks the node delivered and counts a
     * PREFER.
     */
    fun deliver(index: Int, observer: ChunkObserver<T>, reason: String) {
        val node = chunks[index] ?: return
        if (node.delivered) return
        when (val result = node.result) {
            is ChunkFailure -> {
                // 块解析失败会短路整个观察者，与 Rx onError 行为一致。
                shutdownWith { observer.onFailed(result.error) }
                return
            }
            is ChunkSuccess -> try {
                observer.onNext(result.value)
            } catch (t: Throwable) {
                shutdownWith { observer.onFailed(t) }
                return
            }
        }
        node.delivered = true
        if (node.match?.priority == ChunkPriority.PREFER) {
            preferCount++
        }
        TraceDeliverLog(taskQueue, index, reason, config, node)
        ChunkTraceLogger.log()
    }

    // ==========================================
    // 4. 安全调度辅助
    // ==========================================
    /*
     * 所有状态变更都通过 dispatchExecutor 串行化。
     * nextIndex/chunks/preferStates 只在该线程读写，避免锁。
     */
    fun dispatch(action: () -> Unit) {
        // 取消判断
        if (cancelled.get()) return
        // Once the executor has shut down, the submission is rejected and the action is dropped
        // without running.
        try {
            // 不一定立刻执行，但是他绝对会以 FIFO 的严格先后顺序，在后台单线程线性执行。
            dispatchExecutor.submit { action() }
        } catch (_: RejectedExecutionException) {
        }
    }

    // 负责交付顺序
    fun drainInOrder(observer: ChunkObserver<T>) {
        // Example: chunks 0 to 3 are recorded, 0 is delivered and 1 is a DEFER still in
        // WAITING_PREFER. The loop skips 0 and stops at 1 with nextIndex 1, so 2 and 3 wait until
        // 1 is released or times out.
        if (cancelled.get()) return
        networkChunk?.beginBatch()
        try {
            while (true) {
                val node = chunks[nextIndex] ?: return
                if (node.delivered) {
                    nextIndex++
                    continue
                }
                val match = node.match
                if (match != null) {
                    when (match.priority) {
                        ChunkPriority.DEFER -> {
                            when (node.state) {
                                // 静静等待中
                                DeferState.WAITING_PREFER -> {
                                    DeferWaitingLog(taskQueue, node, config)
                                    ChunkTraceLogger.log()
                                    return
                                }
                                // 已被高优汇聚释放，顺延处理
                                DeferState.RELEASED_BY_PREFER -> Unit
                                // 非延迟时间外，可直接按序交付
                                DeferState.NONE -> Unit
                                // Every DEFER state except WAITING_PREFER is delivered in order;
                                // WAITING_PREFER is the only state that blocks the queue.
                                DeferState.TIMED_OUT -> Unit
                            }
                        }
                        // A PREFER chunk is normally delivered as soon as it arrives, so here it
                        // is usually caught by the delivered check above.
                        ChunkPriority.PREFER -> {
                            // Keep flowing in arrival order.
                        }
                    }
                }
                deliver(nextIndex, observer, "ordered")
                nextIndex++
            }
        } finally {
            // Runs on every exit, including the early returns inside the loop, so each beginBatch
            // gets its endBatch.
            networkChunk?.endBatch()
        }
    }

    fun runWithPriority(
        index: Int,
        byteSize: Int,
        role: ChunkRole,
        parse: () -> T
    ): T {
        // DEFER ---> 优先级 -------------------
        val delta = when (role) {
            // Only DEFER-role parses are demoted, by config.prefer.count steps. Any other role, or
            // a non-positive count, parses at the current priority.
            ChunkRole.DEFER -> config.prefer.count
            else -> 0
        }
        // 就用默认业务优先级
        if (delta <= 0) return parse()
        val tid = Process.myTid()
        val previousResult = runCatching { Process.getThreadPriority(tid) }
        val previous = previousResult.getOrNull()
        // If the current priority cannot be read, the parse runs without any change and nothing
        // needs restoring.
        if (previous == null) {
            TraceParsePriorityReadFailLog(
                trace = taskQueue,
                index = index,
                byteSize = byteSize,
                role = role,
                delta = delta,
                tid = tid,
                getError = previousResult
            )
            ChunkTraceLogger.log()
            val result = parse()
            return result
        }
        // On Android a higher number means a lower priority, so adding delta demotes the thread.
        // Previous 0 with delta 5 gives 5, while previous 15 with delta 10 is capped at
        // THREAD_PRIORITY_LOWEST (19).
        val raw = (previous + delta).coerceAtMost(Process.THREAD_PRIORITY_LOWEST)
        // 值越小优先级越高
        val setResult = if (raw == previous) {
            Result.success(Unit)
        } else {
            runCatching {
                Process.setThreadPriority(tid, raw)
            }
        }
        // Restore is attempted only when a different value was actually set, so a failed or no-op
        // set leaves the thread alone.
        val changed = raw != previous && setResult.isSuccess
        val current = runCatching { Process.getThreadPriority(tid) }.getOrNull()
        TraceParsePriorityApplyLog(
            trace = taskQueue,
            index = index,
            byteSize = byteSize,
            role = role,
            delta = delta,
            tid = tid,
            previous = previous,
            raw = raw,
            current = current,
            setResult = setResult
        )
        ChunkTraceLogger.log()
        return try {
            parse()
        } finally {
            // Runs even when parse throws, so the thread returns to its previous priority; the
            // exception still propagates to loadChunk.
            val restoreResult = if (changed) {
                runCatching {
                    Process.setThreadPriority(tid, previous)
                }
            } else {
                Result.success(Unit)
            }
            val final = runCatching { Process.getThreadPriority(tid) }.getOrNull()
            TraceParsePriorityRestoreLog(
                trace = taskQueue,
                index = index,
                byteSize = byteSize,
                role = role,
                tid = tid,
                previous = previous,
                final = final,
                changed = changed,
                restoreResult = restoreResult
            )
            ChunkTraceLogger.log()
        }
    }


    /**
     * Parses one chunk on the calling thread and turns any Throwable thrown while parsing into
     * ChunkFailure. It then hands the result to the serial dispatcher; the end time passed on
     * becomes the chunk's completedAt and the base of its DEFER deadline.
     */
    fun loadChunk(index: Int, size: Int, role: ChunkRole, bytes: ByteArray, observer: ChunkObserver<T>) {
        val delta = when (role) {
            ChunkRole.DEFER -> config.prefer.count
            else -> 0
        }
        val startAt = System.currentTimeMillis()
        ParseTaskStartLog(taskQueue, index, size, role, delta)
        ChunkTraceLogger.log()
        val result = try {
            ChunkSuccess(
                runWithPriority(index, size, role) {
                    parser.transform(bytes)
                }
            )
        } catch (t: Throwable) {
            ChunkFailure<T>(t)
        }
        val endAt = System.currentTimeMillis()
        TraceParseEndLog(taskQueue, index, size, role, delta, endAt, startAt, result)
        ChunkTraceLogger.log()
        // 把 index, formResult, endAt, observer 封装为 task, 投放到 serial dispatchExecutor
        dispatch(ChunkResultAction(this, index, result, endAt, observer))
    }

    // 为最早的 DEFER 等待截止时间安排超时处理
    fun scheduleTimeout(observer: ChunkObserver<T>) {
        // Takes the earliest deadline among undelivered chunks still in WAITING_PREFER; released
        // and timed-out chunks no longer count.
        val deadline = chunks.values.asSequence()
            .filter { !it.delivered && it.state == DeferState.WAITING_PREFER }
            .map { it.deferDeadline }
            .minOrNull()
        // Nothing is waiting. Clearing lastDeadline lets the next waiting chunk schedule afresh,
        // and the seq bump leaves any task already scheduled holding an older seq.
        if (deadline == null) {
            lastDeadline = null
            deadlineSeq += 1L
            return
        }
        val last = lastDeadline
        // Only an earlier deadline reschedules: with 1000 already scheduled, a new minimum of 1500
        // adds nothing, while 800 schedules another task.
        if (last != null && last <= deadline) return
        lastDeadline = deadline
        val seq = deadlineSeq + 1L
        deadlineSeq = seq
        TraceScheduleLog(taskQueue, deadline, seq)
        ChunkTraceLogger.log()
        // A deadline that has already passed is scheduled with zero delay.
        val delay = deadline - System.currentTimeMillis()
        timeoutExecutor.schedule(
            ScheduledDrain(this, seq, deadline, observer),
            if (delay < 0L) 0L else delay,
            TimeUnit.MILLISECONDS
        )
    }

    fun completeIfDone(observer: ChunkObserver<T>) {
        if (cancelled.get()) return
        // All three conditions must hold: input is closed, no parse results are outstanding, and
        // every recorded chunk is delivered. An empty map counts as all delivered.
        val done = inputClosed && pendingCount.get() == 0 && chunks.values.all { it.delivered }
        if (!done) return
        FileSliceComplete4Success(taskQueue, this)
        ChunkTraceLogger.log()
        shutdownWith { observer.onComplete() }
    }

    // ==========================================
    // 9. 生命周期管理
    // ==========================================
    fun shutdownWith(action: () -> Unit) {
        // 单次生效
        if (!cancelled.compareAndSet(false, true)) return
        // compareAndSet lets only the first caller through, so only one terminal callback runs.
        // Tasks queued earlier still run first on the serial thread, later dispatch calls are
        // stopped by cancelled, and the executors shut down after the callback even if it throws.
        try {
            dispatchExecutor.submit {
                try {
                    action()
                } finally {
                    timeoutExecutor.shutdown()
                    parseExecutor.shutdown()
                    dispatchExecutor.shutdown()
                }
            }
        } catch (_: RejectedExecutionException) {
            // If the dispatcher already refuses work, the callback runs on the caller's thread
            // instead, with the same shutdown afterwards.
            try {
                action()
            } finally {
                timeoutExecutor.shutdown()
                parseExecutor.shutdown()
                dispatchExecutor.shutdown()
            }
        }
    }

    companion object {
        /**
         * Compares rule values. A null expected never matches, and the same instance always does.
         * Two booleans are compared via LJ(), two numbers via compareTo on LJJI(), and if either
         * side is a string, both are compared through LJIJJLI(). Non-primitives need the same
         * class and equals.
         */
        fun jsonValueEquals(actual: JsonElement, expected: JsonElement?): Boolean {
            if (expected == null) return false
            if (actual === expected) return true
            if (actual is JsonPrimitive && expected is JsonPrimitive) {
                val an = actual.asJsonPrimitive
                val en = expected.asJsonPrimitive
                return when {
                    an.value is Boolean && en.value is Boolean -> an.LJ() == en.LJ()
                    an.value is Number && en.value is Number -> an.LJJI().compareTo(en.LJJI()) == 0
                    an.value is String || en.value is String -> an.LJIJJLI() == en.LJIJJLI()
                    else -> an == en
                }
            }
            if (actual.javaClass != expected.javaClass) return false
            return actual == expected
        }
    }

}
