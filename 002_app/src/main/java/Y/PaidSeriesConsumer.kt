/*
 * Routes one callback to one of four handlers chosen by the constructor's tag, each wrapped in a
 * matching TraceLogger begin/end pair. Tags 0 to 2 take a BaseResponse and, only when its
 * status_code is 0, push a new state built from collectionId and a per-tag number into the view
 * model. Tag 3 takes a collection detail response, updates the cached entry trace for collectionId
 * and then shows the detail. The view model is cast per tag, so the object passed in must match
 * the tag.
 */
package Y

import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.model.PaidCollectionDetailResponse
import com.ss.android.ugc.aweme.paidseries.broadcaster.before.viewmodel.PaidSeriesAddedSeriesViewModel
import com.ss.android.ugc.aweme.series.innerfeed.viewmodel.SeriesInnerFeedViewModel
import app.ui.CollectionEntryCache
import common.Consumer
import common.EnterMonitorStage
import app.ui.SeriesEnterTrace
import common.TraceLogger
import kotlin.jvm.internal.AwS25S0000100_24_I1

/**
 * viewModel must be a PaidSeriesAddedSeriesViewModel for tags 0 to 2 and a
 * SeriesInnerFeedViewModel for tag 3; any other pairing throws ClassCastException inside accept.
 */
class PaidSeriesConsumer(
    var collectionId: Long,
    var viewModel: Any,
    val tag: Int,
) : Consumer<Any?> {
    private fun onPinResult(response: BaseResponse) {
        TraceLogger.begin("PaidSeriesAddedSeriesViewModel@10d0.onPinClick\$2")
        // A non-zero status_code leaves the state unchanged, and only the trace markers run.
        if (response.status_code == 0) {
            (viewModel as PaidSeriesAddedSeriesViewModel).setState(AwS25S0000100_24_I1(collectionId, 1))
        }
        TraceLogger.end("PaidSeriesAddedSeriesViewModel@10d0.onPinClick\$2")
    }

    private fun onTopResult(response: BaseResponse) {
        TraceLogger.begin("PaidSeriesAddedSeriesViewModel@10d0.onTopClick\$2")
        if (response.status_code == 0) {
            (viewModel as PaidSeriesAddedSeriesViewModel).setState(AwS25S0000100_24_I1(collectionId, 2))
        }
        TraceLogger.end("PaidSeriesAddedSeriesViewModel@10d0.onTopClick\$2")
    }

    private fun onUnpinResult(response: BaseResponse) {
        TraceLogger.begin("PaidSeriesAddedSeriesViewModel@10d0.onUnpinClick\$2")
        if (response.status_code == 0) {
            (viewModel as PaidSeriesAddedSeriesViewModel).setState(AwS25S0000100_24_I1(collectionId, 3))
        }
        TraceLogger.end("PaidSeriesAddedSeriesViewModel@10d0.onUnpinClick\$2")
    }

    private fun onCollectionDetail(response: PaidCollectionDetailResponse) {
        TraceLogger.begin("SeriesInnerFeedViewModel@ef4a.getCollectionDetail\$1")
        // The cache is looked up by the decimal text of collectionId, so 42L becomes the key "42".
        val trace: SeriesEnterTrace = CollectionEntryCache.getTrace(collectionId.toString())
        // The end mark is set before the optional report below, so a report made here already
        // carries it.
        trace.recordDetailApiSuccessEnd()
        // Only reported once playback or the locked state has been seen
        if (trace.videoPlayStartTime != 0L || trace.firstSeriesLockedTime != 0L) {
            trace.reportMonitor(EnterMonitorStage.DETAIL_SUCCESS)
        }
        (viewModel as SeriesInnerFeedViewModel).showCollectionDetail(response.collectionDetail)
        TraceLogger.end("SeriesInnerFeedViewModel@ef4a.getCollectionDetail\$1")
    }

    /**
     * A tag outside 0 to 3 matches no branch, so the response is dropped silently; a response of
     * the wrong type throws on its cast.
     */
    override fun accept(response: Any?) {
        when (tag) {
            0 -> onPinResult(response as BaseResponse)
            1 -> onTopResult(response as BaseResponse)
            2 -> onUnpinResult(response as BaseResponse)
            3 -> onCollectionDetail(response as PaidCollectionDetailResponse)
        }
    }
}
