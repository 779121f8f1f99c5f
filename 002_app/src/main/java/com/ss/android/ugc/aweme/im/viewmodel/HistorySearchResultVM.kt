/*
 * Runs a chat-history keyword search as a paged list view model that never pages. onRefresh reads
 * the search text from state and a filter from getKeyword, then calls realLoad2. realLoad2 loads
 * through dataSource and flags the outcome as success or no result. checkOutResult turns the
 * result into CANCEL if the text or filter changed while the load was suspended. onRefresh maps
 * each flag to a content state, stores the result in state and returns success, error or cancel to
 * the list.
 */
package com.ss.android.ugc.aweme.im.viewmodel

import android.view.View
import app.ui.ArgProvider
import app.ui.ChatTextState
import app.ui.ContentState
import app.ui.ContentViewState
import app.ui.EmptySearchResult
import app.ui.HistorySearchConfig
import app.ui.HistorySearchLoader
import app.ui.HistorySearchParams
import app.ui.Item2
import app.ui.LazyValue3
import app.ui.ListLoadResult
import app.ui.ListState3
import app.ui.LoadCancel
import app.ui.LoadError
import app.ui.LoadSuccess
import app.ui.Logger4
import app.ui.SearchParamsState
import app.ui.SearchResultData
import app.ui.TrackResult
import com.bytedance.ext_power_list.AssemListViewModel
import java.util.ArrayList
import java.util.UUID

class HistorySearchResultVM : AssemListViewModel<ContentViewState, Item2, Any>() {
    /**
     * Cached copy of the parent's keyword, filled on the first non-null read by getKeyword when
     * searchMode is not negative; it is passed to loads as the group filter, not as the search
     * text.
     */
    @JvmField
    var keyword: String? = null

    /**
     * Filled on the first non-null read by getSearchResult when searchMode is not negative; later
     * calls return it without asking the parent again.
     */
    var cachedParams: HistorySearchParams? = null

    var groupFilterMap: Map<String, Any>? = null

    /**
     * Set true only by a successful refresh in which at least one item holds a ChatTextState with
     * isMatched true; reset to false on no result, error and unknown flags, and left as it was on
     * cancel.
     */
    var hasMatchedItems = false

    /**
     * Read once at construction; a negative value makes the lazy sources below non-null, otherwise
     * they are null.
     */
    val searchMode: Int = HistorySearchConfig.mode

    val dataSource = HistorySearchLoader { map -> groupFilterMap = map }

    val parentViewModel = LazyValue3(true, ArgProvider(this, SearchParamsState::class.java, null))

    /**
     * getSearchResult and getKeyword dereference these with !! under the same searchMode < 0
     * check, so that check must match the one here.
     */
    val resultSource = when {
        searchMode < 0 -> lazy {
            parentViewModel.value?.cachedParams
        }

        else -> null
    }

    val groupFilterSource = when {
        searchMode < 0 -> lazy {
            parentViewModel.value?.keyword
        }

        else -> null
    }

    val keywordSource = when {
        searchMode < 0 -> lazy {
            state.keyword
        }

        else -> null
    }

    val focusChangeListeners: MutableList<View.OnFocusChangeListener> = ArrayList()

    override fun defaultState(): ContentViewState {
        return ContentViewState(ContentState.INIT, "", 0, null, null, ListState3())
    }

    override fun newState(listState: ListState3<Item2>) {
        setState { it.copy(listState = listState) }
    }

    fun getSearchResult(): HistorySearchParams? {
        // The lazy reads the parent once and keeps that value, even null, for the life of this
        // view model.
        if (searchMode < 0) return resultSource!!.value
        // A null from the parent leaves the field null, so the next call asks the parent again.
        return cachedParams ?: parentViewModel.value?.cachedParams.also { cachedParams = it }
    }

    fun getKeyword(): String? {
        if (searchMode < 0) return groupFilterSource!!.value
        return keyword ?: parentViewModel.value?.keyword.also { keyword = it }
    }

    override suspend fun onRefresh(): ListLoadResult<Item2> {
        val keyword = state.keyword
        val groupIdFilter = getKeyword()
        Logger4.i(TAG, "onRefresh() $keyword")
        // An empty keyword returns an empty success without calling the loader or changing
        // contentState.
        if (keyword.isEmpty()) return LoadSuccess(emptyList())
        setState { it.copy(contentState = ContentState.LOADING) }
        val result = realLoad2(0, keyword, groupIdFilter, null)
        return when (result.resultFlag) {
            TrackResult.SUCCESS -> {
                Logger4.i(TAG, "onRefresh() success ${result.uuid}")
                // For example, items whose contents are a ChatTextState with isMatched false and
                // one with isMatched true give true; non-text contents never count.
                hasMatchedItems = result.items.any {
                    val content = it.content
                    content is ChatTextState && content.isMatched == true
                }
                setState { it.copy(contentState = ContentState.SUCCESS, searchResult = result) }
                LoadSuccess(result.items)
            }

            TrackResult.NO_RESULT -> {
                Logger4.i(TAG, "onRefresh() no result ${result.uuid}")
                hasMatchedItems = false
                setState { it.copy(contentState = ContentState.EMPTY, searchResult = result) }
                LoadSuccess(result.items)
            }

            TrackResult.ERROR -> {
                Logger4.e(TAG, "onRefresh() error ${result.uuid}")
                hasMatchedItems = false
                setState { it.copy(contentState = ContentState.ERROR, searchResult = result) }
                LoadError(EmptySearchResult())
            }

            // The text or filter changed during the load, so state is left untouched and
            // hasMatchedItems keeps its old value for the newer refresh to set.
            TrackResult.CANCEL -> {
                Logger4.i(TAG, "onRefresh() cancel ${result.uuid}. nowKeyword is $keyword")
                // 如果是搜索词变化了，取消本次
                LoadCancel("keyword changed")
            }

            else -> {
                Logger4.i(TAG, "onRefresh() unknown state ${result.uuid}")
                hasMatchedItems = false
                setState { it.copy(contentState = ContentState.ERROR, searchResult = result) }
                LoadError(EmptySearchResult())
            }
        }
    }

    /**
     * There is no paging; every load-more reports an error.
     */
    override suspend fun onLoadMore(cursor: Any?): ListLoadResult<Item2> {
        return LoadError(EmptySearchResult())
    }

    /**
     * lastDataCount and cursor are only logged; the loader always gets null as its second
     * argument.
     */
    suspend fun realLoad2(
        lastDataCount: Int,
        nowKeyword: String,
        nowGroupFilterId: String?,
        cursor: String?
    ): SearchResultData {
        // A fresh UUID tags this load so its log lines can be matched with onRefresh's.
        val loadUUid = UUID.randomUUID().toString()
        val start = System.currentTimeMillis()
        Logger4.i(TAG, "realLoad() nowKeyWord = $nowKeyword, cursor = $cursor, lastDataCount = $lastDataCount")
        val searchResult = dataSource.load(nowKeyword, null, nowGroupFilterId)
        // A null result or a null or empty item list gives NO_RESULT; only a non-empty list gives
        // SUCCESS.
        val resultFlag = if (searchResult != null && !searchResult.items.isNullOrEmpty()) {
            TrackResult.SUCCESS
        } else {
            TrackResult.NO_RESULT
        }
        Logger4.i(TAG, "realLoad() , result.size = ${searchResult?.items?.size}， result.resultFlag = $resultFlag , cost time = ${System.currentTimeMillis() - start}")

        if (searchResult != null) {
            val items = ArrayList(searchResult.items)
            val result = SearchResultData(
                nowKeyword,
                false,
                resultFlag,
                null,
                items,
                nowGroupFilterId,
                loadUUid
            )
            return checkOutResult(nowKeyword, nowGroupFilterId, result, items, loadUUid)
        } else {
            // With a null result there are no items, so the staleness check is skipped and
            // NO_RESULT is returned as is.
            return SearchResultData(
                nowKeyword,
                false,
                resultFlag,
                null,
                ArrayList<Item2>(),
                nowGroupFilterId,
                loadUUid
            )
        }
    }

    private fun checkOutResult(nowKeyWord: String, nowGroupFilterId: String?,
                               result: SearchResultData,
                               items: ArrayList<Item2>,
                               loadUuid: String
    ): SearchResultData {
        // Read after the suspending load: if the load started with "cat" but state now holds
        // "cats", a CANCEL copy with the same items is returned.
        val latestKeyword = state.keyword
        val latestGroupFilterId = getKeyword()
        if (nowKeyWord == latestKeyword && nowGroupFilterId == latestGroupFilterId) {
            return result
        } else {
            Logger4.i(
                TAG,
                "checkOutResult failed - nowKeyWord = $latestKeyword, nowGroupFilterId = $latestGroupFilterId" +
                        "result.keyword = $nowKeyWord, result.groupIdFilter = $nowGroupFilterId"
            )
            return SearchResultData(
                nowKeyWord,
                false,
                TrackResult.CANCEL,
                null,
                items,
                nowGroupFilterId,
                loadUuid
            )
        }
    }

    companion object {
        private const val TAG = "HistorySearchResultVM"
    }
}
