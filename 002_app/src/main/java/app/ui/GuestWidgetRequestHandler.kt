/*
 * Forwards guest widget panel requests to the current random-match widget after filtering them. If
 * the widget has no room, nothing happens. A MATCH panel request is refused in voice or studio
 * mode, while a link is broadcasting, or while the current session is in state 3. When
 * comment-after-apply is enabled and the reason input is showing with status NONE or DISMISSED, a
 * MATCH request at position 0 first replaces the reason input state with MATCH_PANEL_OPENED.
 */
package app.ui

import com.bytedance.android.live.LinkMicReasonInputStateChannel
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.settings.CommentAfterApplyEnableSetting
import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.MultiGuestV3GuestWidget
import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.randommatch.RandomMatchGuestWidget
import com.bytedance.android.livesdk.dataChannel.LiveModeChannel
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode

/**
 * 处理MultiGuestV3GuestWidget的请求事件
 */
class GuestWidgetRequestHandler(private val widget: MultiGuestV3GuestWidget) : Function1<GuestWidgetEvent, Unit> {
    override fun invoke(event: GuestWidgetEvent) {
        if (widget.getRoom() == null) {
            return
        }
        val liveMode = widget.dataChannel?.get(LiveModeChannel::class.java)
        val isLinkBroadcasting = ServiceLocator7.getService(IInteractService::class.java).isLinkBroadcasting()

        val sceneStateMachine = ServiceLocator18.getInstance()
        val currentScene = sceneStateMachine.getCurrentSession()
        val isGuestRecordVideo = currentScene != null && currentScene.getSessionState() == 3

        val isVoiceOrStudio = liveMode == LiveMode.LIVE_VOICE || liveMode == LiveMode.LIVE_STUDIO

        // Only MATCH requests are dropped in these modes. Other panel types still reach
        // showMatchPanel.
        if (isVoiceOrStudio || isLinkBroadcasting || isGuestRecordVideo) {
            if (event.panelType == InRequestPanelType.MATCH) {
                return
            }
        }

        val reasonInputState = widget.dataChannel!!.get(LinkMicReasonInputStateChannel::class.java) as ReasonInputState?

        if (CommentAfterApplyEnableSetting.enable() && reasonInputState != null && reasonInputState.isShowing) {
            val status = reasonInputState.status

            if (status in arrayOf(ReasonInputStatus.NONE, ReasonInputStatus.DISMISSED) && event.position == 0 && event.panelType == InRequestPanelType.MATCH) {
                // The replacement state is not showing, has empty text, and marks the match panel
                // as opened, so later requests no longer match the NONE or DISMISSED check.
                widget.dataChannel!!.put(
                    LinkMicReasonInputStateChannel::class.java,
                    ReasonInputState(false, "", ReasonInputStatus.MATCH_PANEL_OPENED)
                )
            }
        }
        // If no random-match widget is current, the request ends here, although any reason input
        // update above has already been applied.
        val randomMatchWidget: RandomMatchGuestWidget? = RandomMatchWidgetHolder.current()
        randomMatchWidget?.showMatchPanel(event.position, event.panelType, null, null)
    }
}
