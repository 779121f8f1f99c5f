/*
 * Handles a tap on the moderator invite-guide bar, debounced to 300 ms. It runs the invite
 * callback, dismisses the toast through its handle, reports an anchor button event, and then
 * routes the invite. A message of type 3 goes through an out-of-room invite routing capability
 * built from the message's users. Any other type posts a moderator-invite event on the guest
 * context's data channel. The guide click event is reported last and is skipped whenever the
 * out-of-room path returns early.
 */
package app.ui

import android.view.View
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.liveinteract.api.MultiGuestModeratorInviteGuestEvent
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LinkMicModeratorInviteCapsuleSetting
import com.bytedance.android.livesdk.model.message.MultiGuestGuideMessage

/**
 * 主持逻辑模式下邀请嘉宾引导条点击监听器
 */
class ModeratorInviteGuideClickListener(
    private val onInvite: Runnable,
    private val disposable: LinkToast.DismissHandle,
    private val registration: User?,
    private val message: MultiGuestGuideMessage,
    private val guestContext: ActiveGuestItem,
    private val position: Int
) : DebouncedClickListener(300L) {
    
    override fun onDebouncedClick(v: View?) {
        if (v == null) return
        
        Logger13.info("ModeratorInviteGuideHelper", "click request")
        
        // 执行邀请
        onInvite.run()
        // The invite callback and the dismissal run before any routing checks, so they happen even
        // when the out-of-room path later returns.
        disposable.dispose()
        
        // 上报埋点
        val md = AnchorBtnEvent(
            "anchorLiveHome",
            "emptyGuideInviteRoomFriends"
        )
        // An empty string is used when there is no registration user.
        md.userId = registration?.idStr ?: ""
        md.report()
        
        // 判断是否为房外邀请
        if (message.messageType == 3) {
            // Returning here also skips the click report at the end.
            if (!LinkMicModeratorInviteCapsuleSetting.enable()) {
                return // 未启用房外邀请功能
            }
            
            // 房外邀请
            val capability = InviteRoutingProvider.getInviteRouting()
            if (capability == null) {
                Logger13.warn("ModeratorInviteGuideHelper", "invite routing capability is null for outroom invite")
                return
            }
            
            // Drops users with id 0 and keeps the first entry for each id; for example, ids [0, 5,
            // 5, 7] become [5, 7], each paired with the message.
            val invitees = message.user
                .asSequence()
                .filterNot { it.id == 0L }
                .distinctBy { it.id }
                .map { user -> user to message }
                .toList()

            if (invitees.isEmpty()) {
                Logger13.warn("ModeratorInviteGuideHelper", "outroom invitees is empty")
                return
            }

            // The invite callbacks give a click handler that does nothing; the session is wrapped
            // before being passed to the capability.
            val session = UserIdentityFactory.create(
                InvitePresenter(
                    LinkPlayerListFactory.createFromList(invitees),
                    LinkInvitePageInfo(),
                    InviteCallbacks(
                        3,
                        null,
                        null,
                        onClick = { item, index -> }
                    )
                )
            )
            capability.startInvite(InviteResultUtil.wrap(session))
        } else {
            // 房内邀请
            guestContext.dataChannel.put(
                MultiGuestModeratorInviteGuestEvent::class.java,
                ModeratorInviteEvent(
                    guestScene = 0,
                    user = registration,
                    inviteSource = "invite_guide"
                ).apply {
                    // The linker session id is set after construction, inside apply, before the
                    // event is put on the channel.
                    linkerSessionId = message.linkerSessionId
                }
            )
        }
        
        // 点击埋点
        val i = position
        // When uiPos is null the report uses -1 as the second position.
        val uiPos = guestContext.uiPos
        var i2 = -1
        if (uiPos != null) {
            i2 = uiPos
        }
        // The out-of-room case is marked head_invite_outroom and all other cases head_invite.
        ClickTracker10.reportGuideEvent(
            i,
            i2,
            message.triggerType,
            "click",
            if (message.messageType == 3) "head_invite_outroom" else "head_invite",
            registration,
            false,
            message.requestId,
            "anchor_invite_guest",
            null,
            null,
            message.linkerSessionId,
            1600
        )
    }
}
