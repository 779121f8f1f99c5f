/*
 * Compares an old and a new tab list for a RecyclerView diff: rows are the same item when their
 * tabId matches, and their contents match only when every listed field is equal.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector

class GiftPanelDiffCallback(
    val oldItems: List<TabViewData3>,
    val newItems: List<TabViewData3>,
) : BaseDiffCallback() {

    override fun getOldListSize(): Int =
        oldItems.size

    override fun getNewListSize(): Int =
        newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        ListProtector.get(oldItems, oldItemPosition).tabId == ListProtector.get(newItems, newItemPosition).tabId

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = ListProtector.get(oldItems, oldItemPosition)
        val newItem = ListProtector.get(newItems, newItemPosition)

        // style and redDotType are compared by reference, so an equal but separate instance still
        // counts as a change and forces a rebind.
        return oldItem.title == newItem.title &&
            oldItem.sortIndex == newItem.sortIndex &&
            oldItem.leafType == newItem.leafType &&
            oldItem.pageIndex == newItem.pageIndex &&
            oldItem.redDotShown == newItem.redDotShown &&
            oldItem.style === newItem.style &&
            oldItem.surface == newItem.surface &&
            oldItem.redDotType === newItem.redDotType &&
            oldItem.banner == newItem.banner
    }
}
