/*
 * Records one quick share event: it first queues the share rate, then queues the candidate's rate
 * score only when a candidate is present, its strategy type is not blocked, showByCandidateScore
 * is "1" and the score is non-null. Each queue gets one delayed save job at a time.
 */
package app.ui

import com.ss.android.ugc.aweme.base.share.QuickShareAIInfo
import com.ss.android.ugc.aweme.base.share.QuickShareCandidate
import kotlinx.coroutines.launch
import org.json.JSONObject

class RecordQuickShareInformationAction(
    private val itemId: String,
    private val rate: Double,
    private val candidate: QuickShareCandidate?,
    private val info: QuickShareAIInfo,
) {

    suspend operator fun invoke() {
        QuickShareRateStore.ensureLoaded()
        // appendRate returns the new count, which is written back so the scheduled save reads it.
        QuickShareRateStore.shareRateCount = QuickShareRateStore.appendRate(
            QuickShareRateStore.pendingShareRates,
            QuickShareRateStore.shareRateCount,
            itemId,
            rate,
        )
        // Starts a save only when none is active, so calls within the delay window share one save.
        if (QuickShareRateStore.shareRateJob?.isActive != true) {
            QuickShareRateStore.shareRateJob = QuickShareRateStore.scope.launch(
                QuickShareRateStore.jobContext,
            ) { ScheduleSaveShareRateAction()() }
        }

        val targetCandidate = candidate
        if (targetCandidate == null) return

        // strategyType 不在黑名单时才继续处理候选人分值
        val strategyType = parseStrategyType(targetCandidate)
        if (QuickShareStrategyBlocklist.isBlocked(strategyType)) {
            return
        }

        // showByCandidateScore 当前必须为 "1" 才记录 rateScore
        if (info.showByCandidateScore != "1") {
            return
        }

        // A candidate without a rate score adds nothing to the score queue.
        val rateScore = targetCandidate.rateScore ?: return

        QuickShareRateStore.scoreCount = QuickShareRateStore.appendRate(
            QuickShareRateStore.pendingScores,
            QuickShareRateStore.scoreCount,
            itemId,
            rateScore,
        )
        if (QuickShareRateStore.scoreJob?.isActive != true) {
            QuickShareRateStore.scoreJob = QuickShareRateStore.scope.launch(
                QuickShareRateStore.jobContext,
            ) { ScheduleSaveRateScoreAction()() }
        }
    }

    private fun parseStrategyType(candidate: QuickShareCandidate): String? {
        val extra = candidate.extraInfo
        // Null or empty extra info and malformed JSON both yield a null strategy type, which is
        // passed to the blocklist check as is.
        if (extra.isNullOrEmpty()) return null
        return try {
            JSONObject(extra).optString("strategy_type", null)
        } catch (e: Exception) {
            ShareLogger.logMessage(
                "QuickShareRateStore",
                "parseStrategyType failed: $e",
            )
            null
        }
    }
}
