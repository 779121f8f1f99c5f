/*
 * Hint row: any two are the same item, and contents match when their hint texts are equal, with
 * two nulls counting as equal.
 */
package app.ui

data class SearchElementReachLimitItem(val hintText: String?) : ListItem2 {
    override fun areItemTheSame(other: ListItem2): Boolean {
        return other is SearchElementReachLimitItem
    }

    override fun areContentsTheSame(other: ListItem2): Boolean {
        return other is SearchElementReachLimitItem && hintText == other.hintText
    }
}
