/*
 * Collects panelState's state flow into a BoundaryEmitCollector holding the delegate and 58.
 */
package app.ui

import Y.BoundaryEmitCollector

suspend fun com.ss.android.ugc.aweme.mention.viewmodel.MentionPanelViewModel.`MentionPanelObserverJob1`(delegate: MentionPanelDelegate) {
    this.panelState.stateFlow.collect(BoundaryEmitCollector(delegate, 58))
}
