/*
 * Holds the state and loading logic for the playlist management list. Each page of MixItem comes
 * from a MixListLoader, using user id, sec user id and a Long cursor. When mode is negative, the
 * ids and the loader come from Lazy holders; otherwise they come from nullable fields filled on
 * first read, with the ids falling back to the logged-in account. EventBus handlers turn playlist
 * create, delete, edit, rename and remove events into request states that the fragment observes,
 * and edit events also record ids to reload on the next start. reorder() sends a changed order at
 * most once per change and reports the result through reorderRequest.
 */
package com.ss.android.ugc.aweme.mix.manageplaylist

import app.ui.AccountServiceHolder
import app.ui.AssemLazyValue
import app.ui.ComputationScheduler
import app.ui.Fail
import app.ui.LastPageResult
import app.ui.ListState3
import app.ui.LoadResult
import app.ui.Loading
import app.ui.ManagePlaylistHierarchyData
import app.ui.ManagePlaylistSettings
import app.ui.ManagePlaylistState
import app.ui.MixItem
import app.ui.MixListLoader
import app.ui.PageResult
import app.ui.PlaylistCreateEvent
import app.ui.PlaylistDeleteEvent
import app.ui.PlaylistItemUpdate
import app.ui.PlaylistRemoveRequest
import app.ui.PlaylistUpdateRequest
import app.ui.SchedulerProvider
import app.ui.Success
import app.ui.ViewModelStateProviderFactory
import com.bytedance.ext_power_list.AssemListViewModel
import com.ss.android.ugc.aweme.mix.api.MixFeedApi
import app.ui.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ManagePlaylistViewModel : AssemListViewModel<ManagePlaylistState, MixItem, Long>() {

    /**
     * Used only when mode is zero or positive. It stays null until userId is first read.
     */
    var cachedUserId: String? = null

    var cachedSecUserId: String? = null

    var entranceId: String? = null

    /**
     * Used only when mode is zero or positive. It is created on the first read of playlistData.
     */
    var cachedPlaylistData: MixListLoader? = null

    // A negative value makes the page arguments and the loader lazily initialised.
    val mode: Int = ManagePlaylistSettings.initMode

    val hierarchyData: ManagePlaylistHierarchyData by AssemLazyValue<ManagePlaylistHierarchyData>(
        true,
        ViewModelStateProviderFactory(this, ManagePlaylistHierarchyData::class.java, "manage_playlist_hierarchy_data_key")
    )

    /**
     * Present only when mode is negative. The getters dereference it with !! only in that branch,
     * so it is never null where it is read.
     */
    val userIdLazy: Lazy<String?>? = if (mode < 0) {
        lazy {
            hierarchyData.userId ?: run {
                AccountServiceHolder.ensureInitialized()
                AccountServiceHolder.instance.userService().curUserId
            }
        }
    } else null

    val secUserIdLazy: Lazy<String?>? = if (mode < 0) {
        lazy {
            hierarchyData.secUserId ?: run {
                AccountServiceHolder.ensureInitialized()
                AccountServiceHolder.instance.userService().curSecUserId
            }
        }
    } else null

    val entranceIdLazy: Lazy<String?>? = if (mode < 0) {
        lazy { hierarchyData.entranceId }
    } else null

    val playlistDataLazy: Lazy<MixListLoader>? = if (mode < 0) {
        lazy { MixListLoader() }
    } else null

    /**
     * Insertion-ordered with no duplicates, so several edits to one playlist cause a single
     * reload. Filled by onPlaylistEditEvent and emptied in the fragment's onStart.
     */
    val editedIds: MutableSet<String> = LinkedHashSet()

    override fun defaultState(): ManagePlaylistState = ManagePlaylistState(0)

    /**
     * Copies the list state into this view model's own state so that subscribers to listState get
     * the change.
     */
    override fun newState(listState: ListState3) {
        setState { copy(listState = listState) }
    }

    fun reorder() {
        // When nothing has moved, success is reported at once with no request, and the fragment
        // then closes the page.
        if (!playlistData.orderChanged) {
            setStateImmediate { copy(reorderRequest = Success(Unit)) }
            return
        }
        // A second call while a save is Loading is ignored, so repeated back presses send only one
        // request.
        if (vmDispatcher.getState().reorderRequest is Loading) {
            return
        }
        setStateImmediate { copy(reorderRequest = Loading()) }
        val loader = playlistData
        val onSuccess: () -> Unit = {
            setState { copy(reorderRequest = Success(Unit)) }
        }
        val onError: (Throwable) -> Unit = { error ->
            setState { copy(reorderRequest = Fail(error)) }
        }
        if (loader.orderChanged) {
            // Cleared before the request is sent and set back in the error handler, so a failed
            // save is sent again on the next reorder().
            loader.orderChanged = false
            val api = MixFeedApi.create()
            val ids = loader.mixIds
            // Example: with mixIds [11, 22, 33, 44] and maxMovedIndex 1, count is 2 and the body
            // is "[11,22]". minOf keeps subList within the list when count exceeds its size.
            val count = loader.maxMovedIndex + 1
            // Only the ids up to the last moved position are sent, as a JSON array.
            val disposable = api.reorderMixList("[" + ids.subList(0, minOf(count, ids.size)).joinToString(",") + "]")
                .subscribeOn(ComputationScheduler.get())
                .observeOn(SchedulerProvider.mainThread())
                .subscribe({ onSuccess() }, { error ->
                    loader.orderChanged = true
                    onError(error)
                })
            if (disposable != null) {
                // Tying the subscription to the view model's clear means a pending save is
                // disposed with the view model.
                disposeOnClear(disposable)
            }
        }
    }

    /**
     * Later pages are fetched by the loader from the cursor returned by the previous page.
     */
    override suspend fun onLoadMore(cursor: Long): LoadResult<Long, MixItem> = playlistData.loadPage(cursor)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlaylistCreateEvent(event: PlaylistCreateEvent) {
        // Events without a playlist are ignored. Otherwise the first page (cursor 0) is fetched
        // again and published as createRequest.
        if (event.playlist != null) {
            setState { copy(createRequest = Loading()) }
            val loader = playlistData
            val onSuccess: (List<MixItem>) -> Unit = { items ->
                setState { copy(createRequest = Success(items)) }
            }
            val onError: (Throwable?) -> Unit = { error ->
                setState { copy(createRequest = Fail(error)) }
            }
            val userId = loader.userId
            if (userId != null) {
                val secUserId = loader.secUserId
                if (secUserId != null) {
                    loader.repository.fetchMixList(userId, secUserId, 0L, null, false, { response ->
                        val mixList = response?.mixList
                        // A missing response or mix list is reported as a failure with a null
                        // error.
                        if (mixList == null) {
                            onError(null)
                        } else {
                            onSuccess(loader.toItems(mixList))
                        }
                    }, onError)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlaylistDeleteEvent(event: PlaylistDeleteEvent) {
        // setState runs inside withState, so the update follows the current state.
        withState {
            setState { copy(deleteRequest = Success(event)) }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlaylistEditEvent(event: PlaylistUpdateRequest) {
        val mixId = event.mixId
        // An empty mixId is not recorded for reload, but editRequest is still set.
        if (mixId.isNotEmpty()) {
            editedIds.add(mixId)
        }
        withState {
            setState { copy(editRequest = Success(event)) }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlaylistRenameEvent(event: PlaylistItemUpdate) {
        withState {
            setState { copy(renameRequest = Success(event)) }
        }
    }

    override suspend fun onRefresh(): LoadResult<Long, MixItem> {
        val loader = playlistData
        val response = loader.pendingResponse
        // A first page handed over from the previous page is turned into items here, without a
        // network call.
        if (response != null) {
            // The first page handed over by the previous page is used once instead of a request.
            loader.pendingResponse = null
            val items = loader.toItems(response.mixList)
            val mixIds = loader.mixIds
            // A null mixId is stored as "", so mixIds stays aligned position for position with the
            // loaded items.
            mixIds.addAll(items.map { it.mixId ?: "" })
            // When more pages exist, the response cursor becomes the next load-more cursor.
            // Otherwise the list is marked as complete.
            if (response.hasMore) {
                return PageResult(null, response.cursor, items)
            }
            return LastPageResult(items)
        }
        // With nothing handed over, the first page is loaded from cursor 0.
        return loader.loadPage(0L)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveFeedFromMixDetailPage(event: PlaylistRemoveRequest) {
        removeFeedFromMix(event.mixId)
    }

    /**
     * The loader holds the cursor, the id lists and the reorder flags, so every caller must go
     * through this getter to share one instance.
     */
    val playlistData: MixListLoader
        get() {
            if (mode < 0) {
                return playlistDataLazy!!.value
            }
            var loader = cachedPlaylistData
            if (loader == null) {
                loader = MixListLoader()
                cachedPlaylistData = loader
            }
            return loader
        }

    val secUserId: String?
        get() {
            if (mode < 0) {
                return secUserIdLazy!!.value
            }
            var id = cachedSecUserId
            // The page argument takes precedence over the logged-in account. If both are null,
            // nothing is cached and the next read tries again.
            if (id == null) {
                id = hierarchyData.secUserId
                if (id == null) {
                    AccountServiceHolder.ensureInitialized()
                    id = AccountServiceHolder.instance.userService().curSecUserId
                }
                cachedSecUserId = id
            }
            return id
        }

    /**
     * Clears the offset, the reorder tracking (maxMovedIndex -1) and both id lists, so the reload
     * builds mixIds from scratch.
     */
    fun refresh() {
        val loader = playlistData
        loader.offset = 0
        loader.orderChanged = false
        loader.maxMovedIndex = -1
        loader.pendingResponse = null
        loader.mixIds.clear()
        loader.loadedIds.clear()
        manualListRefresh()
    }

    val userId: String?
        get() {
            if (mode < 0) {
                return userIdLazy!!.value
            }
            var id = cachedUserId
            if (id == null) {
                id = hierarchyData.userId
                if (id == null) {
                    AccountServiceHolder.ensureInitialized()
                    id = AccountServiceHolder.instance.userService().curUserId
                }
                cachedUserId = id
            }
            return id
        }

    /**
     * The loader's own ids are used, not this view model's. If either is null, no request is made
     * and itemUpdate is left unchanged.
     */
    fun removeFeedFromMix(mixId: String) {
        val loader = playlistData
        val onResult: (MixItem?) -> Unit = { item ->
            setState { copy(itemUpdate = item) }
        }
        val userId = loader.userId
        if (userId != null) {
            val secUserId = loader.secUserId
            if (secUserId != null) {
                loader.repository.fetchMixDetail(mixId, userId, secUserId, true, onResult, null)
            }
        }
    }
}
