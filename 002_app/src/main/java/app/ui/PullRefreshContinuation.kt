/*
 * Both pull-down steps go through checkNetworkAndRun with PULL_DOWN_LOAD and the filter currently
 * held in state, and the block runs pullRefreshStateUpdate.
 */
package app.ui

import com.ss.android.ugc.nearby.container.vm.NearbyContainerViewModel

internal suspend fun NearbyContainerViewModel.pullRefreshContinuation(event: NearbyEvent) {
    checkNetworkAndRun(
        NearbyLoadType.PULL_DOWN_LOAD, lastFilter = state.filterHolder.get(),
        event = event
    ) {
        pullRefreshStateUpdate(event)
    }
}
