/*
 * Describes a loaded friend candidate; toString prints every field under the label Candidate.
 */
package app.ui

data class ActiveFriendCandidate(
    val uid: String,
    val isMutualFriend: Boolean = true,
    val isRecentChat: Boolean,
) {
    override fun toString(): String =
        "Candidate(uid=$uid, isMutualFriend=$isMutualFriend, isRecentChat=$isRecentChat)"
}
