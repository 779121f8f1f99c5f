/*
 * Immutable score display data whose data-class equality compares every field, including version.
 */
package app.ui

data class ScoreBizViewData(
    val score: Long,
    val rank: Int,
    val scoreType: Int,
    val iconName: String,
    val animationName: String,
    val ticketUiStyle: String,
    val completionProgressPercent: Int,
    val version: Long
)
