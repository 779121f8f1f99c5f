/*
 * Link-core listener for a shared-background guest that acts on exactly one event. A linker-mode
 * change is logged with its old and new values and then triggers a refresh of the guest view
 * model. Every other callback, covering rooms, channels, RTC, streams, sessions and the apply,
 * invite, kick-out and group messages, has an empty body. getGroupLinkListener returns null for
 * every session. Link events that are not linker-mode changes therefore never refresh the view
 * model from this class.
 */
package app.ui;

import android.view.SurfaceView;

import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.sharedbg.guest.MultiGuestSharedBgGuestViewModel;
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

public final class GuestSharedBgLinkListener implements LinkCoreListener {
    public final MultiGuestSharedBgGuestViewModel viewModel;

    public GuestSharedBgLinkListener(MultiGuestSharedBgGuestViewModel interactViewModel) {
        this.viewModel = interactViewModel;
    }

    /**
     * Unlike the two layout listeners, this path is not gated by CountUtil, so the log and the
     * refresh run on every call. For old mode 1 and new mode 2, the log reads "onLinkerModeChanged
     * oldLinkerMode=1, newLinkerMode=2". The modes are only printed and never compared, so equal
     * old and new values still cause a refresh.
     */
    @Override
    public final void onLinkerModeChanged(int oldLinkerMode, int newLinkerMode) {
        this.viewModel.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onLinkerModeChanged oldLinkerMode=")
                .append(oldLinkerMode).append(", newLinkerMode=").append(newLinkerMode)));
        // The refresh runs after the log, and the callback name serves as its reason.
        this.viewModel.refresh("onLinkerModeChanged");
    }

    /**
     * Changes to the linked user lists are not tracked here, so membership changes alone never
     * refresh the shared background.
     */
    @Override
    @CallbackMarker
    public final void onLinkUsersChanged(List<LinkUser> addList, List<LinkUser> list) {
    }

    /**
     * Room join and leave events carry room info, but this listener uses neither.
     */
    @Override
    public final void onRoomJoined(long j, LinkRoomInfo info) {
    }

    @Override
    public final void onRoomLeft(long j, LinkRoomInfo info) {
    }

    /**
     * Generic state codes are ignored here; only the linker mode, reported through
     * onLinkerModeChanged, drives a refresh.
     */
    @Override
    public final void onStateChanged(int i, int i2) {
    }

    /**
     * This class holds no stream or SurfaceView reference, so stream arrival and remote view
     * creation or removal have nothing to update.
     */
    @Override
    public final void onStreamAdded(String str, LinkRoomInfo linkRoomInfo, StreamInfo streamInfo) {
    }

    /**
     * Channel creation, joining and leaving are not passed to the view model.
     */
    @Override
    public final void onChannelCreated(LinkChannelInfo linkChannelInfo) {
    }

    /**
     * Per-user audio and video mute flags are not passed to the view model.
     */
    @Override
    public final void onUserAudioMuted(String str, boolean z) {
    }

    /**
     * The live report map is neither read nor kept.
     */
    @Override
    @CallbackMarker
    public final void onLiveReport(Map<String, String> liveReport) {
    }

    @Override
    public final void onRemoteViewCreated(String streamId, SurfaceView view) {
    }

    @Override
    public final void onRemoteViewRemoved(String str, SurfaceView view) {
    }

    @Override
    public final void onRoomEvent(long j, LinkRoomInfo info, LinkEventExtra extra) {
    }

    @Override
    public final void onVideoSizeChanged(int i, int i2, int i3) {
    }

    /**
     * Errors are not logged or reported from here; onError and onLinkError return without touching
     * the view model.
     */
    @Override
    public final void onError(String str, String errorKey) {
    }

    @Override
    public final void onChannelJoined(LinkChannelInfo info) {
    }

    @Override
    public final void onChannelLeft(LinkChannelInfo linkChannelInfo) {
    }

    @Override
    public final void onUserVideoMuted(String str, boolean z) {
    }

    /**
     * The RTC lifecycle callbacks for state change, start, stop, reconnect and connection loss are
     * all empty, so a dropped or restored connection triggers no refresh from this listener.
     */
    @Override
    public final void onRtcStateChanged(LinkRtcStateChangeContext context) {
    }

    @Override
    public final void onListChanged(LinkListChannel channel, ListChangeMessage listChangeMessage) {
    }

    @Override
    public final void onUserStreamStateChanged(String str, boolean z) {
    }

    /**
     * The first-frame timing for a user is discarded.
     */
    @Override
    public final void onUserFirstFrame(String userId, long j) {
    }

    @Override
    public final void onRtcStarted() {
    }

    @Override
    public final void onRtcStopped() {
    }

    /**
     * User position coordinates are ignored.
     */
    @Override
    public final void onUserPositionChanged(String str, float f, float f2) {
    }

    @Override
    @CallbackMarker
    public final void onOnlineUsersChanged(List<LinkUser> addList, List<LinkUser> list) {
    }

    /**
     * Direct group joins arriving over IM are not handled here.
     */
    @Override
    public final void onJoinGroupDirect(JoinGroupDirectIMModel data) {
    }

    /**
     * Mic position content updates are not read.
     */
    @Override
    public final void onMicPositionContentChanged(Map<String, MicPositionContentInfo> infoMap) {
    }

    @Override
    public final void onLinkError(int i, String msg) {
    }

    @Override
    public final void onRtcReconnected() {
    }

    /**
     * Avatar changes are not forwarded.
     */
    @Override
    public final void onAvatarChanged(Avatar avatarInfo, String str) {
    }

    /**
     * Custom data strings are received and dropped.
     */
    @Override
    @CallbackMarker
    public final void onCustomDataReceived(String str) {
    }

    @Override
    public final void onRtcConnectionLost() {
    }

    /**
     * The session lifecycle callbacks, from creation through start, status, duration, result and
     * destruction, are empty, so the view model is never told about sessions by this class.
     */
    @Override
    public final void onSessionFinished(LinkSession session, boolean z, LinkCoreError errorInfo) {
    }

    /**
     * A link reset or stop does not refresh the view model from this listener.
     */
    @Override
    public final void onLinkReset() {
    }

    @Override
    public final void onAudioStateChanged(int i, LinkAudioState linkAudioState) {
    }

    /**
     * Leave messages for a session are not acted on.
     */
    @Override
    public final void onLeaveMessage(LinkSession session, LeaveMessage leaveMessage) {
    }

    /**
     * Permit-apply messages, first and updated, are ignored here, as are apply and cancel-apply
     * messages.
     */
    @Override
    public final void onPermitApplyMessage(LinkSession session, PermitApplyMessage permitApplyMessage) {
    }

    @Override
    public final void onReplyInviteMessage(LinkSession session, ReplyInviteMessage replyInviteMessage) {
    }

    @Override
    public final void onCancelInviteMessage(LinkSession session, CancelInviteMessage cancelInviteMessage) {
    }

    /**
     * Invitations, invite messages and invite cancellations arrive here but change nothing.
     */
    @Override
    public final void onInvited(LinkSession session, LinkInviteInfo invitedInfo) {
    }

    /**
     * A kick-out message is received but not acted on here.
     */
    @Override
    public final void onKickOutMessage(LinkSession session, KickOutMessage kickOutMessage) {
    }

    @Override
    public final void onCreateChannelMessage(LinkSession session, CreateChannelMessage createChannelMessage) {
    }

    @Override
    public final void onSessionStateChanged(LinkSession session, int i, int i2) {
    }

    /**
     * Custom link messages and their sending link user are not inspected.
     */
    @Override
    public final void onCustomLinkMessage(LinkSession session, LinkUser linkUser, CustomLinkMessage customLinkMessage) {
    }

    /**
     * Group-level invite, apply, permit, leave and change messages are all ignored.
     */
    @Override
    public final void onInviteGroupMessage(LinkSession session, InviteGroupMessage inviteGroupMessage) {
    }

    @Override
    public final void onCancelInviteGroupMessage(LinkSession session, CancelInviteGroupMessage cancelInviteGroupMessage) {
    }

    @Override
    public final void onSessionStatus(int i, LinkSession session) {
    }

    @Override
    public final void onCancelApplyMessage(LinkSession session, CancelApplyMessage cancelApplyMessage) {
    }

    @Override
    public final void onSessionCreated(LinkSession session) {
    }

    @Override
    public final void onApplyGroupMessage(LinkSession session, ApplyGroupMessage applyGroupMessage) {
    }

    @Override
    public final void onSessionExtraUpdated(LinkSession session, String str, String str2) {
    }

    @Override
    public final void onSessionInfoUpdated(LinkSession session, String str, String str2) {
    }

    @Override
    public final void onInviteMessage(LinkSession session, InviteMessage inviteMessage) {
    }

    @Override
    public final void onLinkStopped() {
    }

    @Override
    public final void onLinkedUsersUpdated(List<LinkUser> list) {
    }

    @Override
    public final void onCancelApplyGroupMessage(LinkSession session, CancelApplyGroupMessage cancelApplyGroupMessage) {
    }

    @Override
    public final void onPermitApplyGroupMessage(LinkSession session, PermitApplyGroupMessage permitApplyGroupMessage) {
    }

    /**
     * The link type and link user messages each pass a session, a code and a custom message; this
     * class inspects none of them.
     */
    @Override
    public final void onLinkTypeMessage(LinkSession session, int i, LinkTypeInfo typeInfo, String str, CustomLinkMessage customLinkMessage) {
    }

    @Override
    public final void onLinkUserMessage(LinkSession session, int i, LinkUserManager linkUserManager, String str, CustomLinkMessage customLinkMessage) {
    }

    /**
     * Per-user media state flags are not read.
     */
    @Override
    @CallbackMarker
    public final void onUserMediaStateChanged(String str, boolean z, boolean z2) {
    }

    @Override
    public final void onSessionResult(LinkSession session, int i) {
    }

    @Override
    public final void onRtcStartResultMessage(LinkSession session, RtcStartResultMessage rtcStartResultMessage) {
    }

    @Override
    public final void onDirectJoinMessage(LinkSession session, DirectJoinMessage directJoinMessage) {
    }

    @Override
    public final void onReplyInviteGroupMessage(LinkSession session, ReplyInviteGroupMessage replyInviteGroupMessage) {
    }

    @Override
    public final void onSessionMessage(LinkSession session, String str) {
    }

    @Override
    public final void onSessionError(LinkSession session, LinkCoreError errorInfo) {
    }

    @Override
    public final void onJoinRoomDirectMessage(LinkSession session, JoinRoomDirectMessage joinRoomDirectMessage) {
    }

    @Override
    public final void onSessionDuration(long j, LinkSession session) {
    }

    @Override
    public final void onInviteMessageUpdated(LinkSession session, InviteMessage inviteMessage) {
    }

    @Override
    public final void onP2PGroupChangeMessage(LinkSession session, P2PGroupChangeMessage p2PGroupChangeMessage) {
    }

    @Override
    @CallbackMarker
    public final void onLinkLayerRtcMessage(LinkLayerRTCMessage rtcMsg) {
    }

    @Override
    public final void onLinkTypeReply(LinkSession session, int i, LinkTypeInfo linkTypeInfo, String str, CustomLinkMessage customLinkMessage) {
    }

    @Override
    public final void onSessionEvent(LinkSession session, String str) {
    }

    /**
     * Null is returned for every session, so this class supplies no group-specific listener.
     */
    @Override
    public final GroupLinkListener getGroupLinkListener(LinkSession session) {
        return null;
    }

    @Override
    public final void onApplyMessage(LinkSession session, ApplyMessage applyMessage) {
    }

    @Override
    public final void onGroupChangeMessage(LinkSession session, GroupChangeMessage groupChangeMessage) {
    }

    @Override
    public final void onDestroyChannelMessage(LinkSession session, DestroyChannelMessage destroyChannelMessage, Integer num, Integer num2) {
    }

    @Override
    public final void onPermitApplyMessageUpdated(LinkSession session, PermitApplyMessage permitApplyMessage) {
    }

    @Override
    public final void onLeaveGroupMessage(LinkSession session, LeaveGroupMessage leaveGroupMessage) {
    }

    @Override
    public final void onSessionDestroyed(LinkSession session) {
    }

    @Override
    public final void onSessionStarted(LinkSession session) {
    }

    @Override
    public final void onReplyInviteMessageUpdated(LinkSession session, ReplyInviteMessage replyInviteMessage) {
    }

    /**
     * Each indication delivers a list of volume levels, and the list is discarded.
     */
    @Override
    public final void onAudioVolumeIndication(List<InteractAudioVolumeInfo> volumeInfo) {
    }

    /**
     * Stream id updates are not recorded.
     */
    @Override
    public final void onStreamIdUpdated(String str) {
    }
}
