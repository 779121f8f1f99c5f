/*
 * Tells DiffUtil how two reaction list snapshots differ. Items match when both id and type are
 * equal, and contents match when the selection is unchanged. A changed item yields a
 * ReactionPayload carrying the new selection, so the adapter rebinds only that state. Out-of-range
 * positions compare as different.
 */
package app.ui

internal class ReactionDiffCallback(
    private val oldItems: List<ReactionListItem>,
    private val newItems: List<ReactionListItem>,
) : BaseDiffCallback() {

    override fun getOldListSize() = oldItems.size

    override fun getNewListSize() = newItems.size

    override fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        val oldItem = ListUtils3.getItemOrNull(oldPosition, oldItems) ?: return false
        val newItem = ListUtils3.getItemOrNull(newPosition, newItems) ?: return false
        return oldItem.selected == newItem.selected
    }

    override fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        val oldItem = ListUtils3.getItemOrNull(oldPosition, oldItems) ?: return false
        val newItem = ListUtils3.getItemOrNull(newPosition, newItems) ?: return false
        return oldItem.id == newItem.id && oldItem.type == newItem.type
    }

    override fun getChangePayload(oldPosition: Int, newPosition: Int): Any? {
        val newItem = ListUtils3.getItemOrNull(newPosition, newItems) ?: return null
        return ReactionPayload(newItem.selected)
    }
}
