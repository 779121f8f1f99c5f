/*
 * Decides, for a diff of two gift item lists, which positions hold the same item and whether that
 * item's shown content changed. Items match by id alone. Contents match only when typed values
 * agree, name and subtitle are equal, and both the icon and the secondary image are the same
 * object or share a uri.
 */
package app.ui

import android.text.TextUtils
import com.bytedance.mt.protector.impl.collections.ListProtector

class GiftDiffCallback(
    val oldItems: List<GiftListItem<*>>,
    val newItems: List<GiftListItem<*>>
) : BaseDiffCallback() {

    override fun getNewListSize(): Int = newItems.size

    override fun getOldListSize(): Int = oldItems.size

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = ListProtector.get(oldItems, oldItemPosition)
        val newItem = ListProtector.get(newItems, newItemPosition)
        // Two typed items with different values count as changed at once, even when every other
        // field matches.
        if (oldItem is TypedGiftItem && newItem is TypedGiftItem &&
            oldItem.getItemValue() != newItem.getItemValue()
        ) {
            return false
        }
        if (TextUtils.equals(oldItem.getDisplayName(), newItem.getDisplayName()) &&
            TextUtils.equals(oldItem.getSubtitle(), newItem.getSubtitle())
        ) {
            val oldIcon = oldItem.getIconImageModel()
            val newIcon = newItem.getIconImageModel()
            // Two null images pass through the identity check, but one null and one present image
            // count as changed.
            if (oldIcon === newIcon || (oldIcon != null && newIcon != null && oldIcon.uri == newIcon.uri)) {
                val oldImage = oldItem.getSecondaryImage()
                val newImage = newItem.getSecondaryImage()
                return oldImage === newImage ||
                        (oldImage != null && newImage != null && oldImage.uri == newImage.uri)
            }
        }
        return false
    }

    /**
     * Same id means same item, so a reordered list shows up as moves rather than removals and
     * inserts.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return ListProtector.get(oldItems, oldItemPosition).getId() ==
                ListProtector.get(newItems, newItemPosition).getId()
    }
}
