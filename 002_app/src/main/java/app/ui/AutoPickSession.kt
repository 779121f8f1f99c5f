/*
 * Runs an auto-pick session: admitted producer strategies are initialized as coroutines on a
 * private supervisor scope, and a consumer coordinator is polled for a pick. awaitNextResult loops
 * over evaluate, which turns the coordinator's outcome and the strategies' states into Success,
 * Error, Waiting or Retry. On Waiting, the loop suspends until a strategy's state or buffer
 * changes or the epoch changes. The active and pending sets and the job map are shared bookkeeping
 * guarded by lock. startSession must run before repick, and cancel tears the session down on
 * demand or when the lifecycle job completes.
 */
package app.ui

import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch

class AutoPickSession(
    lifecycleScope: LifecycleCoroutineScope,
    private val context: Context,
    private val sharedState: SharedSessionState,
    private val admissionGate: StrategyAdmissionGate,
    private val consumerCoordinator: ConsumerCoordinator,
    private val onReset: () -> Unit,
    private val eventLogger: ContextSnapshot?,
) {
    private val supervisorJob = SupervisorJob()
    /**
     * The lifecycle Job is removed so that strategy coroutines are not its children, and the
     * SupervisorJob keeps one failing strategy from cancelling its siblings; the link to lifecycle
     * end is made in init instead.
     */
    private val scope = CoroutineScope(lifecycleScope.coroutineContext.minusKey(Job.Key) + supervisorJob + Dispatchers.Default)
    /**
     * Only read here, as a change marker; awaitNextResult and awaitChange compare it against a
     * snapshot taken earlier.
     */
    private val epoch = MutableStateFlow(0)
    private var started = false
    private val lock = Any()
    /**
     * A strategy whose initialize job has been launched sits in pendingCandidates, with its Job in
     * jobs; all three collections are touched only inside synchronized(lock).
     */
    private val activeCandidates = mutableSetOf<ProducerStrategy>()
    private val pendingCandidates = mutableSetOf<ProducerStrategy>()
    private val jobs = mutableMapOf<ProducerStrategy, Job>()

    init {
        // Because the scope no longer carries the lifecycle Job, this callback is what ties
        // session teardown to lifecycle completion.
        lifecycleScope.coroutineContext[Job.Key]?.invokeOnCompletion { cancel() }
    }

    fun cancel() {
        AutoPickLogger.logEvent(eventLogger, "session_cancel", "phase" to "session")
        supervisorJob.cancel()
        admissionGate.reset()
        consumerCoordinator.reset()
        sharedState.llmSlotLimiter?.release()
        // With started cleared, repick fails until startSession runs again.
        started = false
        synchronized(lock) {
            jobs.values.forEach { it.cancel() }
            jobs.clear()
            activeCandidates.clear()
            pendingCandidates.clear()
        }
    }

    /**
     * Launches initialize for each admitted strategy that is Idle and not already tracked.
     * Example: admitted A (Idle), B (Idle, pending) and C (Loading) launch only A.
     */
    private fun startStrategies(vbu: ContextSnapshot?) {
        val current = admissionGate.filterAdmitted()
        retainCandidates(current)
        val listToStart =
            synchronized(lock) { current.filter { it.state.value == ProducerState.Idle && it !in activeCandidates && it !in pendingCandidates } }
        if (listToStart.isEmpty()) return
        val initVbu = vbu ?: eventLogger
        AutoPickLogger.logEvent(initVbu, "strategy_init_start", "phase" to "session", "active" to listToStart.map { it.name })
        listToStart.forEach { s ->
            val job = scope.launch(start = CoroutineStart.LAZY) {
                s.initialize(this@AutoPickSession, sharedState, vbu)
            }
            synchronized(lock) {
                pendingCandidates.add(s)
                jobs[s] = job
            }
            job.start()
        }
    }

    /**
     * Forgets strategies the gate no longer admits and cancels the jobs of those that are still
     * pending. Example: pending {A, B} with current [A] cancels B's job, leaving pending {A}.
     */
    private fun retainCandidates(current: List<ProducerStrategy>) {
        val currentSet = current.toSet()
        synchronized(lock) {
            val removed = pendingCandidates - currentSet
            removed.forEach { s ->
                jobs.remove(s)?.cancel()
            }
            activeCandidates.retainAll(currentSet)
            pendingCandidates.retainAll(currentSet)
        }
    }

    /**
     * The coordinator is reset on every call, but strategies are launched only on the first call
     * after construction or cancel.
     */
    suspend fun startSession(vbu: ContextSnapshot?): Result<PickResult> {
        consumerCoordinator.reset()
        if (!started) {
            started = true
            AutoPickLogger.logEvent(eventLogger, "session_start", "phase" to "session")
            startStrategies(vbu ?: eventLogger)
        }
        return awaitNextResult(isRepick = false, vbu = vbu ?: eventLogger, excludeIds = emptySet())
    }

    suspend fun repick(vbu: ContextSnapshot?, excludeIds: Set<String>): Result<PickResult> {
        if (!started) return Result.failure(IllegalStateException("AutoPickSession has not started"))
        Logger.info(UserActionLogger.autoPick, "AutoPick-Session", "[repick] Start next selection cycle")
        return awaitNextResult(isRepick = true, vbu = vbu ?: eventLogger, excludeIds = excludeIds)
    }

    private suspend fun awaitNextResult(
        isRepick: Boolean,
        vbu: ContextSnapshot?,
        excludeIds: Set<String>
    ): Result<PickResult> {
        // 无网络时立即终止，不进入 recall
        if (!app.service.NetworkCheck.isConnected(context)) {
            AutoPickLogger.logEventAt(vbu, "network_unavailable", EventLevel.WARN, "phase" to "session", "isRepick" to isRepick)
            Logger.warn(UserActionLogger.autoPick, "AutoPick-Session", "[awaitNextResult] No network, aborting (isRepick=$isRepick)")
            return Result.failure(ErrorCodeException("No network connection", -106, null, null))
        }
        // Limits full recall to at most once per awaitNextResult call, so an Error after a recall
        // ends the call.
        var performedFullRecall = false
        coroutineContext.ensureActive()
        startStrategies(vbu)
        // The epoch is snapshotted before evaluate, so a change during evaluate skips the wait on
        // the next Waiting.
        var nextEpochValue = epoch.value
        while (true) {
            when (val outcome = evaluate(isRepick, vbu, excludeIds)) {
                is NextResult.Success -> {
                    onReset()
                    return Result.success(outcome.value)
                }

                is NextResult.Error -> {
                    // Full recall runs only once, and only on a repick or when some cluster type
                    // still has cooldown records; otherwise the error is returned.
                    val shouldRecall = !performedFullRecall && (isRepick || ClusterType.entries
                        .any { CooldownStore.recordsOf(it).cooldownRecords.isNotEmpty() })

                    if (shouldRecall) {
                        AutoPickLogger.logEvent(vbu ?: eventLogger, "recall_start", "phase" to "session", "scope" to "full", "isRepick" to isRepick)
                        // --- Full Recall（带 Full Reset）---
                        Logger.info(UserActionLogger.autoPick, "AutoPick-Session", "[performFullRecall] Reset all state and re-initialize")
                        consumerCoordinator.reset()
                        // Clear all used days for full recall
                        sharedState.dayUsageTracker?.let { tracker ->
                            tracker.usedDays.clear()
                            Logger.debug(UserActionLogger.autoPick, "AutoPick-SharedState", "Cleared all used days")
                        }
                        sharedState.llmSlotLimiter?.release()
                        // Prefetch runs before the bookkeeping is cleared; startStrategies then
                        // relaunches whichever admitted strategies are Idle.
                        admissionGate.candidates.forEach { it.prefetch() }
                        synchronized(lock) {
                            jobs.values.forEach { it.cancel() }
                            jobs.clear()
                            activeCandidates.clear()
                            pendingCandidates.clear()
                        }
                        startStrategies(vbu)
                        performedFullRecall = true
                        // fall through
                    } else {
                        AutoPickLogger.logEventAt(vbu, "terminal_fail", EventLevel.INFO, "phase" to "session", "isRepick" to isRepick, "hasRecalled" to performedFullRecall, "errorType" to outcome.error::class.java.simpleName, "errorMsg" to outcome.error.message)
                        return Result.failure(outcome.error)
                    }
                }

                is NextResult.Waiting -> {
                    // Suspends only if the epoch has not moved since the snapshot taken before
                    // this evaluate.
                    if (epoch.value == nextEpochValue) awaitChange()
                }

                NextResult.Retry -> { /* keep calling evaluate immediately */ }
            }
            // Checked on every pass, so cancelling the caller ends the loop even while evaluate
            // keeps returning Retry.
            coroutineContext.ensureActive()
            startStrategies(vbu)
            nextEpochValue = epoch.value
        }
    }

    /**
     * Suspends until the epoch or any admitted strategy's state or buffer differs from the
     * snapshot taken here. A StateFlow emits its current value on collection, so a change made
     * after the snapshot but before collecting ends the wait at once.
     */
    private suspend fun awaitChange() {
        val current = admissionGate.filterAdmitted()
        val snapshotStates = current.map { it.state.value }
        val snapshotBuffers = current.map { it.buffer.value }
        val snapshotEpoch = epoch.value
        AutoPickLogger.logEventVerbose(eventLogger, "await_change", "phase" to "session", "activeCount" to current.size, "epoch" to snapshotEpoch)
        // Values are matched to the snapshot by list index; getOrNull yields null for an index
        // beyond the snapshot, so any emission from such an index counts as a change.
        val flows = current.flatMapIndexed { index, s ->
            listOf(
                s.state.map { index to it }
                    .filter { (i, newState) -> snapshotStates.getOrNull(i) != newState },
                s.buffer.map { index to it }
                    .filter { (i, newBuffer) -> snapshotBuffers.getOrNull(i) != newBuffer }
            )
        }
        val epochFlow = epoch.map { snapshotEpoch to it }
            .filter { (snapshotE, currentEpoch) -> snapshotE != currentEpoch }

        (listOf(epochFlow) + flows)
            .merge()
            .first()
    }

    /**
     * Asks the coordinator for a pick. If nothing is picked, it returns Error only when no
     * strategy can start, none is pending, none is loading and every buffer is empty, and returns
     * Waiting otherwise.
     */
    private suspend fun evaluate(
        isRepick: Boolean,
        vbu: ContextSnapshot?,
        excludeIds: Set<String>
    ): NextResult {
        when (val pickOutcome = consumerCoordinator.consume(isRepick = isRepick, vbu = vbu, excludeIds = excludeIds)) {
            is PickOutcome.Picked -> return postPick(pickOutcome.value)
            is PickOutcome.Blocked -> {
                Logger.debug(UserActionLogger.autoPick, "AutoPick-Session", "[evaluate] BlockedByRules: candidates discarded")
                // fall through to the candidate status check
            }
            is PickOutcome.Pending -> {
                // Recall 周期检测：重新挑选且所有已完成候选的 batch 已消耗完毕时，重置
                if (isRepick && admissionGate.filterAdmitted().none { it.state.value is LoadingState } && allBatchesConsumed()) {
                    AutoPickLogger.logEvent(vbu, "recall_cycle_reset", "phase" to "session", "scope" to "consumer")
                    Logger.info(UserActionLogger.autoPick, "AutoPick-ConsumerCoordinator", "[resetForRecallCycle] Reset shownThemeIds/history for full recall candidates")
                    consumerCoordinator.reset()
                    sharedState.llmSlotLimiter?.release()
                    // The retry passes an empty excludeIds, so the caller's exclusions no longer
                    // apply after the reset; any outcome other than Picked becomes Retry.
                    when (val retryOutcome = consumerCoordinator.consume(isRepick = isRepick, vbu = vbu, excludeIds = emptySet())) {
                        is PickOutcome.Picked -> return postPick(retryOutcome.value)
                        else -> return NextResult.Retry
                    }
                }
            }
        }

        val current = admissionGate.filterAdmitted()
        retainCandidates(current)
        val hasStartable =
            synchronized(lock) { current.any { it.state.value == ProducerState.Idle && it !in activeCandidates && it !in pendingCandidates } }
        val noPending = synchronized(lock) { pendingCandidates.isEmpty() }
        val allDone = !hasStartable &&
                noPending &&
                admissionGate.filterAdmitted().let { admitted ->
                    admitted.none { it.state.value is LoadingState } &&
                            admitted.all { it.buffer.value.isEmpty() }
                }

        return if (allDone) {
            val defaultMessage = if (isRepick) "No more suggestions" else "No suitable content found"
            // Picks the first failed strategy whose info is null or not retryable, then reports
            // its cause, or its message wrapped in IllegalStateException; when no such strategy
            // exists, it falls back to NoCandidateException.
            val effectiveError = admissionGate.filterAdmitted().mapNotNull { it.state.value as? FailedState }
                .firstOrNull { it.info?.retryable != true }
                ?.let { it.cause ?: IllegalStateException(it.message) }
                ?: app.ui.NoCandidateException(defaultMessage, false, null)
            NextResult.Error(effectiveError)
        } else NextResult.Waiting
    }

    /**
     * True only if at least one candidate has a non-empty buffer and every buffered id is in
     * consumedIds. Example: buffers [] and [a, b] with consumed {a, b} give true, while all-empty
     * buffers give false.
     */
    private fun allBatchesConsumed(): Boolean {
        var hasFinishedSource = false
        for (s in consumerCoordinator.candidateList()) {
            val buf = s.buffer.value
            if (buf.isEmpty()) continue
            hasFinishedSource = true
            if (buf.any { it.id !in consumerCoordinator.consumedIds }) return false
        }
        return hasFinishedSource
    }

    private fun postPick(value: PickResult): NextResult {
        // Refilling runs on the session scope, so the Success result is returned without waiting
        // for strategy launches.
        scope.launch { startStrategies(null) }
        return NextResult.Success(value)
    }
}
