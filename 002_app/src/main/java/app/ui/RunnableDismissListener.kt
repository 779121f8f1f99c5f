/*
 * Listens to link-session events on behalf of one LinkPanel and runs the panel's dismissAction
 * when the user it tracks, panel.hostUser, drops out of the session. Kick-out and leave messages
 * are matched by user id, player removal by the interact id string found through
 * panel.findPlayerInfo, and channel destruction triggers the action unconditionally. Closing
 * happens only through the Runnable the panel holds, so what "dismiss" means is decided by that
 * Runnable, not here. All other callbacks are empty, onGroupListener returns null, and nothing
 * records that the action has already run, so it runs once for each matching event.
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

/** Runs the panel's dismiss action once its user leaves, is kicked out, or the channel goes away. */
class RunnableDismissListener(val panel: LinkPanel) : LinkCoreListener {

    /**
     * Runs the dismiss action only when the kick message's owner.userId equals panel.hostUser.id.
     * For example, with host id 7 an owner.userId of 7 runs it, and any other value does nothing.
     * Which session p0 the message came from is not checked.
     */
    override fun onUserKickedOut(p0: LinkSession, p1: KickOutMessage) {
        if (p1.owner.userId == panel.hostUser.id) {
            panel.dismissAction.run()
        }

    }

    /**
     * Applies the same id comparison to the message's leftUser; departures of anyone other than
     * hostUser leave the panel open.
     */
    override fun onUserLeft(p0: LinkSession, p1: LeaveMessage) {
        if (p1.leftUser.userId == panel.hostUser.id) {
            panel.dismissAction.run()
        }
    }

    /**
     * Compares p0 with the mInteractIdStr of hostUser's player info, looked up fresh on each call.
     * When findPlayerInfo returns null, the comparison is null against a non-null String and is
     * false, so nothing runs. The Long p1 plays no part.
     */
    override fun onPlayerRemoved(p0: String, p1: Long) {
        if (p0 == panel.findPlayerInfo(panel.hostUser)?.mInteractIdStr) {
            panel.dismissAction.run()
        }
    }

    /**
     * Runs the dismiss action for any destroyed channel. It inspects neither the message nor the
     * two nullable ints.
     */
    override fun onChannelDestroyed(
        p0: LinkSession,
        p1: DestroyChannelMessage,
        p2: Int?,
        p3: Int?
    ) {
        // The action runs directly inside this callback, on whatever thread delivered the event.
        panel.dismissAction.run()
    }

    /**
     * Every callback from here down, apart from onGroupListener, has an empty body. Invites,
     * applications, group and seat changes reach this listener but never run the dismiss action.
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
     * Audio volume lists are ignored, including null ones.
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
     * A session error does not run the dismiss action; the panel only closes through the kick,
     * leave, player-removed and channel-destroyed handlers.
     */
    override fun onSessionError(p0: LinkSession, p1: LinkCoreError) {
    }

    override fun onSessionString2(p0: LinkSession, p1: String) {
    }

    override fun onSessionOnly3(p0: LinkSession) {
    }

    /**
     * Always returns null, so no GroupLinkListener is supplied for any session.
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
     * Surface attach and detach are ignored; losing hostUser's player is caught by onPlayerRemoved
     * instead.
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
     * Updated user lists are not checked for hostUser, so their contents alone never close the
     * panel.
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
     * Clearing the roster does not run the dismiss action either.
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
     * Channel errors leave the panel open whatever the Boolean flag says. Only onChannelDestroyed
     * closes it for channel-level events.
     */
    override fun onChannelError(p0: LinkSession, p1: Boolean, p2: LinkCoreError) {
    }
}
