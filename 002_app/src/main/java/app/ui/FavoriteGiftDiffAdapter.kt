/*
 * Supplies old and new snapshots of mixed panel rows to a diff base class; callers fill oldItems
 * and newItems before diffing. Header rows are matched by headerId, so a header whose other fields
 * change counts as the same row with changed contents.
 */
package app.ui

class FavoriteGiftDiffAdapter : BaseDiffCallback() {

    val oldItems = mutableListOf<Any>()
    val newItems = mutableListOf<Any>()

    override fun getNewSize() = newItems.size
    override fun getOldSize() = oldItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = ListUtils.getItemAt(oldItemPosition, oldItems)
        val newItem = ListUtils.getItemAt(newItemPosition, newItems)

        return if (oldItem is FavoriteGiftHeaderItem && newItem is FavoriteGiftHeaderItem) {
            oldItem.headerId == newItem.headerId
        } else {
            // Non-header rows need full equality even to count as the same item, so any field
            // change is seen as a replacement.
            oldItem == newItem
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = ListUtils.getItemAt(oldItemPosition, oldItems)
        val newItem = ListUtils.getItemAt(newItemPosition, newItems)

        return if (oldItem is FavoriteGiftHeaderItem && newItem is FavoriteGiftHeaderItem) {
            oldItem == newItem
        } else {
            oldItem == newItem
        }
    }
}
