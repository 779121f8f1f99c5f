/*
 * Describes one repost action row by icon, title and colour resource ids plus a click callback,
 * and compares rows by full equality.
 */
package app.ui

class RepostActionItem(
    val iconRes: Int,
    val titleRes: Int,
    val colorRes: Int,
    val onClick: () -> Unit
) : ListItem2 {

    /**
     * Builds an item whose three resource ids are zero and whose click does nothing.
     */
    constructor() : this(0, 0, 0, {})

    /**
     * Identity and content checks both defer to equals, and no payload is ever produced.
     */
    override fun areItemTheSame(u: ListItem2): Boolean {
        return u == this
    }

    override fun areContentsTheSame(u: ListItem2): Boolean {
        return u == this
    }

    override fun getChangePayload(u: ListItem2): Any? {
        return null
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RepostActionItem) return false

        if (iconRes != other.iconRes) return false
        if (titleRes != other.titleRes) return false
        if (colorRes != other.colorRes) return false
        // The callback is compared with !=, so items built with different lambda instances differ
        // even when all resource ids match.
        if (onClick != other.onClick) return false

        return true
    }

    override fun hashCode(): Int {
        var result = iconRes
        result = 31 * result + titleRes
        result = 31 * result + colorRes
        result = 31 * result + onClick.hashCode()
        return result
    }

    override fun toString(): String {
        return "RepostActionItem(iconRes=$iconRes, titleRes=$titleRes, colorRes=$colorRes, onClick=$onClick)"
    }
}
