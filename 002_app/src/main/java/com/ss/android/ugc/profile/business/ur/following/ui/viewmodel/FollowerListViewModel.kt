/*
 * Backs a paged follower list: the list framework calls onRefresh and onLoadMore, which turn
 * repository streams into LoadResult pages and copy each returned payload into
 * FollowerRelationState so the next request can read its offset, maxTime and page token. The first
 * refresh is served from an in-memory per-user cache when a fresh entry exists, and onCleared
 * writes the current items and payload back into that cache. cacheState and canLoadMore are plain
 * fields shared by the refresh and load-more paths, outside the observable state. Comma-separated
 * user flags gathered in userFlags are exposed through the FollowerListAbility getters.
 */
package com.ss.android.ugc.profile.business.ur.following.ui.viewmodel

import X.EmptyRxStream
import X.FollowerCacheEntry
import X.FollowerListAbility
import X.FollowerListCache
import X.FollowerListMonitor
import X.FollowerRefreshMapper
import X.ListItemModel
import X.ListState
import X.LoadExceptionResult
import X.LoadFailedResult
import X.LoadLastPageResult
import X.LoadResult
import X.LogScene
import X.PageLoadTracker
import X.RelationCacheSetting
import X.RelationCacheState
import X.RelationListCacheSettings
import X.RelationListType
import X.RelationPayload
import X.RelationRepository
import X.RequestContext
import X.RxSource
import X.RxStream
import X.SceneLogger
import X.UserListItem
import X.awaitResult
import Y.FollowerLoadMoreMapper
import android.content.Context
import com.bytedance.ext_power_list.AssemListViewModel
import com.ss.android.ugc.profile.business.ur.following.ui.viewmodel.states.FollowerRelationState

class FollowerListViewModel : AssemListViewModel<FollowerRelationState, ListItemModel, Int>(), FollowerListAbility {

    @JvmField
    var listSource: String? = null

    @JvmField
    var listId: String? = null

    @JvmField
    var enterFrom: String? = null

    @JvmField
    var context: Context? = null

    @JvmField
    var cursor: Int = 0

    @JvmField
    val repository = RelationRepository()

    @JvmField
    var selectedIndex: Int = -1

    /**
     * Insertion-ordered map of flagged user keys; entries are only ever set to true and never
     * removed here, so a repeated key just overwrites itself.
     */
    @JvmField
    val userFlags: MutableMap<String, Boolean> = LinkedHashMap()

    /**
     * Cleared when an own-list load-more request starts and set back to true at the start of every
     * onRefresh.
     */
    @JvmField
    var canLoadMore: Boolean = true

    /**
     * Starts at CACHE_UNUSED so the first onRefresh consults the cache; after that it is
     * CACHE_USED or CACHE_EMPTY and refreshes go to the repository.
     */
    @JvmField
    var cacheState: RelationCacheState = RelationCacheState.CACHE_UNUSED

    override fun getCanLoadMore(): Boolean = canLoadMore

    override fun getUserFlags(): Map<String, Boolean> = userFlags

    override fun getCursor(): Int = cursor

    override fun defaultState(): FollowerRelationState =
        FollowerRelationState("", "", false, "", null, ListState<ListItemModel>(), RelationPayload())

    override fun getContext(): Context? = context

    override fun getEnterFrom(): String? = enterFrom

    override fun onCleared() {
        super.onCleared()
        // Saves the current items and payload under the owner's userId with the save time, so a
        // later view model for the same user can reuse them if its first onRefresh runs before
        // cacheExpireTime passes; skipped when the cache setting is off or userId is null.
        withState {
            val ownerId = userId
            if (RelationCacheSetting.isEnabled() && ownerId != null) {
                FollowerListCache.cache.value.put(
                    ownerId,
                    FollowerCacheEntry(System.currentTimeMillis(), getListItems(this), payload)
                )
            }
        }
        repository.release()
    }

    fun loadMore() {
        manualListLoadMore()
    }

    override fun getListSource(): String? = listSource

    override fun getSelectedIndex(): Int = selectedIndex

    override fun updateListState(function: FollowerRelationState.() -> FollowerRelationState) {
        setState(function)
    }

    /**
     * A null listItemState yields an empty list, so callers and the cache write never receive
     * null.
     */
    override fun getListItems(state: FollowerRelationState): List<ListItemModel> = state.listItemState ?: emptyList()

    fun runWithState(function: FollowerRelationState.() -> Unit) {
        withState(function)
    }

    override fun setCursor(j: Int) {
        cursor = j
    }

    override fun getPayload(state: FollowerRelationState): RelationPayload = state.payload

    override fun setListId(str: String?) {
        listId = str
    }

    override fun addUserFlags(str: String?) {
        // Null or empty input is ignored; otherwise every comma-separated piece becomes a key
        // mapped to true, e.g. "a,b" adds a and b.
        if (str != null && str.length != 0) {
            val map = userFlags
            val list = str.split(",")
            map.putAll(list.map { Pair(it, true) }.toMap())
        }
    }

    override fun newState(newListState: ListState<ListItemModel>) {
        setState { copy(listState = newListState) }
    }

    fun actualLoadMore(state: FollowerRelationState): RxSource<Pair<List<ListItemModel>, RelationPayload?>> {
        // The owner's own list pages by 40, anyone else's by 50.
        val pageCount = if (!state.isSelf) 50 else 40
        // For other users both this branch and the next return an empty stream, so only the
        // owner's own list reaches the repository here.
        if (!state.isSelf && !state.payload.pageInfo.hasMore) {
            SceneLogger.get(LogScene.RELATION_LISTS).info(
                "FollowerRelationVM",
                "Follower list - actualLoadMore, others SKIP due to hasMore: ${state.payload.pageInfo.hasMore}"
            )
            @Suppress("UNCHECKED_CAST")
            return EmptyRxStream.INSTANCE as RxSource<Pair<List<ListItemModel>, RelationPayload?>>
        }
        if (!state.isSelf) {
            SceneLogger.get(LogScene.RELATION_LISTS).info(
                "FollowerRelationVM",
                "Follower list - actualLoadMore, others client bypass, hasMore: ${state.payload.pageInfo.hasMore}"
            )
            @Suppress("UNCHECKED_CAST")
            return EmptyRxStream.INSTANCE as RxSource<Pair<List<ListItemModel>, RelationPayload?>>
        }
        val logger = SceneLogger.get(LogScene.RELATION_LISTS)
        logger.info(
            "FollowerRelationVM",
            "Follower list - actualLoadMore, isSelf ${state.isSelf}, list: ${(state.listItemState ?: emptyList()).size}, hasMore: ${state.payload.pageInfo.hasMore}"
        )
        canLoadMore = false
        // Continues from the previous page using maxTime, offset and pageToken from the last
        // applied payload.
        return repository.fetchFollowerList(
            state.userId,
            state.secUserId,
            state.payload.maxTime,
            pageCount,
            state.payload.offset,
            RelationListType.of(this, state.isSelf),
            RequestContext.current(),
            state.pageToken,
            null
        ).map(FollowerLoadMoreMapper(this, state))
    }

    override suspend fun onRefresh(): LoadResult<Int> {
        canLoadMore = true
        // Only the first refresh reads the cache; it always moves cacheState on, so the next call
        // fetches from the repository.
        if (cacheState == RelationCacheState.CACHE_UNUSED) {
            val userId = state.userId
            val cacheEnabled = RelationCacheSetting.isEnabled()
            var cacheResult: Pair<List<ListItemModel>, RelationPayload?>? = null
            if (cacheEnabled && userId != null) {
                val cacheLazy = FollowerListCache.cache
                val cachePtr: FollowerCacheEntry? = cacheLazy.value.get(userId)
                if (cachePtr != null) {
                    // The age is a difference of currentTimeMillis values, so cacheExpireTime is
                    // compared in milliseconds: with a limit of 60000, an entry saved 30000 ms ago
                    // is reused and one saved 90000 ms ago is removed.
                    if (System.currentTimeMillis() - cachePtr.timestamp < RelationListCacheSettings.config.value.cacheExpireTime) {
                        // Cached user items have their new-follower mark cleared before they are
                        // shown again.
                        for (listItem in cachePtr.items) {
                            (listItem as? UserListItem)?.user?.socialData?.setNewFollower(false)
                        }
                        cacheResult = Pair(cachePtr.items, cachePtr.payload)
                    } else {
                        cacheLazy.value.remove(userId)
                    }
                }
            }
            FollowerListMonitor.logCacheLoad(state.followerListOwner, cacheResult != null, enterFrom)
            if (cacheResult != null) {
                cacheState = RelationCacheState.CACHE_USED
                val cachedPayload = cacheResult.second
                if (cachedPayload != null) {
                    // Applied before returning so the next page request continues from the cached
                    // offset and page info.
                    setState { copy(payload = cachedPayload) }
                }
                manualListRefresh()
                // The cached offset becomes the next key; with a null cached payload the next key
                // is null.
                return LoadResult.page(nextKey = cacheResult.second?.offset, data = cacheResult.first)
            }
            cacheState = RelationCacheState.CACHE_EMPTY
            manualListRefresh()
            // With no usable cache entry this pass reports failure after calling
            // manualListRefresh, and any later onRefresh, now past the cache branch, loads from
            // the repository.
            return LoadFailedResult("cache empty, no need update")
        }

        val refreshResult = try {
            actualRefresh(state).awaitResult()
        } catch (e: Exception) {
            // A repository failure after a cache miss surfaces the exception itself; after a cache
            // hit it becomes a failure carrying only the exception text.
            if (cacheState == RelationCacheState.CACHE_EMPTY) {
                return LoadExceptionResult(e)
            }
            return LoadFailedResult(e.toString())
        }

        if (cacheState == RelationCacheState.CACHE_USED && refreshResult.second != null) {
            true
        }
        val resultPayload = refreshResult.second
        // A null payload skips the state update and is treated as the last page.
        if (resultPayload != null) {
            setState { copy(payload = resultPayload) }
            // hasMore true returns a page keyed by the new offset; false falls through to
            // LoadLastPageResult.
            if (resultPayload.pageInfo.hasMore) {
                return LoadResult.page(nextKey = refreshResult.second?.offset, data = refreshResult.first)
            }
        }
        return LoadLastPageResult(refreshResult.first)
    }

    /**
     * Fetches the first page from scratch: maxTime and offset are zero, no page token is sent, and
     * listId is passed along, unlike in actualLoadMore.
     */
    fun actualRefresh(state: FollowerRelationState): RxStream<Pair<List<ListItemModel>, RelationPayload?>> {
        val pageCount = if (!state.isSelf) 50 else 40
        // Only other users' lists with more than 50 followers are flagged
        val over50 = if (!state.isSelf) {
            (state.followerListOwner?.followerCount ?: 0) > 50
        } else false

        return repository.fetchFollowerList(
            state.userId,
            state.secUserId,
            0L,
            pageCount,
            0,
            RelationListType.of(this, state.isSelf),
            RequestContext.current(),
            null,
            listId
        ).map(FollowerRefreshMapper(state, this, over50))
    }

    override fun setListItems(userList: List<ListItemModel>) {
        listSetItems(userList)
    }

    override suspend fun onLoadMore(key: Int): LoadResult<Int> {
        // The tracker is notified before the request, even when the request then fails.
        PageLoadTracker.getInstance().onLoadMore()
        // Any exception from the stream becomes LoadExceptionResult; this path has no cache
        // fallback.
        val loadMoreResult = try {
            actualLoadMore(state).awaitResult()
        } catch (e: Exception) {
            return LoadExceptionResult(e)
        }
        val resultPayload = loadMoreResult.second
        if (resultPayload != null) {
            setState { copy(payload = resultPayload) }
            if (resultPayload.pageInfo.hasMore) {
                return LoadResult.page(nextKey = resultPayload.offset, data = loadMoreResult.first)
            }
        }
        return LoadLastPageResult(loadMoreResult.first)
    }

    override fun addLeadingUserFlags(i: Int, str: String?) {
        // Marks only the leading keys, with the count set by list size and i: one key marks it,
        // two keys mark both, three keys mark all three, and more than three mark the first three
        // when i is 3 and the first two otherwise, e.g. "a,b,c,d" with i=2 marks a and b.
        if (str.isNullOrEmpty()) {
            return
        }
        val list = str.split(",")
        if (list.isEmpty()) {
            return
        }
        if (list.size == 1) {
            userFlags[list[0]] = true
            return
        }
        if (list.size == 2 && ((i == 1 || i == 2) || i == 3)) {
            userFlags[list[0]] = true
            userFlags[list[1]] = true
            return
        }
        if (list.size == 3 || (i == 3 && list.size > 3)) {
            userFlags[list[0]] = true
            userFlags[list[1]] = true
            userFlags[list[2]] = true
        } else if (list.size > 1) {
            userFlags[list[0]] = true
            userFlags[list[1]] = true
        }
    }
}
