/*
 * Listens to link-core events for a link room and keeps its view controller's link type current.
 * Three callbacks end in the same updateLinkType call: a channel info change and an RTC state
 * change each derive a type through LinkIdMapper, while a link-type change passes its value
 * straight on. A leave event also notifies the controller, but only when the departing user is the
 * current user. The handler holds nothing but the shared LinkRoomContext, so the order of updates
 * is whatever order the caller delivers events in.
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
import com.bytedance.android.livesdk.userservice.UserService;

import java.util.List;
import java.util.Map;

import webcast.data.multi_guest_social_data.Avatar;

/**
 * Forwards link-type changes to {@link LinkRoomContext#viewController} and notifies it when the
 * current user leaves; all other link-core callbacks are no-ops.
 */
public final class LinkRoomEventHandler implements LinkCoreListener {

    /**
     * Set once in the constructor. Every callback with an effect reaches the view controller
     * through it.
     */
    public final LinkRoomContext context;

    public LinkRoomEventHandler(LinkRoomContext context) {
        this.context = context;
    }

    @Override
    public final void onChannelInfoChanged(LinkChannelInfo channelInfo) {
        // LinkIdMapper reduces the whole channel info to a link type. Nothing else from the
        // channel is kept by this handler.
        int type = LinkIdMapper.linkTypeFromChannel(channelInfo);
        context.viewController.updateLinkType(type);
    }

    @Override
    public final void onRtcStateChanged(LinkRtcStateChangeContext ctx) {
        // Only the inner-architecture state is mapped, with a constant false as the second
        // argument. allLinkState and crossArchLinkState on the same context are ignored.
        int type = LinkIdMapper.linkTypeFromState(ctx.innerArchLinkState, false);
        context.viewController.updateLinkType(type);
    }

    @Override
    public final void onLeave(LinkSession session, LeaveMessage data) {
        // The id is a boxed Long and may be null. The null check comes before the comparison, so a
        // leave event without an id is ignored rather than compared.
        Long userId = data.leftUser.userId;
        if (userId != null && userId == UserService.getInstance().user().getCurrentUserId()) {
            // Only the current user's own departure reaches the controller. Other participants
            // leaving produce no call.
            context.viewController.onSelfLeft();
        }
    }

    @Override
    public final void onLinkTypeChanged(int linkType, LinkSession session) {
        // The type arrives ready-made, so it is forwarded without mapping and the session is never
        // read.
        context.viewController.updateLinkType(linkType);
    }

    /**
     * Legacy user-list changes are dropped here, and user lists never reach the controller through
     * this handler.
     */
    @Override
    @LegacyCallback
    public final void onLinkUsersChanged(List<LinkUser> list, List<LinkUser> list2) {
    }

    /**
     * Joining or leaving a room does not change the link type. The type changes only through the
     * three forwarding callbacks above.
     */
    @Override
    public final void onRoomJoined(long j, LinkRoomInfo roomInfo) {
    }

    @Override
    public final void onRoomLeft(long j, LinkRoomInfo roomInfo) {
    }

    /**
     * Raw state codes are not mapped to link types. Only onRtcStateChanged's inner-architecture
     * state is.
     */
    @Override
    public final void onStateCodeChanged(int i, int i2) {
    }

    /**
     * Stream info is not stored or forwarded, so layout or view code must get it from another
     * listener.
     */
    @Override
    public final void onStreamInfoReceived(String str, LinkRoomInfo linkRoomInfo,
                               StreamInfo streamInfo) {
    }

    /**
     * Unlike onChannelInfoChanged, the initial channel info is not mapped, so this handler sends
     * no link type for it.
     */
    @Override
    public final void onChannelInfoInitialized(LinkChannelInfo linkChannelInfo) {
    }

    @Override
    public final void onUserAudioStateChanged(String str, boolean z) {
    }

    @Override
    @LegacyCallback
    public final void onExtraInfoUpdated(Map<String, String> map) {
    }

    /**
     * Remote views are neither attached nor removed here, so view handling relies on other
     * listeners.
     */
    @Override
    public final void onRemoteViewAdded(String str, SurfaceView surfaceView) {
    }

    @Override
    public final void onRemoteViewRemoved(String str, SurfaceView surfaceView) {
    }

    @Override
    public final void onRoomEvent(long j, LinkRoomInfo linkRoomInfo, LinkEventExtra linkEventExtra) {
    }

    @Override
    public final void onLayoutParamsChanged(int i, int i2, int i3) {
    }

    @Override
    public final void onUserPropertyChanged(String str, String str2) {
    }

    /**
     * Clearing the channel does not send a reset type to the controller.
     */
    @Override
    public final void onChannelInfoCleared(LinkChannelInfo linkChannelInfo) {
    }

    @Override
    public final void onUserVideoStateChanged(String str, boolean z) {
    }

    @Override
    public final void onListChanged(LinkListChannel linkListChannel, ListChangeMessage listChangeMessage) {
    }

    @Override
    public final void onUserPublishStateChanged(String str, boolean z) {
    }

    @Override
    public final void onUserTimeUpdated(String str, long j) {
    }

    /**
     * Engine start and stop carry no link type and cause no controller call.
     */
    @Override
    public final void onEngineStarted() {
    }

    @Override
    public final void onEngineStopped() {
    }

    @Override
    public final void onUserPositionChanged(String str, float f, float f2) {
    }

    @Override
    @LegacyCallback
    public final void onOnlineUsersChanged(List<LinkUser> list, List<LinkUser> list2) {
    }

    @Override
    public final void onJoinGroupDirect(JoinGroupDirectIMModel joinGroupDirectIMModel) {
    }

    @Override
    public final void onMicPositionContentChanged(Map<String, MicPositionContentInfo> map) {
    }

    /**
     * Reported errors are not passed to the controller by this handler.
     */
    @Override
    public final void onErrorReported(int i, String str) {
    }

    /**
     * Connect, disconnect and release notifications do not call updateLinkType. RTC-driven type
     * changes come only through onRtcStateChanged.
     */
    @Override
    public final void onRtcConnected() {
    }

    @Override
    public final void onAvatarChanged(Avatar avatar, String str) {
    }

    @Override
    @LegacyCallback
    public final void onCustomMessage(String str) {
    }

    @Override
    public final void onRtcDisconnected() {
    }

    /**
     * A finished session, even one that carries an error, does not notify the controller.
     */
    @Override
    public final void onSessionFinished(LinkSession linkSession, boolean z, LinkCoreError linkCoreError) {
    }

    @Override
    public final void onRtcReleased() {
    }

    @Override
    public final void onRtcStatsChanged(int i, int i2) {
    }

    @Override
    public final void onAudioStateChanged(int i, LinkAudioState linkAudioState) {
    }

    @Override
    public final void onPermitApplyReceived(LinkSession linkSession, PermitApplyMessage permitApplyMessage) {
    }

    @Override
    public final void onReplyInviteReceived(LinkSession linkSession, ReplyInviteMessage replyInviteMessage) {
    }

    @Override
    public final void onCancelInvite(LinkSession linkSession, CancelInviteMessage cancelInviteMessage) {
    }

    @Override
    public final void onInviteInfo(LinkSession linkSession, LinkInviteInfo linkInviteInfo) {
    }

    /**
     * A kick-out does not call onSelfLeft. Only onLeave with the current user's id does.
     */
    @Override
    public final void onKickOut(LinkSession linkSession, KickOutMessage kickOutMessage) {
    }

    @Override
    public final void onCreateChannel(LinkSession linkSession, CreateChannelMessage createChannelMessage) {
    }

    /**
     * Session state transitions are ignored. The link type follows only the channel, RTC state and
     * link-type callbacks.
     */
    @Override
    public final void onSessionStateChanged(LinkSession linkSession, int i, int i2) {
    }

    @Override
    public final void onCustomMessageFromUser(LinkSession linkSession, LinkUser linkUser, CustomLinkMessage customLinkMessage) {
    }

    @Override
    public final void onInviteGroup(LinkSession linkSession, InviteGroupMessage inviteGroupMessage) {
    }

    @Override
    public final void onCancelInviteGroup(LinkSession linkSession, CancelInviteGroupMessage cancelInviteGroupMessage) {
    }

    @Override
    public final void onCancelApply(LinkSession linkSession, CancelApplyMessage cancelApplyMessage) {
    }

    /**
     * Session creation, joining and destruction produce no controller call. Only the link type and
     * the self-leave signal are forwarded.
     */
    @Override
    public final void onSessionCreated(LinkSession linkSession) {
    }

    @Override
    public final void onApplyGroup(LinkSession linkSession, ApplyGroupMessage applyGroupMessage) {
    }

    @Override
    public final void onSessionExtraChanged(LinkSession linkSession, String str, String str2) {
    }

    @Override
    public final void onSessionContentChanged(LinkSession linkSession, String str, String str2) {
    }

    /**
     * Invite, apply and permit traffic in both directions is ignored here. The controller learns
     * of its outcome only when the link type or channel info changes.
     */
    @Override
    public final void onInviteSent(LinkSession linkSession, InviteMessage inviteMessage) {
    }

    @Override
    public final void onAllSessionsCleared() {
    }

    @Override
    public final void onLinkedUsersUpdated(List<LinkUser> list) {
    }

    @Override
    public final void onCancelApplyGroup(LinkSession linkSession, CancelApplyGroupMessage cancelApplyGroupMessage) {
    }

    @Override
    public final void onPermitApplyGroup(LinkSession linkSession, PermitApplyGroupMessage permitApplyGroupMessage) {
    }

    @Override
    public final void onCustomRequestResult(LinkSession linkSession, int i, LinkTypeInfo linkTypeInfo, String str,
                              CustomLinkMessage customLinkMessage) {
    }

    @Override
    public final void onCustomReplyResult(LinkSession linkSession, int i, LinkUserManager linkUserManager, String str,
                                CustomLinkMessage customLinkMessage) {
    }

    @Override
    @LegacyCallback
    public final void onUserMediaStateChanged(String str, boolean z, boolean z2) {
    }

    /**
     * Session errors and failures are not surfaced through this handler.
     */
    @Override
    public final void onSessionError(LinkSession linkSession, int i) {
    }

    @Override
    public final void onRtcStartResult(LinkSession linkSession, RtcStartResultMessage rtcStartResultMessage) {
    }

    @Override
    public final void onDirectJoin(LinkSession linkSession, DirectJoinMessage directJoinMessage) {
    }

    @Override
    public final void onReplyInviteGroup(LinkSession linkSession, ReplyInviteGroupMessage replyInviteGroupMessage) {
    }

    @Override
    public final void onSessionMessage(LinkSession linkSession, String str) {
    }

    @Override
    public final void onSessionFailed(LinkSession linkSession, LinkCoreError linkCoreError) {
    }

    @Override
    public final void onJoinRoomDirect(LinkSession linkSession, JoinRoomDirectMessage joinRoomDirectMessage) {
    }

    @Override
    public final void onSessionTimeout(long j, LinkSession linkSession) {
    }

    @Override
    public final void onInviteReceived(LinkSession linkSession, InviteMessage inviteMessage) {
    }

    @Override
    public final void onP2PGroupChange(LinkSession linkSession, P2PGroupChangeMessage p2PGroupChangeMessage) {
    }

    @Override
    @LegacyCallback
    public final void onLinkLayerRtcMessage(LinkLayerRTCMessage linkLayerRTCMessage) {
    }

    @Override
    public final void onCustomApplyResult(LinkSession linkSession, int i, LinkTypeInfo linkTypeInfo, String str,
                             CustomLinkMessage customLinkMessage) {
    }

    @Override
    public final void onSessionNotice(LinkSession linkSession, String str) {
    }

    /**
     * Returns null for every session, so this handler never supplies a group listener.
     */
    @Override
    public final GroupLinkListener getGroupListener(LinkSession linkSession) {
        return null;
    }

    @Override
    public final void onApply(LinkSession linkSession, ApplyMessage applyMessage) {
    }

    /**
     * Group membership changes do not update the link type directly.
     */
    @Override
    public final void onGroupChange(LinkSession linkSession, GroupChangeMessage groupChangeMessage) {
    }

    @Override
    public final void onDestroyChannel(LinkSession linkSession, DestroyChannelMessage destroyChannelMessage,
                               Integer num, Integer num2) {
    }

    @Override
    public final void onPermitApplySent(LinkSession linkSession, PermitApplyMessage permitApplyMessage) {
    }

    /**
     * Leaving a group is separate from onLeave and does not notify the controller, even for the
     * current user.
     */
    @Override
    public final void onLeaveGroup(LinkSession linkSession, LeaveGroupMessage leaveGroupMessage) {
    }

    @Override
    public final void onSessionDestroyed(LinkSession linkSession) {
    }

    @Override
    public final void onSessionJoined(LinkSession linkSession) {
    }

    @Override
    public final void onReplyInviteSent(LinkSession linkSession, ReplyInviteMessage replyInviteMessage) {
    }

    /**
     * Volume indications arrive often and are ignored, so this handler does no per-frame work.
     */
    @Override
    public final void onAudioVolumeIndication(List<InteractAudioVolumeInfo> list) {
    }

    /**
     * A user joining RTC does not trigger onSelfLeft or updateLinkType.
     */
    @Override
    public final void onUserJoinedRtc(String str) {
    }
}
