/*
 * Compares two preview item lists for DiffUtil. Rows are the same item when their id strings are
 * equal. A matched row counts as unchanged only when both its presentation and its content input
 * are equal.
 */
package app.ui

import androidx.recyclerview.widget.DiffUtil
import com.bytedance.mt.protector.impl.collections.ListProtector

class ResultDiffCallback(
    val oldItems: List<PreviewItem>,
    val newItems: List<PreviewItem>,
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return ListProtector.get(oldItems, oldItemPosition).id == ListProtector.get(newItems, newItemPosition).id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = ListProtector.get(oldItems, oldItemPosition)
        val newItem = ListProtector.get(newItems, newItemPosition)
        // Other item fields can differ without the row being reported as changed.
        return oldItem.meta.presentation == newItem.meta.presentation &&
            oldItem.content.input == newItem.content.input
    }
}
