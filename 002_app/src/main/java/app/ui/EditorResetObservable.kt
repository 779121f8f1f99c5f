/*
 * Finishes the draft editor and fills the given BoardState with cover text, the stored draft, a
 * timestamp and a preview flag. It then drops the owner's other states from BoardStateManager and
 * emits that same state instance.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.noticeboard.common.multicanvas.tools.MultiCanvasUtils

class EditorResetObservable(
    val editorHolder: DraftPresenter,
    val boardState: BoardState
) : SingleSource<BoardState> {
    override fun subscribe(emitter: SingleEmitter<in BoardState>) {
        // Editing is finished before the draft is stored below; a null editor skips both calls and
        // leaves draftData empty.
        editorHolder.editor?.done()
        boardState.apply {
            // Text of the top-most slot that is not hidden.
            coverText = editorHolder.getTrackSlots().filter {
                MultiCanvasUtils.isHiddenSlot(it).not()
            }.minByOrNull {
                editorHolder.getSlotFrame(it).top
            }?.let {
                MultiCanvasUtils.getSlotText(it)
            } ?: ""
            draftData = editorHolder.editor?.store() ?: ""
            updateTime = System.currentTimeMillis()
            // Only the four preview types give true; a null previewConfig or type gives false.
            isPreview = when (editorHolder.previewConfig?.type) {
                NoticeBoardType.PREVIEW_SETTING,
                NoticeBoardType.PREVIEW_BOARD_ICON,
                NoticeBoardType.PREVIEW_PLAYBOOK,
                NoticeBoardType.PREVIEW_TOOLBAR_PLAYBOOK -> {
                    true
                }
                else -> {
                    false
                }
            }
            // Remove the other states returned for this owner.
            BoardStateManager.getInstance().getStates(2, ownerKey).forEach {
                // Comparing stateId keeps this state itself registered while its siblings are
                // removed.
                if (it.stateId() != this.stateId()) {
                    BoardStateManager.getInstance().removeState(it.stateId())
                }
            }
            // Emission happens only after the sibling states are removed, so subscribers see a
            // single state for the owner.
            emitter.onSuccess(this)
        }
    }
}
