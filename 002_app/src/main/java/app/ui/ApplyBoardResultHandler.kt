/*
 * Handles the outcome of applying a board, where true means success. On success it stores the
 * board as last used, or turns restore off when the board has no items. In pre-live it also
 * updates the editor snapshot and reports an apply-success event with item counts, ids,
 * recommendation and scenery fields. It then signals the decoration data channel. On failure it
 * writes back the given editor state. On both paths panelExpand gets the same flag last.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.PlaybookBoardEntityStatusChannel
import com.bytedance.android.livesdk.model.Board
import com.bytedance.android.livesdk.model.LastUsedLiveBoardsModel
import com.bytedance.android.livesdk.userservice.UserService

import java.util.ArrayList
import java.util.HashMap

import kotlin.jvm.internal.Lambda

/**
 * hasDirtyItems is the editor state restored on failure, and updateLiveBoardActionType becomes
 * is_default 1 or 0.
 */
class ApplyBoardResultHandler internal constructor(
    private val board: Board,
    private val params: HashMap<String, String>?,
    private val updateLiveBoardActionType: Boolean,
    private val hasDirtyItems: EditorState,
    private val panelExpand: (Boolean) -> Unit,
) : Lambda<Unit>(1), (Boolean) -> Unit {
    override fun invoke(param: Boolean) {
        if (param) {
            val lastUsedBoardsProperty = DefaultValues.LAST_USED_LIVE_BOARDS
            val lastUsedLiveBoardsModel2: LastUsedLiveBoardsModel = lastUsedBoardsProperty.get()
            // An empty board only clears needRestore and leaves the stored boardId and updateTime
            // unchanged.
            if (board.boardItemList.isEmpty()) {
                lastUsedLiveBoardsModel2.needRestore = false
            } else {
                lastUsedLiveBoardsModel2.boardId = board.id
                lastUsedLiveBoardsModel2.updateTime = System.currentTimeMillis()
                lastUsedLiveBoardsModel2.needRestore = true
            }
            // save() persists the changes made above to the model that this property returned.
            lastUsedBoardsProperty.save()
            if (ViewUtils.isPreLive()) {
                val previous = LastEditorTracker.current
                // The snapshot is replaced and the change is sent only when a listener is set and
                // there is no previous snapshot or its boardId differs, so applying the same board
                // again sends nothing.
                if (!(previous != null && board.id == previous.boardId) && LastEditorTracker.listener != null) {
                    LastEditorTracker.current = LastEditorTracker.createSnapshot(board)
                    EditorNavigator.notifyBoardChanged(LastEditorTracker.current, previous)
                }
                // Caller params are used only if they already hold entry_source. Otherwise a new
                // map with entry_source=pre_live_board is built, and the caller's other keys are
                // not carried over.
                val entryParams: HashMap<String, String>? = if (params != null && params.containsKey("entry_source")) {
                    params
                } else {
                    val newParams = HashMap<String, String>()
                    if (ViewUtils.isPreLive()) {
                        newParams["entry_source"] = "pre_live_board"
                    }
                    newParams
                }
                val zValue = if (updateLiveBoardActionType) 1 else 0
                val tabConf = board.boardItemList
                val customEffectList = ArrayList<com.bytedance.android.livesdk.model.BoardItem>()
                // Types 4 and 7 are counted together as text items and type 5 as board items. For
                // example, types [4,5,7,5,6] give two text ids, two board ids and has_scenery=1.
                for (boardItem in tabConf) {
                    if (boardItem.boardItemType == 4 || boardItem.boardItemType == 7) {
                        customEffectList.add(boardItem)
                    }
                }
                val customEffectIdList = ArrayList<Long>(customEffectList.size)
                for (boardItem2 in customEffectList) {
                    customEffectIdList.add(boardItem2.id)
                }
                val tabConf2 = board.boardItemList
                val boardItemArrayList = ArrayList<com.bytedance.android.livesdk.model.BoardItem>()
                for (boardItem3 in tabConf2) {
                    if (boardItem3.boardItemType == 5) {
                        boardItemArrayList.add(boardItem3)
                    }
                }
                val boardItemIdList = ArrayList<Long>(boardItemArrayList.size)
                for (boardItem4 in boardItemArrayList) {
                    boardItemIdList.add(boardItem4.id)
                }
                // Only the first type-6 item decides has_scenery and scenery_layout.
                val boardItem5 = board.boardItemList.firstOrNull { it.boardItemType == 6 }
                val event = EventReporter.create("livesdk_decoration_set_apply_successfully")
                event.appendCommonParams()
                event.param(board.boardItemList.size, "used_slot_cnt")
                val recommendBoardInfo = board.recommendBoardInfo
                // With no recommendation info, board_source and rec_template_id are sent as "0"
                // and the strategy fields as empty strings.
                event.param(recommendBoardInfo?.boardSource?.toString() ?: "0", "board_source")
                val recommendBoardInfo2 = board.recommendBoardInfo
                event.param(recommendBoardInfo2?.sourcePb?.strategyBoardValue?.toString() ?: "", "strategy_board_value")
                val recommendBoardInfo3 = board.recommendBoardInfo
                event.param(recommendBoardInfo3?.sourcePb?.strategyLiveType?.toString() ?: "", "strategy_live_type")
                val recommendBoardInfo4 = board.recommendBoardInfo
                event.param(recommendBoardInfo4?.sourcePb?.strategyBoardContentType?.toString() ?: "", "strategy_board_content")
                val recommendBoardInfo5 = board.recommendBoardInfo
                event.param(recommendBoardInfo5?.sourcePb?.industryId?.toString() ?: "", "strategy_industry_code")
                val recommendBoardInfo6 = board.recommendBoardInfo
                event.param(recommendBoardInfo6?.sourcePb?.promptVersion ?: "", "prompt_version")
                val recommendBoardInfo7 = board.recommendBoardInfo
                event.param(recommendBoardInfo7?.sourcePb?.industryName ?: "", "industry_name")
                val recommendBoardInfo8 = board.recommendBoardInfo
                event.param(recommendBoardInfo8?.sourcePb?.generateVersion ?: "", "generate_version")
                event.param(UserService.getInstance().user().getCurrentUserId(), "anchor_id")
                event.param(board.id.toString(), "decoration_set_id")
                event.param(zValue, "is_default")
                val recommendBoardInfo9 = board.recommendBoardInfo
                event.param(recommendBoardInfo9?.recommendBoardId ?: "0", "rec_template_id")
                event.param(SmbCreatorManager.getInstance().isSmbCreator, "is_smb_creator")
                event.param(customEffectIdList.size, "text_item_cnt")
                // Each id list is sent comma-joined, such as "11,42", and only when it is
                // non-empty, but its count is always sent.
                event.paramWithCondition(customEffectIdList.joinToString(",") { it.toString() }, "text_item_id_sets") { customEffectIdList.isNotEmpty() }
                event.param(boardItemIdList.size, "board_item_cnt")
                event.paramWithCondition(boardItemIdList.joinToString(",") { it.toString() }, "board_item_id_sets") { boardItemIdList.isNotEmpty() }
                event.param(if (boardItem5 == null) "0" else "1", "has_scenery")
                val sceneryContent = boardItem5?.sceneryContent
                val num = sceneryContent?.sceneryType
                // sceneryType 1 maps to top and 3 to full_screen. Any other value, or no scenery
                // item, gives an empty string.
                val valueOf = if (num == null) "" else if (num == 1) "top" else if (num == 3) "full_screen" else ""
                event.param(valueOf, "scenery_layout")
                event.param(BoardItemUtils.hasArtText(board), "has_art_text")
                event.param(BoardItemUtils.artTextTemplateId(board), "art_text_template_id")
                if (entryParams != null) {
                    event.putAll(entryParams)
                }
                event.report()
            }
            // Runs on every success, whether or not the room is in pre-live, and is skipped when
            // no channel is set.
            val dataChannel = DecorationEditorManager.dataChannel
            if (dataChannel != null) {
                dataChannel.k00(PlaybookBoardEntityStatusChannel::class.java, true)
            }
        } else {
            // On failure no preference or event is written; only the captured editor state is set
            // back.
            DecorationEditorManager.editorState.setValue(hasDirtyItems)
        }
        // Runs last on both paths, after storing and reporting.
        panelExpand.invoke(param)
    }
}
