/*
 * Holds state for loading a friend list and for searching friends by keyword, and publishes
 * results through LiveData. Both operations launch coroutines on an IO dispatcher with mainTask as
 * parent. Search keeps its paging state in cursor, hasMore and lastKeyword, and it buffers surplus
 * matches in pendingItems so that each page is filled up to 50 items. A search result is dropped
 * when lastKeyword has changed since the request started, so only the latest keyword's results
 * reach searchResults.
 */
package app.ui

import androidx.lifecycle.MutableLiveData
import com.ss.android.ugc.aweme.friends.api.SummonFriendApi
import com.ss.android.ugc.aweme.friends.model.SummonFriendItem
import com.ss.android.ugc.aweme.friends.model.SummonFriendList
import com.ss.android.ugc.aweme.profile.model.User
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SessionShareViewModel {
    val exceptionHandler = ExceptionHandlerScope(CoroutineExceptionHandler)

    val friendsLive = MutableLiveData<List<MentionItem>>()
    val mentionItemsLive = MutableLiveData<List<MentionItem>>()
    val friendList = mutableListOf<MentionItem>()
    /**
     * Parent job of the coroutines started by loadFriends and search, so cancelling it stops both
     * kinds of work.
     */
    val mainTask: ParentJob = JobFactory.create()

    val searchResults = MutableLiveData<List<MentionItem>>()
    /**
     * Matches that were fetched but did not fit into the last 50-item page; the next search
     * request serves them first.
     */
    val pendingItems = mutableListOf<SummonFriendItem>()

    var cursor = 0L
    var lastKeyword = ""
    /**
     * Set to the current time in seconds at each fresh friend load, and -1 before the first one.
     */
    var lastRequestTime = -1L

    var hasMoreFriends = false
    var hasMore = false

    /**
     * A fresh load records the request time and clears hasMoreFriends. A load-more with nothing
     * left calls onLoadFinish with false at once and starts no request. Failures go to the
     * LoadFriendsExceptionHandler, which receives loadMore and onLoadFinish.
     */
    fun loadFriends(loadMore: Boolean = false, onLoadFinish: ((Boolean) -> Unit)? = null) {
        if (!loadMore) {
            lastRequestTime = System.currentTimeMillis() / 1000
            hasMoreFriends = false
        } else if (!hasMoreFriends) {
            onLoadFinish?.invoke(false)
            return
        }

        val handler = LoadFriendsExceptionHandler(CoroutineExceptionHandler, loadMore, onLoadFinish)
        CoroutineScopeFactory.create(IoDispatcherHolder.dispatcher + mainTask + handler).launch {
            loadFriendsData(this@SessionShareViewModel, loadMore)
        }
    }

    /**
     * Returns false without a request when keyword is empty, or when a load-more finds hasMore
     * false; otherwise it starts the search and returns true. lastKeyword is set before the
     * hasMore check, so a refused load-more still marks this keyword as the latest.
     */
    fun search(keyword: String, loadMore: Boolean): Boolean {
        if (keyword.isEmpty()) {
            return false
        }

        lastKeyword = keyword

        if (loadMore) {
            if (!hasMore) {
                return false
            }
        } else {
            cursor = 0
            hasMore = false
        }

        CoroutineScopeFactory.create(IoDispatcherHolder.dispatcher + mainTask + exceptionHandler)
            .launch {
                TraceLogger.start(/* tag = */ "SessionShareViewModel@57ac.searchFriends\$1")
                val MIN_SIZE = 50
                // Read when the coroutine runs, which is after a fresh search has reset cursor to
                // 0.
                val startCursor = cursor
                val response = withContext(Dispatchers.IO) {
                    TraceLogger.start(/* tag = */ "SessionShareViewModel@57ac.realSearchFriendsByKeyV1\$2")
                    val items = mutableListOf<SummonFriendItem>()
                    // Matches buffered from the previous page come first, at most 50 of them.
                    val pendings = pendingItems.take(MIN_SIZE).also { items += it }
                    pendingItems.removeAll(pendings)

                    var cursor = startCursor
                    var hasMore = hasMore

                    // Pages are fetched until 50 items are collected, the server reports no more,
                    // or the response keyword differs from lastKeyword. Example: with 20 items
                    // buffered and a page of 45 matches, 30 are taken and 15 go to pendingItems.
                    do {
                        if (items.size >= MIN_SIZE) {
                            break
                        }
                        val response = SummonFriendApi.searchFriends(
                            keyword,
                            50,
                            cursor,
                            1,
                            "at_user",
                            1
                        ).execute().body!!
                        // Only entries that have a user with follow status 2 and the same region
                        // as the current one are kept.
                        val newItems = (response.items?.filter {
                            (it != null) && (it.user != null) && (it.user.getFollowStatus() == 2) && isSameRegion(
                                it.user
                            )
                        } ?: emptyList())

                        cursor = response.cursor
                        hasMore = response.isHasMore

                        // Fill up to the page size; keep the rest for the next page
                        val taken = newItems.take(MIN_SIZE - items.size).also { items += it }
                        newItems.takeLast(newItems.size - taken.size).also { pendingItems += it }
                    } while (hasMore && response.keyword == lastKeyword)

                    this@SessionShareViewModel.cursor = cursor
                    this@SessionShareViewModel.hasMore = hasMore
                    SummonFriendList(items, cursor, hasMore, keyword).also {
                        TraceLogger.end(/* tag = */ "SessionShareViewModel@57ac.realSearchFriendsByKeyV1\$2")
                    }
                }
                // A newer search changed lastKeyword while this one ran, so this result never
                // reaches searchResults.
                if (response.keyword != lastKeyword) {
                    TraceLogger.end(/* tag = */ "SessionShareViewModel@57ac.searchFriends\$1")
                    return@launch
                }
                this@SessionShareViewModel.hasMore = response.isHasMore
                cursor = response.cursor
                // A load-more appends the new page to the current list, while a fresh search
                // replaces the list.
                searchResults.value =
                    if (loadMore) {
                        buildList {
                            // Add history data
                            addAll(searchResults.value ?: emptyList())

                            // Add remote data
                            addAll(response.items?.map { MentionItem(requireNotNull(it.user)) }
                                ?: emptyList())
                        }
                    } else {
                        response.items?.map { MentionItem(requireNotNull(it.user)) }
                    }
                TraceLogger.end(/* tag = */ "SessionShareViewModel@57ac.searchFriends\$1")
            }
        return true
    }

    companion object {
        @JvmStatic
        fun isSameRegion(user: User): Boolean {
            val region = ServiceLocator.get().getRegionService().getCurrentRegion()
            return !region.isNullOrEmpty() && region == user.region
        }
    }
}
