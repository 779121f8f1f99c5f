/*
 * Board state variant that wraps a Board currently active, with a short readable toString.
 */
package app.ui

import com.bytedance.android.livesdk.model.Board

internal data class ActiveBoardState2(val board: Board) : BoardState2() {
    override fun toString(): String = "ActiveBoard(board=$board)"
}
