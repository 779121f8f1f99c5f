/*
 * Passes mutableFlow through FlowAdapters.asReadOnly, then collects the result into a
 * BoundaryEmitCollector with the delegate and 59.
 */
package app.ui

import Y.BoundaryEmitCollector

suspend fun com.ss.android.ugc.aweme.mention.viewmodel.MentionPanelViewModel.`MentionPanelObserverJob3`(delegate: MentionPanelDelegate) {
    FlowAdapters.asReadOnly(this.mutableFlow).collect(BoundaryEmitCollector(delegate, 59))
}
