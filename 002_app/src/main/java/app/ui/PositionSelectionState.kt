/*
 * Position-selection screen state: detail response, coordinate response, and auto-refresh flag.
 */
package app.ui

data class PositionSelectionState(
    val response: LoadState<StateValueHolder> = EmptyList2,
    val latLonResponse: LoadState<LatLng2> = EmptyList2,
    val isAutoRefresh: Boolean = false
) : ViewState
