/*
 * Immutable row model for one gift color; withSelected returns a copy that differs only in
 * isSelected.
 */
package app.ui

import com.bytedance.android.livesdk.gift.model.GiftColorInfo

data class GiftColorItem(
    val position: Int,
    val giftId: Long,
    val colorInfo: GiftColorInfo,
    val isSelected: Boolean
) {
    companion object {
        fun withSelected(item: GiftColorItem, isSelected: Boolean): GiftColorItem = item.copy(isSelected = isSelected)
    }
}
