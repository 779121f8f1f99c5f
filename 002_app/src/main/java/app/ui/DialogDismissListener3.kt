/*
 * Watches link-session events for one management panel and closes it when the guest it shows is no
 * longer part of the session. Four callbacks act: kick-out and leave messages are matched by user
 * id against dialog.guest.id, player removal is matched by an interact id string looked up through
 * dialog.findLinkPlayerInfo, and channel destruction closes the panel with no check at all. Every
 * other LinkCoreListener callback has an empty body, and onGroupListener returns null. The class
 * keeps no state beyond the dialog reference, so when several events match, dismiss is called once
 * per event.
 */
package app.ui

import android.view.SurfaceView

import com.bytedance.android.livesdk.comp.api.linkcore.model.ApplyGroupMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.ApplyMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.CancelApplyGroupMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.CancelApplyMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.CancelInviteGroupMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.CancelInviteMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.CreateChannelMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.CustomLinkMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.DestroyChannelMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.DirectJoinMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.GroupChangeMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.InteractAudioVolumeInfo
import com.bytedance.android.livesdk.comp.api.linkcore.model.InviteGroupMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.InviteMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.JoinGroupDirectIMModel
import com.bytedance.android.livesdk.comp.api.linkcore.model.JoinRoomDirectMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.KickOutMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.LeaveGroupMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.LeaveMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkCoreError
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkLayerRTCMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser
import com.bytedance.android.livesdk.comp.api.linkcore.model.ListChangeMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.MicPositionContentInfo
import com.bytedance.android.livesdk.comp.api.linkcore.model.P2PGroupChangeMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.PermitApplyGroupMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.PermitApplyMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.ReplyInviteGroupMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.ReplyInviteMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.RtcStartResultMessage

import webcast.data.multi_guest_social_data.Avatar

/** Dismisses the panel once its guest leaves, is kicked out, or the channel goes away. */
class DialogDismissListener3(val dialog: MultiGuestManagePanel) : LinkCoreListener {
    /**
     * Closes the panel only when the kick message's owner has the same userId as dialog.guest.id.
     * For example, with guest id 42 a message whose owner.userId is 42 dismisses, while 43 leaves
     * the panel open. The session argument p0 is not checked, so a matching kick from any session
     * delivered to this listener closes the panel.
     */
    override fun onUserKickedOut(p0: LinkSession, p1: KickOutMessage) {
        if (p1.owner.userId == dialog.guest.id) {
            dialog.dismiss()
        }

    }

    /**
     * Uses the same id test as the kick handler but on the message's leftUser, so other users
     * leaving are ignored and only the guest's own departure closes the panel.
     */
    override fun onUserLeft(p0: LinkSession, p1: LeaveMessage) {
        if (p1.leftUser.userId == dialog.guest.id) {
            dialog.dismiss()
        }
    }

    /**
     * Matches by interact id string instead of user id. The guest's player info is looked up at
     * the moment of the event and its mInteractIdStr is compared with p0. If the lookup returns
     * null, the ?. chain yields null, which never equals the non-null p0, so the panel stays open.
     * The Long p1 is not used.
     */
    override fun onPlayerRemoved(p0: String, p1: Long) {
        if (p0 == dialog.findLinkPlayerInfo(dialog.guest)?.mInteractIdStr) {
            dialog.dismiss()
        }
    }

    /**
     * Closes the panel for any destroyed channel. It reads neither the message nor the two
     * optional ints, and it does no id comparison, unlike the three handlers above.
     */
    override fun onChannelDestroyed(
        p0: LinkSession,
        p1: DestroyChannelMessage,
        p2: Int?,
        p3: Int?
    ) {
        dialog.dismiss()
    }

    /**
     * From here to the end of the class every callback except onGroupListener has an empty body.
     * Applications, invites, group changes and similar events are received but never alter or
     * close the panel.
     */
    override fun onSessionInt2(p0: LinkSession, p1: Int) {
    }

    override fun onPermitApply(p0: LinkSession, p1: PermitApplyMessage) {
    }

    override fun onApply(p0: LinkSession, p1: ApplyMessage) {
    }

    override fun onReplyInvite(p0: LinkSession, p1: ReplyInviteMessage) {
    }

    override fun onCancelInvite(p0: LinkSession, p1: CancelInviteMessage) {
    }

    override fun onInviteInfo(p0: LinkSession, p1: LinkInviteInfo) {
    }

    override fun onChannelCreated(p0: LinkSession, p1: CreateChannelMessage) {
    }

    override fun onSessionIntPair(p0: LinkSession, p1: Int, p2: Int) {
    }

    override fun onJoinRoomDirect(p0: LinkSession, p1: JoinRoomDirectMessage) {
    }

    override fun onDirectJoin(p0: LinkSession, p1: DirectJoinMessage) {
    }

    override fun onCustomLink(p0: LinkSession, p1: LinkUser, p2: CustomLinkMessage) {
    }

    /**
     * Volume reports are ignored, so a silent guest keeps the panel open.
     */
    override fun onAudioVolumes(p0: MutableList<InteractAudioVolumeInfo>?) {
    }

    override fun onP2PGroupChange(p0: LinkSession, p1: P2PGroupChangeMessage) {
    }

    override fun onApplyGroup(p0: LinkSession, p1: ApplyGroupMessage) {
    }

    override fun onSessionStrings(p0: LinkSession, p1: String, p2: String) {
    }

    override fun onSessionStrings2(p0: LinkSession, p1: String, p2: String) {
    }

    override fun onSessionString(p0: LinkSession, p1: String) {
    }

    override fun onGroupInvite(p0: LinkSession, p1: InviteGroupMessage) {
    }

    override fun onCancelGroupInvite(p0: LinkSession, p1: CancelInviteGroupMessage) {
    }

    override fun onAvatarReported(p0: Avatar?, p1: String) {
    }

    override fun onActionReported() {
    }

    override fun onSessionInt(p0: Int, p1: LinkSession) {
    }

    override fun onInvite(p0: LinkSession, p1: InviteMessage) {
    }

    override fun onInvite2(p0: LinkSession, p1: InviteMessage) {
    }

    override fun onCancelApply(p0: LinkSession, p1: CancelApplyMessage) {
    }

    override fun onCancelApplyGroup(p0: LinkSession, p1: CancelApplyGroupMessage) {
    }

    override fun onPermitApplyGroup(p0: LinkSession, p1: PermitApplyGroupMessage) {
    }

    override fun onSessionOnly(p0: LinkSession) {
    }

    override fun onGroupChanged(p0: LinkSession, p1: GroupChangeMessage) {
    }

    override fun onReplyInvite2(p0: LinkSession, p1: ReplyInviteMessage) {
    }

    override fun onPermitApply2(p0: LinkSession, p1: PermitApplyMessage) {
    }

    override fun onReplyInviteGroup(p0: LinkSession, p1: ReplyInviteGroupMessage) {
    }

    override fun onRtcStartResult(p0: LinkSession, p1: RtcStartResultMessage) {
    }

    override fun onLeaveGroup(p0: LinkSession, p1: LeaveGroupMessage) {
    }

    override fun onSessionOnly2(p0: LinkSession) {
    }

    override fun onLongSession(p0: Long, p1: LinkSession) {
    }

    override fun onRtcMessage(rtcMessage: LinkLayerRTCMessage) {
    }

    override fun onCustomLinkWithType(
        p0: LinkSession,
        p1: Int,
        p2: LinkTypeInfo,
        p3: String,
        p4: CustomLinkMessage
    ) {
    }

    override fun onCustomLinkTyped(
        p0: LinkSession,
        p1: Int,
        p2: LinkTypeInfo,
        p3: String,
        p4: CustomLinkMessage
    ) {
    }

    /**
     * Session errors do not close the panel; only the kick, leave, player-removed and
     * channel-destroyed handlers call dismiss.
     */
    override fun onSessionError(p0: LinkSession, p1: LinkCoreError) {
    }

    override fun onSessionString2(p0: LinkSession, p1: String) {
    }

    override fun onSessionOnly3(p0: LinkSession) {
    }

    /**
     * Returns null for every session, so this class never supplies a GroupLinkListener.
     */
    override fun onGroupListener(p0: LinkSession): GroupLinkListener? {
        return null
    }

    override fun onJoinGroupDirect(p0: JoinGroupDirectIMModel) {
    }

    override fun onCustomLinkWithUser(
        p0: LinkSession,
        p1: Int,
        p2: LinkUserManager,
        p3: String,
        p4: CustomLinkMessage
    ) {
    }

    override fun onRoomInfoLoaded(p0: Long, p1: LinkRoomInfo) {
    }

    override fun onRoomInfoChanged(p0: Long, p1: LinkRoomInfo) {
    }

    override fun onStreamAdded(p0: String, p1: LinkRoomInfo, p2: StreamInfo) {
    }

    override fun onChannelInfoUpdated(p0: LinkChannelInfo) {
    }

    override fun onAudioSwitchChanged(p0: String, p1: Boolean) {
    }

    /**
     * Video surface attach and detach are ignored; the guest's removal is detected through
     * onPlayerRemoved instead.
     */
    override fun onVideoAttached(p0: String, p1: SurfaceView) {
    }

    override fun onVideoDetached(p0: String, p1: SurfaceView) {
    }

    override fun onRoomEventExtra(p0: Long, p1: LinkRoomInfo, p2: LinkEventExtra) {
    }

    override fun onSpeakingUsersUpdated(p0: MutableList<LinkUser>?, p1: MutableList<LinkUser>?) {
    }

    override fun onAudioStateChanged(p0: Int, p1: LinkAudioState) {
    }

    override fun onZoomed() {
    }

    override fun onStringChanged(p0: String?) {
    }

    override fun onChannelUpdated(p0: LinkChannelInfo) {
    }

    override fun onSeatStateChanged(p0: Int, p1: Int, p2: Int) {
    }

    override fun onMicPositionsUpdated(p0: MutableMap<String?, String?>?) {
    }

    override fun onMicPositionContentChanged(p0: MutableMap<String?, MicPositionContentInfo?>?) {
    }

    override fun onChannelRemoved(p0: LinkChannelInfo) {
    }

    override fun onListChanged(p0: LinkListChannel, p1: ListChangeMessage) {
    }

    override fun onStringPairChanged(p0: String, p1: String) {
    }

    override fun onUsersRefreshed() {
    }

    /**
     * User list updates are ignored, so a guest missing from a new list does not by itself close
     * the panel. Only the four id-checking or unconditional handlers near the top do that.
     */
    override fun onLinkUsers(p0: MutableList<LinkUser>?) {
    }

    override fun onLinkUsersUpdated(p0: MutableList<LinkUser>?, p1: MutableList<LinkUser>?) {
    }

    override fun onStatusFlagChanged(p0: String, p1: Boolean) {
    }

    override fun onNoArgs2() {
    }

    override fun onStringOnly(p0: String) {
    }

    override fun onIntPairChanged(p0: Int, p1: Int) {
    }

    override fun onIntStringChanged(p0: Int, p1: String) {
    }

    /**
     * Clearing the roster also leaves the panel untouched.
     */
    override fun onRosterCleared() {
    }

    override fun onVolumeChanged(p0: String, p1: Float, p2: Float) {
    }

    override fun onFlagChanged(p0: String, p1: Boolean) {
    }

    override fun onRtcStateChanged(p0: LinkRtcStateChangeContext) {
    }

    override fun onMicCountChanged(p0: Int, p1: Int) {
    }

    override fun onFollowRefreshed() {
    }

    override fun onFlags(p0: String?, p1: Boolean, p2: Boolean) {
    }

    /**
     * Channel errors leave the panel open whatever the Boolean flag is. Unlike onChannelDestroyed,
     * this callback never dismisses.
     */
    override fun onChannelError(p0: LinkSession, p1: Boolean, p2: LinkCoreError) {
    }
}
