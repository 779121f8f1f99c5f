package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector

/**
 * Diffs the owner's stickerList as the old list against items as the new list, taking each size
 * from its own list and comparing contents by equality. areItemsTheSame reads both entries but
 * returns true for every pair.
 */
class ListDiffCallback3(val owner: StickerListHost) : DiffCallbackBase() {
    val items: List<BottomSheetEvent>? = null
    override fun getNewListSize(): Int {
        return items!!.size
    }
    override fun getOldListSize(): Int {
        return owner.stickerList.size
    }
    override fun areContentsTheSame(i: Int, i2: Int): Boolean {
        return ListProtector.get(owner.stickerList, i) == ListProtector.get(items, i2)
    }
    override fun areItemsTheSame(i: Int, i2: Int): Boolean {
        val oldItem: Any = ListProtector.get(owner.stickerList, i)
        val newItem: Any = ListProtector.get(items, i2)
        return true
    }
}
