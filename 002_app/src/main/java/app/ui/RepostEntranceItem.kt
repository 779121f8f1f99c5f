/*
 * List item for the constant type "cell_repost_entrance" that carries a RepostRedDotState; that
 * state is the only thing that can make two instances differ.
 */
package app.ui

class RepostEntranceItem(
    val infoWrapper: RepostRedDotState
) : FeedItem14 {
    override val type: String
        get() = "cell_repost_entrance"

    override fun areItemTheSame(other: ListItem2): Boolean = ItemTypeComparator.isSameItemType(this, other)

    override val uniqueKey: String
        get() = IdGenerator.generate()

    override fun areContentsTheSame(other: ListItem2): Boolean = other == this

    override fun getChangePayload(other: ListItem2): Any? = null

    override fun toString(): String {
        return "FriendsV3RepostEntranceItem(type=$type, infoWrapper=$infoWrapper)"
    }

    /**
     * With type fixed, equality, and so areContentsTheSame, depends only on infoWrapper's own
     * equals; hashCode mixes the same two fields with the 31 multiplier.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RepostEntranceItem) return false

        if (type != other.type) return false
        if (infoWrapper != other.infoWrapper) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + infoWrapper.hashCode()
        return result
    }
}
