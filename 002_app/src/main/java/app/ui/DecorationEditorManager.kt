/*
 * Owns the decoration editor's one state value, a StateFlow of EditorState2 that moves between
 * EmptyEditorState, PreviewBoard, EditingDecorationTools and ActiveBoard as boards are previewed,
 * opened for editing, saved, applied or cleared. Item edits (move, rotate, scale, remove, bind)
 * change the Board held by the current state in place. Board-level calls replace the state through
 * compareAndSet loops. States that replace an applied board carry it as the board to fall back to,
 * so cancelling can restore it. Log and editor events go out through a DataChannel that callers
 * bind and release.
 */
package app.ui

import android.content.Context
import com.bytedance.android.live.DecorationEditLogDataEvent
import com.bytedance.android.live.DecorationJumpToItemEditorEvent
import com.bytedance.android.live.EditDecorationItemEvent
import com.bytedance.android.livesdk.comp.api.pcs.IPcsService
import com.bytedance.android.livesdk.comp.api.pcs.ui.decoration.render.LivePcsBoardsRenderPerfOptSetting
import com.bytedance.android.livesdk.model.Board
import com.bytedance.android.livesdk.model.BoardItem
import com.bytedance.android.livesdk.model.BoardItemPosition
import com.bytedance.android.livesdk.model.BoardItemTransform
import com.bytedance.ies.sdk.datachannel.DataChannel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

object DecorationEditorManager : BoardOperationHandler {

    /**
     * Starts empty. Each transition below retries compareAndSet against the value it has just read
     * until it succeeds, so the last writer sets the state.
     */
    private val stateFlow = MutableStateFlow<EditorState2>(EmptyEditorState)
    private var dataChannel: DataChannel? = null
    /**
     * A null channel is allowed; every post below uses ?.put and is skipped while no channel is
     * bound.
     */
    override fun bindDataChannel(dataChannel: DataChannel?) {
        this.dataChannel = dataChannel
    }

    override fun updateCanvasPosition(
        key: BoardKey,
        canvasPosition: BoardItemPosition,
        handler: BoardItemUpsertHandler
    ) {
        // Works only while a board is held (ActiveBoard, PreviewBoard or EditingDecorationTools);
        // in the empty state it does nothing. Only the first matching item is changed, and it is
        // changed in place, so no new state is set; the handler is how the caller receives the
        // updated item.
        val dataState = stateFlow.value as? BoardDataState ?: return
        dataState.currentBoard.boardItemList.find {
            when (key) {
                is ItemTypeKey -> it.boardItemType == (key.boardItemType)
                is BoardItemId -> it.id == (key.boardItemId)
            }
        }?.apply {
            this.canvasPosition = canvasPosition
            // The layout is cleared before the handler runs, so the handler sees the item with the
            // new position and no layout.
            this.canvasItemLayout = null
            handler(this)
        }
    }



    override fun rotateBoardItem(itemId: BoardItemId, rotation: Float) {
        val dataState = stateFlow.value as? BoardDataState ?: return
        dataState.currentBoard.boardItemList.find {
            // The id is widened to BoardKey to reuse the shared matching; only the BoardItemId
            // branch can match here.
            when (val key: BoardKey = itemId) {
                is ItemTypeKey -> it.boardItemType == (key.boardItemType)
                is BoardItemId -> it.id == (key.boardItemId)
            }
        }?.apply {
            // A missing transform is created fresh; an existing one is reused, so setting rotation
            // keeps its current scale.
            val itemTransform = this.transform ?: BoardItemTransform()
            itemTransform.rotation = rotation
            transform = itemTransform
        }
    }

    override fun scaleBoardItem(itemId: BoardItemId, scale: Float) {
        val dataState = stateFlow.value as? BoardDataState ?: return
        dataState.currentBoard.boardItemList.find {
            when (val key: BoardKey = itemId) {
                is ItemTypeKey -> it.boardItemType == (key.boardItemType)
                is BoardItemId -> it.id == (key.boardItemId)
            }
        }?.apply {
            // Same reuse as rotation: setting scale keeps an existing rotation.
            val itemTransform = this.transform ?: BoardItemTransform()
            itemTransform.scale = scale
            transform = itemTransform
        }
    }


    override fun loadBoard(
        board: Board,
        onApplied: BoardCallback
    ) {
        // The state is read once, so retries keep the branch chosen here, and the branch decides
        // which board the preview falls back to.
        val state = stateFlow.value
        while (true) {
            stateFlow.also {
                // Example: with ActiveBoard(B) applied, previewing A gives PreviewBoard(A,
                // previouslyActiveBoard = B).
                if (state is ActiveBoard) {
                    if (it.compareAndSet(
                            it.value,
                            PreviewBoard(
                                previewBoard = board,
                                previouslyActiveBoard = state.board,
                                appliedCallback = onApplied
                            )
                        )
                    ) return
                } else if (state is EditingDecorationTools) {
                    // While editing, the preview falls back to the board applied before editing
                    // began, not to the board being edited.
                    if (it.compareAndSet(
                            it.value,
                            PreviewBoard(
                                previewBoard = board,
                                previouslyActiveBoard = state.previouslyActiveBoard,
                                appliedCallback = onApplied
                            )
                        )
                    ) return
                } else {
                    // From the empty state or an earlier preview, the new preview stores a blank
                    // Board, and its callback restores the earlier preview's fallback on failure.
                    // Example: B applied, preview A, then preview C; if C fails, the state returns
                    // to ActiveBoard(B).
                    if (it.compareAndSet(
                            it.value,
                            PreviewBoard(
                                previewBoard = board,
                                previouslyActiveBoard = Board(),
                                appliedCallback = { success ->
                                    if (success) {
                                        onApplied(true)
                                    } else {
                                        // state is the value read before the loop, not the state
                                        // at callback time.
                                        when (state) {
                                            is PreviewBoard -> {
                                                while (!it.compareAndSet(
                                                        it.value,
                                                        ActiveBoard(state.previouslyActiveBoard)
                                                    )
                                                ) {}
                                                // The restore comes before onApplied(false), so the
                                                // listener already sees the earlier board active.
                                                onApplied(false)
                                            }

                                            else -> {
                                                onApplied(success)
                                            }
                                        }
                                    }
                                }
                            )
                        )
                    ) return
                }

            }
        }
    }

    /**
     * Returns a board id, not an item id: the applied board or the board being edited; previews
     * and the empty state give null.
     */
    override fun getSelectedBoardItemId(): Long? =
        when (val state = stateFlow.value as EditorState2) {
            is ActiveBoard -> state.board.id
            is EditingDecorationTools -> state.currentlyEditingBoard.id
            else -> null
        }

    /**
     * A blank Board with version 2 passes through logBoardShow first, so the editing state exists
     * before the item event is posted.
     */
    override fun openBoardItemEditor(context: Context, boardItem: BoardItem?, eventMap: HashMap<String, String>?) {
        val board = Board().apply {
            version = 2
        }
        DecorationEditorManager.logBoardShow(board, eventMap)
        dataChannel?.put(EditDecorationItemEvent::class.java, EditItemCallback(boardItem))
    }

    override fun logBoardShow(board: Board, eventMap: HashMap<String, String>?) {
        val state = stateFlow.value

        // A status-2 board with a nonzero id that matches the applied board and has the same item
        // count (a null list counts as 0) takes deep copies of the applied board's items, so edits
        // to it leave the applied board's item objects unchanged.
        if (board.status == 2) {
            val activeBoard = if (state is ActiveBoard) state.board else null

            if (board.id != 0L) {
                if (activeBoard?.id == board.id) {
                    if (board.boardItemList?.size ?: 0 == activeBoard?.boardItemList?.size ?: 0) {
                        if (state is ActiveBoard) {
                            board.boardItemList = state.board.boardItemList.map {
                                it.deepCopy()
                            }.toMutableList()
                        }
                    }
                }
            }
        }
        // Keeps the first item of each id, because add returns false for an id already seen.
        // Example: ids 5, 7, 5 become 5, 7.
        val dedupBoardItems = run {
            val seen = mutableSetOf<Long>()
            board.boardItemList.filter { seen.add(it.id) }
        }
        board.boardItemList = dedupBoardItems.toMutableList()
        dataChannel?.put(DecorationEditLogDataEvent::class.java,
            BubbleState3(
                eventMap ?: hashMapOf(),
                board.recommendBoardInfo?.recommendBoardId?.toString() ?: "",
                board.id.toString()
            ))
        val initialEditorState = stateFlow.value

        // The fallback is the applied board, or a blank Board when none is applied.
        val activeEditingBoard = if (initialEditorState is ActiveBoard) {
            initialEditorState.board to initialEditorState.appliedCallback
        } else {
            Board() to { _: Boolean -> }
        }
        while (true) {
            stateFlow.also {
                // Every show starts editing at MainEditorState(true) on the given board, replacing
                // any state, including an earlier edit.
                if (it.compareAndSet(
                        it.value,
                        EditingDecorationTools(
                            editorState = MainEditorState(true),
                            currentlyEditingBoard = board,
                            previouslyActiveBoard = activeEditingBoard.first
                        )
                    )
                ) {
                    return
                }
            }
        }
    }


    override fun openBoardEditor(context: Context, board: Board, eventMap: HashMap<String, String>?) {
        // logBoardShow runs first, so the jump event carries the board as it may have been
        // refilled and deduplicated.
        logBoardShow(board, eventMap)
        dataChannel?.put(
            DecorationJumpToItemEditorEvent::class.java, JumpToItemEditorEvent(board))
    }


    override fun reportBoardEvent(board: Board?, eventMap: HashMap<String, String>?) {
        val editorState = stateFlow.value as EditorState2

        // A given board is saved as the new applied board; otherwise a preview is cancelled back
        // to its fallback, and any other state is cleared.
        when {
            board != null -> {
                saveBoard(board, false, {}, eventMap)
            }

            editorState is PreviewBoard -> {
                when {
                    // An id of 0 counts as no board to return to, so the selection is cleared
                    // instead.
                    editorState.previouslyActiveBoard.id != 0L -> {
                        while (true) {
                            stateFlow.also {
                                if (it.compareAndSet(
                                        it.value,
                                        ActiveBoard(editorState.previouslyActiveBoard)
                                    )
                                ) {
                                    return
                                }
                            }
                        }
                    }

                    else -> {
                        clearSelection()
                    }
                }
            }

            else -> clearSelection()
        }
    }

    override fun removeBoardItem(key: BoardKey) {
        // Removes every match, not just the first: an ItemTypeKey drops all items of that type.
        // The list is replaced on the Board held by the current state.
        val state = stateFlow.value as? BoardDataState ?: return

        val newList = state.currentBoard.boardItemList.filter { boardItem ->
            when (key) {
                is ItemTypeKey -> boardItem.boardItemType != (key.boardItemType)
                is BoardItemId -> boardItem.id != (key.boardItemId)
            }
        }

        state.currentBoard.boardItemList = newList.toMutableList()
        // The summary string of the remaining items is built but not used.
        state.currentBoard.boardItemList.joinToString { it.id.toString() }

        // An applied board left with no items is cleared; previews and boards being edited stay
        // even when empty.
        if (newList.isEmpty() && state is ActiveBoard) {
            clearSelection()
        }
    }


    override fun saveBoard(board: Board, isDefault: Boolean, onApplied: (Boolean) -> Unit, eventMap: HashMap<String, String>?) {
        // The state read before the loop goes to ApplyBoardResultHandler, which becomes the new
        // ActiveBoard's applied callback, so it receives the state that was replaced.
        val state = stateFlow.value
        while (true) {
            stateFlow.also {
                if (it.compareAndSet(
                        it.value,
                        ActiveBoard(board, ApplyBoardResultHandler(board, eventMap, isDefault, state, onApplied))
                    )
                ) return
            }
        }
    }

    override fun clearSelection() {
        // Unlike refreshBoards, this also resets the stored last-used board record once the empty
        // state is set.
        while (true) {
            stateFlow.also {
                if (it.compareAndSet(it.value, EmptyEditorState)) {
                    val lastUsedBoards = LivePreferences.LAST_USED_LIVE_BOARDS
                    val lastUsedModel = lastUsedBoards.get()
                    lastUsedModel.boardId = 0L
                    lastUsedModel.updateTime = System.currentTimeMillis()
                    lastUsedModel.needRestore = false
                    lastUsedBoards.save()
                    // release receives the handle before the handle is set to null.
                    if (ViewUtils4.isRestoreNeeded()) {
                        ResourceHelper.release(null, EditorNavigator.handle)
                        EditorNavigator.handle = null
                    }
                    return
                }

            }
        }
    }


    override fun getBoardStateSource() = stateFlow.asStateFlow()

    /**
     * Drops the channel and resets to empty without touching the last-used board record.
     */
    override fun refreshBoards() {
        dataChannel = null
        with(stateFlow) {
            while (!compareAndSet(value, EmptyEditorState)) {}
        }
    }

    override fun applyBoard(dedupedBoard: Board?) {
        val state = stateFlow.value as EditorState2

        // The reset runs before any branch, so it happens on every call, including ones that end
        // by clearing.
        ServiceLocator7.get(IPcsService::class.java).actionHandler.reset()

        if (dedupedBoard != null) {
            BoardPerfTracker.apply {
                startPerf(0L)
                setUserAction(BoardCancelReason.AUTO_APPLY_BOARD_AFTER_EDIT)
                finishPerf(BoardPerfType.BOARD_APPLY, dedupedBoard.id, dedupedBoard.dslVersion.toInt())
            }
            saveBoard(dedupedBoard, false, {}, null)
            return
        }

        // With no board given, the BoardHolder board (for EditingDecorationTools, the board
        // applied before editing) is applied again only if its id is nonzero and its status is 2;
        // otherwise the selection is cleared.
        if (state is BoardHolder && state.board.id != 0L && state.board.status == 2) {
            BoardPerfTracker.apply {
                startPerf(0L)
                setUserAction(BoardCancelReason.AUTO_APPLY_BOARD_AFTER_EDIT)
                finishPerf(BoardPerfType.BOARD_APPLY, state.board.id, state.board.dslVersion.toInt())
            }
            while (true) {
                stateFlow.also {
                    if (it.compareAndSet(it.value, ActiveBoard(state.board))) return
                }
            }
        } else {
            clearSelection()
        }
    }

    override fun bindBoardItem(options: EditorOptions, boardItem: BoardItem?) {
        val state = stateFlow.value

        // Acts only while editing; in any other state the call is ignored.
        if (state !is EditingDecorationTools) return
        if (boardItem != null) {
            state.currentlyEditingBoard.boardItemList.run {
                val index = indexOfFirst { it.id == (boardItem.id) }

                // A match by id is removed when options is a MainEditorState with removeOnAdd, and
                // replaced otherwise. An item with no match is appended, even with removeOnAdd.
                // The list changes before the repeat check, so the change stays even when the
                // state change is dropped.
                if (index >= 0) {
                    if (options is MainEditorState && options.removeOnAdd) {
                        removeAt(index)
                    } else {
                        set(index, boardItem)
                    }
                } else {
                    add(boardItem)
                }
            }
        }

        // Only an equal MainEditorState is dropped as a repeat; equal item options fall through
        // and are set again.
        if (state.editorState == options) {
            when (options) {
                is MainEditorState -> {
                    AnalyticsEventSender.log(
                        AnalyticsScope.CORE,
                        "Ops", "EditorStateDedup",
                        "dropped" to options::class.java.simpleName
                    )
                    return
                }

                is ItemUpdateAction, is ItemEditorState -> {}
            }
        }
        AnalyticsEventSender.log(
            AnalyticsScope.CORE,
            "Ops", "EditorState",
            "from" to state.editorState::class.java.simpleName,
            "to" to options::class.java.simpleName,
            "dedupable" to when (options) {
                is MainEditorState -> true
                is ItemUpdateAction, is ItemEditorState -> false
            },
            "perfOpt" to LivePcsBoardsRenderPerfOptSetting.enabled()
        )
        // Built from the boards read at the start, so the editing and fallback boards stay the
        // same and only the options change.
        while (true) {
            stateFlow.also {
                if (it.compareAndSet(
                        it.value,
                        EditingDecorationTools(
                            editorState = options,
                            currentlyEditingBoard = state.currentlyEditingBoard,
                            previouslyActiveBoard = state.previouslyActiveBoard
                        )
                    )
                ) {
                    return
                }
            }
        }
    }

    override fun release() {
        // Only the channel is dropped; the editor state is left as it is.
        dataChannel = null
    }

}
