/*
 * Shared paging view model for the checkup relation lists. Refresh fetches from a null cursor and
 * load-more fetches from the previous cursor, and both map the repository page to a LoadResult in
 * the same way. A page with hasMore gives a response that carries its cursor; any other page gives
 * a plain SuccessResponse with no cursor. Any Exception becomes an ErrorResponse.
 */
package com.ss.android.ugc.aweme.compliance.privacy.checkup.relation.base

import X.ErrorResponse
import X.ListState
import X.LoadResult
import X.PagedRelationSource
import X.RefreshViewModelState
import X.RelationPage
import X.SuccessResponse
import X.ViewState
import X.buildResponse

import androidx.lifecycle.MutableLiveData

import com.bytedance.ext_power_list.AssemListViewModel

abstract class BaseCheckupRelationViewModel<S, B : RelationPage<S>>
    : AssemListViewModel<S>() {

    /**
     * Carries "loadMore" from the list assem's scroll listener to the fragment that observes it.
     */
    val messageLiveData = MutableLiveData<String>()

    var enterFrom: String = ""
    var pageType: String = ""

    final override fun defaultState(): ViewState = RefreshViewModelState(0)

    /**
     * Called again on every refresh and every load-more.
     */
    abstract fun createRepository(): PagedRelationSource<S, B>

    final override suspend fun onRefresh(): LoadResult<S> {
        return try {
            createRepository().fetchPage(null).let {
                val cursor = it.cursor
                val hasMore = it.hasMore
                val list = it.items
                if (hasMore) {
                    LoadResult.buildResponse(cursor = cursor, data = list)
                } else {
                    SuccessResponse(data = list)
                }
            }
        } catch (e: Exception) {
            ErrorResponse<S>(e)
        }
    }

    final override suspend fun onLoadMore(prevCursor: S?): LoadResult<S> {
        return try {
            createRepository().fetchPage(prevCursor).let {
                val cursor = it.cursor
                val hasMore = it.hasMore
                val list = it.items
                if (hasMore) {
                    LoadResult.buildResponse(cursor = cursor, data = list)
                } else {
                    SuccessResponse(data = list)
                }
            }
        } catch (e: Exception) {
            ErrorResponse<S>(e)
        }
    }

    final override fun newState(state: ListState<S>) {
        setState { copy(listState = state) }
    }

}
