/*
 * Immutable state for a live cell; by default the room status is normal.
 */
package app.ui

data class LiveCellState(
    val roomStatus: LiveStatus = LiveStatus.NORMAL,
    val shouldShowStaticCard: Boolean = false,
    val isInLinkMicBeforePause: Boolean? = null
) : ViewState
