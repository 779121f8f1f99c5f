/*
 * Base for list items that each wrap one board cell together with its board, defining how the list
 * matches and compares them.
 */
package app.ui

import webcast.data.host_board.BoardCell
import webcast.data.host_board.HostBoard

abstract class BillboardCellItem(val cell: BoardCell, val board: HostBoard) : ListItem {
    final override fun areItemTheSame(other: ListItem): Boolean {
        // Identity is the cell's type plus id, so a cell whose content changes still counts as the
        // same item.
        return other is BillboardCellItem && cell.type == other.cell.type && cell.id == other.cell.id
    }

    final override fun areContentsTheSame(other: ListItem): Boolean {
        return other is BillboardCellItem && cell == other.cell && board == other.board
    }

    final override fun getChangePayload(other: ListItem): Any? {
        return if (other is BillboardCellItem && cell == other.cell && board == other.board) {
            "CONTENT_SAME"
        } else {
            "CONTENT_DIFF"
        }
    }
}
