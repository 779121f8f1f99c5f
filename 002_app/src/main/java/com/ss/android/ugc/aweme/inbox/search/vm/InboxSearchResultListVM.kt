/*
 * Backs a paged list of inbox search results. Callers set keyWord and userFilter through the
 * callback methods, then refresh() cancels any running search and launches requestLoadAndRefresh
 * on the IO dispatcher. Both onRefresh and onLoadMore go through realLoad, which asks tabProtocol
 * for a page and drops any result whose keyword or filter no longer matches the current one.
 * loadedCount carries the running item offset from one page to the next. Screen flags such as
 * isSearching, isEmpty and filterModel are pushed into LoadStateModel through setState.
 */
package com.ss.android.ugc.aweme.inbox.search.vm

import com.bytedance.ext_power_list.AssemListViewModel
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.inbox.search.InboxSearchTabProtocol
import helpers.ErrorLoad
import helpers.ErrorResponse
import app.ui.FetchState
import helpers.IGenericItem
import helpers.InboxSearchCallback
import helpers.InboxSearchResult
import helpers.ListState
import helpers.LoadResult
import app.ui.LoadStateModel
import helpers.Logger
import helpers.NoResultError
import helpers.SuccessResponse
import app.ui.TrackResult
import helpers.UserFilterModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class InboxSearchResultListVM : AssemListViewModel<LoadStateModel, IGenericItem, String>(), InboxSearchCallback {
    /**
     * Source of result pages. While it is null, every load yields an empty NONE result, which the
     * load methods turn into an ErrorLoad.
     */
    @JvmField
    var tabProtocol: InboxSearchTabProtocol? = null
    @JvmField
    var keyWord = ""
    @JvmField
    var userFilter: String? = null
    /**
     * Start offset of the next page. It is reset to 0 on refresh and grows by each successful
     * page's size, so pages of 20 and then 15 items give 35 as the next start.
     */
    @JvmField
    var loadedCount = 0
    /**
     * Handle of the running search, kept so refresh() can cancel it before starting another.
     */
    @JvmField
    var searchJob: Job? = null

    override fun defaultState() = LoadStateModel(FetchState.INIT, null, ListState())

    override fun newState(newState: ListState<IGenericItem, String>) {
        setState { copy(listState = newState) }
    }

    override fun updateKeyWord(keyWord: String) {
        Logger.i(TAG, "updateKeyWord() - keyWord = $keyWord")
        this.keyWord = keyWord
    }

    override fun updateFilter(filter: String?, nickname: String?, avatar: UrlModel?, apply: Boolean) {
        // If the filter equals the current one, the method returns at once: no state change and no
        // refresh, even when apply is true.
        if (userFilter == filter) return //防抖
        userFilter = filter
        // The filter model is built only when filter, nickname and avatar are all present. A
        // partial set clears the model, but userFilter still takes the new value.
        if (filter != null && nickname != null && avatar != null) {
            val model = UserFilterModel(
                userFilter = filter,
                nickname = nickname,
                avatar = avatar
            )
            setState { copy(filterModel = model) }
        } else {
            setState { copy(filterModel = null) }
        }

        if (apply) refresh()
    }

    override fun clearData() {
        listClear()
        setState { copy(isEmpty = true) }
    }

    override suspend fun onRefresh(): LoadResult<String> {
        Logger.i(TAG, "onRefresh()")
        loadedCount = 0
        val nowKeyWord = keyWord
        // An empty keyword skips the tab entirely and yields an empty successful page.
        if (nowKeyWord.isEmpty()) return SuccessResponse(emptyList())

        // When the tab reports that it is not enabled, the old rows are cleared before the new
        // search runs.
        tabProtocol?.takeIf { it.isEnabled().not() }?.also { listClear() }
        setState { copy(isSearching = true) }

        val result = realLoad(0, null)
        return when (result.resultFlag) {
            TrackResult.SUCCESS -> {
                loadedCount = result.content.size
                setState {
                    copy(
                        isSearching = false,
                        isEmpty = false
                    )
                }
                // hasMore decides paging. With more results, the result's cursor becomes the key
                // handed to onLoadMore; without, the list ends at this page.
                if (result.hasMore) {
                    LoadResult.page(
                        nextKey = result.cursor,
                        list = result.content
                    )
                } else {
                    SuccessResponse(result.content)
                }
            }

            TrackResult.NO_RESULT -> {
                setState { copy(isSearching = false, isEmpty = true) }
                val noResultError = NoResultError()
                ErrorResponse(noResultError)
            }

            TrackResult.ERROR -> {
                setState { copy(isSearching = false, isEmpty = false) }
                val errorLoad = ErrorLoad()
                ErrorResponse(errorLoad)
            }

            else -> {
                val errorLoad = ErrorLoad()
                ErrorResponse(errorLoad)
            }
        }
    }

    override suspend fun onLoadMore(key: String?): LoadResult<String> {
        // The running count is the start offset, and key is the cursor returned with the previous
        // page.
        val result = realLoad(loadedCount, key)
        return when (result.resultFlag) {
            TrackResult.SUCCESS -> {
                // Unlike refresh, a load more adds to the count instead of replacing it.
                loadedCount += result.content.size
                if (result.hasMore) {
                    LoadResult.page(
                        nextKey = result.cursor,
                        list = result.content
                    )
                } else {
                    SuccessResponse(result.content)
                }
            }

            TrackResult.NO_RESULT -> {
                val noResultError = NoResultError()
                ErrorResponse(noResultError)
            }

            else -> {
                val errorLoad = ErrorLoad()
                ErrorResponse(errorLoad)
            }
        }
    }

    suspend fun realLoad(start: Int, cursor: String?): InboxSearchResult {
        // Tab, keyword and filter are read once, so the request and its log use one consistent set
        // even if callers change the fields meanwhile.
        val tab = tabProtocol
        val nowKeyWord = keyWord
        val nowUserFilter = userFilter
        Logger.i(
            TAG,
            "realLoad() - tabName = ${tab?.getTabName()}, " +
                    "nowKeyWord = $nowKeyWord, " +
                    "nowUserFilter = $nowUserFilter, " +
                    "cursor = $cursor"
        )
        if (tab == null) {
            return InboxSearchResult(keyWord, keyWord, false, TrackResult.NONE, null, ArrayList())
        }

        // loadTab may return null. That case and a stale result both fall through to the empty
        // NONE result below.
        val result = tab.loadTab(
            start = start,
            keyWord = nowKeyWord,
            userFilter = nowUserFilter,
            cursor = cursor
        )
        Logger.i(
            TAG,
            "realLoad() - tabName = ${tab.getTabName()}, " +
                    "result.size = ${result?.content.takeIf { it != null }?.size}，" +
                    "result.keyWord = ${result?.keyword}, " +
                    "result.filter = ${result?.userFilter}, " +
                    "result.hasMore = ${result?.hasMore}, " +
                    "result.resultFlag = ${result?.resultFlag}, " +
                    "result.cursor = ${result?.cursor}"
        )

        // A missing or outdated result is replaced by an empty one
        return if (result != null && checkResult(result)) {
            result
        } else {
            InboxSearchResult(keyWord, keyWord, false, TrackResult.NONE, null, ArrayList())
        }
    }

    override fun refresh() {
        Logger.i(TAG, "refresh() - tabName = ${tabProtocol?.getTabName()}")
        // The tab config's refreshCount and keyword are updated only for a non-empty keyword; the
        // search job is restarted either way.
        tabProtocol?.config?.apply {
            val nowKeyWord = this@InboxSearchResultListVM.keyWord
            if (nowKeyWord.isNotEmpty()) {
                this.refreshCount++
                this.keyWord = nowKeyWord
            }
        }
        // Cancelling first means a search started by an earlier refresh() is not left running
        // beside the new one.
        searchJob?.cancel()
        searchJob = lifecycleScope.launch(Dispatchers.IO) { requestLoadAndRefresh() }
    }

    fun checkResult(result: InboxSearchResult): Boolean {
        // The result is compared against the current keyWord and userFilter, not the values that
        // were sent. A result arriving after the user typed again is therefore rejected. Two null
        // filters count as a match.
        val isSameKeyword = result.keyword == keyWord
        val isUserFilterValid = result.userFilter == userFilter
        return if (isSameKeyword && isUserFilterValid) {
            true
        } else {
            Logger.i(
                TAG,
                "checkOutResult failed - nowKeyWord = $keyWord, nowUserFilter = $userFilter, " +
                        "result.keyword = ${result.keyword}, result.filter = ${result.userFilter}"
            )
            false
        }
    }

    override fun onCleared() {
        // Detaches this view model from the tab's callBack before the base cleanup runs.
        tabProtocol?.callBack = null
        super.onCleared()
    }

    companion object {
        private const val TAG = "InboxSearchResultListVM"
    }
}
