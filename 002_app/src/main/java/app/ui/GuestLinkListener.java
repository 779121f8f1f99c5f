/*
 * Turns link-core events into guest presenter calls. Apply, cancel-apply, permit-apply and P2P
 * group-change events are forwarded with no arguments. A user-info change is forwarded as its
 * link-mic id, user id and extra. Inner user-list changes are always logged, and they are rerouted
 * through onUserInfoChange only while BattleInviteGuard is enabled. Every other handler has an
 * empty body, except getGroupListener, which returns null.
 */
package app.ui;

import android.view.SurfaceView;

import com.bytedance.android.livesdk.comp.api.linkcore.model.ApplyGroupMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.ApplyMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.CancelApplyGroupMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.CancelApplyMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.CancelInviteGroupMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.CancelInviteMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.CreateChannelMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.CustomLinkMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.DestroyChannelMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.DirectJoinMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.GroupChangeMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.InteractAudioVolumeInfo;
import com.bytedance.android.livesdk.comp.api.linkcore.model.InviteGroupMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.InviteMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.JoinGroupDirectIMModel;
import com.bytedance.android.livesdk.comp.api.linkcore.model.JoinRoomDirectMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.KickOutMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LeaveGroupMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LeaveMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkCoreError;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkLayerRTCMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser;
import com.bytedance.android.livesdk.comp.api.linkcore.model.ListChangeMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.MicPositionContentInfo;
import com.bytedance.android.livesdk.comp.api.linkcore.model.P2PGroupChangeMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.PermitApplyGroupMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.PermitApplyMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.ReplyInviteGroupMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.ReplyInviteMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.RtcStartResultMessage;

import java.util.List;
import java.util.Map;

import webcast.data.multi_guest_social_data.Avatar;

/**
 * 连麦监听器
 * 处理连麦状态变化
 * 处理用户信息变化
 */
public final class GuestLinkListener implements LinkCoreListener {
    /**
     * The only state in this class; it is never reassigned. Its type is GuestPresenter, not the
     * MultiGuestV3GuestPresenter that the provider classes capture.
     */
    public final GuestPresenter presenter;

    /**
     * A null presenter is not rejected here; it fails only when one of the forwarding handlers
     * runs.
     */
    public GuestLinkListener(GuestPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onCancelApply(LinkSession linkSession, CancelApplyMessage cancelApplyMessage) {
        // The session and the cancel message are dropped, so the presenter learns only that this
        // event arrived.
        presenter.onCancelApply();

    }

    @Override
    public final void onP2PGroupChange(LinkSession linkSession, P2PGroupChangeMessage linkCoreChangeMessage) {
        // Same pattern: none of the P2PGroupChangeMessage content goes past this call.
        presenter.onP2PGroupChange();

    }

    @Override

    public final void onApply(LinkSession linkSession, ApplyMessage applyMessage) {
        // Apply events reach the presenter with no payload; whatever the ApplyMessage holds stays
        // here.
        presenter.onApply();

    }

    @Override
    public final void onPermitApply(LinkSession linkSession, PermitApplyMessage permitApplyMessage) {
        // Also forwarded with no data. The separate onPermitApplyReply callback further down is
        // not forwarded at all.
        presenter.onPermitApply();

    }




    @Override
    public final void onInnerUserListChange(
            LinkSession linkSession,
            int funLinkLayerFlags,
            LinkUserManager linkUserManager,
            String str,
            CustomLinkMessage customLayerMessage
    ) {
        // Logs the raw change flag under the LinkUserInfoCenter tag on every call, whether or not
        // the guard below lets the change through.
        Logger.info("LinkUserInfoCenter".toString(), "onInnerUserListChange changeFlag=" + funLinkLayerFlags );
        // While BattleInviteGuard reports disabled, the log line is the only effect. For example,
        // a flag of 4 is logged and nothing reaches the presenter.
        if (BattleInviteGuard.INSTANCE.isEnabled()) {
            // linkUserManager is passed where onUserInfoChange expects a LinkTypeInfo, so
            // LinkUserManager must be assignable to that type. The other arguments pass through
            // unchanged.
            onUserInfoChange(linkSession, funLinkLayerFlags, linkUserManager, str, customLayerMessage);
        }
    }

    @Override
    public final void onUserInfoChange(
            LinkSession linkSession,
            int funLinkLayerFlags,
            LinkTypeInfo infoModel,
            String str, CustomLinkMessage customLayerMessage) {
        // infoModel is dereferenced three times without a null check, so a null model throws here.
        // The flags, the string and the custom message are not forwarded.
        presenter.onUserInfoChanged(infoModel.getLinkMicId(), infoModel.getUserId(), infoModel.getExtra());

    }

    /**
     * Group user info is not forwarded; unlike onUserInfoChange, this body is empty.
     */
    @Override
    public final void onGroupUserInfo(LinkSession linkSession, int i, LinkTypeInfo funLinkTypeInfoModel, String str, CustomLinkMessage roomEnterMessage) {

    }

    /**
     * Direct-join callbacks, here and in the two that follow, have empty bodies, so direct joins
     * cause no presenter call.
     */
    @Override
    public final void onDirectJoin(LinkSession linkSession, DirectJoinMessage directJoinMessage) {

    }

    @Override
    public final void onJoinGroupDirect(JoinGroupDirectIMModel block) {

    }

    @Override
    public final void onJoinRoomDirect(LinkSession linkSession, JoinRoomDirectMessage joinRoomDirectMessage) {

    }

    /**
     * Local-state and RTC-message callbacks do nothing in this class.
     */
    @Override
    @ObsoleteMarker
    public final void onLocalState(String hostUserId, boolean isMuted, boolean z2) {

    }

    @Override
    @ObsoleteMarker
    public final void onRtcMessage(LinkLayerRTCMessage rtcMessage) {}

    @Override
    public final GroupLinkListener getGroupListener(LinkSession linkSession) {
        // Returns null instead of a GroupLinkListener, so any caller gets no group-level listener
        // from this class.
        return null;
    }

    /**
     * The invite lifecycle callbacks here (received, reply and cancel) never reach the presenter.
     */
    @Override
    public final void onInviteReceived(LinkSession linkSession, InviteMessage inviteMessage) {

    }

    @Override
    public final void onReplyInvite(LinkSession linkSession, ReplyInviteMessage replyinviteMessage) {

    }

    @Override
    public final void onCancelInvite(LinkSession linkSession, CancelInviteMessage cancelInviteMessage) {

    }

    /**
     * Numeric status updates and kick-out notices are not acted on, so a kick-out changes nothing
     * through this listener.
     */
    @Override
    public final void onStatus(int i, LinkSession linkSession) {

    }

    @Override
    public final void onKickOut(LinkSession linkSession, KickOutMessage kickOutMessage) {

    }

    /**
     * Session events and raw string messages are dropped.
     */
    @Override
    public final void onSessionEvent(LinkSession linkSession, LinkSessionEvent event) {

    }

    @Override
    public final void onMessage(String message) {

    }

    /**
     * Channel info is dropped; onChannelInfoUpdate, onChannelPreview and onChannelApply further
     * down are empty as well.
     */
    @Override
    public final void onChannelInfo(LinkChannelInfo callModel) {

    }

    /**
     * Reply results and onInvite do nothing.
     */
    @Override
    public final void onReplyInviteResult(LinkSession linkSession, ReplyInviteMessage replyInviteMessage) {

    }

    @Override
    public final void onInvite(LinkSession linkSession, InviteMessage inviteMessage) {

    }

    /**
     * Volume values are discarded; onVolumeInfo and onSpeakingChanged further down leave audio
     * levels unused too.
     */
    @Override
    public final void onVolumeChanged(String key, float videoVolume, float audioVolume) {}

    /**
     * The room changed, left, extra and payload callbacks all have empty bodies.
     */
    @Override
    public final void onRoomChanged(long callId, LinkRoomInfo roomInfo) {

    }

    /**
     * The state and status-update integers are ignored.
     */
    @Override
    public final void onStateChanged(int i, int i2) {

    }

    @Override
    public final void onStatusUpdate(int i, int i2, int i3) {

    }

    @Override
    public final void onRoomLeft(long callId, LinkRoomInfo roomInfo) {

    }

    @Override
    public final void onRoomExtra(long callId, LinkRoomInfo roomInfo, LinkEventExtra extra) {

    }

    @Override
    public final void onRoomPayload(String key, LinkRoomInfo roomInfo, LinkRoomPayload payload) {

    }

    /**
     * User list deltas and full user updates are not copied into the presenter; the inner-list
     * path above is the only one that forwards user data.
     */
    @Override
    @ObsoleteMarker
    public final void onUsersChanged(List<LinkUser> attach, List<LinkUser> detach) {
    }

    @Override
    public final void onUsersUpdated(List<LinkUser> users) {}

    @Override
    @ObsoleteMarker
    public final void onExtraChanged(Map<String, String> map) {}

    /**
     * Changes to the mic position map are ignored.
     */
    @Override
    public final void onMicPositionChanged(Map<String, MicPositionContentInfo> p0) {

    }

    /**
     * Channel create and destroy events, including the destroy error values, have no effect here.
     */
    @Override
    public final void onCreateChannel(LinkSession linkSession, CreateChannelMessage createChannelMessage) {

    }

    @Override
    public final void onDestroyChannel(LinkSession linkSession, DestroyChannelMessage destroyChannelMessage, Integer errorCode, Integer errorDesc) {

    }

    /**
     * Leave events, group changes and group leaves are not forwarded.
     */
    @Override
    public final void onLeave(LinkSession linkSession, LeaveMessage leaveMessage) {

    }

    @Override
    public final void onGroupChange(LinkSession linkSession, GroupChangeMessage linkCoreChangeMessage) {}

    @Override
    public final void onLeaveGroup(LinkSession linkSession, LeaveGroupMessage leaveGroupMessage) {

    }

    /**
     * Attached and detached video surfaces are not tracked by this class.
     */
    @Override
    public final void onVideoAttached(String key, SurfaceView surfaceView) {

    }

    @Override
    public final void onVideoDetached(String key, SurfaceView surfaceView) {

    }

    /**
     * The permit reply is ignored, unlike onPermitApply, which is forwarded.
     */
    @Override
    public final void onPermitApplyReply(LinkSession linkSession, PermitApplyMessage permitApplyMessage) {

    }

    /**
     * Text updates and list-change messages are dropped.
     */
    @Override
    public final void onTextUpdated(String key, String str) {

    }

    @Override
    public final void onListChanged(LinkChannelListener linkChannelListener, ListChangeMessage listChangeMessage) {

    }

    @Override
    public final void onVolumeInfo(List<InteractAudioVolumeInfo> list) {

    }

    @Override
    public final void onSpeakingChanged(String key, boolean z) {

    }

    /**
     * Guest list changes and audience changes are ignored here.
     */
    @Override
    @ObsoleteMarker
    public final void onGuestsChanged(List<LinkUser> guestsFinal, List<LinkUser> list) {

    }

    @Override
    public final void onOnAudienceChanged(LinkSession linkSession, String str) {

    }

    /**
     * Current and maximum seat counts are not passed on.
     */
    @Override
    public final void onSeatUpdate(LinkSession linkSession, int curCount, int maxCount) {

    }

    /**
     * Custom user messages are dropped.
     */
    @Override
    public final void onCustomUserMessage(LinkSession linkSession, LinkUser linkUser, CustomLinkMessage customLayerMessage) {

    }

    /**
     * The group invite, cancel, apply, permit and reply callbacks are all empty, so no group-level
     * link flow passes through this listener.
     */
    @Override
    public final void onInviteGroup(LinkSession linkSession, InviteGroupMessage inviteGroupMessage) {

    }

    @Override
    public final void onCancelInviteGroup(LinkSession linkSession, CancelInviteGroupMessage cancelinviteGroupMessage) {

    }

    /**
     * Session ready, RTC start and session info produce no action.
     */
    @Override
    public final void onSessionReady(LinkSession linkSession) {

    }

    @Override
    public final void onApplyGroup(LinkSession linkSession, ApplyGroupMessage applyGroupMessage) {

    }

    @Override
    public final void onRtcStart(LinkSession linkSession, RtcStartResultMessage rtcStartResultMessage) {

    }

    @Override
    public final void onSessionInfo(LinkSession linkSession, String str, String str2) {

    }

    /**
     * The clear, channel-id and clear-all callbacks leave the presenter untouched.
     */
    @Override
    public final void onClear() {

    }

    @Override
    public final void onChannelId(LinkSession linkSession, String userId) {

    }

    @Override
    public final void onClearAll(LinkSession linkSession) {

    }

    @Override
    public final void onChannelInfoUpdate(LinkSession linkSession, String str, String str2) {

    }

    @Override
    public final void onPermitApplyGroup(LinkSession linkSession, PermitApplyGroupMessage permitApplyGroupMessage) {

    }

    @Override
    public final void onCancelApplyGroup(LinkSession linkSession, CancelApplyGroupMessage cancelApplyGroupMessage) {

    }

    /**
     * A LinkCoreError reaching here is neither logged nor forwarded, and the same holds for the
     * error in onLinkResult.
     */
    @Override
    public final void onFailed(LinkSession linkSession, LinkCoreError linkCoreError) {

    }

    /**
     * User joins, avatar, name, mic-user and mute changes are not forwarded.
     */
    @Override
    public final void onUserJoined(long userId, LinkSession session) {

    }

    @Override
    public final void onAvatarChanged(Avatar avatar, String userId) {
    }

    @Override
    @ObsoleteMarker
    public final void onNameChanged(String userId) {
    }

    @Override
    public final void onMicUserUpdated(String userId, long cameraId) {
    }

    /**
     * Recovery, reset and refresh callbacks do nothing.
     */
    @Override
    public final void onRecover(LinkSession linkSession) {

    }

    @Override
    public final void onMuteChanged(String userId, boolean linkMicId) {
    }

    @Override
    public final void onReset() {

    }

    @Override
    public final void onRefresh() {

    }

    @Override
    public final void onLinkResult(LinkSession p0, boolean p1, LinkCoreError p2) {

    }

    @Override
    public final void onLinkMicChanged(String userId, boolean linkMicId) {

    }

    /**
     * Link status is ignored here, even though MultiGuestUiCallback declares its own onLinkStatus.
     */
    @Override
    public final void onLinkStatus(int i, String userId) {

    }

    /**
     * RTC state changes and disconnect notices are ignored.
     */
    @Override
    public final void onRtcStateChanged(LinkRtcStateChangeContext rtcStateChangedEvent) {

    }

    @Override
    public final void onDisconnected() {

    }

    @Override
    public final void onReplyInviteGroup(LinkSession linkSession, ReplyInviteGroupMessage replyInviteGroupMessage) {

    }

    /**
     * Finish, audio-state, channel and counter notices have no effect.
     */
    @Override
    public final void onFinish() {

    }

    @Override
    public final void onAudioStateChanged(int livePlayerState, LinkAudioState state) {

    }

    @Override
    public final void onChannelPreview(LinkChannelInfo callModel) {

    }

    @Override
    public final void onChannelApply(LinkChannelInfo callModel) {

    }

    @Override
    public final void onCounter(LinkSession linkSession, int i) {

    }

    /**
     * Count changes are ignored, like onCounter above; onReconnect is empty too.
     */
    @Override
    public final void onCountChanged(int i, int i2) {

    }

    @Override
    public final void onReconnect() {

    }
}
