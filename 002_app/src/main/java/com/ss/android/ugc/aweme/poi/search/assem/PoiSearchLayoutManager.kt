/*
 * Extends LinearLayoutManager so that, after a layout pass, it reports how long POI search results
 * took to render, once per keyword. It shares renderState with the search page: lastQuery holds
 * the current query, and renderKey.query records the keyword last handled, which blocks a second
 * report for the same keyword.
 */
package com.ss.android.ugc.aweme.poi.search.assem

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.PoiSearchItem
import app.ui.PoiSearchRenderState
import app.ui.PerfEvent
import app.ui.PerfTracker3
import app.ui.RecyclerState
import app.ui.SearchRenderKey
import com.ss.android.ugc.aweme.tracker.LocationNetTracker

class PoiSearchLayoutManager(val renderState: PoiSearchRenderState, context: Context) :
    LinearLayoutManager(context) {

    override fun onLayoutCompleted(state: RecyclerState?) {
        super.onLayoutCompleted(state)
        val lastRenderKey = renderState.renderKey
        val query = renderState.lastQuery
        // Reports the render time once per keyword, measured from the request start time.
        if (lastRenderKey == null || lastRenderKey.query != query) {
            val poiListItem = renderState.listHolder.listItems.firstOrNull { it is PoiSearchItem }
            if (poiListItem is PoiSearchItem) {
                val keyword = poiListItem.payload?.keyword
                if (renderState.renderKey == null) {
                    renderState.renderKey = SearchRenderKey()
                } else if (renderState.renderKey?.query == keyword) {
                    return
                }
                // The keyword is recorded before the start time is checked, so a result without
                // storeInfo or startTime is still treated as handled and is not retried on later
                // layouts.
                renderState.renderKey?.query = keyword
                val storeInfo = poiListItem.payload?.storeInfo ?: return
                val startTime = storeInfo.startTime ?: return
                // For example, a start time of 1000 ms and a current time of 1350 ms give 350 ms.
                val renderTime = System.currentTimeMillis() - startTime

                PerfTracker3.report(
                    PerfEvent("poi_search_render_layout").apply {
                        duration = renderTime
                        this.pageName = if (!keyword.isNullOrEmpty()) "search_poi" else "default_search_poi"
                    }
                )

                LocationNetTracker.endTrack(storeInfo.resultWrapper?.requestInfo) {
                    storeInfo.onRenderTracked(keyword)
                }
            }
        }
    }
}
