/*
 * Subscribes the fragment to the panel view model's panel-type flow, passing every emitted value
 * to an AssemEmitter built from the fragment.
 */
package app.ui

import Y.AssemEmitter
import com.ss.android.ugc.aweme.im.sdk.chat.feature.quickinteraction.fragment.BaseQuickChatRoomFragment

suspend fun panelShowSubscriberCoroutine(fragment: BaseQuickChatRoomFragment) {
    TraceLogger.begin("BaseQuickChatRoomFragment@2598.subscribePanelShow\$1")
    // Collecting the panel flow never completes normally.
    fragment.panelStateVM
        .panelTypeFlow
        .collect(AssemEmitter(fragment, 11))
}
