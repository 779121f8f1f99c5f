/*
 * Holds the current chat session's quick share records and turns them into two JSON arrays, recent
 * share rates and recent candidate scores. loadStore reloads records from preferences when the
 * session ID changes, buildRateSummary reads them under lock, and computeRecordScore memoizes
 * per-record scores in rateCache, which is cleared on each session change.
 */
package app.ui

import android.util.LruCache
import com.ss.android.ugc.aweme.internalshare.impl.feedquickshare.v2.QuickShareRecord
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.json.JSONArray

object QuickShareStoreV2 {
    private const val TAG = "QuickShareStoreV2"
    
    // 单线程分发队列（保证串行执行）
    private val job = SupervisorJob()
    /**
     * limitedParallelism(1) lets at most one coroutine of this scope run at a time, and the
     * SupervisorJob keeps one failing child from cancelling the others.
     */
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO.limitedParallelism(1)
    val scope = CoroutineScope(job + dispatcher + CoroutineName("QuickShareStorageV2"))

    val lock = Any()
    // 核心存储模型
    var storeModel: QuickShareStoreModel? = null
    // LRU 缓存
    val rateCache = LruCache<Pair<String, Long>, QuickShareRateEntry>(QuickShareConfig.recordLimit() + 10)

    // 默认空分值（fallback）
    val emptyRatePair = Pair("", "")

    /**
     * Returns false and drops all cached state when there is no current session; otherwise it
     * reloads only when the session differs, so repeated calls in one session reuse the loaded
     * records.
     */
    fun loadStore(): Boolean {
        val currentSessionId = ChatSessionType.currentSessionId()
        
        if (currentSessionId.isEmpty()) {
            storeModel = null
            rateCache.evictAll()
            return false
        }
        if (storeModel?.sessionId != currentSessionId) {
            val newStore = QuickShareStoreModel().apply {
                sessionId = currentSessionId
                if (currentSessionId.isNotEmpty()) {
                    val json = QuickShareStoreModel.preferences.value
                        .getString("quick_share_record_$currentSessionId", null)
                    if (json != null) {
                        try {
                            val saved: List<QuickShareRecord>? =
                                JsonUtils.fromJson(json, QuickShareRecordListType().type)
                            if (saved != null && saved.isNotEmpty()) {
                                // 只保留最近的若干条记录
                                val maxCount = QuickShareConfig.recordLimit() + 10
                                // Keeps the newest entries: with a recordLimit() of 20, maxCount
                                // is 30 and 45 saved records shrink to the last 30.
                                val trimmed = if (saved.size > maxCount) saved.takeLast(maxCount) else saved
                                records.addAll(trimmed)
                            }
                        } catch (e: Exception) {
                            // A corrupt saved list is logged, and the session starts with no
                            // records instead of failing.
                            ShareLogger.logException("QuickShareStoreModel", "load failed", e)
                        }
                    }
                }
            }
            storeModel = newStore
            // Drops scores computed from the previous session's records.
            rateCache.evictAll()
        }
        return true
    }

    fun List<Number>.encodeRatesToJson(): String {
        // org.json rejects NaN and infinite doubles, so a failure is logged and an empty string is
        // returned instead of throwing.
        return try {
            JSONArray().apply {
                this@encodeRatesToJson.forEach { rate ->
                    put(rate.toDouble())
                }
            }.toString()
        } catch (e: Exception) {
            ShareLogger.logException(TAG, "encodeRatesToJson failed", e)
            ""
        }
    }

    fun QuickShareRecord.computeRecordScore(
        ratedCandidateKeys: Set<CandidateKey>
    ): Double? {
        val recordId = this.itemID ?: return null
        val timestamp = this.storageTimestamp ?: return null
        val cacheKey = recordId to timestamp

        rateCache[cacheKey]?.let {
            return it.score
        }
        val allCandidates = this.candidates.orEmpty()
        val validScoreCandidates = allCandidates.filter { candidate ->
            val cid = candidate.candidateId
            val ctype = candidate.type
            !cid.isNullOrEmpty() && ctype != null &&
                    ratedCandidateKeys.contains(CandidateKey(cid, ctype))
        }
        // average() of no matching scores is NaN, which takeIf turns into null; e.g. rates 0.2 and
        // 0.6 give 0.4.
        val recordScore = validScoreCandidates
            .mapNotNull { it.rateScore }
            .average()
            .takeIf { it.isFinite() }
        rateCache.put(cacheKey, QuickShareRateEntry(recordScore))
        return recordScore
    }

    fun buildRateSummary(): Pair<String, String> = synchronized(lock) {
        if (!loadStore()) return@synchronized emptyRatePair
        val currentStore = storeModel ?: return@synchronized emptyRatePair

        val validRecords = currentStore.records.toList()

        val allRateCandidates = validRecords.flatMap { record ->
            record.candidates.orEmpty()
        }
        val uniqueRatedCandidates = allRateCandidates.distinctBy { candidate ->
            candidate.candidateId to candidate.type
        }
        val ratedCandidateKeys = QuickShareCandidateKeys.fromCandidates(uniqueRatedCandidates)
        val limit = QuickShareConfig.recordLimit()
        val latestShareRates = validRecords.takeLast(limit)
            .mapNotNull { it.shareRate }
        // Records without a score are dropped before takeLast, so with a limit of 3 the scores may
        // come from older records than the share rates, which are taken from the last 3 records
        // only.
        val recentScores = validRecords.mapNotNull { record ->
            record.computeRecordScore(ratedCandidateKeys)
        }.takeLast(limit)

        val jsonShareRates = latestShareRates.encodeRatesToJson()
        val jsonRates = recentScores.encodeRatesToJson()
        jsonShareRates to jsonRates
    }
}
