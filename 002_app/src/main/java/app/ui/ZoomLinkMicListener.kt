/*
 * Receives link-core callbacks for the zoom link mic and acts on only a few of them. It stamps the
 * current zoom link mic id onto outgoing RTC message params and adds the mic id and position to
 * reported params. It forwards mic-id and link-type changes to presenter tasks when
 * TaskCheckInterceptor is enabled. Typed custom messages reach onLinkTypeUpdated only while
 * ZoomContentGuard is enabled, and the remaining callbacks have empty bodies.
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

/**
 * Holds the presenter that the non-empty callbacks use to read the zoom link mic id and post
 * tasks.
 */
class ZoomLinkMicListener(val presenter: ZoomLinkMicPresenter) : LinkCoreListener {

    override fun onRtcMessage(
        message: LinkLayerRTCMessage
    ) {
        // With link mic enabled, the param gets the current mic id, with null turned into "". With
        // it disabled, the param is set to "" whatever the presenter holds. If param is null,
        // nothing is set.
        if (presenter.linkMicPresenter.isLinkMicEnabled()) {
            message.param?.setZoomLinkMicId(presenter.linkMicPresenter.getZoomLinkMicId() ?: "")
        } else {
            message.param?.setZoomLinkMicId("")
        }
        // Logged after the assignment, so the recorded linkMicId is the value just written, or
        // null when param is null.
        LinkLogService.get().log(
            "ZoomAnchorMessageHandler",
            mapOf(
                "action" to "sendRTCHandler",
                "linkMicId" to message.param?.zoomLinkMicId
            )
        )
    }

    override fun onLinkMicIdChanged(linkMicId: String?, linkType: Long) {
        // When TaskCheckInterceptor is disabled, the change is dropped rather than queued.
        // linkType is never used.
        if (!TaskCheckInterceptor.isEnabled()) {
            return
        }
        // The id callback runs inside presenter.postTask rather than directly within this listener
        // call.
        presenter.postTask {
            presenter.zoomLinkMicIdCallback.zoom(linkMicId)
        }
    }

    override fun onTypedCustomMessage(session: LinkSession?, messageType: Int, message: InnerLinkTypeInfo?, linkMicId: String?, ext: CustomLinkMessage?) {
        // The log is written before the guard check, so messageType appears under the changeFlag
        // label even when ZoomContentGuard is disabled.
        Logger.info(
            "LinkUserInfoCenter",
            "onInnerUserListChange changeFlag=$messageType"
        )
        if (ZoomContentGuard.isEnabled()) {
            // All five arguments are forwarded by position, so messageType lands in the sessionId
            // parameter. onLinkTypeUpdated then applies its own TaskCheckInterceptor check, so
            // both flags must be enabled before an update task is posted.
            onLinkTypeUpdated(session, messageType, message, linkMicId, ext)
        }
    }

    override fun onLinkTypeUpdated(session: LinkSession?, sessionId: Int, changed: LinkTypeInfo?, prev: String?, ext: CustomLinkMessage?) {
        // Only changed is used; session, sessionId, prev and ext are ignored.
        if (!TaskCheckInterceptor.isEnabled()) {
            return
        }
        presenter.postTask {
            // changed may be null and is passed to the update task as is.
            presenter.dispatchUpdateTask.update(changed)
        }
    }

    /**
     * Carries ObsoleteMarker and has an empty body, as do onLegacyEvent, onGuestListChanged and
     * onLinkStateFlags.
     */
    @ObsoleteMarker
    override fun onLinkUsersChanged(online: List<LinkUser>?, offline: List<LinkUser>?) {
    }

    override fun onVolumeInfo(volumes: List<InteractAudioVolumeInfo?>?) {
    }

    override fun onUserIdMapped(roomId: String?, userId: String?) {
    }

    /**
     * This listener does no cleanup on link close, user kick, kick-out, room close or errors,
     * because all of those bodies are empty.
     */
    override fun onLinkClosed(closeReason: LinkSession?) {
    }

    override fun onInviteReceived(session: LinkSession?, roomInfo: InviteMessage?) {
    }

    override fun onInviteInfo(session: LinkSession?, inviteInfo: LinkInviteInfo?) {
    }

    @ObsoleteMarker
    override fun onLegacyEvent(eventData: String?) {
    }

    override fun onPositionChanged(cmd: String?, seq: Float, rtt: Float) {
    }

    override fun onRoomStateChanged(state: Long, userCount: LinkRoomInfo) {
    }

    override fun onPermitApplyGroup(group: LinkSession?, session: PermitApplyGroupMessage?) {
    }

    override fun onInvite(session: LinkSession?, roomInfo: InviteMessage?) {
    }

    override fun onSeqChanged(totalCount: Int, reason: LinkSession?) {
    }

    override fun onApply(session: LinkSession?, roomInfo: ApplyMessage?) {
    }

    override fun onUsersRefreshed(newUsers: List<LinkUser?>?) {
    }

    override fun onUserKicked(kickReason: LinkSession?, userId: String?) {
    }

    override fun onLeaveGroup(group: LinkSession?, session: LeaveGroupMessage?) {
    }

    override fun onRoomClosed(closeReason: Long, session: LinkSession?) {
    }

    override fun onUserSpeaking(speakerId: String?) {
    }

    override fun onPermitApply(session: LinkSession?, roomInfo: PermitApplyMessage?) {
    }

    @ObsoleteMarker
    override fun onGuestListChanged(online: List<LinkUser?>?, offline: List<LinkUser?>?) {
    }

    override fun onLeave(session: LinkSession?, message: LeaveMessage?) {
    }

    override fun onListChanged(joinList: LinkListChannel?, message: ListChangeMessage?) {
    }

    override fun onJoinRoomDirect(roomId: LinkSession?, message: JoinRoomDirectMessage?) {
    }

    override fun onGroupUserChanged(group: LinkSession?, session: String?) {
    }

    override fun onKickOut(session: LinkSession?, message: KickOutMessage?) {
    }

    /**
     * autoRetry is not consulted, and the error goes no further than this call.
     */
    override fun onLinkError(session: LinkSession?, autoRetry: Boolean, error: LinkCoreError) {
    }

    override fun onCancelApplyGroup(group: LinkSession?, session: CancelApplyGroupMessage?) {
    }

    override fun onCancelApply(session: LinkSession?, message: CancelApplyMessage?) {
    }

    override fun onChannelInfoChanged(channelInfo: LinkChannelInfo) {
    }

    @ObsoleteMarker
    override fun onLinkStateFlags(roomId: String?, audioEnabled: Boolean, videoEnabled: Boolean) {
    }

    override fun onCancelInvite(session: LinkSession?, roomInfo: CancelInviteMessage?) {
    }

    override fun onCancelInviteGroup(group: LinkSession?, session: CancelInviteGroupMessage?) {
    }

    override fun onUserStreamStateChanged(userId: String?, isPlaying: Boolean) {
    }

    /**
     * Channel destruction sizes and info are ignored here.
     */
    override fun onChannelDestroyed(closeInfo: LinkSession?, info: DestroyChannelMessage?, width: Int?, height: Int?) {
    }

    override fun onRoomInfoUpdated(state: Long, userCount: LinkRoomInfo) {
    }

    override fun onSizeChanged(width: Int, height: Int) {
    }

    override fun onAudioStateUpdated(code: Int, state: LinkAudioState?) {
    }

    override fun onUserCustomMessage(session: LinkSession?, message: LinkUser?, extra: CustomLinkMessage?) {
    }

    override fun onInviteGroup(session: LinkSession?, inviteGroup: InviteGroupMessage?) {
    }

    override fun onRtcStartResult(context: LinkSession?, message: RtcStartResultMessage?) {
    }

    /**
     * Retry, reset and stop notifications leave the presenter untouched.
     */
    override fun onLinkRetry() {
    }

    override fun onAvatarChanged(avatarUrl: Avatar?, userId: String?) {
    }

    override fun onLinkReset() {
    }

    override fun onLinkStopped() {
    }

    override fun onSurfaceDestroyed(eglContextHandle: String?, surface: SurfaceView?) {
    }

    override fun onChannelCountChanged(session: LinkSession?, count: Int, total: Int) {
    }

    override fun onApplyGroup(session: LinkSession?, roomInfo: ApplyGroupMessage?) {
    }

    override fun onJoinGroupDirect(group: JoinGroupDirectIMModel?) {
    }

    override fun onAudioStateChanged(userId: String?, isEnabled: Boolean) {
    }

    /**
     * Overload of the session-based onChannelCountChanged; both versions are empty.
     */
    override fun onChannelCountChanged(oldCount: Int, newCount: Int) {
    }

    override fun onCreateChannel(session: LinkSession?, message: CreateChannelMessage?) {
    }

    override fun onLinkLayoutChanged(width: Int, height: Int, mode: Int) {
    }

    /**
     * Returning null means no group-level listener is supplied for any session.
     */
    override fun getGroupListener(session: LinkSession?): GroupLinkListener? { return null }

    /**
     * Position maps delivered here are ignored. The position handling shown sits in
     * MicPositionTracker.onMicInfoUpdated.
     */
    override fun onMicPositionsUpdated(positions: Map<String, MicPositionContentInfo>?) {
    }

    override fun onChannelUpdated(updated: LinkChannelInfo?) {
    }

    override fun onChannelChanged(channel: LinkChannelInfo?) {
    }

    override fun onGroupIdChanged(klass: LinkSession?, oldGroupId: String?, newGroupId: String?) {
    }

    override fun onGroupInfo(klass: LinkSession?, error: String?, data: String?) {
    }

    override fun onError(session: LinkSession?, error: LinkCoreError?) {
    }

    override fun onSlotChanged(session: LinkSession?, roomInfo: Int) {
    }

    override fun onStreamInfoChanged(userId: String?, channelInfo: LinkRoomInfo?, videoEnabled: StreamInfo?) {
    }

    override fun onPermitApplyReceived(session: LinkSession?, message: PermitApplyMessage?) {
    }

    /**
     * Surface creation, like onSurfaceDestroyed, is not handled here.
     */
    override fun onSurfaceCreated(eglContextHandle: String?, surface: SurfaceView?) {
    }

    override fun onReplyInvite(session: LinkSession?, message: ReplyInviteMessage?) {
    }

    override fun onLinkStarted() {
    }

    /**
     * Empty, unlike onLinkTypeUpdated, so link-type changes arriving through this signature post
     * no update task.
     */
    override fun onLinkTypeChanged(session: LinkSession?, changeFlag: Int, info: LinkTypeInfo?, linkMicId: String?, ext: CustomLinkMessage?) {
    }

    /**
     * Fills the caller's map in place. The mic-id key is always written, even with a null value.
     * The position key is written only for a non-null position, as its toString form (position 3
     * becomes "3"). A null position leaves any earlier entry under that key unchanged.
     */
    override fun reportZoomParams(params: MutableMap<String, String?>) {
        params.apply {
            put(LinkMicPresenter.LINK_MIC_ID_KEY, presenter.linkMicPresenter.getZoomLinkMicId())
            presenter.linkMicPresenter.getZoomLinkMicPosition()?.let {
                put(LinkMicPresenter.ANCHOR_ID_KEY, it.toString())
            }
        }
        // The getters are read again for logging, so the position is logged as returned, without
        // toString, and is logged even when null.
        LinkLogService.get().log(
            "ZoomAnchorMessageHandler",
            mapOf<String, Any?>(
                "action" to "updateZoomLinkMicIdHandler",
                LinkMicPresenter.LINK_MIC_ID_KEY to presenter.linkMicPresenter.getZoomLinkMicId(),
                LinkMicPresenter.ANCHOR_ID_KEY to presenter.linkMicPresenter.getZoomLinkMicPosition()
            )
        )
    }

    override fun onReplyInviteReceived(session: LinkSession?, message: ReplyInviteMessage?) {
    }

    override fun onGroupChange(session: LinkSession?, message: GroupChangeMessage?) {
    }

    override fun onP2PGroupChange(session: LinkSession?, message: P2PGroupChangeMessage?) {
    }

    /**
     * Error codes reported here are neither logged nor forwarded.
     */
    override fun onErrorCode(code: Int, message: String?) {
    }

    override fun onDirectJoin(userId: LinkSession?, message: DirectJoinMessage?) {
    }

    override fun onLinkEvent(eventType: Long, event: LinkRoomInfo, user: LinkEventExtra?) {
    }

    override fun onSessionReady(klass: LinkSession?) {
    }

    override fun onSessionStart(klass: LinkSession?) {
    }

    /**
     * Mute changes are not mirrored into the presenter here. Muting goes through
     * ZoomLinkMicBase.setUserMuted.
     */
    override fun onMuteChanged(muteType: String?, isMuted: Boolean) {
    }

    override fun onReplyInviteGroup(group: LinkSession?, session: ReplyInviteGroupMessage?) {
    }

    override fun onPreviewStopped() {
    }

    override fun onPreviewStarted() {
    }

    /**
     * RTC state changes are ignored; onRtcMessage is the only RTC callback here with a body.
     */
    override fun onRtcStateChanged(context: LinkRtcStateChangeContext?) {
    }
}
