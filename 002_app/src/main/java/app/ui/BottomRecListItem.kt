/*
 * List item of the constant type "cell_bottom_rec_list" with no other data; diffing matches items
 * through ItemTypeComparator and compares contents by uniqueKey first, then by equals.
 */
package app.ui

class BottomRecListItem : FeedItem14 {
    override val type: String
        get() = "cell_bottom_rec_list"

    override fun areItemTheSame(other: ListItem2): Boolean = ItemTypeComparator.isSameItemType(this, other)
    override val uniqueKey: String
        get() = IdGenerator.generate()

    override fun areContentsTheSame(other: ListItem2): Boolean {
        if (other !is BottomRecListItem) return false

        if (other.uniqueKey != uniqueKey) {
            return false
        }

        return other == this
    }

    override fun getChangePayload(other: ListItem2): Any? = null

    override fun toString(): String {
        return "FriendsV3BottomRecListItem(type=$type)"
    }

    /**
     * Only type is compared, and it is the same constant for every instance, so any two
     * BottomRecListItems are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BottomRecListItem) return false

        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        return type.hashCode()
    }
}
