/*
 * A list item that wraps one chat message: it counts as the same item when the message uuid
 * matches, and as the same content only when the two items are equal.
 */
package app.ui

data class PublicGroupOnboardingCardData(val message: ChatMessage) : ListItem {
    override fun areItemTheSame(other: ListItem): Boolean {
        if (other is PublicGroupOnboardingCardData) {
            return message.uuid == other.message.uuid
        }
        return other == this
    }

    override fun areContentsTheSame(other: ListItem): Boolean {
        return other == this
    }

    /**
     * No partial payload, so any content change rebinds the whole item.
     */
    override fun getChangePayload(other: ListItem): Any? {
        return null
    }
}
