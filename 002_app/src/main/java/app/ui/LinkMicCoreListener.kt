/*
 * Implements the LinkCoreListener callback interface for one LinkMicContext, but only
 * onDowngradeMuteChanged acts. When that callback reports a user other than the current one, it
 * saves false under business_mute_by_downgrade_strategy in the context's settings. All other
 * callbacks have empty bodies, so those channel, invite, apply, group, media, network and room
 * events are received and dropped, and getHandle returns null. No state is kept beyond the
 * linkMicContext reference passed in at construction.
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

class LinkMicCoreListener(
    val linkMicContext: LinkMicContext,
) : LinkCoreListener {
    /**
     * Mute, volume, camera and audio-video changes are ignored, and no per-user media state is
     * tracked here.
     */
    override fun onAudioMuteChanged(uid: String, mute: Boolean) {}
    override fun onAudioVolumes(volumeInfos: MutableList<InteractAudioVolumeInfo>?) {}
    override fun onAudioVideoChanged(uid: String?, audio: Boolean, video: Boolean) {}
    override fun onCameraStateChanged(uid: String?, cameraOpened: Boolean) {}
    override fun onVideoMuteChanged(uid: String?, mute: Boolean) {}
    /**
     * Channel lifecycle callbacks through onChannelExpired do nothing, so a LinkSession closing,
     * starting or expiring leaves linkMicContext unchanged.
     */
    override fun onChannelClosed(channel: LinkSession) {}
    override fun onChannelMessage(channel: LinkSession, msg: String?) {}
    override fun onChannelNotice(channel: LinkSession, msg: String?) {}
    override fun onChannelReady(channel: LinkSession) {}
    override fun onChannelStarted(channel: LinkSession) {}
    override fun onChannelExpired(delay: Long, channel: LinkSession?) {}
    /**
     * onCleared has nothing to release, because the class holds no state besides linkMicContext.
     */
    override fun onCleared() {}
    override fun onDeviceChanged(context: LinkRtcStateChangeContext?) {}
    /**
     * channel and message are not read, and the decision rests only on the user's linkMicId.
     */
    override fun onDowngradeMuteChanged(
        channel: LinkSession?,
        user: LinkUser,
        message: CustomLinkMessage?
    ) {
        // Only users other than the current one are reset
        if (user.linkMicId != LinkMicIdHelper.toLinkMicId(ResponseChecker.selfUserId())) {
            // The value written is always false and does not depend on which user or message
            // arrived.
            LinkMicSettings.save(
                linkMicContext.settings,
                "business_mute_by_downgrade_strategy",
                false
            )
        }
    }

    /**
     * Extra info, group and guest list changes are dropped, so the listener keeps no copy of
     * either list.
     */
    override fun onExtraInfoChanged(extraInfo: Map<String, String>?) {}
    override fun onGroupChanged(channel: LinkSession?, message: GroupChangeMessage?) {}
    override fun onGuestListChanged(originList: List<LinkUser>?, nowList: List<LinkUser>?) {}
    override fun onGuestListUpdated(originList: List<LinkUser>?, nowList: List<LinkUser>?) {}
    override fun onInviteAccepted(channel: LinkSession?, message: InviteMessage?) {}
    /**
     * Errors are not handled here, whatever the unhandled flag says.
     */
    override fun onLinkError(
        channel: LinkSession?,
        unhandled: Boolean,
        error: LinkCoreError?
    ) {
    }

    /**
     * Link info, state and user callbacks through onLinkUsersChanged are empty, so link membership
     * is not tracked by this listener.
     */
    override fun onLinkEventReceived(channel: LinkSession?, inviteInfo: LinkInviteInfo?) {}
    override fun onLinkInfoChanged(linkInfo: LinkChannelInfo) {}
    override fun onLinkInfoUpdated(linkInfo: LinkChannelInfo) {}
    override fun onLinkMicReady() {}
    override fun onLinkStateChanged(linkInfo: LinkChannelInfo) {}
    override fun onLinkStatusChanged(channel: LinkSession?, flags: Int, linkAction: Int) {}
    override fun onLinkUsersChanged(linkUsers: MutableList<LinkUser>?) {}
    override fun onLinkLayerRtcMessage(linkRtcMessage: LinkLayerRTCMessage) {}
    override fun onListMessage(channel: LinkListChannel?, message: ListChangeMessage?) {}
    override fun onMessageReceived(jsonMessage: String?) {}
    override fun onModeChanged(channel: LinkSession?, mode: Int) {}
    /**
     * Network quality and connection state codes are discarded together with their reason values.
     */
    override fun onNetworkStateChanged(quality: Int, reason: Int) {}
    override fun onConnectionStateChanged(state: Int, reason: Int) {}
    override fun onP2PGroupChanged(channel: LinkSession?, message: P2PGroupChangeMessage?) {}
    override fun onPeerJoined(channel: LinkSession?, uid: String?, sdkKey: String?) {}
    override fun onPeerLeft(channel: LinkSession?, uid: String?, sdkKey: String?) {}
    override fun onPermitApply(channel: LinkSession?, message: PermitApplyMessage?) {}
    override fun onPermitApplyResult(channel: LinkSession?, message: PermitApplyMessage?) {}
    /**
     * Reconnect progress and error codes are not passed on anywhere from this listener.
     */
    override fun onReconnected() {}
    override fun onReconnecting() {}
    override fun onErrorCode(code: Int, what: String?) {}
    override fun onSessionStart() {}
    /**
     * Returns null for every channel, including a null one.
     */
    override fun getHandle(channel: LinkSession?): LinkHandle? {
        return null
    }
    override fun onSessionEnd() {}
    override fun onSlotChanged(slot: Int, anchorSlot: LinkSession?) {}
    override fun onSpeakingChanged(uid: String?) {}
    /**
     * Apply, cancel and create events, in both single and group forms, are received and dropped.
     */
    override fun onApply(channel: LinkSession?, message: ApplyMessage?) {}
    override fun onApplyGroup(channel: LinkSession?, message: ApplyGroupMessage?) {}
    override fun onAvatarChanged(newGroup: Avatar?, userId: String?) {}
    override fun onCancelApply(channel: LinkSession?, message: CancelApplyMessage?) {}
    override fun onCancelApplyGroup(channel: LinkSession?, message: CancelApplyGroupMessage?) {}
    override fun onCancelInvite(channel: LinkSession?, message: CancelInviteMessage?) {}
    override fun onCancelInviteGroup(channel: LinkSession?, message: CancelInviteGroupMessage?) {}
    override fun onCreateChannel(channel: LinkSession?, message: CreateChannelMessage?) {}
    /**
     * Custom link messages carrying slot and microSeat details are ignored.
     */
    override fun onCustomLinkMessage(
        channel: LinkSession?,
        slot: Int,
        anchorSlot: LinkTypeInfo?,
        microSeat: String?,
        message: CustomLinkMessage?
    ) {
    }

    /**
     * The user-message variant takes a LinkUserManager in place of LinkTypeInfo and is likewise
     * empty.
     */
    override fun onCustomLinkUserMessage(
        channel: LinkSession?,
        slot: Int,
        linkUserManager: LinkUserManager?,
        microSeat: String?,
        message: CustomLinkMessage?
    ) {
    }

    /**
     * Destroy-channel and direct-join events are ignored, including their slot and seat numbers.
     */
    override fun onDestroyChannel(
        channel: LinkSession?,
        message: DestroyChannelMessage?,
        anchorSlot: Int?,
        microSeat: Int?
    ) {
    }

    override fun onDirectJoin(channel: LinkSession?, message: DirectJoinMessage?) {
    }

    /**
     * onError has an empty body, like onLinkError.
     */
    override fun onError(channel: LinkSession?, error: LinkCoreError?) {}
    /**
     * Invite, join, kick-out and leave messages are not acted on.
     */
    override fun onInvite(channel: LinkSession?, message: InviteMessage?) {}
    override fun onInviteGroup(channel: LinkSession?, message: InviteGroupMessage?) {}
    override fun onJoinGroupDirect(message: JoinGroupDirectIMModel?) {}
    override fun onJoinRoomDirect(channel: LinkSession?, message: JoinRoomDirectMessage?) {}
    override fun onKickOut(channel: LinkSession?, message: KickOutMessage?) {}
    override fun onLeaveGroup(channel: LinkSession?, message: LeaveGroupMessage?) {}
    override fun onLeaveMessage(channel: LinkSession?, message: LeaveMessage?) {}
    /**
     * Mic position updates are dropped, and no seat map is built from uidsMap.
     */
    override fun onMicPositionsChanged(uidsMap: Map<String, MicPositionContentInfo>?) {}

    /**
     * Permit, reply-invite and group reply messages are ignored.
     */
    override fun onPermitApplyGroup(channel: LinkSession?, message: PermitApplyGroupMessage?) {}
    override fun onReplyInvite(channel: LinkSession?, message: ReplyInviteMessage?) {}
    override fun onReplyInviteReceived(channel: LinkSession?, message: ReplyInviteMessage?) {}
    override fun onReplyInviteGroup(channel: LinkSession?, message: ReplyInviteGroupMessage?) {}
    /**
     * RTC start results and audio state transitions are not observed.
     */
    override fun onRtcStartResult(channel: LinkSession?, message: RtcStartResultMessage?) {}
    override fun onStateTransition(oldState: Int, newState: LinkAudioState) {}
    /**
     * Stream additions are not tracked, and roomInfo and streamInfo are not kept.
     */
    override fun onStreamAdded(
        uid: String,
        roomInfo: LinkRoomInfo,
        streamInfo: StreamInfo
    ) {
    }

    /**
     * Timestamp, user id and volume updates are ignored.
     */
    override fun onTimestampChanged(uids: String?, timestamp: Long) {}
    override fun onUserIdChanged(oldUid: String?, newUid: String?) {}
    override fun onVolumeChanged(uid: String?, volume: Float, volumePeak: Float) {}
    /**
     * onLinkTypeMessage takes the same parameters as onCustomLinkMessage and is likewise empty.
     */
    override fun onLinkTypeMessage(
        channel: LinkSession?,
        slot: Int,
        anchorSlot: LinkTypeInfo?,
        microSeat: String?,
        message: CustomLinkMessage?
    ) {
    }

    /**
     * Video size and rotation changes are ignored.
     */
    override fun onVideoSizeChanged(
        width: Int,
        height: Int,
        rotation: Int
    ) {
    }

    /**
     * SurfaceView attach and detach events are not acted on, and the views are not stored, so this
     * listener holds no reference to them.
     */
    override fun onVideoViewAttached(uid: String?, videoView: SurfaceView?) {
    }

    override fun onVideoViewDetached(uid: String?, videoView: SurfaceView?) {
    }

    /**
     * Room update, room destruction and remote stream status each carry a reason code that is
     * never read.
     */
    override fun onRoomUpdated(
        reason: Long,
        roomInfo: LinkRoomInfo?
    ) {
    }

    override fun onRoomDestroyed(
        reason: Long,
        roomInfo: LinkRoomInfo?
    ) {
    }

    override fun onRemoteStreamStatus(
        reason: Long,
        roomInfo: LinkRoomInfo?,
        linkEventExtra: LinkEventExtra?
    ) {
    }
}
