/*
 * Backs a paged board management list: onRefresh and onLoadMore both call loadBoards, which
 * fetches 20 boards per page through the lazily built BoardOperator and turns them into
 * BoardCellItem rows. On the first page it also adds repository items, a tip row and the create
 * entry. Each load sets count state, and the first load that returns data also sends a page-show
 * event. Approved boards are checked against a review-id map that is loaded on first use and
 * written back to ReviewIdStore in onCleared. Click handlers log through the display-state manager
 * and set click states, and the report methods send events built from pageParams.
 */
package com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.biz.shell.managepage.vm

import X.BoardCellItem
import X.BoardCountState
import X.BoardDslMigrator
import X.BoardEventReporter
import X.BoardFilter
import X.BoardOperator
import X.BoardOperatorLazy
import X.BoardRepository
import X.BoardStateHelper
import X.BoardUtils
import X.BoardsPageParams
import X.BoardsPageState
import X.ChannelValueProvider
import X.ClearAction
import X.CreateClickedState
import X.CreateEntryItem
import X.DecorationPermissionProvider
import X.DeleteBoardItem
import X.DeleteConfirmClickTypeFilter
import X.DslBoardResult
import X.EditPanelClickTypeFilter
import X.EmptyItem
import X.EventFactory
import X.FilterChangedState
import X.InitialBoardState
import X.LegacyCacheInit
import X.ListItem
import X.ListState
import X.LiveRoomUtils
import X.LoadErrorItem
import X.LoadErrorState
import X.LoadResult
import X.LoadResultError
import X.LoadResultSuccess
import X.ManagePageHeaderItem
import X.MyDecorationClickedState
import X.OperatorHolder
import X.ResourceUtils
import X.ReviewCacheSetting
import X.ReviewIdStore
import X.ServiceLocator
import X.SmbCreatorChecker
import X.UpsertRequest
import X.ViewModelArgumentLazy

import android.content.Context

import com.bytedance.android.live.effect.api.IEffectService
import com.bytedance.android.livesdk.model.Board
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.ext_power_list.AssemListViewModel
import com.bytedance.ies.sdk.datachannel.DataChannel

import kotlin.jvm.internal.Ref

open class LiveBoardsPageViewModel(
    val boardRepository: BoardRepository,
) : AssemListViewModel<BoardsPageState, ListItem, Int>() {

    /**
     * Null when the effect service is missing; every use goes through a null check or ?.let, so
     * logging and ongoing detection are skipped in that case.
     */
    val displayStateManager = ServiceLocator.getService(IEffectService::class.java)?.getBoardsDisplayStateManager()
    var _isCleared = false
    var _hasSentShowEvent = false
    /**
     * A negative value selects the legacy lazy map in getReviewIdCache; any other value selects
     * the ReviewIdStore-backed map.
     */
    val featureEnabled = ReviewCacheSetting.value
    /**
     * Replaced on every loadBoards call; it holds repository items only after a first-page load
     * with AI permission, otherwise an empty list.
     */
    var _pendingItems: List<ListItem> = ArrayList()
    var dataChannel: DataChannel? = null
    /**
     * When non-null it is inserted at index 0 of every first-page result, above all other rows.
     */
    var createEntry: CreateEntryItem? = null
    /**
     * Its bitmap is attached only to the cell whose board id matches its board's id.
     */
    var coverHolder: UpsertRequest? = null
    val operatorLazy = BoardOperatorLazy(this, BoardStateHelper())
    val pageParamsLazy = ViewModelArgumentLazy<BoardsPageParams>(true, ChannelValueProvider(this, BoardsPageParams::class.java, null))
    /**
     * Built under the same featureEnabled < 0 test that getReviewIdCache uses, so the !! there
     * never sees null.
     */
    val legacyCacheLazy: Lazy<MutableMap<String, String>>? = if (featureEnabled < 0) lazy(LegacyCacheInit()) else null
    var cachedReviewIds: MutableMap<String, String>? = null

    companion object {
        @JvmStatic
        fun hasBoardPermission(): Boolean {
            // True only when the provider returns a state whose isEnabled is true; a null state
            // counts as no permission.
            val livePermissionState = DecorationPermissionProvider.get()
            return livePermissionState?.isEnabled == true
        }

        @JvmStatic
        fun applyDslVersion(item: BoardCellItem) {
            val board = item.board
            if (!BoardDslMigrator.needsMigration(board)) {
                return
            }
            val migrationResult = BoardDslMigrator.migrateBoard(board)
            if (migrationResult is DslBoardResult) {
                val migratedBoard = migrationResult.board
                board.dslVersion = migratedBoard.dslVersion
                board.minCompatibleDslVersion = migratedBoard.minCompatibleDslVersion
                board.boardItemList = migratedBoard.boardItemList
            }
        }
    }

    suspend fun loadBoards(offset: Int): LoadResult<Int> {
        try {
            // Repository items are loaded only for offset 0 with AI permission, so later pages
            // reset _pendingItems to empty.
            val preItems = ArrayList<ListItem>()
            val livePermissionState = DecorationPermissionProvider.get()
            val canAcceptAi = livePermissionState?.canAcceptAi == true
            if (offset == 0 && canAcceptAi) {
                preItems.addAll(boardRepository.loadBoardList())
            }
            _pendingItems = preItems
            val operator = (operatorLazy.value as OperatorHolder).operator as BoardOperator
            val response = operator.fetchPage(offset, 20)
            val responseData = response.data
            if (responseData != null) {
                // Boards are migrated before they are read below, so cells are built from the
                // migrated boards.
                BoardDslMigrator.migrateBoards(responseData.boardList)
                val maxCount = responseData.maxLimitCount
                val totalCount = responseData.totalCount
                val pageParams = pageParams
                // For example, an editable page with total 5 and max 5 gives 2, total 3 and max 5
                // gives 1, and a non-editable page always gives 0.
                val entryState = if (!pageParams.editable) 0 else if (totalCount >= maxCount) 2 else 1
                // IntRef holders are used so that the same objects can be passed into
                // BoardCountState.
                val approvedCount = Ref.IntRef()
                val rejectedCount = Ref.IntRef()
                val addItems = ArrayList<ListItem>()
                var boardCount = 0
                var ongoingFlag = 0
                // An empty first page yields the optional tip row plus a ManagePageHeaderItem
                // instead of cells.
                if (offset == 0 && responseData.boardList.isEmpty()) {
                    val emptyPermissionState = DecorationPermissionProvider.get()
                    if (emptyPermissionState?.canManage == true || hasBoardPermission()) {
                        addItems.add(EmptyItem(ResourceUtils.getString(2131852972)))
                    }
                    addItems.add(ManagePageHeaderItem(pageParams.editable))
                } else {
                    val cellItems = ArrayList<BoardCellItem>(responseData.boardList.size)
                    for (board in responseData.boardList) {
                        var status = board.status
                        if (status == 2) {
                            // An approved board whose review id is already cached is shown with status 0
                            if (getReviewIdCache().containsKey(board.id.toString()) && getReviewIdCache()[board.id.toString()] == board.reviewId) {
                                status = 0
                            }
                            // Counted as approved even when the cached review id downgrades its
                            // displayed status to 0.
                            approvedCount.element++
                        } else if (status == 3 || status == 4) {
                            rejectedCount.element++
                        }
                        // Falls back to 0L when there is no display-state manager.
                        val ongoingBoardId = displayStateManager?.getSelectedBoardItemId() ?: 0L
                        if (ongoingBoardId == board.id) {
                            ongoingFlag = 1
                        }
                        // Only whether a matching item exists matters: one of type 4, 2 or 7 makes
                        // the last constructor argument true.
                        val boardItem = board.boardItemList.firstOrNull { listOf(4, 2, 7).contains(it.boardItemType) }
                        val cover = coverHolder?.let { if (board.id == it.board.id) it.bitmap else null }
                        cellItems.add(BoardCellItem(board, cover, ongoingBoardId == board.id, status, boardItem != null))
                    }
                    boardCount = cellItems.size
                    if (offset == 0) {
                        val headerPermissionState = DecorationPermissionProvider.get()
                        if (headerPermissionState?.canManage == true || hasBoardPermission()) {
                            addItems.add(EmptyItem(ResourceUtils.getString(2131852972)))
                        }
                    }
                    addItems.addAll(cellItems)
                }
                // Guarded by a per-instance flag, so refreshes and later pages never resend the
                // show event.
                if (!_hasSentShowEvent) {
                    _hasSentShowEvent = true
                    val sourcePermissionState = DecorationPermissionProvider.get()
                    // Manage permission takes precedence, giving 1, then board permission gives 2,
                    // otherwise 0.
                    val boardSource = if (sourcePermissionState?.canManage == true) {
                        1
                    } else if (hasBoardPermission()) {
                        2
                    } else {
                        0
                    }
                    val event = EventFactory.create("livesdk_board_management_page_show")
                    event.put(UserService.getInstance().user().getCurrentUserId(), "anchor_id")
                    event.put(pageParams.roomId, "room_id")
                    event.put(pageParams.entrance, "board_entrance")
                    event.put(boardCount, "board_sets_cnt")
                    event.put(approvedCount.element, "board_sets_approved_cnt")
                    event.put(rejectedCount.element, "board_sets_rejected_cnt")
                    event.put(ongoingFlag, "is_ongoing")
                    event.put(boardSource, "board_source")
                    val room = dataChannel?.let { LiveRoomUtils.getRoom(it) }
                    event.put(if (LiveRoomUtils.orFalse(SmbCreatorChecker.isSmbCreator(room))) 1 else 0, "is_smb_creator")
                    val aiPermissionState = DecorationPermissionProvider.get()
                    val acceptsAi = aiPermissionState?.canAcceptAi == true
                    event.put(if (acceptsAi) "1" else "0", "accept_ai_permission")
                    event.send()
                }
                setState(BoardCountState(entryState, totalCount, maxCount, approvedCount, rejectedCount))
                // Prepending here puts pending items above the tip row. A first page with entry,
                // two pending items, tip and three cells ends as [entry, p1, p2, tip, c1, c2, c3].
                if (!_pendingItems.isEmpty()) {
                    addItems.addAll(0, _pendingItems)
                }
                if (offset == 0) {
                    val entry = createEntry
                    if (entry != null) {
                        addItems.add(0, entry)
                    }
                }
                // With more data the next offset becomes the page key; otherwise the result
                // carries the items with no next key.
                return if (responseData.hasMore) {
                    LoadResult.page(nextKey = responseData.nextOffset, items = addItems)
                } else {
                    LoadResultSuccess(addItems)
                }
            }
        } catch (originalError: Throwable) {
            // A failed first load becomes a successful result holding a single LoadErrorItem,
            // unless the list already shows one. Failures on later pages, or repeated first-page
            // failures, are wrapped into LoadResultError.
            val resultList = listGetAll()
            val noErrorItem = resultList == null || !resultList.any { it is LoadErrorItem }
            return if (offset == 0 && noErrorItem) {
                setState(LoadErrorState())
                LoadResultSuccess(ArrayList<ListItem>().apply { add(LoadErrorItem(offset)) })
            } else {
                LoadResultError(Exception(originalError))
            }
        }
        // Reached only when the response has no data; the result is an empty list and no state is
        // set.
        return LoadResultSuccess(ArrayList<ListItem>())
    }

    override fun defaultState(): BoardsPageState {
        return BoardsPageState(0)
    }

    override fun newState(state: ListState) {
        setState(InitialBoardState(state))
    }

    fun applyFilter(filter: BoardFilter) {
        setState(FilterChangedState(filter))
    }

    public override fun onCleared() {
        super.onCleared()
        dataChannel = null
        // The review-id map is written back here; calling getReviewIdCache loads it from the store
        // if no load has happened yet.
        _isCleared = true
        ReviewIdStore.shared.saveReviewIds(getReviewIdCache())
    }

    override suspend fun onLoadMore(param: Int): LoadResult<Int> {
        return loadBoards(param)
    }

    override suspend fun onRefresh(): LoadResult<Int> {
        // Refresh always uses offset 0, so it rebuilds every first-page extra and can hit the
        // error-row path.
        return loadBoards(0)
    }

    fun onCreateClicked(context: Context) {
        // A fresh Board with version 2 is logged with is_empty "1", since creation starts from no
        // content.
        displayStateManager?.let {
            val board = Board().apply { this.version = 2 }
            val params = HashMap<String, String>()
            val entrance = pageParams.entrance
            params["decoration_entrance"] = entrance ?: ""
            params["is_empty"] = "1"
            params["previous_page"] = "decoration_create"
            it.logBoardShow(board, params)
        }
        setState(CreateClickedState())
        // Runs after CreateClickedState has been set.
        withState(ClearAction(this))
    }

    fun onMyDecorationClicked(context: Context, boardItem: BoardCellItem) {
        // Non-editable pages ignore the click entirely, so no migration, logging or state change
        // happens.
        if (pageParams.editable) {
            // Migration must run first so that the logged board already carries the migrated DSL
            // fields.
            applyDslVersion(boardItem)
            displayStateManager?.let {
                val board = boardItem.board
                val params = HashMap<String, String>()
                val entrance = pageParams.entrance
                params["decoration_entrance"] = entrance ?: ""
                params["is_empty"] = if (BoardUtils.isEmpty(boardItem.board)) "1" else "0"
                params["previous_page"] = "my_decoration_card"
                it.logBoardShow(board, params)
            }
            setState(MyDecorationClickedState())
        }
    }

    fun getReviewIdCache(): MutableMap<String, String> {
        // The selected map is memoized and its contents mutated by callers, so onCleared persists
        // the same instance.
        if (featureEnabled < 0) {
            return legacyCacheLazy!!.value
        }
        var map = cachedReviewIds
        if (map == null) {
            // A null result from the store is replaced by an empty HashMap, so callers never
            // receive null.
            map = ReviewIdStore.shared.loadReviewIds() ?: HashMap()
            cachedReviewIds = map
        }
        return map
    }

    val pageParams: BoardsPageParams
        get() = pageParamsLazy.value

    // Counts only board cells, leaving out the tip, create entry and pending items
    fun getDisplayCount(): Int {
        val livePermissionState = DecorationPermissionProvider.get()
        val canManage = livePermissionState?.canManage
        if (canManage == true) {
            // For example, a list of 6 rows with 1 pending item gives 6 - 1 - 1 = 4.
            val itemCount = listGetAll()?.size ?: 0
            return itemCount - 1 - _pendingItems.size
        }
        // The create-entry branch subtracts 2 rows and the board-permission branch subtracts 1; an
        // empty or null list counts as 0.
        if (hasCreateEntry()) {
            return (listGetAll()?.size ?: 0) - 2
        }
        if (hasBoardPermission()) {
            return (listGetAll()?.size ?: 0) - 1
        }
        return listGetAll()?.size ?: 0
    }

    fun hasCreateEntry(): Boolean {
        // Returns false when the list has not been loaded.
        return listGetAll()?.any { it is CreateEntryItem } ?: false
    }

    fun reportMyDecorationClick(item: BoardCellItem, elementName: String) {
        val pageParams = pageParams
        val board = item.board
        // Version 2 boards send a dedicated card event; all other boards go through
        // BoardEventReporter.reportBoardClick with the same click data.
        if (board.version == 2) {
            val event = EventFactory.create("livesdk_my_decoration_card")
            event.put(UserService.getInstance().user().getCurrentUserId(), "anchor_id")
            event.put(pageParams.roomId, "room_id")
            event.put(pageParams.entrance, "decoration_entrance")
            event.put(item.board.id, "decoration_set_id")
            event.put(if (item.isOngoing) "1" else "0", "is_ongoing")
            // Sent as a number here, while the delete and edit-panel reports send board_source as
            // a string defaulting to "0".
            event.put(item.board.recommendBoardInfo?.boardSource ?: 0, "board_source")
            event.put(item.board.recommendBoardInfo?.recommendBoardId ?: 0L, "rec_template_id")
            event.put("click", "action_type")
            event.put(elementName, "click_type")
            event.put(BoardEventReporter.auditStatusOf(item.status), "audit_status")
            event.send()
            return
        }
        BoardEventReporter.reportBoardClick(board, item.hasFeaturedItem, item.isOngoing, item.status, "click", elementName, pageParams.roomId, pageParams.entrance, -1).send()
    }

    fun reportDeleteConfirm(item: DeleteBoardItem, actionType: String, elementName: String) {
        val event = EventFactory.create("livesdk_my_decoration_delete_confirm")
        event.put(UserService.getInstance().user().getCurrentUserId(), "anchor_id")
        event.put(pageParams.roomId, "room_id")
        event.put(pageParams.entrance, "decoration_entrance")
        event.put(actionType, "action_type")
        // click_type is passed together with a filter built from actionType, so whether it is
        // included depends on the action type.
        event.putIf(elementName, "click_type", DeleteConfirmClickTypeFilter(actionType))
        event.put("decoration", "board_type")
        event.put(item.board().recommendBoardInfo?.boardSource?.toString() ?: "0", "board_source")
        event.put(item.board().recommendBoardInfo?.recommendBoardId ?: 0L, "rec_template_id")
        event.put(item.board().id, "decoration_set_id")
        event.send()
    }

    fun reportEditPanel(item: BoardCellItem, actionType: String, elementName: String) {
        val event = EventFactory.create("livesdk_my_decoration_edit_panel")
        event.put(UserService.getInstance().user().getCurrentUserId(), "anchor_id")
        event.put(pageParams.roomId, "room_id")
        event.put(pageParams.entrance, "decoration_entrance")
        event.put(item.board.id, "decoration_set_id")
        event.put(item.board.recommendBoardInfo?.boardSource?.toString() ?: "0", "board_source")
        event.put(item.board.recommendBoardInfo?.recommendBoardId ?: 0L, "rec_template_id")
        event.put(actionType, "action_type")
        // Uses the same conditional put as the delete report, this time with the edit-panel
        // filter.
        event.putIf(elementName, "click_type", EditPanelClickTypeFilter(actionType))
        event.send()
    }
}
