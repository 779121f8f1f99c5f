/*
 * Compares two playbook item lists for a list diff. Items match by runtime class, and contents
 * match only for PlaybookListItem pairs.
 */
package app.ui

class PlaybookDiffCallback constructor(
    val oldList: ObjectList,
    val newList: ObjectList,
) : BaseDiffCallback() {

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        if (oldItemPosition < oldList.size && newItemPosition < newList.size) {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]
            if (oldItem is PlaybookListItem && newItem is PlaybookListItem) {
                // Both content and status must be equal; any other item type is always reported as
                // changed.
                if (oldItem.content == newItem.content && oldItem.status == newItem.status) {
                    return true
                }
            }
        }
        return false
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Out-of-range positions give false. Any two items of the same class count as the same
        // item, leaving the contents check to decide whether they changed.
        return oldItemPosition < oldList.size && newItemPosition < newList.size &&
            oldList[oldItemPosition].javaClass == newList[newItemPosition].javaClass
    }

    override fun getNewListSize(): Int = newList.size

    override fun getOldListSize(): Int = oldList.size
}
