/*
 * Loads pages of videos for a point of interest into a shared detail feed. onRefresh clears the
 * nextItemId cursor and onLoadMore keeps it, and both call fetchAwemes. fetchAwemes requests a
 * page through the lazily obtained API holder's operator, wraps each Aweme in an AwemeListItem and
 * stores the returned cursor for the next call. A trace starts before each request, finishes on
 * success, and otherwise reports empty or error before flushing.
 */
package com.ss.android.ugc.aweme.poi.content.poicampaign.mainpage.map.inner

import app.AwemeListItem
import app.ui.Failure
import app.ui.FeedParam
import app.ui.ListItem2
import app.ui.ListState3
import app.PoiCampaignApiHolder
import app.PoiCampaignListState
import app.PoiFeedParams
import app.ui.ResultFactory2
import app.ui.SuccessResult2
import app.TrackIdFactory
import app.ui.ViewModelLazy3
import app.ui.ViewState
import com.ss.android.ugc.aweme.detail.vm.BaseDetailShareVM
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.poi.content.poicampaign.FetchVideoRequest
import com.ss.android.ugc.aweme.poi.content.poicampaign.FetchVideoResponse
import zen.tracer

class PoiCampaignSharedViewModel : BaseDetailShareVM() {

    /**
     * fetchAwemes fails at once while this is null or empty, so it must be set before the first
     * refresh or load.
     */
    var poiId: String? = ""
    /**
     * Paging cursor: it is written after each successful page and sent with the next request, and
     * null asks for the first page.
     */
    @Volatile
    var nextItemId: String? = null

    val apiOperatorLazy = ViewModelLazy3(this, PoiCampaignApiHolder::class)

    override fun defaultState(): ViewState = PoiCampaignListState(0)

    override fun newState(params: ListState3) {
        setState { copy(enterRequirement = params) }
    }

    /**
     * Scans for the first item whose aid matches and removes only that one, returning its index or
     * -1. For example, with aids [a, b, c], removing "b" returns 1.
     */
    override fun removeAweme(aid: String): Int {
        var result = -1
        run forEach@{
            getAwemeList().forEachIndexed { index, aweme ->
                if (aweme.aid == aid) {
                    result = index
                    return@forEach
                }
            }
        }
        if (result >= 0) {
            listRemoveItemAt(result)
        }
        return result
    }

    override fun getPageType(type: Int): Int = 198

    override suspend fun onLoadMore(current: Any?): Any? = fetchAwemes()

    override suspend fun onRefresh(): Any? {
        // Clearing the cursor makes a refresh start again from the first page instead of
        // continuing after the last loaded one.
        nextItemId = null
        return fetchAwemes()
    }

    override fun getAweme(data: ListItem2): Aweme = (data as AwemeListItem).aweme

    override fun createFeedParams(bid: Int, builder: FeedParam, behavior: Int, revert: Boolean): Any {
        return PoiFeedParams()
    }

    suspend fun fetchAwemes(): Any? {
        if (poiId.isNullOrEmpty()) {
            return Failure<ListItem2>(Exception("poiId is empty"))
        }
        val trackId = TrackIdFactory.create("ttls_rd_add_poi_campaign_experience_track", "inner_feed_api", null)
        trackId.tracer().start()
        try {
            val operator = apiOperatorLazy.value.operator
            val param = FetchVideoRequest(10000, poiId, nextItemId, 12)
            val data: FetchVideoResponse? = operator.fetchVideo(param)
            val awemeList = data?.awemeList
            if (data != null && awemeList != null) {
                val awemes = awemeList.map { AwemeListItem(it) }
                nextItemId = data.nextItemId
                trackId.tracer().finish(null)

                // hasMore true gives a ResultFactory2 result carrying new PoiFeedParams, while
                // false or null gives a plain SuccessResult2.
                return if (data.hasMore == true) {
                    ResultFactory2.build(param = PoiFeedParams(), items = awemes)
                } else {
                    SuccessResult2(awemes)
                }
            }
            // Reached only when the response or its awemeList is null; a non-null empty list still
            // counts as success.
            val tracer = trackId.tracer()
            tracer.reportEmpty()
            tracer.flush()
            return Failure<ListItem2>(Exception("empty data"))
        } catch (exception: Exception) {
            val tracer = trackId.tracer()
            tracer.reportError(exception)
            tracer.flush()
            return Failure<ListItem2>(exception)
        }
    }
}
