/*
 * Board state variant carrying a Board to be rendered again, with a short readable toString.
 */
package app.ui

import com.bytedance.android.livesdk.model.Board

internal data class ReRenderBoardState(val board: Board) : BoardState2() {
    override fun toString(): String = "ReRenderBoard(board=$board)"
}
