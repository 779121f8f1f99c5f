/*
 * Sets the panel binder from the panel state already held, then forwards every panel state
 * emission to the assem through an emitter.
 */
package app.ui

import Y.AssemEmitter
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.chatnoticenew.assem.CommonChatNoticeAssem

suspend fun PanelShowingStateCollector(assem: CommonChatNoticeAssem) {
  TraceLogger.begin("CommonChatNoticeAssem@3038.subscribePanelShowingState$1")
  // The panel counts as showing whenever its state differs from
  // EmptyStateMarker.featureEnabledCache, so the binder is set before collecting starts.
  assem.panelBinder().setPanelShowing(assem.stateHolder().panelState.value != EmptyStateMarker.featureEnabledCache)
  FlowWrapper(assem.stateHolder().panelState).collect(AssemEmitter(assem, 101))
  TraceLogger.end("CommonChatNoticeAssem@3038.subscribePanelShowingState$1")
}
