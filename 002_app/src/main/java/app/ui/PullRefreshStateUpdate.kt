/*
 * Sets the loading state, fetches from offset 0, then sets success with a last filter. The filter
 * is dropped when the status is LOC_UNAVAILABLE and otherwise re-read from state after the fetch.
 */
package app.ui

import com.ss.android.ugc.nearby.container.vm.NearbyContainerViewModel

internal suspend fun NearbyContainerViewModel.pullRefreshStateUpdate(event: NearbyEvent) {
    setState { loading() }
    val loadStatus = innerFetchData(0L, event = event)
    // Identity comparison on the first element of the returned status pair.
    val lastFilter = if (loadStatus.first === NearbyErrorCode.LOC_UNAVAILABLE) {
        null
    } else state.filterHolder.get()
    setState {
        success(
            status = loadStatus,
            lastFilter = lastFilter,
            event = event
        )
    }
}
