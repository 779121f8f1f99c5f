/*
 * Holds one toolbar item's checked flag and id. isLocked and icon are fixed at false and null, and
 * equality compares all four fields.
 */
package app.ui

import android.graphics.drawable.Drawable

class ToolbarItemState(val isChecked: Boolean, val itemId: Int) {
    val isLocked: Boolean = false
    val icon: Drawable? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToolbarItemState) return false
        // icon and isLocked never change from null and false, so in practice only isChecked and
        // itemId can differ.
        if (icon != other.icon) return false
        if (isChecked != other.isChecked) return false
        if (isLocked != other.isLocked) return false
        if (itemId != other.itemId) return false
        return true
    }
}
