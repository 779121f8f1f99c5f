/*
 * Editor state while tools are open: item edits go to the board being edited, while BoardHolder
 * readers get the previously applied board.
 */
package app.ui

import com.bytedance.android.livesdk.model.Board

data class EditingDecorationTools(
    val editorState: EditorOptions,
    val currentlyEditingBoard: Board,
    val previouslyActiveBoard: Board
) : EditorState2(), BoardDataState, BoardHolder {

    override val currentBoard: Board
        get() = currentlyEditingBoard

    override val board: Board
        get() = previouslyActiveBoard
}
