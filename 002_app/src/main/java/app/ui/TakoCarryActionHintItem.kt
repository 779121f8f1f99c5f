/*
 * A list item showing an optional hint for one server message, with its own diffing rules.
 */
package app.ui

class TakoCarryActionHintItem(
    val message: TakoServerMessage,
    val hint: String?,
) : AnswerState(message) {

    /**
     * Another item of this type counts as the same item only when its `itemId` matches.
     */
    override fun areItemTheSame(u: ListItem2): Boolean {
        return if (u is TakoCarryActionHintItem) {
            itemId == u.itemId
        } else {
            u == this
        }
    }

    /**
     * Contents match when the item matches and the hint is equal, so other message changes under
     * the same `itemId` are not detected here.
     */
    override fun areContentsTheSame(u: ListItem2): Boolean {
        return if (u is TakoCarryActionHintItem) {
            areItemTheSame(u) && hint == u.hint
        } else {
            u == this
        }
    }

    /**
     * No payload is given, so a change carries no partial-update data.
     */
    override fun getChangePayload(u: ListItem2): Any? {
        return null
    }

    /**
     * Equality uses hint and message rather than `itemId`.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is TakoCarryActionHintItem) return false

        if (hint != other.hint) return false
        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int {
        var result = hint?.hashCode() ?: 0
        result = 31 * result + message.hashCode()
        return result
    }

    override fun toString(): String = buildString {
        append("TakoCarryActionHintItem(")
        append("hint=").append(hint).append(", ")
        append("message=").append(message)
        append(")")
    }
}
