/*
 * Loads pages of TopLive feed items for a paged list and keeps the items already on screen when a
 * refresh fails or returns nothing. The base list view model calls onRefresh and onLoadMore, and
 * both go through fetchList. fetchList asks the repository operator for a page and turns it into a
 * success, last-page or failure result. newState copies the framework list state into TopLiveState
 * so fetchList can fall back to the current items. lastResult records the latest outcome, which
 * onLoadPageAddData checks when it merges a page. updateListState changes the load type that the
 * next refresh sends to the repository.
 */
package com.ss.android.ugc.aweme.toplive.vm

import app.ui.Failure
import app.ui.FeedListState
import app.ui.FeedSectionItem
import app.ui.LastPageResult
import app.ui.ListLoadType
import app.ui.LoadType
import app.ui.OperatorLazy
import app.ui.PageData
import app.ui.PageResult
import app.ui.TopLiveRepo
import app.ui.TopLiveState
import android.text.TextUtils

import com.bytedance.ext_power_list.AssemListViewModel

class ToplivePageListViewModel : AssemListViewModel<TopLiveState, FeedSectionItem, PageData>() {

    /**
     * Wraps the TopLiveRepo built by the lambda; fetchList reaches its operator through value on
     * every call.
     */
    val operatorLazy = OperatorLazy(this) { TopLiveRepo() }

    override fun newState(newListState: FeedListState<FeedSectionItem>) {
        // The message is built but never logged.
        "newState: newListState=${newListState.items?.size}"
        setState { copy(listState = newListState) }
    }

    override fun defaultState(): TopLiveState = TopLiveState(0)

    override fun onLoadPageAddData(
        loadType: ListLoadType, uiSection: List<FeedSectionItem>, data: List<FeedSectionItem>
    ): List<FeedSectionItem> {
        var result = super.onLoadPageAddData(loadType, uiSection, data)
        // If a refresh brings no items and the latest recorded result is a Failure, a copy of the
        // items on screen is returned instead of the base merge.
        if (loadType == ListLoadType.Refresh && data.isEmpty()
            && lastResult is Failure<*>
        ) {
            result = ArrayList(uiSection)
        }
        return result
    }

    override suspend fun onRefresh(): PageResult<PageData> {
        return fetchList(true)
    }

    override suspend fun onLoadMore(param: PageData) = fetchList(false)

    /**
     * fetchList sets this whenever it builds a new result, but not when it falls back to the items
     * already shown.
     */
    var lastResult: PageResult<PageData>? = null

    suspend fun fetchList(isRefresh: Boolean): PageResult<PageData> {
        // The message is built but never logged.
        "fetchList: isRefresh=$isRefresh"
        try {
            // A refresh starts from an empty list and asks for the page that matches the current
            // loadType, while load more continues with fetchList.
            val pageList = if (isRefresh) {
                operatorLazy.value.operator.fetchPage(emptyList(), state.loadType)
            } else {
                operatorLazy.value.operator.fetchList()
            }
            if (isRefresh) {
                // An empty refresh keeps the items already shown.
                if (pageList.data.isNullOrEmpty() && state.listState.items?.isNotEmpty() == true) {
                    state.listState.items?.let {
                        return PageResult.success(payload = PageData(), list = it)
                    }
                }
            }
            // The pass-through text changes only on a refresh that returns non-empty text, so
            // older text stays in place otherwise.
            if (isRefresh && !TextUtils.isEmpty(pageList.extra.passThroughText)) {
                setState {
                    copy(passThroughText = pageList.extra.passThroughText)
                }
            }
            // hasMore chooses between a normal page and LastPageResult, which ends paging; in both
            // cases null data becomes an empty list.
            return if (pageList.extra.hasMore) {
                PageResult.success(payload = PageData(), list = pageList.data ?: emptyList()).also {
                    lastResult = it
                }
            } else {
                val result = LastPageResult<PageData>(pageList.data ?: emptyList())
                lastResult = result
                result
            }
        } catch (e: Exception) {
            // When a refresh fails with items on screen, those items are reported as a success so
            // the list is not cleared; otherwise the exception becomes a recorded Failure.
            if (isRefresh && state.listState.items?.isNotEmpty() == true) {
                state.listState.items?.let {
                    return PageResult.success(payload = PageData(), list = it)
                }
            }
            val result = Failure<PageData>(e)
            lastResult = result
            return result
        }
    }


    /**
     * Stores the new load type and then calls refresh, whose fetchList passes state.loadType to
     * fetchPage.
     */
    fun updateListState(loadType: LoadType) {
        setState { copy(loadType = loadType) }
        withState {
            refresh()
        }
    }

}
