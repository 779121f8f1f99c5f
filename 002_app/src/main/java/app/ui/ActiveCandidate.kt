/*
 * Holds one active friend's id, recent-chat flag and affinity score used for ranking.
 */
package app.ui

data class ActiveCandidate(
    val uid: String,
    val isRecentChat: Boolean,
    val affinityScore: Double,
)
