/*
 * Runs as the doOnNext step on each ExploreAwemeList from the non-chunked explore feed query. It
 * stamps the list with its pull source and server time, reports a completed successful call to the
 * API monitor, marks LCP data as loaded, closes out the request tracker and logs whether items
 * came back.
 */
package app.ui

import android.util.Log
import com.ss.android.common.util.NetworkUtils
import com.ss.android.ugc.aweme.explore.data.ExploreAwemeList
import com.ss.android.ugc.aweme.explore.monitor.lcp.ExploreLCPTracker
import com.ss.android.ugc.aweme.explore.monitor.net.ExploreApiMonitor
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.service.IExploreFeedDebugService

class ExploreQueryResultConsumer<T>(
    val pullType: Int,
    val refreshFlag: Boolean
) : Consumer2<T> {

    override fun accept(item: T) {
        Tracer.beginSection("ExploreFeedApi\$RealExploreFeedApiService@f4c.queryForExploreAwemeList\$query\$2")
        // The cast is unchecked against T, so a different item type throws ClassCastException.
        val awemeList = item as ExploreAwemeList
        val debugService = pluggableSpi(IExploreFeedDebugService::class.java)
        if (debugService != null) {
            awemeList.algoMap
            debugService.onFeedResponse()
        }
        awemeList.source = (if (refreshFlag) FeedCardType.REFRESH else FeedCardType.LOADMORE).value
        awemeList.requestTime = NetworkUtils.getServerTimeMills()
        ExploreApiMonitor.run {
            isSuccess(true)
            stage(awemeList.info?.stage)
            itemCount(awemeList.items.orEmpty().size)
            // Unlike the chunked consumer, the whole response arrives at once, so the API
            // measurement is ended here and onQueryFinished(true) follows.
            end()
        }
        ExploreLCPTracker.markDataLoadSuccess(0L)
        ExploreRequestTracker.reportStage(awemeList.info?.stage)
        ExploreRequestTracker.onQueryFinished(true)
        // A null list counts as empty too and is logged at error level with the request id.
        val empty = awemeList.items.isNullOrEmpty()
        if (empty) {
            ErrorReporter.log(Log.ERROR, "exploreFeed", "explore response empty data, rid" + awemeList.requestId)
        } else {
            ErrorReporter.log(Log.INFO, "exploreFeed", "explore success, rid " + awemeList.requestId)
        }
        Tracer.endSection("ExploreFeedApi\$RealExploreFeedApiService@f4c.queryForExploreAwemeList\$query\$2")
    }
}
