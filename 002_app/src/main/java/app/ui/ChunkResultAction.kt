/*
 * Handles one parse result on the loader's serial dispatch executor, so it can read and write the
 * loader's chunks, preferStates and counters without locks. A failure decrements pendingCount and
 * shuts the loader down with onFailed. A success is matched against the first prefer rule whose
 * path resolves to that rule's defer or prefer value, and is recorded with a DEFER state and
 * deadline. For a PREFER, it also marks the key as seen, releases waiting same-key DEFER chunks on
 * the first arrival, and delivers at once. Every success then reschedules the timeout, drains in
 * order and checks completion, in that order.
 */
package app.ui

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import kotlin.jvm.functions.Function0

/**
 * startTime receives loadChunk's parse end time; it is stored as completedAt and is the base of
 * any DEFER deadline.
 */
class ChunkResultAction<T : Any>(
    val owner: ChunkLoader2<T>,
    val index: Int,
    val result: ChunkResult<T>,
    val startTime: Long,
    val observer: ChunkObserver<T>
) : Function0<Unit> {

    override fun invoke() {
        val nt_diff = owner
        val nt_index = index
        val nt_result = result
        val nt_startTime = startTime

        when (val result = nt_result) {
            is ChunkFailure -> {
                // Failures also count against pendingCount before the stream is shut down with
                // onFailed; an underflow is only logged.
                val pendingCount = nt_diff.pendingCount.decrementAndGet()
                if (pendingCount < 0) {
                    PendingUnderflowLog(nt_index, pendingCount)
                    ChunkTraceLogger.log()
                }
                ChunkParseFailedLog(nt_diff.taskQueue, nt_index, nt_startTime)
                ChunkTraceLogger.log()
                nt_diff.shutdownWith { observer.onFailed(result.error) }
            }
            is ChunkSuccess -> {
                var match: MatchRuleModel? = null
                val parsed = result.value
                // Only JSON results can match a rule; any other T gets no match and is delivered
                // purely by index.
                if (parsed is JsonElement) {
                    // Rules are tried in config order, and the first whose path resolves to its
                    // defer or prefer value wins. A rule whose value matches neither falls through
                    // to the next.
                    for (model in nt_diff.chunkModels) {
                        val chunkModel = model
                        // JsonElement root
                        var current: JsonElement? = parsed
                        val path = chunkModel.pathParts
                        if (current == null || path.isEmpty()) {
                            continue
                        }
                        // cursor 的便利 k
                        for (part in path) {
                            // Walks one key per part: [data, type] on {"data":{"type":1}} ends at
                            // 1, while a non-object partway along, such as an array under data,
                            // drops the rule.
                            if (current !is JsonObject) {
                                current = null
                                break
                            }
                            current = current.asJsonObject.LJJIIJZLJL(part)
                            if (current == null) {
                                break
                            }
                        }
                        if (current == null) continue
                        match = when {
                            // defer is tested before prefer, so a value equal to both marks the
                            // chunk DEFER.
                            ChunkLoader2.jsonValueEquals(current, chunkModel.model.defer) -> MatchRuleModel(chunkModel.model, ChunkPriority.DEFER, chunkModel.key)
                            ChunkLoader2.jsonValueEquals(current, chunkModel.model.prefer) -> MatchRuleModel(chunkModel.model, ChunkPriority.PREFER, chunkModel.key)
                            else -> continue
                        }
                        break
                    }
                }
                var summaryPreferActive = false
                match?.key?.let { key ->
                    summaryPreferActive = nt_diff.preferStates[key] == true
                }
                // A DEFER whose key has already seen a PREFER starts as NONE and is delivered in
                // order straight away.
                val deferState = if (match?.priority == ChunkPriority.DEFER) {
                    if (summaryPreferActive) DeferState.NONE else DeferState.WAITING_PREFER
                } else {
                    DeferState.NONE
                }
                var deadline = 0L
                if (match?.priority == ChunkPriority.DEFER && deferState == DeferState.WAITING_PREFER) {
                    val timeout = match.model.timeout
                    // The deadline is the completion time plus the timeout, clamped at zero: a
                    // timeout of 3000 after completing at 10000 gives 13000, and a negative
                    // timeout expires at once. Non-waiting chunks keep 0.
                    deadline = (if (timeout < 0) 0L else timeout) + nt_startTime
                }
                nt_diff.chunks[nt_index] = ChunkTraceRecord(
                    index = nt_index,
                    result = result,
                    completedAt = nt_startTime,
                    match = match,
                    state = deferState,
                    deferDeadline = deadline
                )
                val pendingCount = nt_diff.pendingCount.decrementAndGet()
                if (pendingCount < 0) {
                    PendingUnderflowLog(nt_index, pendingCount)
                    ChunkTraceLogger.log()
                }
                ParseDoneLog(
                    trace = nt_diff.taskQueue,
                    index = nt_index,
                    completedAt = nt_startTime,
                    config = nt_diff.config,
                    match = match,
                    state = deferState,
                    deadline = deadline
                )
                ChunkTraceLogger.log()

                if (match?.priority == ChunkPriority.PREFER) {
                    val preferKey = match.key
                    val first = nt_diff.preferStates[preferKey] != true
                    nt_diff.preferStates[preferKey] = true
                    // 只在每个 key 第一次 PREFER 到达时执行释放。
                    PreferDeliveredLog(
                        trace = nt_diff.taskQueue,
                        index = nt_index,
                        match = match,
                        first = first
                    )
                    ChunkTraceLogger.log()
                    if (first) {
                        val key = preferKey
                        // Only undelivered chunks still waiting on this exact key switch to
                        // RELEASED_BY_PREFER; drainInOrder below then lets them through.
                        for (chunk in nt_diff.chunks.values) {
                            val sameKey = chunk.match?.key == key
                            if (!chunk.delivered && sameKey && chunk.state == DeferState.WAITING_PREFER) {
                                chunk.state = DeferState.RELEASED_BY_PREFER
                                nt_diff.releasedCount++
                                DeferReleasedLog(nt_diff.taskQueue, chunk, key)
                                ChunkTraceLogger.log()
                            }
                        }
                    }
                    // PREFER goes out ahead of index order; the ordered drain later skips it
                    // through its delivered flag.
                    nt_diff.deliver(nt_index, observer, "prefer_immediate")
                }

                // The order matters: the timeout sees this chunk's state, the drain delivers
                // anything now unblocked, and completion is checked only after delivery.
                nt_diff.scheduleTimeout(observer)
                nt_diff.drainInOrder(observer)
                nt_diff.completeIfDone(observer)
            }
        }
    }
}
