/*
 * Diff rules for billboard pages: pages match by board id, compare by full equality, and changed
 * pages get a marker payload.
 */
package app.ui

internal class BillboardDiffCallback : DiffCallbackBase() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        // These casts throw if either item is not a BillboardItem.
        oldItem as BillboardItem
        newItem as BillboardItem
        return oldItem.board.boardId == newItem.board.boardId
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return oldItem == newItem
    }

    override fun getChangePayload(oldItem: Any, newItem: Any): Any? {
        return if (oldItem != newItem) {
            "CONTENT_CHANGED"
        } else null
    }
}
