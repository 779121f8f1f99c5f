/*
 * Diff callback over two string lists. Items count as the same, and as having equal contents,
 * exactly when the strings at the two indices are equal, and each element is read through
 * ListProtector.get.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector

class SkuListDiffCallback(
    val oldItems: List<String>,
    val newItems: List<String>
) : BaseDiffCallback() {
    override fun areItemsTheSame(oldIndex: Int, newIndex: Int): Boolean =
        ListProtector.get(oldItems, oldIndex) == ListProtector.get(newItems, newIndex)

    override fun areContentsTheSame(oldIndex: Int, newIndex: Int): Boolean =
        ListProtector.get(oldItems, oldIndex) == ListProtector.get(newItems, newIndex)

    override fun getOldListSize(): Int = newItems.size

    override fun getNewListSize(): Int = oldItems.size
}
