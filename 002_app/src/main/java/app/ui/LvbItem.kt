/*
 * List item identified by its type, "cell_lvb" by default, and orderType. Both fields drive equals
 * and hashCode, and so areContentsTheSame, while uniqueKey comes from IdGenerator on each read.
 */
package app.ui

class LvbItem(override val type: String = "cell_lvb", val orderType: Int = 0) : FeedItem14 {
    override fun areItemTheSame(other: ListItem2): Boolean = ItemTypeComparator.isSameItemType(this, other)

    override val uniqueKey: String
        get() = IdGenerator.generate()

    override fun areContentsTheSame(other: ListItem2): Boolean = other == this

    override fun getChangePayload(other: ListItem2): Any? = null

    override fun toString(): String {
        return "FriendsV3LVBItem(type=$type, orderType=$orderType)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LvbItem) return false

        if (type != other.type) return false
        if (orderType != other.orderType) return false

        return true
    }

    override fun hashCode(): Int {
        // Standard 31-multiplier mix; for example, orderType 2 adds 2 to 31 times the type's hash.
        var result = type.hashCode()
        result = 31 * result + orderType
        return result
    }
}
