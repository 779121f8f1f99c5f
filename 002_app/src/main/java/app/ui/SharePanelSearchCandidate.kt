/*
 * Holds the ranking data and names of one searchable contact, with a hand-written hash and string
 * form.
 */
package app.ui

data class SharePanelSearchCandidate(
    val relationRank: Int,
    val key: String,
    val sourceIndex: Int,
    val alias: String? = null,
    val nickname: String? = null,
    val username: String? = null,
    val groupName: String? = null
) {
    // The constructor takes relationRank first, but hashing and printing start with key
    override fun hashCode(): Int {
        // All seven properties are combined with the 31 multiplier, and nulls count as 0, so
        // objects that are equal under the generated equals get the same hash. Int overflow wraps
        // silently.
        var result = key.hashCode()
        result = result * 31 + relationRank
        result = result * 31 + sourceIndex
        result = result * 31 + (alias?.hashCode() ?: 0)
        result = result * 31 + (nickname?.hashCode() ?: 0)
        result = result * 31 + (username?.hashCode() ?: 0)
        result = result * 31 + (groupName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "SharePanelSearchCandidate(key=$key, relationRank=$relationRank, sourceIndex=$sourceIndex, " +
            "alias=$alias, nickname=$nickname, username=$username, groupName=$groupName)"
}
