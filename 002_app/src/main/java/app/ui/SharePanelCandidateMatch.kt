/*
 * Pairs a search candidate with its primary match, every keyed match, a score and a rank.
 */
package app.ui

data class SharePanelCandidateMatch(
    val candidate: SharePanelSearchCandidate,
    val primaryMatch: ContactMatch,
    val allMatches: Map<Int, ContactMatch>,
    val score: Double,
    val matchTypeRank: Int
)
