package app.ui

/**
 * List item showing a hint that guides the user to search.
 */
class GuideToSearchItem(
    val hint: String,
) : SelectorItem() {
    /**
     * Equality and hashCode rest only on hint, so items with the same hint are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GuideToSearchItem) return false
        if (hint != other.hint) return false
        return true
    }

    override fun hashCode(): Int = hint.hashCode()

    override fun toString(): String = buildString {
        append("GuideToSearchItem(hint=")
        append(hint)
        append(")")
    }
}
