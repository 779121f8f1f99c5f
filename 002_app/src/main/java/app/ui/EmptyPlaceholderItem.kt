package app.ui

/**
 * Placeholder shown when the list has no users
 */
class EmptyPlaceholderItem : ListItem2 {
    /**
     * No equals override, so only the same instance matches.
     */
    override fun areContentsTheSame(other: ListItem2): Boolean {
        return other == this
    }

    override fun areItemTheSame(other: ListItem2): Boolean {
        return other == this
    }

    override fun getChangePayload(other: ListItem2): Any? {
        return null
    }
}
