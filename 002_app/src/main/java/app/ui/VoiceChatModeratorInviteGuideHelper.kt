/*
 * Voice-chat version of the moderator invite guide. It marks an invite on an empty voice seat with
 * setInviteItem instead of changing views itself. Before each new guide it clears invites on every
 * empty voice seat, then starts a 10-second timer that clears them again. A hide event from the
 * channel and destroy also clear. The single disposable field tracks only the latest countdown.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.MultiGuestHideGuideLinkMicEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.moderator.guest.MultiGuestAsGuestModeratorsWidget
import com.bytedance.android.livesdk.model.message.MultiGuestGuideMessage
import com.bytedance.ies.sdk.datachannel.DataChannel
import java.util.concurrent.TimeUnit

/**
 * 语聊房观众侧主播邀请嘉宾引导
 */
class VoiceChatModeratorInviteGuideHelper(
  widget: MultiGuestAsGuestModeratorsWidget,
  channel: DataChannel,
) : LinkMicEventReporter {
  /**
   * clearGuide disposes and nulls this handle, and show sets it again after its own clearGuide
   * call.
   */
  private var disposable: RxDisposable? = null

  init {
    // A hide event on the channel, registered through the widget, removes the guide and cancels
    // its timer.
    channel.u53(widget, MultiGuestHideGuideLinkMicEvent::class.java) {
      clearGuide()
    }
  }

  override fun show(message: MultiGuestGuideMessage) {
    val inviteUser = message.user.getOrNull(0)
    // Without an invitee, neither a guide nor a report is produced.
    if (inviteUser == null) {
      Logger.w(TAG, "showInviteGuide skipped as user is empty")
      return
    }
    val pos = message.displayPosition
    val emptyGuestSeats = emptyVoiceSeats()
    // Uses the seat whose identity matches displayPosition, or else the seat with the smallest
    // posIdentity.toInt().
    val defaultWindow = emptyGuestSeats.find {
      val posIdentity = it.window.posIdentity
      posIdentity?.value == pos.toString()
    } ?: emptyGuestSeats.minByOrNull { it.window.posIdentity.toInt() }

    // With no empty voice seat, only the click event is reported.
    if (defaultWindow == null) {
      // 没有空麦位时只做埋点
      Logger.w(TAG, "showInviteGuide failed as no empty seat")
      ClickTracker.sendClick(
        inviteUser.id.toString(),
        null,
        "anchor_invite_guest",
      )
      return
    }

    // Any earlier invite on the empty seats and its timer are removed before the new invite is
    // set.
    clearGuide()
    // Message type 3 counts as an out-of-room invite; the flag goes into both the invite item and
    // the show report.
    val isOutRoomGuestMessage = message.messageType == 3
    defaultWindow.setInviteItem(
      GuestInviteItem(
        user = inviteUser,
        triggerType = message.triggerType,
        isOutRoom = isOutRoomGuestMessage,
        requestId = message.requestId,
        linkerSessionId = message.linkerSessionId,
      ),
    )

    // A position of Int.MAX_VALUE is reported as -1.
    val position = defaultWindow.window.posIdentity.toInt().let { if (it != Int.MAX_VALUE) it else -1 }
    Logger.d(TAG, "showInviteGuide pos:$position isOutRoom:$isOutRoomGuestMessage")
    // After COUNT_DOWN (10) seconds the guide clears itself.
    disposable = RxObservable.timer(COUNT_DOWN, TimeUnit.SECONDS)
      .map(ResponseMapper())
      .subscribe { clearGuide() } as RxDisposable

    val sessionId = AudioSettings.getModeID()
    ClickTracker.sendShowDiffType(
      sessionId,
      position,
      message.triggerType,
      "show",
      "",
      inviteUser,
      isOutRoomGuestMessage,
      message.requestId,
      "anchor_invite_guest",
      linkerSessionId = message.linkerSessionId,
    )
  }

  private fun clearGuide() {
    disposable?.dispose()
    disposable = null

    // Clears every empty voice seat, not only the seat chosen in show.
    emptyVoiceSeats().forEach { it.clearInvite() }
  }

  /**
   * Auto-accept does not interrupt this guide.
   */
  override fun stopForAutoAccept() {}

  override fun destroy() {
    Logger.i(TAG, "destroy")
    clearGuide()
  }

  companion object {
    private const val COUNT_DOWN = 10L

    fun emptyVoiceSeats(): List<ActiveSeatWindow> = LinkMicManager.instance()
      .getLinkDataChannel()
      .getWindows(ElementType.VOICE_NO_GUEST, null)
      .filterIsInstance<ActiveSeatWindow>()

    private const val TAG: String = "VoiceChatModeratorInviteGuideHelper"
  }
}
