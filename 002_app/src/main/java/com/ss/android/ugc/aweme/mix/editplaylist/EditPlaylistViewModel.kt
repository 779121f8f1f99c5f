/*
 * Backs a playlist-editing list screen: it pages items from a FeedStore into a list whose first
 * row is a PlaylistItem header, tracks how many rows are selected, and commits reorder, remove and
 * add edits through MixFeedApiProvider. Hierarchy data comes from the screen arguments; the mix
 * id, display name and store are read either through lazies or through nullable cache fields,
 * depending on initMode. Forward paging runs through onLoadMore and reverse paging through
 * refreshItems, and both add their returned counts to loadedCount and copy it into state index.
 * submitPlaylistChanges reads the store's pending lists, sends one request and reports its
 * progress through pendingUpdate.
 */
package com.ss.android.ugc.aweme.mix.editplaylist

import app.ui.ArgumentInitializer
import app.ui.ArgumentLazy
import app.ui.AsyncFail
import app.ui.AsyncLoading
import app.ui.AsyncSuccess
import app.ui.AsyncUninitialized
import app.ui.CursorResult
import app.ui.EditPlaylistHierarchyData
import app.ui.EditPlaylistState
import app.ui.Failure
import app.ui.FeedStore
import app.ui.IoScheduler
import app.ui.ListItem
import app.ui.ListState
import app.ui.LoadResult
import app.ui.ManageMixCallback
import app.ui.MixFeedApiProvider
import app.ui.MixOperationType
import app.ui.PlaylistInitExperiment
import app.ui.PlaylistItem
import app.ui.PlaylistItemUpdate
import app.ui.PlaylistVideoItem
import app.ui.SchedulerProvider
import app.ui.SubscribeEvent
import app.ui.SuccessResult

import com.bytedance.ext_power_list.AssemListViewModel
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.base.share.ShareInfo

import org.greenrobot.eventbus.ThreadMode

class EditPlaylistViewModel : AssemListViewModel<EditPlaylistState, ListItem, Long>() {

    /**
     * These cache fields are used only when initMode is zero or positive; a null value means the
     * lookup has not happened yet or returned null.
     */
    var cachedDisplayName: String? = null
    var cachedMixId: String? = null
    var cachedDataSource: FeedStore? = null
    /**
     * Grows only by the counts that loadPage and refresh return, and is mirrored into state index
     * after each load.
     */
    var loadedCount = 0L
    var canLoadMore = false
    var isFirstPageLoaded = false
    /**
     * Chooses the onRefresh path: reverse order refreshes upward from the current index, forward
     * order reloads from position 0.
     */
    var isReverseOrder = false
    var shareInfo: ShareInfo? = null

    // Negative values switch the cached members below to lazy initialization.
    val initMode: Int = PlaylistInitExperiment.value

    /**
     * Reads EditPlaylistHierarchyData from the arguments under the given key; every accessor below
     * goes through hierarchyData().
     */
    val hierarchyDataHolder = ArgumentLazy<EditPlaylistHierarchyData?>(
        true,
        ArgumentInitializer(this, EditPlaylistHierarchyData::class.java, "edit_playlist_hierarchy_data_key")
    )

    /**
     * These lazies exist only when initMode is negative, and the getters dereference them with !!
     * only in that same case, so the two paths stay consistent because initMode is a val.
     */
    val displayNameLazy: Lazy<String?>? = if (initMode < 0) lazy {
        hierarchyData()?.displayName
    } else null

    val mixIdLazy: Lazy<String?>? = if (initMode < 0) lazy {
        hierarchyData()?.mixId
    } else null

    val dataSourceLazy: Lazy<FeedStore>? = if (initMode < 0) lazy {
        FeedStore()
    } else null

    var isDirty = true

    override fun defaultState(): EditPlaylistState = EditPlaylistState(0)

    fun submitPlaylistChanges() {
        // With nothing pending, the state is reset so the UI does not keep showing an old success
        // or failure.
        if (!dataSource().isPendingChanges) {
            setStateImmediate { copy(pendingUpdate = AsyncUninitialized) }
            return
        }

        // Blocks a second commit while one request is still running.
        if (vmDispatcher.state.pendingUpdate is AsyncLoading) return

        setStateImmediate { copy(pendingUpdate = AsyncLoading()) }
        val ds = dataSource()
        val onSuccess = { _: Unit ->
            setStateImmediate { copy(pendingUpdate = AsyncSuccess(Unit)) }
        }
        val onError = { e: Throwable ->
            setStateImmediate { copy(pendingUpdate = AsyncFail(e)) }
        }

        if (ds.isPendingChanges) {
            // The flag is cleared before sending, and the error handler sets it back to true so a
            // later call resends the same edits.
            ds.isPendingChanges = false
            val newItemIdList: List<String>
            var removedItemIds: List<String> = emptyList()
            // Local sort appends invisible items to the order and reports none as removed;
            // otherwise they are sent as removed. For visible a,b and invisible c, local sort
            // sends sorted [a,b,c] and removed [], the other path sends [a,b] and [c].
            if (ds.isUseLocalSort) {
                val mergedList = ds.listItems + ds.invisibleItems
                newItemIdList = mergedList.map { it.aid }
            } else {
                newItemIdList = ds.listItems.map { it.aid }
                removedItemIds = ds.invisibleItems.map { it.aid }.toList()
            }

            if (newItemIdList.isNotEmpty() || removedItemIds.isNotEmpty() ||
                ds.addedItems.isNotEmpty() || ds.movedItemIds.isNotEmpty()
            ) {
                val sortedItemIds = newItemIdList.joinToString(",")
                val removedItemIdStr = removedItemIds.joinToString(",")
                val addedItemIdStr = ds.addedItems.joinToString(",") { it.id }
                val movedItemIdStr = ds.movedItemIds.joinToString(",")

                // Success goes through ManageMixCallback, which also receives the store and the
                // added and moved id strings; only the error path calls onError directly.
                val callback = ManageMixCallback(onSuccess, ds, addedItemIdStr, movedItemIdStr)
                val disposable = MixFeedApiProvider.provide()
                    .manageMixFeed(
                        MixOperationType.VIDEOCOMMITCHANGES.operation,
                        ds.mixId,
                        "[$sortedItemIds]",
                        "[$addedItemIdStr]",
                        "[$movedItemIdStr]",
                        "",
                        "[$removedItemIdStr]"
                    ).subscribeOn(SchedulerProvider.computation())
                    .observeOn(IoScheduler.io())
                    .subscribe(callback, {
                        ds.isPendingChanges = true
                        onError(it)
                    })
                // Tying the subscription to the view model's clear step ends it with the screen,
                // and returning here leaves pendingUpdate as loading until a callback sets it.
                if (disposable != null) {
                    disposeOnClear(disposable)
                    return
                }
            }
        }
        // Reached when there was nothing to send or no disposable came back, so the loading state
        // is cleared.
        setStateImmediate { copy(pendingUpdate = AsyncUninitialized) }
    }

    fun hierarchyData(): EditPlaylistHierarchyData? = hierarchyDataHolder.value

    /**
     * A null result is stored as null again, so a missing mix id is looked up again on every call.
     */
    fun getMixId(): String? {
        if (initMode < 0) {
            return mixIdLazy!!.value
        }
        var mixId = cachedMixId
        if (mixId == null) {
            mixId = hierarchyData()?.mixId
            cachedMixId = mixId
        }
        return mixId
    }

    fun getDisplayName(): String? {
        if (initMode < 0) {
            return displayNameLazy!!.value
        }
        var displayName = cachedDisplayName
        if (displayName == null) {
            displayName = hierarchyData()?.displayName
            cachedDisplayName = displayName
        }
        return displayName
    }

    /**
     * Returns a 1-based position. A visible match gives its list index plus one; an invisible
     * match is counted from the end of mixTotal, so with mixTotal 10, two invisible items and a
     * match at invisible index 1 the result is 10 - 2 + 1 + 1 = 10.
     */
    fun indexOfItem(awemeId: String): Int {
        val ds = dataSource()
        ds.listItems.indexOfFirst {
            it.aid == awemeId
        }.let {
            if (it != -1) return it + 1
        }

        val invisibleIndex = ds.invisibleItems.indexOfFirst {
            it.aid == awemeId
        }
        return ds.mixTotal - ds.invisibleItems.size + invisibleIndex + 1
    }

    /**
     * Recounts the selection in the store and pushes it into state only when the mode, the count
     * or the select-all flag changed.
     */
    fun updateSelectionState() {
        val ds = dataSource()
        val counts = ds.counts()
        val selectMode = getState_2().selectionMode
        // Any selected item switches to mode 1, a fully selected list to mode 0.
        val newMode = when {
            counts.count > 0 -> 1
            counts.isAllSelected -> 0
            else -> selectMode
        }
        // A mode change is written to both the hierarchy data and the store so that they agree
        // with state.
        if (newMode != selectMode) {
            hierarchyData()?.selectionFlag = newMode
            ds.selectionFlag = newMode
        }
        if (newMode != selectMode || counts.count != getState_2().selectedCount || counts.isAllSelected != getState_2().isSelectAll) {
            setState {
                copy(
                    selectedCount = counts.count,
                    isSelectAll = counts.isAllSelected,
                    selectionMode = newMode
                )
            }
        }
    }

    override suspend fun onLoadLatest(position: Long): LoadResult<Long> {
        return refreshItems(position)
    }

    /**
     * Reverse order refreshes from the item just before the current index; forward order starts
     * again at position 0.
     */
    override suspend fun onRefresh(): LoadResult<Long> {
        return if (isReverseOrder) {
            refreshItems(getState_2().index - 1)
        } else {
            onLoadMore(0L)
        }
    }

    override suspend fun onLoadMore(position: Long): LoadResult<Long> {
        val items = mutableListOf<ListItem>()
        var dummyItems: List<ListItem>? = state?.items()

        // The header row is built only for the very first forward page, and only while the list is
        // still empty.
        if (!isFirstPageLoaded && position == 0L && dummyItems.isNullOrEmpty()) {
            val title = getState_2().title
            val index = getState_2().index.toInt()
            val selectionMode = getState_2().selectionMode
            val coverUrl = hierarchyData()?.coverUrl ?: getState_2().defaultCover
            val playlistName = hierarchyData()?.playlistName
            val subtitle = hierarchyData()?.headerSubtitle
            val description = hierarchyData()?.headerDescription
            items.add(PlaylistItem(index, coverUrl, title, subtitle, selectionMode, description, playlistName))
        }

        // Skip the header item that is already in the list.
        if (!isFirstPageLoaded && !dummyItems.isNullOrEmpty()) {
            dummyItems = dummyItems.subList(1, dummyItems.size)
        }

        val (listResult, count, error) = dataSource().loadPage(
            position.toLong(),
            dummyItems
        )
        // A missing result without an error is still reported as a failure, using a plain
        // Exception.
        if (error != null || listResult == null) return Failure(error ?: Exception())

        // The new total becomes state index, which the header uses as its index the next time it
        // is built.
        count?.let {
            loadedCount += it
            withState {
                setState { copy(index = loadedCount) }
            }
        }
        val (newItems, hasMore, trace) = listResult
        // Selection is recounted after every page because new rows can change the select-all
        // result.
        updateSelectionState()
        newItems?.let {
            if (!newItems.isEmpty()) {
                // Fall back to the first loaded item's cover.
                if (hierarchyData()?.coverUrl == null) {
                    val cover = (ListProtector.get(newItems, 0) as PlaylistVideoItem).cover
                    if (cover != null) {
                        setState {
                            copy(defaultCover = cover)
                        }
                    }
                }
                items.addAll(newItems)
            } else {
                items.addAll(newItems)
            }
        }
        // Forward loads put the trace in the second CursorResult slot, while refreshItems puts it
        // in the first.
        return if (hasMore) {
            CursorResult(null, trace, items)
        } else {
            SuccessResult(items)
        }
    }

    /**
     * Asks the store for a reset only when the list currently holds no items.
     */
    suspend fun refreshItems(position: Long): LoadResult<Long> {
        val (listResult, count, error) = dataSource().refresh(
            position.toLong(),
            shouldReset = state?.itemCount() == 0
        )

        if (error != null || listResult == null) return Failure(error ?: Exception())

        count?.let {
            loadedCount += it
            withState {
                setState { copy(index = loadedCount) }
            }
            // Each item already in the list has its index raised by the loaded count, so an item
            // at 3 becomes 8 when 5 items arrive.
            listSetItems(
                (state?.items() as? List<PlaylistVideoItem>)?.map { item ->
                    item.index = item.index?.plus(it)
                    item
                } ?: emptyList()
            )
        }
        val (newItems, hasMore, trace) = listResult

        updateSelectionState()

        val items = mutableListOf<ListItem>()
        // The header is added only once the refresh reports no more items in that direction.
        if (!hasMore) {
            val title = getState_2().title
            val index = getState_2().index.toInt()
            val selectionMode = getState_2().selectionMode
            val coverUrl = hierarchyData()?.coverUrl ?: getState_2().defaultCover
            val playlistName = hierarchyData()?.playlistName
            val subtitle = hierarchyData()?.headerSubtitle
            val description = hierarchyData()?.headerDescription
            items.add(PlaylistItem(index, coverUrl, title, subtitle, selectionMode, description, playlistName))
        }

        newItems?.let {
            if (!newItems.isEmpty()) {
                // Fall back to the first loaded item's cover.
                if (hierarchyData()?.coverUrl == null) {
                    val cover = (ListProtector.get(newItems, 0) as PlaylistVideoItem).cover
                    if (cover != null) {
                        setState {
                            copy(defaultCover = cover)
                        }
                    }
                }
                items.addAll(newItems)
            } else {
                items.addAll(newItems)
            }
        }
        return if (hasMore) {
            CursorResult(trace, null, items)
        } else {
            SuccessResult(items)
        }
    }

    /**
     * Keeps the list's load status in state so that the UI can react to it.
     */
    override fun newState(listState: ListState) {
        setState { copy(currentListState = listState) }
    }

    @SubscribeEvent(threadMode = ThreadMode.MAIN)
    fun onPlaylistRenameEvent(event: PlaylistItemUpdate) {
        // Only a rename of this screen's playlist, matched on the name in the hierarchy data, is
        // applied, and the store's name is updated along with state.
        if (event.oldName != hierarchyData()?.playlistName) return
        setState {
            copy(playlistName = event.newName)
        }
        dataSource().name = event.newName
    }

    /**
     * Creates the store on first use; without this single instance, paging and submitting would
     * not share the same pending edits.
     */
    fun dataSource(): FeedStore {
        if (initMode < 0) {
            return dataSourceLazy!!.value
        }
        var store = cachedDataSource
        if (store == null) {
            store = FeedStore()
            cachedDataSource = store
        }
        return store
    }
}
