/*
 * List item pairing a search user feedback entry with its tracking params and the isNeedLine flag.
 * Item identity and content identity both use full value equality, so any changed field makes the
 * list treat it as a different item, and no change payload is ever produced.
 */
package app.ui

class SearchUserFeedbackItem(
    val searchUserFeedback: SearchUserFeedback,
    val mobParams: @JvmSuppressWildcards Map<String, String>?,
    val isNeedLine: Boolean,
) : ListItem {
    override fun areContentsTheSame(other: ListItem) = other == this

    override fun areItemTheSame(other: ListItem) = other == this

    override fun getChangePayload(other: ListItem): Any? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchUserFeedbackItem) return false
        if (searchUserFeedback != other.searchUserFeedback) return false
        if (mobParams != other.mobParams) return false
        if (isNeedLine != other.isNeedLine) return false
        return true
    }

    override fun hashCode(): Int {
        var result = searchUserFeedback.hashCode()
        // hashCode on a null map gives 0, which matches equals treating two null maps as equal.
        result = 31 * result + mobParams.hashCode()
        result = 31 * result + isNeedLine.hashCode()
        return result
    }

    override fun toString(): String {
        return "SearchUserFeedbackItem(searchUserFeedback=$searchUserFeedback, mobParams=$mobParams, isNeedLine=$isNeedLine)"
    }

}
