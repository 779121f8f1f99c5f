/*
 * Waits for the first joint emission of the message list's rendered signal and a flow bridged from
 * the panel view model's changeAvatarApi, then builds the emoji panel. The build happens only if
 * the coroutine is still active, the panel's fragment is alive and the supervisor has an
 * assembleEmotion. Trace begin and end calls bracket the whole wait.
 */
package app.ui

import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessageListHasRenderedProvider
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.panel.ChatRoomPanelAssemV2
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.assembleEmojiPanelAfterFirstLayout(
    renderedProvider: MessageListHasRenderedProvider,
    panelAssem: ChatRoomPanelAssemV2
) {
    TraceLogger.begin("ChatRoomPanelAssemV2@57db.assembleEmojiPanelAfterFirstLayout$1")
    // Wait until the message list has rendered together with the panel state.
    FlowUtils.awaitFirst(
        CombinedFlow(
            renderedProvider.hasRendered(),
            FlowBridge(panelAssem.panelVM().changeAvatarApi, 30),
            NullContinuation(null)
        ),
        FlowSuspendMarker(null)
    )
    // These checks come after the suspension because the scope or fragment may have ended while it
    // waited.
    if (CoroutineScopeFactory.isActive(this)) {
        val fragment = Assemblers.fragmentOf(panelAssem)
        if (fragment != null && FragmentUtils.isAlive(fragment)) {
            val assembleEmotion = panelAssem.supervisor.assembleEmotion
            if (assembleEmotion != null) {
                panelAssem.assembleEmojiPanel()
            }
        }
    }
    TraceLogger.end("ChatRoomPanelAssemV2@57db.assembleEmojiPanelAfterFirstLayout$1")
}
