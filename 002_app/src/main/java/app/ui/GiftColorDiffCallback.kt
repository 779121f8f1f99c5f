/*
 * Compares color rows for diffing: items match by equality, and contents match when both rows
 * share a colorId.
 */
package app.ui

/**
 * 颜色列表的Diff
 */
object GiftColorDiffCallback : DiffCallbackBase() {

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return (oldItem as GiftColorItem).colorInfo.colorId == (newItem as GiftColorItem).colorInfo.colorId
    }
}
