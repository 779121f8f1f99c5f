/*
 * Describes one selectable emoji entry in a list and gives list diffing its identity, content and
 * partial-update checks.
 */
package app.ui

class BulletinPopSelectEmojiItem(
    val emoji: String = "",
    val type: Int = BulletinPopEmojiKind.EMOJI.type,
    val itemId: String,
) : ListItem2 {
    /**
     * Identity uses emoji alone, so two entries with the same emoji but different itemId count as
     * the same item.
     */
    override fun areItemTheSame(u: ListItem2): Boolean {
        return u is BulletinPopSelectEmojiItem && emoji == u.emoji
    }

    /**
     * Content adds type, but itemId is still not compared here.
     */
    override fun areContentsTheSame(u: ListItem2): Boolean {
        return u is BulletinPopSelectEmojiItem && emoji == u.emoji && type == u.type
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BulletinPopSelectEmojiItem) return false

        if (emoji != other.emoji) return false
        if (type != other.type) return false
        if (itemId != other.itemId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = emoji.hashCode()
        result = 31 * result + type
        result = 31 * result + itemId.hashCode()
        return result
    }

    override fun toString(): String {
        return "BulletinPopSelectEmojiItem(emoji=$emoji, type=$type, itemId=$itemId)"
    }

    /**
     * Flags which fields changed: the same emoji with type 1 versus 2 gives flags (false, true),
     * and any other item class gives null.
     */
    override fun getChangePayload(u: ListItem2): Any? {
        if (u is BulletinPopSelectEmojiItem) {
            val isEmojiNeedUpdate = u.emoji != emoji
            val isTypeNeedUpdate = u.type != type
            return BulletinPopSelectEmojiPayload(isEmojiNeedUpdate, isTypeNeedUpdate)
        }
        return null
    }
}
