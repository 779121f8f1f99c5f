/*
 * Sets the loading state, fetches from offset 0 for the event, then sets success with the returned
 * status.
 */
package app.ui

import com.ss.android.ugc.nearby.container.vm.NearbyContainerViewModel

internal suspend fun NearbyContainerViewModel.fullLoadStateUpdate(event: NearbyEvent) {
    setState { loading() }
    val status = innerFetchData(0L, event = event)
    setState { success(status, event = event) }
}
