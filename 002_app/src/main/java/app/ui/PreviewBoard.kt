/*
 * Editor state for a board on preview, keeping the board to fall back to and the callback for the
 * result.
 */
package app.ui

import com.bytedance.android.livesdk.model.Board

data class PreviewBoard(
    val previewBoard: Board,
    val previouslyActiveBoard: Board,
    val appliedCallback: (Boolean) -> Unit
) : EditorState2(), BoardDataState {

    override val currentBoard: Board = previewBoard

}
