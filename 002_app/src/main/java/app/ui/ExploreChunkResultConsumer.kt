/*
 * Runs as the doOnNext step on each ExploreAwemeList pushed through the chunked explore feed
 * stream built in queryExploreAwemeList. It stamps the list with its pull source and server time,
 * feeds the cold-boot, API, LCP and request-stage monitors, and records whether the response held
 * items. Nothing is returned, and the list is changed in place.
 */
package app.ui

import android.util.Log
import com.ss.android.common.util.NetworkUtils
import com.ss.android.ugc.aweme.explore.data.ExploreAwemeList
import com.ss.android.ugc.aweme.explore.monitor.ff.Explore0VVTrackerMonitor
import com.ss.android.ugc.aweme.explore.monitor.ff.ExploreColdBootMonitor
import com.ss.android.ugc.aweme.explore.monitor.lcp.ExploreLCPTracker
import com.ss.android.ugc.aweme.explore.monitor.net.ExploreApiMonitor
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.service.IExploreFeedDebugService

class ExploreChunkResultConsumer<T>(
    val refresh: Boolean
) : Consumer2<T> {

    override fun accept(item: T) {
        Tracer.beginSection("ExploreFeedApi\$RealExploreFeedApiService@f4c.queryForExploreAwemeListByChunk\$3")
        // The cast is unchecked against T, so any other item type throws ClassCastException here.
        val awemeList = item as ExploreAwemeList
        val debugService = pluggableSpi(IExploreFeedDebugService::class.java)
        if (debugService != null) {
            awemeList.algoMap
            debugService.onFeedResponse()
        }
        ExploreColdBootMonitor.run {
            startRender()
            stage(awemeList.info?.stage)
        }
        // True stores REFRESH's value and false stores LOADMORE's, so later steps can tell the two
        // kinds of request apart.
        awemeList.source = (if (refresh) FeedCardType.REFRESH else FeedCardType.LOADMORE).value
        awemeList.requestTime = NetworkUtils.getServerTimeMills()
        ExploreApiMonitor.run {
            isSuccess(true)
            stage(awemeList.info?.stage)
            firstChunkResponse().run {
                // orEmpty makes a null item list count as 0.
                itemCount(awemeList.items.orEmpty().size)
                preloadStatus(awemeList.preloadInfo?.preloadStatus)
                    .preloadTTL(awemeList.preloadInfo?.preloadTtl)
            }
        }
        ExploreLCPTracker.markDataLoadSuccess(0L)
        ExploreRequestTracker.reportStage(awemeList.info?.stage)
        // Null and zero-size item lists both take the empty branch and are marked
        // REQUEST_SUCCESS_EMPTY, while any items mark the data as succeeded but not yet rendered.
        val empty = awemeList.items.isNullOrEmpty()
        if (empty) {
            Explore0VVTrackerMonitor.dataStatus(ExploreDataStatus.REQUEST_SUCCESS_EMPTY)
            ErrorReporter.log(Log.ERROR, "exploreFeed", "explore response empty data, rid" + awemeList.requestId)
        } else {
            Explore0VVTrackerMonitor.dataStatus(ExploreDataStatus.REQUEST_SUCCESS_NOT_RENDERED)
            ErrorReporter.log(Log.INFO, "exploreFeed", "explore success, rid " + awemeList.requestId)
        }
        Tracer.endSection("ExploreFeedApi\$RealExploreFeedApiService@f4c.queryForExploreAwemeListByChunk\$3")
    }
}
