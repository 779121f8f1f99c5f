/*
 * List item for the constant type "cell_publish"; it carries no data of its own.
 */
package app.ui

class PublishItem2: FeedItem14 {
    override val type: String
        get() = "cell_publish"

    override fun areItemTheSame(other: ListItem2): Boolean = ItemTypeComparator.isSameItemType(this, other)

    override val uniqueKey: String
        get() = IdGenerator.generate()

    override fun areContentsTheSame(other: ListItem2): Boolean = other == this

    override fun getChangePayload(other: ListItem2): Any? = null

    override fun toString(): String {
        return "FriendsV3PublishItem(type=$type)"
    }

    /**
     * Since type is a constant, every PublishItem2 equals every other, so areContentsTheSame is
     * true for any pair and getChangePayload always returns null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PublishItem2) return false

        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        return type.hashCode()
    }
}
