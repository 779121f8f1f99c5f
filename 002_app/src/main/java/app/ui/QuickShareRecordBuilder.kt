/*
 * Turns a quick share AI info and item ID into a record to persist, or null when the item ID is
 * empty or the share rate is missing or not positive. Candidates are copied only when
 * showByCandidateScore is "1", and the record is stamped with the current wall-clock time.
 */
package app.ui

import com.ss.android.ugc.aweme.base.share.QuickShareAIInfo
import com.ss.android.ugc.aweme.internalshare.impl.feedquickshare.v2.QuickShareRecord
import org.json.JSONObject

/**
 * 将 [QuickShareAIInfo] 转换为 [QuickShareRecord]。
 */
object QuickShareRecordBuilder {

    /**
     * 将 [info] 转换为待持久化的 [QuickShareRecord]。
     * @param itemId 视频 ID
     */
    fun buildRecord(itemId: String, info: QuickShareAIInfo): QuickShareRecord? {
        if (itemId.isEmpty()) return null
        val shareRate = info.shareRate?.toDouble() ?: return null
        if (shareRate <= 0) return null
        val candidates: List<QuickShareRecord.Candidate> = if (info.showByCandidateScore == "1") {
            val result = ArrayList<QuickShareRecord.Candidate>()
            var blocked = false
            for (candidate in info.candidateList.orEmpty()) {
                // Missing, empty or malformed extraInfo leaves the strategy type null instead of
                // failing the whole record.
                val strategyType = try {
                    candidate.extraInfo
                        ?.takeIf { it.isNotEmpty() }
                        ?.let { JSONObject(it).optString("strategy_type", null) }
                } catch (e: Exception) {
                    null
                }
                // 任一候选命中黑名单时，整条记录不保留候选人
                if (QuickShareStrategyBlocklist.isBlocked(strategyType)) {
                    blocked = true
                    break
                }
                val rate = candidate.rateScore ?: continue
                if (rate <= 0.0) continue
                result.add(
                    QuickShareRecord.Candidate(
                        candidate.candidateId,
                        candidate.type,
                        rate,
                    )
                )
            }
            // E.g. candidates rated 0.4, null and a blocked third yield an empty list; without the
            // blocked one, only the 0.4 candidate is kept.
            if (blocked) emptyList() else result
        } else emptyList()

        return QuickShareRecord(
            itemId,
            shareRate,
            candidates,
            System.currentTimeMillis(),
        )
    }
}
