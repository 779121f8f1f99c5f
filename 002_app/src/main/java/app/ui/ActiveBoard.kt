/*
 * Editor state for an applied board, which item edits read as the current board.
 */
package app.ui

import com.bytedance.android.livesdk.model.Board

data class ActiveBoard(
    val board: Board,
    val appliedCallback: (Boolean) -> Unit = {}
) : EditorState2(), BoardDataState {

    override val currentBoard: Board = board
}
