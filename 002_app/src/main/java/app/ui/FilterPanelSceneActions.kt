/*
 * Groups the filter panel callbacks; only the two seek-value ones take an Int.
 */
package app.ui

data class FilterPanelSceneActions(
    val onStartSeek: () -> Unit,
    val onSeekBarProgressChange: (Int) -> Unit,
    val onStopSeek: (Int) -> Unit,
    val deleteFilter: () -> Unit,
    val onCancelClick: () -> Unit
)
