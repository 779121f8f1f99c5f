/*
 * Listens to link-core callbacks for the random match controller, and only `onModeChanged(roomId,
 * mode)` has a body: for mode 2 or 3 it switches off the random match flag in the controller's
 * data channel and unloads the multi-guest switch. All the other callbacks are empty, and
 * `getLinkSession` returns null. The data channel is looked up on the controller at the moment of
 * the mode change, so a controller without one makes the listener do nothing at all.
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
import com.bytedance.android.livesdk.dataChannel.RandomMatchTypeData

import webcast.data.multi_guest_social_data.Avatar

/**
 * `linkContext` is used by just one method, the `(roomId, mode)` form of `onModeChanged`, to get
 * the data channel.
 */
class RandomMatchLinkListener(val linkContext: RandomMatchController) : LinkCoreListener {
    @LinkCallback
    override fun onStringEvent(event: String?) {
    }

    /**
     * Always returns null, so no per-session group listener is handed out for any session.
     */
    override fun getLinkSession(link: LinkSession?): GroupLinkListener? {
        return null
    }

    /**
     * Link events and stats updates are received but not acted on.
     */
    override fun onLinkEvent(info: LinkChannelInfo?) {
    }

    override fun onLinkStatsUpdated(context: LinkRtcStateChangeContext?) {
    }

    @LinkCallback
    override fun onLinkLayerRtcMessage(message: LinkLayerRTCMessage?) {
    }

    /**
     * User lists are not kept, so this listener holds no roster of the link.
     */
    @LinkCallback
    override fun onLinkUsersUpdated(users: MutableList<LinkUser>?, otherUsers: MutableList<LinkUser>?) {
    }

    /**
     * Guest position lists, null or not, are dropped.
     */
    @LinkCallback
    override fun onGuestPositionsUpdated(users: MutableList<LinkUser>?, otherUsers: MutableList<LinkUser>?) {
    }

    override fun onGuestListChanged(channel: LinkListChannel?, message: ListChangeMessage?) {
    }

    override fun onVolumeChanged(id: String?, value: Float, otherValue: Float) {
    }

    /**
     * Attached and detached views are not stored or altered here.
     */
    override fun onVideoViewAttached(id: String?, view: SurfaceView?) {
    }

    override fun onVideoViewDetached(id: String?, view: SurfaceView?) {
    }

    /**
     * After network recovery this listener restores nothing, since it holds no state to restore.
     */
    override fun onNetworkRecovered() {
    }

    override fun onJoinGroupDirect(model: JoinGroupDirectIMModel?) {
    }

    /**
     * Link invite info is ignored; no invite or apply callback in this class changes the random
     * match flag.
     */
    override fun onLinkMessage(session: LinkSession?, info: LinkInviteInfo?) {
    }

    override fun onAudioVolumesUpdated(volumes: MutableList<InteractAudioVolumeInfo>?) {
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
     * Channel errors leave the random match flag and the multi-guest switch unchanged.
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

    override fun onReconnecting() {
    }

    /**
     * Start, ready and stop lifecycle callbacks are empty, so the random match flag survives a
     * link stop unless a mode change clears it.
     */
    override fun onLinkStarted() {
    }

    override fun onInviteNotice(session: LinkSession?, message: InviteMessage?) {
    }

    override fun onLinkReady() {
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
     * Being kicked out does not reset the random match flag.
     */
    override fun onKickOutMessage(session: LinkSession?, message: KickOutMessage?) {
    }

    /**
     * A link failure is ignored; neither `flag` nor `error` is read.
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

    override fun onLinkStopped() {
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
     * This overload never looks at `mode` or `audioState`, so the reset below happens only through
     * the `(roomId, mode)` form.
     */
    override fun onModeChanged(mode: Int, audioState: LinkAudioState?) {
    }

    /**
     * Join results are dropped, so joining sets nothing here.
     */
    override fun onLinkJoinResult(roomId: Long, info: LinkRoomInfo?) {
    }

    override fun onChannelSlotChanged(session: LinkSession?, first: Int, second: Int) {
    }

    override fun onVideoStateChanged(id: String?, enabled: Boolean) {
    }

    /**
     * Destroying a channel changes no state here, whether `code` and `reason` are null or set.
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
     * A finished channel does not clear the flag.
     */
    override fun onChannelFinished(session: LinkSession?) {
    }

    override fun onSessionIdUpdated(id: String?) {
    }

    override fun onReplyInvite(session: LinkSession?, message: ReplyInviteMessage?) {
    }

    @LinkCallback
    override fun onExtraInfoUpdated(extra: MutableMap<String, String>?) {
    }

    override fun onLeaveGroup(session: LinkSession?, message: LeaveGroupMessage?) {
    }

    override fun onMicPositionsUpdated(positions: MutableMap<String, MicPositionContentInfo>?) {
    }

    override fun onChannelStringMessage(session: LinkSession?, message: String?) {
    }

    override fun onRtcStartResult(session: LinkSession?, message: RtcStartResultMessage?) {
    }

    override fun onChannelPrepared(session: LinkSession?) {
    }

    override fun onSessionChanged(id: String?, info: LinkRoomInfo?, streamInfo: StreamInfo?) {
    }

    override fun onUserMuteChanged(id: String?, muted: Boolean) {
    }

    override fun onLinkRetry(info: LinkChannelInfo?) {
    }

    override fun onChannelClosed(session: LinkSession?) {
    }

    override fun onUserDurationUpdated(id: String?, duration: Long) {
    }

    /**
     * `roomId` is not read; any mode other than 2 or 3, such as 1 or 4, skips the whole block.
     */
    override fun onModeChanged(roomId: Int, mode: Int) {
        // Modes 2 and 3 clear the random match flag and unload the multi-guest switch
        if (mode == 2 || mode == 3) {
            // With no data channel on the controller the method returns early, so neither the flag
            // reset nor the unload runs.
            val dataChannel = linkContext.dataChannel ?: return
            // The flag is reset only when it reads exactly `true`; a false or absent value skips
            // the put but still reaches the unload. For example, mode 2 with the flag true ends
            // with the flag false and the switch unloaded.
            if (dataChannel.get(RandomMatchTypeData::class.java) == true) {
                dataChannel.put(RandomMatchTypeData::class.java, false)
            }
            // Runs on every mode 2 or 3 event that has a data channel, even when the flag was
            // already false.
            AudiencePartnershipPanel.MULTI_GUEST_SWITCH.unload(dataChannel)
        }
    }

    override fun onRoomUserEvent(roomId: Long, info: LinkRoomInfo?, extra: LinkEventExtra?) {
    }

    override fun onChannelIndexChanged(index: Int, session: LinkSession?) {
    }

    override fun onGroupChanged(session: LinkSession?, message: GroupChangeMessage?) {
    }

    /**
     * Leaving a room is ignored, so only the mode change resets the flag.
     */
    override fun onLinkLeaveResult(roomId: Long, info: LinkRoomInfo?) {
    }

    override fun onApplyMessage(session: LinkSession?, message: ApplyMessage?) {
    }

    override fun onCancelApplyMessage(session: LinkSession?, message: CancelApplyMessage?) {
    }

    override fun onInviteMessage(session: LinkSession?, message: InviteMessage?) {
    }

    override fun onPermitApplyReceived(session: LinkSession?, message: PermitApplyMessage?) {
    }

    override fun onChannelRecovered() {
    }

    /**
     * Channel timeouts have no effect whatever `time` holds.
     */
    override fun onChannelTimeout(time: Long, session: LinkSession?) {
    }

    /**
     * Text events with any key and value are dropped.
     */
    override fun onChannelTextEvent(session: LinkSession?, key: String?, value: String?) {
    }

    override fun onReplyInviteMessage(session: LinkSession?, message: ReplyInviteMessage?) {
    }
}
