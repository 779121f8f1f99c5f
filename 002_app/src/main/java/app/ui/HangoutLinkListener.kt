/*
 * Listens to link-core callbacks for the hangout controller, but only the room-level
 * `onModeChanged(roomId, mode)` does any work: on mode 2 or 3 it resets the hangout interact flag
 * in the controller's data channel and unloads the multi-guest switch from it. Every other
 * callback has an empty body, and `getLinkSession` returns null for each session. The data channel
 * is fetched from the controller on each mode change rather than kept here, so the listener acts
 * on whatever channel the controller holds at that moment.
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
import com.bytedance.android.livesdk.dataChannel.TopLiveHangoutInteractTypeData

import webcast.data.multi_guest_social_data.Avatar

/**
 * `linkContext` is read only by `onModeChanged(roomId, mode)`, to reach its data channel; no other
 * member here touches the controller.
 */
class HangoutLinkListener(val linkContext: HangoutController) : LinkCoreListener {
    /**
     * The lifecycle callbacks `onLinkStarted`, `onLinkReady` and `onLinkStopped` have empty
     * bodies, so starting or stopping the link changes no hangout state here.
     */
    override fun onLinkStarted() {
    }

    override fun onLinkReady() {
    }

    override fun onLinkStopped() {
    }

    /**
     * `roomId` is not read, and a mode other than 2 or 3 leaves the data channel untouched; for
     * example, mode 1 does nothing.
     */
    override fun onModeChanged(roomId: Int, mode: Int) {
        // Modes 2 and 3 clear the hangout interact flag and unload the multi-guest switch
        if (mode == 2 || mode == 3) {
            // When the controller has no data channel, the method returns before both the flag
            // reset and the unload, so neither of them happens.
            val dataChannel = linkContext.dataChannel ?: return
            // The stored value is compared with `true`, so a false or missing flag skips the put;
            // with mode 3 and the flag true, the flag becomes false and then the switch is
            // unloaded.
            if (dataChannel.get(TopLiveHangoutInteractTypeData::class.java) == true) {
                dataChannel.put(TopLiveHangoutInteractTypeData::class.java, false)
            }
            // The unload runs for mode 2 and mode 3 whether or not the flag was set, so each
            // repeated mode event calls it again.
            AudiencePartnershipPanel.MULTI_GUEST_SWITCH.unload(dataChannel)
        }
    }

    /**
     * Volume lists are ignored, so a null, empty or full list has the same effect here.
     */
    override fun onAudioVolumesUpdated(volumes: MutableList<InteractAudioVolumeInfo>?) {
    }

    override fun onLinkEvent(info: LinkChannelInfo?) {
    }

    override fun onLinkStatsUpdated(context: LinkRtcStateChangeContext?) {
    }

    @LinkCallback
    override fun onLinkLayerRtcMessage(message: LinkLayerRTCMessage?) {
    }

    /**
     * Link user lists are not stored, so this listener keeps no record of who is on the link.
     */
    @LinkCallback
    override fun onLinkUsersUpdated(users: MutableList<LinkUser>?, otherUsers: MutableList<LinkUser>?) {
    }

    /**
     * Guest position updates are dropped just like user updates; both lists may be null without
     * effect.
     */
    @LinkCallback
    override fun onGuestPositionsUpdated(users: MutableList<LinkUser>?, otherUsers: MutableList<LinkUser>?) {
    }

    override fun onGuestListChanged(channel: LinkListChannel?, message: ListChangeMessage?) {
    }

    override fun onVolumeChanged(id: String?, value: Float, otherValue: Float) {
    }

    /**
     * The `SurfaceView` passed in is not stored or changed by this listener, on attach or on
     * detach.
     */
    override fun onVideoViewAttached(id: String?, view: SurfaceView?) {
    }

    override fun onVideoViewDetached(id: String?, view: SurfaceView?) {
    }

    /**
     * Network recovery does nothing here, so this listener rebuilds no state after a dropped
     * connection.
     */
    override fun onNetworkRecovered() {
    }

    override fun onJoinGroupDirect(model: JoinGroupDirectIMModel?) {
    }

    /**
     * Invite and apply messages, for single users and for groups, reach empty handlers throughout
     * this class, so they never change the interact flag.
     */
    override fun onLinkMessage(session: LinkSession?, info: LinkInviteInfo?) {
    }

    override fun onLinkStatusChanged(status: Int, code: Int) {
    }

    @LinkCallback
    override fun onAudioVideoStateChanged(id: String?, audioEnabled: Boolean, videoEnabled: Boolean) {
    }

    override fun onLinkWarning(info: LinkChannelInfo?) {
    }

    override fun onAvatarUpdated(avatar: Avatar?, id: String?) {
    }

    override fun onDirectJoinMessage(session: LinkSession?, message: DirectJoinMessage?) {
    }

    override fun onJoinRoomDirectMessage(session: LinkSession?, message: JoinRoomDirectMessage?) {
    }

    override fun onCancelInviteGroupMessage(session: LinkSession?, message: CancelInviteGroupMessage?) {
    }

    /**
     * Channel errors are not handled here, so an error leaves the hangout interact flag and the
     * multi-guest switch as they were.
     */
    override fun onChannelError(session: LinkSession?, error: LinkCoreError?) {
    }

    override fun onLinkResolutionChanged(type: Int, width: Int, height: Int) {
    }

    override fun onPermitApplyMessage(session: LinkSession?, message: PermitApplyMessage?) {
    }

    override fun onChannelStringEvent(session: LinkSession?, key: String?, value: String?) {
    }

    override fun onCustomLinkMessage(session: LinkSession?, user: LinkUser?, message: CustomLinkMessage?) {
    }

    /**
     * Reconnecting is ignored in the same way as recovery.
     */
    override fun onReconnecting() {
    }

    override fun onInviteNotice(session: LinkSession?, message: InviteMessage?) {
    }

    override fun onCancelInviteMessage(session: LinkSession?, message: CancelInviteMessage?) {
    }

    override fun onAudioStateChanged(id: String?, enabled: Boolean) {
    }

    override fun onP2PGroupChanged(session: LinkSession?, message: P2PGroupChangeMessage?) {
    }

    override fun onUserCustomMessage(
        session: LinkSession?,
        type: Int,
        userManager: LinkUserManager?,
        id: String?,
        message: CustomLinkMessage?
    ) {
    }

    override fun onApplyGroupMessage(session: LinkSession?, message: ApplyGroupMessage?) {
    }

    /**
     * A kick-out message does not clear the hangout interact flag; only the mode change to 2 or 3
     * does.
     */
    override fun onKickOutMessage(session: LinkSession?, message: KickOutMessage?) {
    }

    /**
     * A failed link also leaves the flag as it was; the error and the boolean `flag` are not read.
     */
    override fun onLinkFailed(session: LinkSession?, flag: Boolean, error: LinkCoreError?) {
    }

    override fun onChannelIdMessage(session: LinkSession?, id: String?) {
    }

    override fun onStreamUrlUpdated(id: String?, url: String?) {
    }

    override fun onLeaveMessage(session: LinkSession?, message: LeaveMessage?) {
    }

    override fun onChannelTypedMessage(
        session: LinkSession?,
        type: Int,
        typeInfo: LinkTypeInfo?,
        id: String?,
        message: CustomLinkMessage?
    ) {
    }

    override fun onInviteGroupMessage(session: LinkSession?, message: InviteGroupMessage?) {
    }

    override fun onPrivilegeChanged(code: Int, message: String?) {
    }

    override fun onReplyInviteGroupMessage(session: LinkSession?, message: ReplyInviteGroupMessage?) {
    }

    override fun onPendingUsersUpdated(users: MutableList<LinkUser>?) {
    }

    override fun onChannelCodeChanged(session: LinkSession?, code: Int) {
    }

    override fun onCreateChannelMessage(session: LinkSession?, message: CreateChannelMessage?) {
    }

    override fun onPermitApplyGroupMessage(session: LinkSession?, message: PermitApplyGroupMessage?) {
    }

    override fun onCancelApplyGroupMessage(session: LinkSession?, message: CancelApplyGroupMessage?) {
    }

    /**
     * Join results are ignored, so joining a room sets no flag here.
     */
    override fun onLinkJoinResult(roomId: Long, info: LinkRoomInfo?) {
    }

    override fun onChannelSlotChanged(session: LinkSession?, first: Int, second: Int) {
    }

    override fun onVideoStateChanged(id: String?, enabled: Boolean) {
    }

    /**
     * Destroying a channel leaves the flag and the multi-guest switch untouched, whatever `code`
     * or `reason` carries, null included.
     */
    override fun onDestroyChannel(
        session: LinkSession?,
        message: DestroyChannelMessage?,
        code: Int?,
        reason: Int?
    ) {
    }

    override fun onChannelCustomMessage(
        session: LinkSession?,
        type: Int,
        typeInfo: LinkTypeInfo?,
        id: String?,
        message: CustomLinkMessage?
    ) {
    }

    /**
     * Channel finish and prepare events have empty bodies.
     */
    override fun onChannelFinished(session: LinkSession?) {
    }

    override fun onChannelPrepared(session: LinkSession?) {
    }

    override fun onSessionChanged(id: String?, info: LinkRoomInfo?, streamInfo: StreamInfo?) {
    }

    override fun onReplyInvite(session: LinkSession?, message: ReplyInviteMessage?) {
    }

    override fun onLeaveGroup(session: LinkSession?, message: LeaveGroupMessage?) {
    }

    override fun onRtcStartResult(session: LinkSession?, message: RtcStartResultMessage?) {
    }

    override fun onChannelStringMessage(session: LinkSession?, message: String?) {
    }

    override fun onGroupChanged(session: LinkSession?, message: GroupChangeMessage?) {
    }

    @LinkCallback
    override fun onStringEvent(event: String?) {
    }

    /**
     * A channel timeout is ignored regardless of `time`.
     */
    override fun onChannelTimeout(time: Long, session: LinkSession?) {
    }

    /**
     * Leave results are ignored as well, so leaving a room does not by itself reset the interact
     * flag.
     */
    override fun onLinkLeaveResult(roomId: Long, info: LinkRoomInfo?) {
    }

    /**
     * Returns null for every session, including a null one, so no `GroupLinkListener` is offered
     * for any link session.
     */
    override fun getLinkSession(link: LinkSession?): GroupLinkListener? {
        return null
    }

    override fun onUserDurationUpdated(id: String?, duration: Long) {
    }

    override fun onMicPositionsUpdated(positions: MutableMap<String, MicPositionContentInfo>?) {
    }

    @LinkCallback
    override fun onExtraInfoUpdated(extra: MutableMap<String, String>?) {
    }

    override fun onRoomUserEvent(roomId: Long, info: LinkRoomInfo?, extra: LinkEventExtra?) {
    }

    /**
     * Mute changes for a user are not tracked here.
     */
    override fun onUserMuteChanged(id: String?, muted: Boolean) {
    }

    override fun onChannelRecovered() {
    }

    override fun onSessionIdUpdated(id: String?) {
    }

    override fun onLinkRetry(info: LinkChannelInfo?) {
    }

    override fun onChannelIndexChanged(index: Int, session: LinkSession?) {
    }

    /**
     * A closed channel does not clear the flag either.
     */
    override fun onChannelClosed(session: LinkSession?) {
    }

    override fun onChannelTextEvent(
        session: LinkSession?,
        key: String?,
        value: String?
    ) {}

    /**
     * This overload ignores both `mode` and `audioState`; the flag reset lives only in the
     * `(roomId, mode)` overload, so a mode of 2 that arrives here has no effect.
     */
    override fun onModeChanged(mode: Int, audioState: LinkAudioState?) {
    }

    override fun onApplyMessage(session: LinkSession?, message: ApplyMessage?) {
    }

    override fun onCancelApplyMessage(session: LinkSession?, message: CancelApplyMessage?) {
    }

    override fun onInviteMessage(session: LinkSession?, message: InviteMessage?) {
    }

    /**
     * A received apply permission is ignored, the same as the other apply and invite callbacks.
     */
    override fun onPermitApplyReceived(session: LinkSession?, message: PermitApplyMessage?) {
    }

    override fun onReplyInviteMessage(session: LinkSession?, message: ReplyInviteMessage?) {
    }

}
