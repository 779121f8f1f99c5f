/*
 * Picks one candidate at a time from the buffers of several producer strategies, turns it into a
 * PickResult and updates the pacing counters on the shared CandidateSelector that steer later
 * picks. consume is the entry point: it calls consumeAvailableCandidate, which waits on the Normal
 * gate before the first output, dedups and scores the buffered candidates, takes the winner out of
 * its strategy and records it. When nothing can be picked but unconsumed candidates remain,
 * discardBlockedCandidates clears the heads of the buffers and the caller gets Pending.
 * consumedIds, heldCandidate and the selector counters are mutated without locking, so calls are
 * expected to run one at a time.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import java.util.Date
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Consumer coordinator that decides which candidate to consume from producer buffers.
 *
 * Contains the "first refusal" logic (awaitNormalGate) and scoring/selection logic.
 */
class ConsumerCoordinator(
    val candidates: List<ProducerStrategy>,
    val selector: CandidateSelector,
    val context: ContextSnapshot
) {
    /**
     * Optional plugged-in service, notified after each successful consume; when it is null no
     * notification happens.
     */
    val service: AutoPickService? = pluggableSpi(AutoPickService::class.java)
    /**
     * Theme ids already handed out; every buffer read filters on this set, so an id is returned at
     * most once until reset.
     */
    val consumedIds = mutableSetOf<String>()
    val history = mutableListOf<ConsumeRecord>()
    val results = mutableListOf<PickResult>()
    /**
     * Strategy that supplied the last pick; promoteCvBuffers promotes it first. reset does not
     * clear it.
     */
    var heldCandidate: ProducerStrategy? = null

    /**
     * Recomputed on every call, so throttle changes in the selector take effect immediately; the
     * order follows candidates.
     */
    fun unblockedStrategies(): List<ProducerStrategy> =
        candidates.filter { !selector.isThrottled(it.type) }

    /**
     * totalOutputSize and totalSinceSingleAssetReverse are not touched here, so they keep counting
     * across resets. sinceSingleAssetReverse goes back to Int.MAX_VALUE, which passes the ">= 5"
     * check on the next pick.
     */
    fun reset() {
        consumedIds.clear()
        history.clear()
        results.clear()
        selector.lastType = null
        selector.typeRunLength = 0
        selector.sinceReverse = 0
        selector.sinceRecap = 0
        selector.outputSize = 0
        selector.sinceSingleAssetReverse = Int.MAX_VALUE
        selector.tagCooldowns.clear()
        selector.timeBucketCounts.clear()
    }

    /**
     * Promotes CV buffers starting from the held strategy, or from the first unblocked one when
     * nothing is held; returns early if every strategy is throttled.
     */
    suspend fun promoteCvBuffers() {
        val held = heldCandidate
        val promoted = if (held == null) {
            if (unblockedStrategies().isEmpty()) return
            tryPromote(unblockedStrategies().first())
        } else {
            tryPromote(held)
        }
        // start is called only when a strategy is held and no strategy promoted anything.
        if (!promoted && held != null) {
            held.start()
        }
    }
    /**
     * Before the first output, waits until at least one unthrottled Normal-type strategy has left
     * Loading, or until the timeout runs out; it returns either way.
     */
    suspend fun awaitNormalGate(logContext: ContextSnapshot?) {
        val normalStrategies = unblockedStrategies().filter { it.type in NORMAL_TYPES }
        if (normalStrategies.isEmpty()) return
        // Fast path: skip wait if any Normal strategy is no longer loading
        if (normalStrategies.any { it.state.value !is StrategyState.Loading }) {
            Logger.i(AutoPickLog, TAG, "[Gate] Normal strategy already ready, skip wait")
            return
        }
        val configuredTimeout = SettingsManager.getInstance().getIntValue(31744, 60_000, "auto_pick_first_slot_gate_timeout_ms", true)
        // A non-positive setting falls back to the default, e.g. 0 becomes a 60000 ms wait.
        val timeoutMs = (if (configuredTimeout > 0) configuredTimeout else 60_000).toLong()
        // Each strategy's flow emits at most one non-Loading state, and first() resumes on
        // whichever arrives first; withTimeoutOrNull yields null only when the time runs out.
        val result = withTimeoutOrNull(timeoutMs) {
            merge(*normalStrategies.map { strategy ->
                strategy.state.filter { it !is StrategyState.Loading }.take(1)
            }.toTypedArray()).first()
        }
        if (result == null) {
            AutoPickLogger.log(logContext ?: context, "gate_timeout", LogLevel.INFO,
                "phase" to "consumer",
                "timeoutMs" to timeoutMs,
                "normalCount" to normalStrategies.size)
            Logger.i(AutoPickLog, TAG, "[Gate] Timeout after ${timeoutMs}ms, proceed with available")
        } else {
            AutoPickLogger.logEvent(logContext ?: context, "gate_ready",
                "phase" to "consumer",
                "normalCount" to normalStrategies.size)
            Logger.i(AutoPickLog, TAG, "[Gate] Normal strategy ready, proceed")
        }
    }
    /**
     * For each unblocked strategy, calls findCandidate on the head of its buffer when that id is
     * unconsumed, logging it as discarded so the buffer can move on.
     */
    suspend fun discardBlockedCandidates(logContext: ContextSnapshot?) {
        var count = 0
        for (strategy in unblockedStrategies()) {
            // Strategies with an empty buffer are skipped.
            val first = strategy.nextCandidate() ?: continue
            if (first.themeId !in consumedIds) {
                strategy.findCandidate(first.themeId)
                count++
                Logger.w(AutoPickLog, TAG, "[discardBlockedCandidates] Discarded ${first.themeId} (type=${first.type}): blocked by selector rules")
            }
        }
        if (count > 0) {
            AutoPickLogger.log(logContext ?: context, "consume_blocked", LogLevel.INFO,
                "phase" to "consumer",
                "discarded" to count)
        }
        if (FeatureSwitch.isLsFixEnable() && unblockedStrategies().isNotEmpty()) {
            tryPromote(unblockedStrategies().first())
        }

    }


    /**
     * Lets every unblocked strategy promote its CV buffer, the given strategy first.
     *
     * @return whether any strategy was promoted
     */
    suspend fun tryPromote(
        strategy: ProducerStrategy
    ): Boolean {
        var promoted = false
        // sortedBy on a Boolean puts false first and is stable, so with [A, B, C] and strategy B
        // the order is [B, A, C]. A strategy that is throttled is not visited at all.
        for (s in unblockedStrategies().sortedBy { it != strategy }) {
            // There is no break, so every strategy gets its promotion attempt even after one
            // succeeds.
            if (s.promoteCvBuffers()) {
                AutoPickLogger.log(context, "cv_promoted", LogLevel.INFO,
                    "phase" to "consumer",
                    "strategy" to s.type.name)
                Logger.d(AutoPickLog, TAG, "[promoteCvBuffers] ${s.type.name} promoted from CV buffer")
                promoted = true
            }
        }
        return promoted
    }

    suspend fun consumeAvailableCandidate(logContext: ContextSnapshot?, userClickIds: Set<String>): PickResult? {
        // The gate is only awaited while nothing has been output since the last reset.
        if (selector.outputSize == 0) {
            awaitNormalGate(logContext)
        }

        // Keeps each candidate paired with its strategy so the winner can later be taken out of
        // the right buffer.
        val allCandidates = unblockedStrategies().flatMap { strategy ->
            strategy.buffer.value
                .filter { it.themeId !in consumedIds }
                .map { candidate -> Match(strategy, candidate) }
        }
        if (allCandidates.isEmpty()) return null

        // Hard dedup: drop candidates whose day range overlaps one already kept.
        // Candidates are visited in ranked order, so the higher-ranked one of an overlapping pair stays.
        val preFilteredCandidates = allCandidates.map { it.candidate }.let { dedupedCandidates ->
            if (dedupedCandidates.size <= 1) return@let dedupedCandidates
            val selectedDedup = mutableListOf<Candidate>()
            // Example: A (score 9, days 10..12) is kept; B (score 8, days 12..14) overlaps because
            // 10 <= 14 and 12 <= 12, so it is dropped; C (days 15..16) is kept.
            dedupedCandidates.sortedByDescending { it.cluster.score }.forEach { candidate ->
                val candidateStartDay = candidate.cluster.metadata["startDay"] as? Long
                val candidateEndDay = candidate.cluster.metadata["endDay"] as? Long
                val dateRange = if (candidateStartDay != null && candidateEndDay != null) {
                    candidateStartDay..candidateEndDay
                } else null
                if (dateRange == null || selectedDedup.none { other ->
                        val otherStart = other.cluster.metadata["startDay"] as? Long
                        val otherEnd = other.cluster.metadata["endDay"] as? Long
                        otherStart != null && otherEnd != null &&
                            (dateRange.first <= otherEnd && otherStart <= dateRange.last)
                    }) {
                    selectedDedup.add(candidate)
                }
            }
            selectedDedup
        }
        if (preFilteredCandidates.isEmpty()) return null

        val candidates = preFilteredCandidates
        val pick = object {
            var value: Candidate? = null
        }
        val isFirstOutput = selector.outputSize == 0
        // Picks are grouped in rounds of ten, e.g. outputSize 23 gives round 2.
        val round = selector.outputSize / 10
        val singleType = candidates.map { it.type }.toSet().size == 1
        var preferred: Candidate? = null
        // After enough picks without a single-asset reverse, try to place one again
        if (candidates.any { it.type == ClusterType.SINGLE_ASSET_REVERSE } && selector.sinceSingleAssetReverse >= 5) {
            val reverseCandidates = candidates.filter { it.type == ClusterType.SINGLE_ASSET_REVERSE }
            preferred = reverseCandidates
                .filter { selector.allowsType(it.type, isFirstOutput, candidates.size == 1, false) }
                .filter { selector.allowsCandidate(it) }
                .filter { selector.fitsRound(it, round) }
                .maxByOrNull { CandidateSelector.score(it) }
                ?: reverseCandidates
                    .filter { selector.allowsType(it.type, isFirstOutput, candidates.size == 1, false) }
                    .filter { selector.allowsCandidate(it) }
                    .maxByOrNull { CandidateSelector.score(it) }
                ?: reverseCandidates.maxByOrNull { CandidateSelector.score(it) }
        }
        // The two selectBest calls differ only in the fourth argument, false first and then true.
        pick.value = preferred
            ?: selector.selectBest(isFirstOutput, round, singleType, false, candidates)
            ?: selector.selectBest(isFirstOutput, round, singleType, true, candidates)
        if (pick.value == null) {
            var fallback: Candidate? = null
            // Falls back to the best-scoring candidate of the highest-priority type that is
            // present.
            for (type in ClusterType.entries.sortedByDescending { it.priority }) {
                fallback = candidates.filter { it.type == type }.maxByOrNull { CandidateSelector.score(it) }
                if (fallback != null) break
            }
            pick.value = fallback ?: candidates.maxByOrNull { CandidateSelector.score(it) }
        }
        val first = pick.value ?: return null
        // If two strategies buffer the same themeId, the first one in strategy order supplies it.
        val matchedMatch = allCandidates.firstOrNull { it.candidate.themeId == first.themeId }
            ?: return null
        val matchedStrategy = matchedMatch.strategy
            ?: return null
        // The pick is only consumed when its strategy still yields it; otherwise the call returns
        // null without touching any counter.
        val consumed = matchedStrategy.findCandidate(first.themeId)
            ?: return null

        // Set before the conversion below, so it also points at the source of a candidate that is
        // later skipped as invalid.
        heldCandidate = matchedStrategy
        if (FeatureSwitch.isLsFixEnable()) {
            tryPromote(matchedStrategy)
        }

        // Update the selector's pacing counters for the consumed type
        val type = consumed.type
        // Example: REVERSE, REVERSE, RECAP gives run lengths 1, 2 and then 1.
        if (selector.lastType == type) {
            selector.typeRunLength++
        } else {
            selector.lastType = type
            selector.typeRunLength = 1
        }
        if (type == ClusterType.REVERSE) {
            selector.sinceReverse = 0
        } else {
            selector.sinceReverse++
        }
        if (type == ClusterType.RECAP) {
            selector.sinceRecap = 0
        } else if (type != ClusterType.REVERSE) {
            selector.sinceRecap++
        }
        if (type == ClusterType.SINGLE_ASSET_REVERSE) {
            selector.sinceSingleAssetReverse = 0
        } else if (selector.sinceSingleAssetReverse != Int.MAX_VALUE) {
            selector.sinceSingleAssetReverse++
        }
        // Every tag cooldown ages by one per pick; the tags of a single-asset reverse pick are
        // then reset to 0, which also adds tags not seen before.
        for (tag in selector.tagCooldowns.keys) {
            selector.tagCooldowns[tag] = (selector.tagCooldowns[tag] ?: 0) + 1
        }
        if (type == ClusterType.SINGLE_ASSET_REVERSE) {
            @Suppress("UNCHECKED_CAST")
            val matchedTags = consumed.cluster.metadata["matchedTagNames"] as? List<String>
            for (tag in matchedTags ?: emptyList()) {
                selector.tagCooldowns[tag] = 0
            }
        }
        // Pre-increment, so outputSize is the count that includes this pick.
        val outputSize = ++selector.outputSize
        selector.totalOutputSize++
        if (type == ClusterType.SINGLE_ASSET_REVERSE) {
            selector.totalSinceSingleAssetReverse = 0
        } else if (selector.totalSinceSingleAssetReverse != Int.MAX_VALUE) {
            selector.totalSinceSingleAssetReverse++
        }
        // On every tenth pick, e.g. the 10th or 20th, the bucket counts are cleared before this
        // pick's own bucket is counted.
        if (outputSize % 10 == 0) {
            selector.timeBucketCounts.clear()
        }
        val bucketName = consumed.cluster.metadata["timeBucket"] as? String
        val bucket = if (bucketName != null) {
            // A bucket name that does not match a TimeBucket constant is ignored.
            try {
                TimeBucket.valueOf(bucketName)
            } catch (e: IllegalArgumentException) {
                null
            }
        } else null
        if (bucket != null) {
            selector.timeBucketCounts[bucket] = (selector.timeBucketCounts[bucket] ?: 0) + 1
        }

        // Recorded before the conversion, so the retry below cannot pick the same id again, and
        // the recursion ends once the buffers run dry.
        consumedIds.add(consumed.themeId)
        // A pick counts as cached if the candidate came from cache or the user clicked its theme.
        val isFromCache = consumed.fromCache || userClickIds.contains(consumed.themeId)

        val result = toMediaCluster(consumed, isFromCache)
        if (result != null) {

            AutoPickLogger.logSuccess(logContext ?: context, "consume_success",
                "phase" to "consumer",
                "strategy" to consumed.type.name,
                "themeId" to consumed.themeId,
                "clusterId" to result.clusterId,
                "isFromCache" to isFromCache)
            history.add(ConsumeRecord(
                clusterId = result.clusterId,
                type = consumed.type.name,
                themeName = result.mediaCluster.themeName,
                timeBucket = consumed.cluster.metadata["timeBucket"] as? String,
                consumedAt = System.currentTimeMillis(),
            ))
            results.add(result)
            service?.onConsumed()
            return result
        } else {
            AutoPickLogger.log(logContext ?: context, "consume_invalid", LogLevel.WARN,
                "phase" to "consumer",
                "strategy" to consumed.type.name,
                "themeId" to consumed.themeId)
            Logger.w(AutoPickLog, TAG, "[consumeAvailableCandidate] Skipped invalid candidate ${consumed.themeId}, retrying")
            // The selector counters above have already advanced for the skipped candidate before
            // this retry.
            return consumeAvailableCandidate(logContext, userClickIds)
        }
    }

    /**
     * Builds the display cluster and result; returns null when the candidate has no assets.
     */
    private fun toMediaCluster(candidate: Candidate, isFromCache: Boolean): PickResult? {
        val cluster = candidate.cluster
        val type = candidate.type
        val allAssets = candidate.assets()
        if (allAssets.isEmpty()) {
            Logger.w(AutoPickLog, TAG, "[toMediaCluster] Discarding candidate with empty assets: themeId=${candidate.themeId} " +
                    "orderedIds=${candidate.orderedIds} clusterAssetIds=${cluster.items.map { it.assetId }} isFromCache=${candidate.fromCache}")
            return null
        }

        val themeName = candidate.themeName
        val name = themeName ?: type.typeName
        val themeType = type.getThemeType()
        val clusterId = cluster.clusterId
        val snippet = type.toName()
        val summary = buildString {
            append("${cluster.items.size} items")
            val start = cluster.startTime()
            val end = cluster.endTime()
            // A date is shown only when both times are positive.
            if (start > 0L && end > 0L) {
                // Without a formatter, the summary stops after the item count.
                val fmt = dateFormatCache.get() ?: return@buildString
                val s1 = fmt.format(Date(start))
                val s2 = fmt.format(Date(end))
                // When both times format to the same date, only one date is shown, e.g. "4 items ·
                // <date>" instead of a range.
                if (s1 == s2) {
                    append(" · $s1")
                } else {
                    append(" · $s1 - $s2")
                }
            }
        }
        val mediaClusterName = MediaCluster(
            clusterId = clusterId,
            themeName = name,
            themeType = themeType,
            summary = summary,
            cover = cluster.items.firstOrNull { it.mediaModel.isFavorite }
                ?: cluster.items.getOrNull(cluster.items.size / 2),
            showRealTitle = themeName != null
        )
        // The stable sort puts favorites first while keeping the original order within each group,
        // capped at 35 assets.
        val assets = allAssets.sortedByDescending { it.mediaModel.isFavorite }.take(35)
        return PickResult(clusterId, snippet, mediaClusterName, assets, cluster.score.toFloat(), System.currentTimeMillis(),
            cluster.metadata + mapOf("startTime" to cluster.startTime(), "endTime" to cluster.endTime(),
                "rawImageCount" to cluster.items.count { !it.mediaModel.isVideo() },
                "rawVideoCount" to cluster.items.count { it.mediaModel.isVideo() },
                "isFromCache" to isFromCache),
            candidate.orderedIds, candidate.candidateResult, candidate.pipelineErrors, candidate.debugInfo
        )
    }

    /**
     * When useClickIds is false, the click ids are ignored, so only the candidate's fromCache flag
     * decides isFromCache.
     */
    suspend fun consume(useClickIds: Boolean, logContext: ContextSnapshot?, userClickIds: Set<String>): ConsumeOutcome {
       val result = ( if (!useClickIds) consumeAvailableCandidate(logContext, emptySet()) else consumeAvailableCandidate(logContext, userClickIds))
       return result?.let {
           ConsumeOutcome.Consumed(it)
       }?: run {
           // Pending means unconsumed candidates exist but none was taken; the buffer heads are
           // discarded so a later call can progress. NotFound means the unthrottled buffers are
           // exhausted.
           val hasCandidates = unblockedStrategies().any { strategy -> strategy.buffer.value.any {  it.themeId !in consumedIds } }
           if (hasCandidates) {
               discardBlockedCandidates(logContext)
               ConsumeOutcome.Pending
           } else {
               ConsumeOutcome.NotFound
           }
       }
    }


    companion object {
        private const val TAG = "AutoPick-ConsumerCoordinator"

        /**
         * Computed once from the enum flags; awaitNormalGate only waits on strategies of these
         * types.
         */
        val NORMAL_TYPES = ClusterType.entries.filter { it.isNormalType }.toSet()

        /** Per-thread date formatter for cluster summaries */
        val dateFormatCache = DateFormatThreadLocal()
    }
}
