/*
 * Pairs chat-list content text with a recent-activity type, with equality and hashing over both
 * fields and a string form labelled VORecentActivityContentType.
 */
package app.ui

data class RecentActivityContentType(
    override var content: CharSequence,
    val recentActivityType: RecentActivityType

) : ContentType {
    override fun toString(): String {
        return "VORecentActivityContentType(content=$content, recentActivityType=$recentActivityType)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecentActivityContentType) return false

        if (content != other.content) return false
        if (recentActivityType != other.recentActivityType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = content.hashCode()
        // The activity type is non-null, so its hash is used directly with no null fallback.
        result = 31 * result + recentActivityType.hashCode()
        return result
    }
}
