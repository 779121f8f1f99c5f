/*
 * A list item that opens one group of drafts and is identified by its group key.
 */
package app.ui

class TimeGroupHeaderItem(val groupKey: String = "") : BannerItemInfo() {
    override val type: Int = 117
    override fun equals(other: Any?): Boolean = other is TimeGroupHeaderItem
        && other.type == type
        && other.groupKey == groupKey
    override fun hashCode(): Int = type
}
