/*
 * Reports one "cache_video_used_status" event each time it is invoked, for the video passed in. It
 * first samples four cache counts: cold, load-more, unconsumed and offline. It then builds the
 * event parameters from the cached item that FeedMerger holds for the video's id. The three
 * cold-frame fields are filled only while ColdCachePoolManager.flagUnused is false. After
 * reporting, invoke sets that flag to true, so later reports send those fields as null until the
 * flag is cleared again.
 */
package unnamed

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.offlinemode.service.OfflineModeServiceImpl
import com.ss.android.ugc.aweme.util.IFeedCacheLoaderService
import common.ColdFrameStatus
import common.ElimCountCallback
import common.EventReporter
import app.ui.ExperimentHolder
import app.ui.FeedMerger
import app.ui.ParamBuilder
import app.ui.VideoGroupCache
import kotlin.jvm.internal.Ref
import org.json.JSONObject

class CacheUsageReporter(
    private val behaviors: Int,
    private val playTime: Long,
    private val aweme: Aweme
) : Function0<Unit> {
    /**
     * All counts are read once, before the event is built, so the per-source counts and their
     * total describe the same moment.
     */
    override fun invoke(): Unit {
        val coldCacheCount = VideoGroupCache.getColdCacheLength()
        // When no IFeedCacheLoaderService is plugged in, the cast yields null and the load-more
        // count falls back to 0.
        val loadMoreCacheCount = (pluggableSpi(
            com.ss.android.ugc.aweme.util.IFeedCacheLoaderService::class.java
        ) as IFeedCacheLoaderService?)?.getLoadMoreCacheCount() ?: 0

        val groupIdsRecord = VideoGroupCache.getGroupIdsRecord()
        // Unconsumed entries are counted from the group-id record instead of being read as a
        // length.
        val unconsumedCacheCount = FeedCacheCounter.countUnconsumed(groupIdsRecord)

        val offlineCacheCount = OfflineModeServiceImpl.getInstance().getOfflineCacheCount()
        // For example, 3 cold + 2 load-more + 4 unconsumed + 1 offline gives a
        // remaining_total_cache_cnt of 10.
        val totalCacheCount = coldCacheCount + loadMoreCacheCount + unconsumedCacheCount + offlineCacheCount

        EventReporter.report(
            "cache_video_used_status",
            ParamBuilder()
                .putInt(1, "cache_type")
                .putString("aweme_id", aweme.aid)
                .putLong(System.currentTimeMillis(), "consume_timestamp")
                .putLong(FeedMerger.getCacheItem(aweme.aid)?.cacheTimestamp ?: 0L, "cache_timestamp")
                .putInt(
                    aweme.aid.let { awemeId ->
                        if (awemeId.isNullOrEmpty()) {
                            -1
                        } else {
                            // An extra of {"feed_index":5} reports 5. It reports -1 when the key
                            // is absent, the extra is empty or malformed, the id is null or empty,
                            // or no cached item exists.
                            FeedMerger.getCacheItem(awemeId)?.extra?.takeIf { it.isNotEmpty() }?.let {
                                try {
                                    JSONObject(it).optInt("feed_index", -1)
                                } catch (e: Exception) {
                                    -1
                                }
                            } ?: -1
                        }
                    }, "feed_index"
                )
                .putString(
                    "ordering_snapshot",
                    aweme.aid.let { awemeId ->
                        if (awemeId.isNullOrEmpty()) {
                            ""
                        } else {
                            // The "snapshots" value is parsed as its own JSON object, or an empty
                            // one when it is missing. The behaviors count is then added and the
                            // object re-serialized. With snapshots {"a":1} and behaviors 2, the
                            // result is {"a":1,"behaviors":2}. Any parse failure reports an empty
                            // string.
                            FeedMerger.getCacheItem(awemeId)?.extra?.takeIf { it.isNotEmpty() }?.let {
                                try {
                                    val snapshots = JSONObject(it).optString("snapshots", "").let { json ->
                                        if (json.isNotEmpty()) JSONObject(json) else JSONObject()
                                    }
                                    snapshots.put("behaviors", this.behaviors).toString()
                                } catch (e: Exception) {
                                    ""
                                }
                            } ?: ""
                        }
                    }
                )
                .putFloat(FeedMerger.getCacheItem(aweme.aid)?.score ?: 0.0f, "score")
                .putInt(com.ss.android.ugc.aweme.feed.model.getCacheSourceType(aweme), "cache_source")
                .putLong(this.playTime, "play_time")
                .putInt(FeedMerger.getCompleteFlag(aweme.aid), "is_complete")
                .putInt(
                    aweme.aid.let { id ->
                        // Filled in by the callback while the cache is visited
                        val eliminateCount = Ref.IntRef()
                        // If the checks below skip the cache visit, -1 is the value reported.
                        eliminateCount.element = -1
                        // The cache is walked only for a non-blank id, with elimination marking
                        // enabled and a positive threshold.
                        if (!id.isBlank() &&
                            FeedMerger.isEliminateMarkEnabled() &&
                            ExperimentHolder.getEliminateThreshold() > 0
                        ) {
                            FeedMerger.visitCache(ElimCountCallback(id, eliminateCount))
                        }
                        eliminateCount.element
                    },
                    "marked_eliminate_count"
                )
                .putIntOrNull(
                    if (!ColdCachePoolManager.flagUnused) {
                        ColdFrameStatus.coldFrameUse.status
                    } else {
                        null
                    },
                    "use_ult_cold_frame"
                )
                .putIntOrNull(
                    if (!ColdCachePoolManager.flagUnused) {
                        ColdFrameStatus.coldFrameWaitTime.toInt()
                    } else {
                        null as Int?
                    },
                    "ult_cold_frame_wt"
                )
                .putIntOrNull(
                    if (!ColdCachePoolManager.flagUnused) {
                        ColdFrameStatus.coldFrameReason.reason
                    } else {
                        null as Int?
                    },
                    "ult_cold_frame_r"
                )
                .putIntOrNull(coldCacheCount as Int, "remaining_client_cache_cnt")
                .putIntOrNull(unconsumedCacheCount as Int, "remaining_unconsumed_cache_cnt")
                .putIntOrNull(loadMoreCacheCount, "remaining_loadmore_cache_cnt")
                .putIntOrNull(offlineCacheCount as Int, "remaining_offline_cache_cnt")
                .putIntOrNull(totalCacheCount as Int, "remaining_total_cache_cnt")
                .params
        )
        // Setting the flag after the report means the cold-frame fields go out with at most one
        // report until something sets the flag back to false.
        ColdCachePoolManager.flagUnused = true
    }
}
