/*
 * Tells DiffUtil how two ColorSkuItem lists differ. Items count as the same when their names
 * match, and contents match by data-class equality over every field. A pair that changed yields a
 * list of string tags naming the visible parts that changed, and SkuOptionAdapter flattens those
 * tags before binding.
 */
package app.ui

import androidx.recyclerview.widget.DiffUtil
import com.bytedance.mt.protector.impl.collections.ListProtector

class SkuItemDiffCallback(
    val oldItems: List<ColorSkuItem>,
    val newItems: List<ColorSkuItem>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldItems.size
    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldPos: Int, newPos: Int): Boolean =
        ListProtector.get(oldItems, oldPos).name == ListProtector.get(newItems, newPos).name

    override fun areContentsTheSame(oldPos: Int, newPos: Int): Boolean =
        ListProtector.get(oldItems, oldPos) == ListProtector.get(newItems, newPos)

    override fun getChangePayload(oldPos: Int, newPos: Int): Any? {
        val oldItem = ListProtector.get(oldItems, oldPos)
        val newItem = ListProtector.get(newItems, newPos)
        val payloads = mutableListOf<Any>()
        if (oldItem.imageUrl != newItem.imageUrl) {
            payloads.add("image")
        }
        if (oldItem.isAvailable != newItem.isAvailable) {
            payloads.add("availability")
        }
        // Null when only variantId or variantPrice differ, because the names already match. The
        // adapter then gets no payload and does a full bind; for example, a price change alone
        // returns null.
        return if (payloads.isEmpty()) null else payloads
    }
}
