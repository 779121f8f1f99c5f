/*
 * Both full-load steps go through checkNetworkAndRun with FULL_LOAD and no last filter, and the
 * block runs fullLoadStateUpdate.
 */
package app.ui

import com.ss.android.ugc.nearby.container.vm.NearbyContainerViewModel

internal suspend fun NearbyContainerViewModel.fullLoadContinuation(event: NearbyEvent) {
    checkNetworkAndRun(NearbyLoadType.FULL_LOAD, lastFilter = null, event = event) {
        fullLoadStateUpdate(event)
    }
}
