/*
 * Supplies the users that can be picked as a search filter. With an empty keyWord, onRefresh shows
 * hot users, taken from the repository cache or fetched, minus any uid in uids. With a keyword,
 * onRefresh and onLoadMore page through SearchBlock results using Long cursors, starting at -1.
 * Every item built here forwards a tap's uid, nickname and avatar to callback, which is read at
 * tap time. refresh() cancels the previous job before launching requestLoadAndRefresh on the IO
 * dispatcher, and each load updates isSearching and isEmpty in LoadStateView.
 */
package com.ss.android.ugc.aweme.inbox.search.vm

import com.bytedance.ext_power_list.AssemListViewModel
import com.ss.android.ugc.aweme.base.model.UrlModel
import helpers.ErrorLoad
import helpers.ErrorResponse
import app.ui.FetchState
import helpers.IGenericItem
import app.ui.InboxSearchUserFilterItem
import app.ui.InboxSearchUserItem
import helpers.ListState
import helpers.LoadResult
import app.ui.LoadStateView
import helpers.Logger
import helpers.NoResultError
import helpers.SearchBlock
import helpers.SuccessResponse
import helpers.TimeUtils
import app.ui.TrackResult
import helpers.UserSearchRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InboxSearchUserFilterVM : AssemListViewModel<LoadStateView, IGenericItem, Long>() {
    @JvmField
    var keyWord: String = ""
    /**
     * Holds nextCursor from the last SearchBlock page that had more results; onRefresh resets it
     * to null.
     */
    @JvmField
    var cursor: String? = null
    @JvmField
    val startTime = TimeUtils.currentTimeMillis()

    /**
     * Hot users whose uid is in this set are left out of the empty-keyword list.
     */
    @JvmField
    val uids = mutableSetOf<String>()
    @JvmField
    var searchJob: Job? = null
    /**
     * Receives the picked user's uid, nickname and avatar. Items read it only when tapped, so it
     * may be set or replaced after they are built.
     */
    @JvmField
    var callback: ((String, String, UrlModel?) -> Unit)? = null

    override fun defaultState() = LoadStateView(FetchState.INIT, ListState())

    override fun newState(newState: ListState<IGenericItem, Long>) {
        setState { copy(listState = newState) }
    }

    override suspend fun onRefresh(): LoadResult<Long> {
        Logger.i(TAG, "onRefresh() - nowKeyWord = ${keyWord}")
        cursor = null
        return if (keyWord.isEmpty()) loadUsers()
        else {
            setState { copy(isSearching = true) }
            // -1 is passed as the cursor for the first keyword page.
            loadSummonFriends(cursor = -1L, keyWord = keyWord)
        }
    }

    suspend fun loadUsers(): LoadResult<Long> {
        val list = mutableListOf<IGenericItem>()
        // Cached users are used when present, otherwise they are fetched
        val hotResult = UserSearchRepository.getHotUsers() ?: run {
            // isSearching is raised only on the fetch path; a cached hot list returns without it.
            setState { copy(isSearching = true) }
            UserSearchRepository.getHotSearchAccounts()
        }
        when (hotResult.resultFlag) {
            TrackResult.SUCCESS -> {
                setState { copy(isSearching = false, isEmpty = false) }
                val mInboxSearchUserList = hotResult.content.filterIsInstance<InboxSearchUserItem>()
                val result = mInboxSearchUserList
                    .filter { it.mUser.uid !in uids }
                    .map {
                        InboxSearchUserItem(
                            it.mUser,
                            it.needAddFollow,
                            it.isFollow,
                            it.onItemClick,
                            { uid, nickname, avatar -> callback?.invoke(uid, nickname, avatar) },
                            it.logPb
                        )
                    }
                list.addAll(result)
                // Hot users come back as a single page with no next key.
                return SuccessResponse(list)
            }

            TrackResult.NO_RESULT -> {
                setState { copy(isSearching = false, isEmpty = true) }
                val error = NoResultError()
                return ErrorResponse(error)
            }

            else -> {
                setState { copy(isSearching = false, isEmpty = false) }
                val error = ErrorLoad()
                return ErrorResponse(error)
            }
        }
    }

    override suspend fun onLoadMore(key: Long?): LoadResult<Long> {
        // The key is the requestCursor of the previous keyword page, read back as a Long.
        return loadSummonFriends(cursor = (key as Number).toLong(), keyWord = keyWord)
    }

    fun refresh() {
        searchJob?.cancel()
        searchJob = lifecycleScope.launch(Dispatchers.IO) { requestLoadAndRefresh() }
    }

    suspend fun loadSummonFriends(cursor: Long, keyWord: String): LoadResult<Long> {
        val result = withContext(Dispatchers.IO) {
            // The search runs on IO and gets this view model plus the cursor and keyword.
            SearchBlock(this@InboxSearchUserFilterVM, cursor, keyWord)
                .doSearch()
        }
        return when (result.trackResult) {
            TrackResult.SUCCESS -> {
                setState { copy(isEmpty = false, isSearching = false) }
                if (result.hasMore) {
                    // nextCursor is stored on the view model, while requestCursor becomes the
                    // paging key; the two are kept apart.
                    this.cursor = result.nextCursor
                    LoadResult.page(
                        nextKey = result.requestCursor,
                        list = result.dataList.map { InboxSearchUserFilterItem(requireNotNull(it.user)) { uid, nickname, avatar -> callback?.invoke(uid, nickname, avatar) } }
                    )
                } else {
                    SuccessResponse(result.dataList.map { InboxSearchUserFilterItem(requireNotNull(it.user)) { uid, nickname, avatar -> callback?.invoke(uid, nickname, avatar) } })
                }
            }

            TrackResult.NO_RESULT -> {
                setState { copy(isSearching = false, isEmpty = true) }
                val noResultError = NoResultError()
                ErrorResponse(noResultError)
            }

            else -> {
                // Failures other than no-result keep isEmpty false, which keeps them distinct from
                // the empty state.
                setState { copy(isSearching = false, isEmpty = false) }
                val errorLoad = ErrorLoad()
                ErrorResponse(errorLoad)
            }
        }
    }

    companion object {
        private const val TAG = "InboxSearchUserFilterVM"
    }
}
