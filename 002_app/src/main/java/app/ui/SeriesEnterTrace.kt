/*
 * Records timestamps for the stages of entering the series inner feed and reports them. Each
 * record method writes its stage only once and returns early on the shared
 * CollectionEntryCache.emptyTrace. Each also sends a mini_drama_page_stage event. Many timestamps
 * and flags are public vars that this class never assigns. reportMonitor fetches the trace for
 * collectionId from CollectionEntryCache.traceMap, turns timestamps into offsets from
 * enterStartTime, adds success, failure and share_aweme fields, sends one
 * series_enter_inner_feed_monitor event and removes the entry.
 */
package app.ui

import android.os.SystemClock
import com.ss.android.ugc.aweme.model.DramaExtraTrackingParams
import com.ss.android.ugc.aweme.service.ISeriesCommonETService
import org.json.JSONObject

/** 进房链路各阶段的时间戳，单位为 [SystemClock.elapsedRealtime]，统一在 report 时转换为相对 t0 的偏移 */
class SeriesEnterTrace {
    /**
     * Key into CollectionEntryCache.traceMap; reportMonitor sends nothing when it is null or
     * empty.
     */
    var collectionId: String? = ""                     // collectionId
    /**
     * Base for every offset in reportMonitor. For each timestamp here, 0 means not yet recorded,
     * and the record methods treat any nonzero value as already set.
     */
    var enterStartTime: Long = 0L                       // t0
    var startActivityTime: Long = 0L                    // callStartActivity
    var activityCreateTime: Long = 0L                   // activity.onCreate
    var fragmentCreateTime: Long = 0L                  // fragmentCreateTime
    var fragmentCreateViewTime: Long = 0L              // fragmentCreateViewTime
    var fragmentViewCreatedTime: Long = 0L             // fragmentViewCreatedTime
    var detailNetworkPreloadTime: Long = 0L            // detailNetworkPreloadTime
    var detailApiCallTime: Long = 0L                   // detailApiCallTime
    var videoApiCallTime: Long = 0L                    // videoApiCallTime
    /**
     * A nonzero value makes reportMonitor add video_api_success and video_api_duration.
     */
    var videoApiSuccessTime: Long = 0L
    var detailApiSuccessTime: Long = 0L
    var videoApiFailedTime: Long = 0L
    var detailApiFailedTime: Long = 0L
    var setDataStartTime: Long = 0L                    // setDataStartTime
    /**
     * When nonzero, this is also the end point of share_aweme_blank_duration.
     */
    var videoPlayStartTime: Long = 0L
    var firstSeriesLockedTime: Long = 0L
    // share_aweme 相关：是否来自分享视频、起始时刻、是否命中。
    var isShareAweme: Boolean? = null
    /**
     * share_aweme_blank_duration is only sent when this is positive and isShareAweme is true.
     */
    var shareAwemeStartTime: Long = 0L
    /**
     * null omits share_aweme_hit; true and false are sent as "1" and "0".
     */
    var shareAwemeHit: Boolean? = null
    var isFromBottomBanner: Boolean = false            // isFromBottomBanner
    var isFromSdp: Boolean = false                     // isFromSdp
    var isFromAnchor: Boolean = false                  // isFromAnchor
    var isSeriesCategory: Boolean = false              // isSeriesCategory
    var isInnerFeedPreloaded: Boolean = false          // isInnerFeedPreloaded
    /**
     * When null, both series-discover flags receive null through toFlag.
     */
    var extraTrackingParams: DramaExtraTrackingParams? = null
    /**
     * Both failure recorders write errorCode and errorMessage, so the last failure recorded
     * supplies the error fields for either failed stage.
     */
    var errorCode: String = ""
    var errorMessage: String = ""
    var shareAwemeFrom: String? = ""
    var enterFrom: String = ""
    var seriesEnterEntrance: String = ""

    /**
     * Uses the caller's first-frame time when it is positive, otherwise now; for example 0 or -1
     * falls back to elapsedRealtime. The value is stored unchanged and later measured against
     * enterStartTime.
     */
    fun recordVideoPlayStart(firstFrameRenderTime: Long) {
        // The identity check against the shared empty trace plus the nonzero guard make every call
        // after the first do nothing.
        if (this === CollectionEntryCache.emptyTrace || videoPlayStartTime != 0L) return
        videoPlayStartTime = if (firstFrameRenderTime > 0L) firstFrameRenderTime else SystemClock.elapsedRealtime()
        reportStage(this, "videoPlayStart")
    }

    /**
     * Null code or message becomes an empty string. The monitor event with these details is only
     * sent when reportMonitor runs with DETAIL_FAILED.
     */
    fun recordDetailApiFailedEnd(code: String?, msg: String?) {
        if (this === CollectionEntryCache.emptyTrace || detailApiFailedTime != 0L) return
        detailApiFailedTime = SystemClock.elapsedRealtime()
        errorCode = code.orEmpty()
        errorMessage = msg.orEmpty()
        reportStage(this, "detailNetworkFailedEnd")
    }

    /**
     * Same as the detail failure recorder but for the video request; it overwrites the same error
     * fields.
     */
    fun recordVideoApiFailedEnd(code: String?, msg: String?) {
        if (this === CollectionEntryCache.emptyTrace || videoApiFailedTime != 0L) return
        videoApiFailedTime = SystemClock.elapsedRealtime()
        errorCode = code.orEmpty()
        errorMessage = msg.orEmpty()
        reportStage(this, "videoNetworkFailedEnd")
    }

    /**
     * This and the other single-stage recorders stamp the current time once and send a stage
     * event; nothing reaches the monitor event until reportMonitor runs.
     */
    fun recordStartActivity() {
        if (this === CollectionEntryCache.emptyTrace || startActivityTime != 0L) return
        startActivityTime = SystemClock.elapsedRealtime()
        reportStage(this, "callStartActivity")
    }

    fun recordDetailApiSuccessEnd() {
        if (this === CollectionEntryCache.emptyTrace || detailApiSuccessTime != 0L) return
        detailApiSuccessTime = SystemClock.elapsedRealtime()
        reportStage(this, "detailNetworkSuccessEnd")
    }

    fun recordSetDataStart() {
        if (this === CollectionEntryCache.emptyTrace || setDataStartTime != 0L) return
        setDataStartTime = SystemClock.elapsedRealtime()
        reportStage(this, "setDataStart")
    }

    fun recordVideoApiSuccessEnd() {
        if (this === CollectionEntryCache.emptyTrace || videoApiSuccessTime != 0L) return
        videoApiSuccessTime = SystemClock.elapsedRealtime()
        reportStage(this, "videoNetworkSuccessEnd")
    }

    /**
     * Sends the combined event for this collection and then drops the trace from traceMap, so a
     * second call for the same id stops at the lookup.
     */
    fun reportMonitor(stage: EnterMonitorStage) {
        if (this === CollectionEntryCache.emptyTrace) return
        val id = collectionId
        if (id.isNullOrEmpty()) return

        // Every value below comes from the map's trace, not from this instance; the two differ if
        // the map holds another object for the id.
        val trace = CollectionEntryCache.traceMap[id] ?: return
        // 阶段耗时均为相对 t0（[enterStartTime]）的偏移量。
        val baseTime = trace.enterStartTime

        val map: ParamBuilder = ParamBuilder().apply {
            putString("collection_id", trace.collectionId)
            putString("enter_from", trace.enterFrom)
            putString("series_enter_entrance", trace.seriesEnterEntrance)
            putFlag(CollectionEntryCache.toFlag(trace.isFromBottomBanner), "is_from_bottom_banner")
            putFlag(CollectionEntryCache.toFlag(trace.isFromSdp), "is_from_sdp")
            putFlag(CollectionEntryCache.toFlag(trace.isFromAnchor), "is_from_anchor")
            putFlag(CollectionEntryCache.toFlag(trace.isSeriesCategory), "series_category")
            // A stage that was never recorded is still passed to relativeTime with its 0
            // timestamp.
            putDuration(CollectionEntryCache.relativeTime(trace.startActivityTime, baseTime), "start_activity")
            putDuration(CollectionEntryCache.relativeTime(trace.activityCreateTime, baseTime), "activity_create")
            // video_network_preload has no field here and is always computed from timestamp 0.
            putDuration(CollectionEntryCache.relativeTime(0L, baseTime), "video_network_preload")
            putDuration(CollectionEntryCache.relativeTime(trace.detailNetworkPreloadTime, baseTime), "detail_network_preload")
            putDuration(CollectionEntryCache.relativeTime(trace.fragmentCreateTime, baseTime), "fragment_create")
            putDuration(CollectionEntryCache.relativeTime(trace.fragmentCreateViewTime, baseTime), "fragment_create_view")
            putDuration(CollectionEntryCache.relativeTime(trace.fragmentViewCreatedTime, baseTime), "fragment_view_created")
            putDuration(CollectionEntryCache.relativeTime(trace.detailApiCallTime, baseTime), "detail_api_call")
            putDuration(CollectionEntryCache.relativeTime(trace.videoApiCallTime, baseTime), "video_api_call")
            putDuration(CollectionEntryCache.relativeTime(trace.setDataStartTime, baseTime), "set_data")
            // viewPreDraw、surfaceAvailable 恒以 0 计算。
            putDuration(CollectionEntryCache.relativeTime(0L, baseTime), "viewPreDraw")
            putDuration(CollectionEntryCache.relativeTime(0L, baseTime), "surfaceAvailable")
            putFlag(CollectionEntryCache.toFlag(trace.extraTrackingParams?.isFromSeriesDiscover()), "is_from_series_discover")
            putFlag(CollectionEntryCache.toFlag(trace.extraTrackingParams?.isAutoProcceedToInnerfeed()), "is_auto_procceed_to_innerfeed")
        }
        CollectionEntryCache.appendCommonParams(map, trace)
        // Each success adds an offset from t0 and a request duration measured from its call time;
        // both are skipped when that success was never recorded.
        if (trace.videoApiSuccessTime != 0L) {
            map.putDuration(CollectionEntryCache.relativeTime(trace.videoApiSuccessTime, baseTime), "video_api_success")
            map.putDuration(CollectionEntryCache.relativeTime(trace.videoApiSuccessTime, trace.videoApiCallTime), "video_api_duration")
        }
        if (trace.detailApiSuccessTime != 0L) {
            map.putDuration(CollectionEntryCache.relativeTime(trace.detailApiSuccessTime, baseTime), "detail_api_success")
            map.putDuration(CollectionEntryCache.relativeTime(trace.detailApiSuccessTime, trace.detailApiCallTime), "detail_api_duration")
        }
        // These two are always added, even when their timestamps are still 0.
        map.putDuration(CollectionEntryCache.relativeTime(trace.videoPlayStartTime, baseTime), "first_frame_render")
        map.putDuration(CollectionEntryCache.relativeTime(trace.firstSeriesLockedTime, baseTime), "first_series_locked")
        // share_aweme 标记：is_from_share_aweme 始终上报，其余维度仅在有值时附加。
        val isShare = trace.isShareAweme
        map.putString("is_from_share_aweme", if (isShare == true) "1" else "0")
        trace.shareAwemeFrom?.let { map.putString("share_aweme_from", it) }
        trace.shareAwemeHit?.let { map.putString("share_aweme_hit", if (it) "1" else "0") }
        // shareAwemeStartTime 到首帧（或首帧前离开时的当前时刻）的耗时。
        if (trace.isShareAweme == true && trace.shareAwemeStartTime > 0L) {
            // The end is the recorded first frame if there is one, else now only for
            // LEAVE_BEFORE_FIRST_FRAME, else 0, which skips the duration. With share start 2000
            // and first frame 2600 the end is 2600; with no frame and DETAIL_FAILED nothing is
            // sent.
            val end = trace.videoPlayStartTime.takeIf { it > 0L }
                ?: if (stage == EnterMonitorStage.LEAVE_BEFORE_FIRST_FRAME) {
                    SystemClock.elapsedRealtime()
                } else 0L
            if (end > 0L) {
                map.putDuration(CollectionEntryCache.relativeTime(end, trace.shareAwemeStartTime), "share_aweme_blank_duration")
            }
        }

        // Failure stages add their own offset from t0, a duration from the call time under the
        // same key the success branch uses, and the stored error code and message.
        when (stage) {
            EnterMonitorStage.DETAIL_FAILED -> {
                map.putDuration(CollectionEntryCache.relativeTime(trace.detailApiFailedTime, baseTime), "detail_api_failed")
                map.putDuration(CollectionEntryCache.relativeTime(trace.detailApiFailedTime, trace.detailApiCallTime), "detail_api_duration")
                map.putString("error_code", trace.errorCode)
                map.putString("error_message", trace.errorMessage)
            }
            EnterMonitorStage.VIDEO_FAILED -> {
                map.putDuration(CollectionEntryCache.relativeTime(trace.videoApiFailedTime, baseTime), "video_api_failed")
                map.putDuration(CollectionEntryCache.relativeTime(trace.videoApiFailedTime, trace.videoApiCallTime), "video_api_duration")
                map.putString("error_code", trace.errorCode)
                map.putString("error_message", trace.errorMessage)
            }
            else -> {}
        }

        // stage.stage names the outcome in the payload; the event carries map.values.
        map.putString("stage", stage.stage)
        OpenLiveEventChainHelper.reporter.onEventV3("series_enter_inner_feed_monitor", map.values)
        // Removal comes after sending, so later record calls on this object still run, but the
        // trace cannot be reported again unless it is put back in traceMap.
        CollectionEntryCache.traceMap.remove(id)
    }

    companion object {
        @JvmStatic
        fun reportStage(trace: SeriesEnterTrace, stage: String) {
            OpenLiveEventChainHelper.reporter.onEventV3(
                "mini_drama_page_stage",
                JSONObject().apply {
                    putOpt("stage", stage)
                    putOpt("page_type", "detail_page")
                }
            )
        }

        @JvmField
        val seriesCommonEtService = LazyFactory.create(ISeriesCommonETService::class.java)

    }
}
