/*
 * Loads the watch-later history as a single page of list items. On refresh it starts the live feed
 * service, requests the history and turns the response into a header, section markers and stream
 * cards. Load more always returns an empty result, so the list never pages.
 */
package com.ss.android.ugc.aweme.live.toplives.watchlater

import app.ui.ErrorResult
import app.ui.HeaderItem
import app.ui.ListState
import app.ui.NetworkClient
import app.ui.ResultFactory
import app.ui.SectionItem
import app.ui.SectionType
import app.ui.ServiceManager
import app.ui.StreamCardItem
import app.ui.SuccessResult
import app.ui.ViewState
import app.ui.WatchLaterState
import app.ui.await
import com.bytedance.android.feed.api.ILiveFeedApiService
import com.bytedance.android.livesdk.feed.watchlater.WatchLaterApi
import com.bytedance.ext_power_list.AssemListViewModel
import webcast.api.audience.WatchLaterHistoryResp

class WatchLaterHistoryViewModel : AssemListViewModel() {

    companion object {
        @JvmStatic
        fun buildListItems(data: WatchLaterHistoryResp.Data): List<Any> {
            val items = ArrayList<Any>()
            items.add(HeaderItem.HEADER)
            if (data.recentlyMissed.isNotEmpty()) {
                items.add(SectionItem(SectionType.RECENTLY_MISSED))
                for (item in data.recentlyMissed) {
                    items.add(StreamCardItem(item))
                }
            }
            if (data.recentlyWatched.isNotEmpty()) {
                items.add(SectionItem(SectionType.RECENTLY_WATCHED))
                for (item in data.recentlyWatched) {
                    items.add(StreamCardItem(item))
                }
            }
            return items
        }
    }

    override suspend fun onRefresh(): ResultFactory<Any> {
        return try {
            // The feed service is initialised before every request, and a failure here is caught
            // below like a network error.
            ServiceManager.getService(ILiveFeedApiService::class.java).initFeed()
            val response = NetworkClient.getInstance().create(WatchLaterApi::class.java).getWatchLaterHistory().await()
            val data = response.data
            // Null data, or both lists empty, gives an empty success instead of a list that holds
            // only the header.
            if (data == null || (data.recentlyMissed.isEmpty() && data.recentlyWatched.isEmpty())) {
                SuccessResult(emptyList<Any>())
            } else {
                SuccessResult(buildListItems(data))
            }
        } catch (e: Exception) {
            ErrorResult(e)
        }
    }

    override suspend fun onLoadMore(state: Any): ResultFactory<Any> {
        // There is no second page; the whole history comes from onRefresh.
        return ResultFactory.empty()
    }

    override fun defaultState(): ViewState {
        return WatchLaterState(0)
    }

    override fun newState(listState: ListState) {
        // Only the list state is replaced; the other fields of the current state are kept by the
        // copy.
        setState { copy(listState = listState) }
    }
}
