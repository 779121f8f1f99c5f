/*
 * Collects sharedFlow through a FlowMapAdapter built from the delegate, this view model and 17.
 */
package app.ui

import Y.FlowMapAdapter

suspend fun com.ss.android.ugc.aweme.mention.viewmodel.MentionPanelViewModel.`MentionPanelObserverJob2`(delegate: MentionPanelDelegate) {
    this.sharedFlow.collect(FlowMapAdapter(delegate, this, 17))
}
