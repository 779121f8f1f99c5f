/*
 * Wraps PlayFeedPowerData as a list item for diffing. areItemTheSame matches on id and key.
 * areContentsTheSame also compares title text, subtitle text and user count. equals and hashCode
 * delegate to the wrapped data.
 */
package app.ui

class PlayFeedPowerItem(cardFeedItem: PlayFeedPowerData) : FeedItem15(cardFeedItem) {
    private val item = cardFeedItem

    override fun areContentsTheSame(u: ListItem2): Boolean {
        if (u !is PlayFeedPowerItem) {
            return false
        }
        // User lists are compared only by size, so swapping one user for another with the same
        // count still reports equal contents; e.g. same id and key with users 2 vs 3 is the same
        // item but changed contents.
        return item.id == u.item.id && item.key == u.item.key && item.titleTag?.text == u.item.titleTag?.text && item.subTitleTag?.text == u.item.subTitleTag?.text && item.users?.size == u.item.users?.size
    }

    override fun areItemTheSame(u: ListItem2): Boolean {
        if (u is PlayFeedPowerItem) {
            return item.id == u.item.id && item.key == u.item.key
        }
        return false
    }

    override fun getItem(): PlayFeedPowerData {
        return item
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is PlayFeedPowerItem) {
            // Equality rests on the data's own equals, which may be stricter than the diff checks
            // above.
            return item == other.item
        }
        return false
    }

    override fun hashCode(): Int {
        return item.hashCode()
    }

    override fun toString(): String {
        return "PlayFeedPowerItem(cardFeedItem=" + item + ')'
    }
}
