/*
 * Gives each link-core listener callback in this class an empty body, so an instance can be
 * registered and will ignore link, room, stream and user events alike. Most methods are final, but
 * five are left open: onCreateChannel, onDestroyChannel, onInvite, onKickOut and onStatusChange. A
 * subclass can therefore react to just those events and inherit silent handling for the rest.
 * getGroupLinkListener returns null. No method keeps state, so the order in which callbacks arrive
 * does not matter.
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
 * Non-final and stateless, so it works either as a ready listener that ignores everything or as a
 * base whose subclass overrides the open callbacks.
 */
public class EmptyLinkListener implements LinkCoreListener {
    /**
     * Audio state changes are dropped. Because this callback and the other final ones cannot be
     * overridden, a class that needs them must implement LinkCoreListener itself.
     */
    @Override
    public final void onAudioStateChange(int i, LinkAudioState linkAudioState) {
    }

    @Override
    public final void onChannelChange(LinkSession linkSession, int i, LinkTypeInfo linkTypeInfo, String str, CustomLinkMessage customLinkMessage) {
    }

    @Override
    public final void onChannelCreated(LinkChannelInfo linkChannelInfo) {
    }

    @Override
    public final void onChannelInfoChange(LinkSession linkSession, int i, LinkTypeInfo linkTypeInfo, String str, CustomLinkMessage customLinkMessage) {
    }

    @Override
    public final void onChannelRemoved(LinkChannelInfo linkChannelInfo) {
    }

    /**
     * Both status codes arrive as plain ints and are discarded without any range check.
     */
    @Override
    public final void onChannelStatus(int i, int i2) {
    }

    @Override
    public final void onChannelUpdate(LinkChannelInfo linkChannelInfo) {
    }

    @Override
    public final void onApply(LinkSession linkSession, ApplyMessage applyMessage) {
    }

    @Override
    public final void onApplyGroup(LinkSession linkSession, ApplyGroupMessage applyGroupMessage) {
    }

    @Override
    public final void onApplyResult(LinkSession linkSession, String str, String str2) {
    }

    /**
     * The volume list is never read, so null, empty and full lists are treated the same.
     */
    @Override
    public final void onAudioVolumes(List<InteractAudioVolumeInfo> list) {
    }

    @Override
    public final void onAvatarUpdate(Avatar avatar, String str) {
    }

    @Override
    public final void onCancelApply(LinkSession linkSession, CancelApplyMessage cancelApplyMessage) {
    }

    @Override
    public final void onCancelApplyGroup(LinkSession linkSession, CancelApplyGroupMessage cancelApplyGroupMessage) {
    }

    @Override
    public final void onCancelInvite(LinkSession linkSession, CancelInviteMessage cancelInviteMessage) {
    }

    @Override
    public final void onCancelInviteGroup(LinkSession linkSession, CancelInviteGroupMessage cancelInviteGroupMessage) {
    }

    /**
     * Connection and the link start, end and reset callbacks are all empty, so this class does no
     * lifecycle bookkeeping.
     */
    @Override
    public final void onConnected() {
    }

    /**
     * Open for overriding, like onDestroyChannel, onInvite, onKickOut and onStatusChange; a
     * subclass can react to channel creation and inherit empty handling for everything else.
     */
    @Override
    public void onCreateChannel(LinkSession linkSession, CreateChannelMessage createChannelMessage) {
    }

    /**
     * Also open. The two Integer arguments are boxed and may be null; this empty body accepts
     * that, but an override that unboxes them would throw NullPointerException on null.
     */
    @Override
    public void onDestroyChannel(LinkSession linkSession, DestroyChannelMessage destroyChannelMessage, Integer num, Integer num2) {
    }

    @Override
    public final void onDeviceChange(LinkSession linkSession, int i) {
    }

    @Override
    public final void onDirectJoin(LinkSession linkSession, DirectJoinMessage directJoinMessage) {
    }

    /**
     * Marked obsolete and final, so not even a subclass can handle extra-map changes through this
     * class.
     */
    @Override
    @ObsoleteMarker
    public final void onExtraChanged(Map<String, String> map) {
    }

    /**
     * Always returns null, for any session, so callers asking for a group listener must check for
     * null before using the result.
     */
    @Override
    public final GroupLinkListener getGroupLinkListener(LinkSession linkSession) {
        return null;
    }

    @Override
    public final void onGroupChange(LinkSession linkSession, GroupChangeMessage groupChangeMessage) {
    }

    @Override
    public final void onGroupJoin(JoinGroupDirectIMModel joinGroupDirectIMModel) {
    }

    /**
     * Open for overriding. onInviteReceived takes the same message type but stays final and empty.
     */
    @Override
    public void onInvite(LinkSession linkSession, InviteMessage inviteMessage) {
    }

    @Override
    public final void onInviteGroup(LinkSession linkSession, InviteGroupMessage inviteGroupMessage) {
    }

    @Override
    public final void onInviteInfo(LinkSession linkSession, LinkInviteInfo linkInviteInfo) {
    }

    @Override
    public final void onInviteReceived(LinkSession linkSession, InviteMessage inviteMessage) {
    }

    @Override
    public final void onInviteReply(LinkSession linkSession, ReplyInviteMessage replyInviteMessage) {
    }

    @Override
    public final void onInviteSent(LinkSession linkSession, String str, String str2) {
    }

    @Override
    public final void onJoinRoomDirect(LinkSession linkSession, JoinRoomDirectMessage joinRoomDirectMessage) {
    }

    /**
     * Open, so a subclass may react to a kick-out; by default the message is ignored.
     */
    @Override
    public void onKickOut(LinkSession linkSession, KickOutMessage kickOutMessage) {
    }

    @Override
    public final void onLeave(LinkSession linkSession, LeaveMessage leaveMessage) {
    }

    @Override
    public final void onLeaveGroup(LinkSession linkSession, LeaveGroupMessage leaveGroupMessage) {
    }

    @Override
    public final void onLinkEnd() {
    }

    /**
     * Errors from both onError and onLinkError are discarded, and a subclass cannot intercept
     * either one because both are final.
     */
    @Override
    public final void onError(LinkSession linkSession, LinkCoreError linkCoreError) {
    }

    @Override
    public final void onLinkError(LinkSession linkSession, boolean z, LinkCoreError linkCoreError) {
    }

    @Override
    public final void onLinkMicIdChange(LinkSession linkSession, String str) {
    }

    @Override
    public final void onLinkMicIdUpdate(LinkSession linkSession, String str) {
    }

    @Override
    public final void onLinkReset() {
    }

    @Override
    public final void onLinkStart() {
    }

    @Override
    public final void onListChanged(LinkListChannel linkListChannel, ListChangeMessage listChangeMessage) {
    }

    @Override
    public final void onLocalVideoChanged(String str, boolean z) {
    }

    @Override
    public final void onStreamStateChanged(String str, boolean z) {
    }

    @Override
    public final void onMessage(String str) {
    }

    @Override
    public final void onMicStateChanged(String str, boolean z) {
    }

    /**
     * Obsolete mic status callback, final and empty; onMicStateChanged has one boolean fewer and
     * is also empty.
     */
    @Override
    @ObsoleteMarker
    public final void onMicStatus(String str, boolean z, boolean z2) {
    }

    @Override
    public final void onMicPositions(Map<String, MicPositionContentInfo> map) {
    }

    @Override
    public final void onModeChange(LinkSession linkSession, int i, int i2) {
    }

    @Override
    public final void onNetworkStatus(int i, int i2, int i3) {
    }

    @Override
    public final void onNoUsers() {
    }

    @Override
    public final void onP2PGroupChange(LinkSession linkSession, P2PGroupChangeMessage p2PGroupChangeMessage) {
    }

    @Override
    public final void onPeerTimeout(String str, long j) {
    }

    /**
     * Obsolete, like onUsersChanged; neither of the two user lists is read.
     */
    @Override
    @ObsoleteMarker
    public final void onPendingUsersChanged(List<LinkUser> list, List<LinkUser> list2) {
    }

    @Override
    public final void onPermitApply(LinkSession linkSession, PermitApplyMessage permitApplyMessage) {
    }

    @Override
    public final void onPermitApplied(LinkSession linkSession, PermitApplyMessage permitApplyMessage) {
    }

    @Override
    public final void onPermitApplyGroup(LinkSession linkSession, PermitApplyGroupMessage permitApplyGroupMessage) {
    }

    /**
     * The position arrives as two floats and is discarded without any range check.
     */
    @Override
    public final void onPositionUpdate(String str, float f, float f2) {
    }

    @Override
    public final void onQualityChange(int i, int i2) {
    }

    @Override
    public final void onReplyInvite(LinkSession linkSession, ReplyInviteMessage replyInviteMessage) {
    }

    @Override
    public final void onReplyInviteGroup(LinkSession linkSession, ReplyInviteGroupMessage replyInviteGroupMessage) {
    }

    /**
     * The room enter, event and leave callbacks all ignore both the room id and the room info.
     */
    @Override
    public final void onRoomEnter(long j, LinkRoomInfo linkRoomInfo) {
    }

    @Override
    public final void onRoomEvent(long j, LinkRoomInfo linkRoomInfo, LinkEventExtra linkEventExtra) {
    }

    @Override
    public final void onRoomLeave(long j, LinkRoomInfo linkRoomInfo) {
    }

    @Override
    public final void onRoomReset() {
    }

    /**
     * The obsolete RTC message and token callbacks are final and empty.
     */
    @Override
    @ObsoleteMarker
    public final void onRtcMessage(LinkLayerRTCMessage linkLayerRTCMessage) {
    }

    @Override
    public final void onRtcStartResult(LinkSession linkSession, RtcStartResultMessage rtcStartResultMessage) {
    }

    @Override
    @ObsoleteMarker
    public final void onTokenUpdate(String str) {
    }

    @Override
    public final void onRtcStateChanged(LinkRtcStateChangeContext linkRtcStateChangeContext) {
    }

    @Override
    public final void onSeatChange(int i, String str) {
    }

    @Override
    public final void onSessionClosed(LinkSession linkSession) {
    }

    @Override
    public final void onSessionReady(LinkSession linkSession) {
    }

    @Override
    public final void onSessionStart(LinkSession linkSession) {
    }

    /**
     * Open for overriding. Here the status int comes before the session, unlike the session-first
     * order of most callbacks, and an override must keep that order.
     */
    @Override
    public void onStatusChange(int i, LinkSession linkSession) {
    }

    @Override
    public final void onStreamAdded(String str, LinkRoomInfo linkRoomInfo, StreamInfo streamInfo) {
    }

    @Override
    public final void onUserJoinedRoom(long j, LinkSession linkSession) {
    }

    /**
     * Final, so a subclass cannot forward user-list changes the way InnerLinkListener does.
     */
    @Override
    public final void onUserListChange(LinkSession linkSession, int i, LinkUserManager linkUserManager, String str, CustomLinkMessage customLinkMessage) {
    }

    @Override
    public final void onUserMessage(LinkSession linkSession, LinkUser linkUser, CustomLinkMessage customLinkMessage) {
    }

    @Override
    public final void onUserMetaChanged(String str, String str2) {
    }

    @Override
    @ObsoleteMarker
    public final void onUsersChanged(List<LinkUser> list, List<LinkUser> list2) {
    }

    @Override
    public final void onUsersUpdated(List<LinkUser> list) {
    }

    /**
     * Video start and stop keep no reference to the SurfaceView and do nothing with it.
     */
    @Override
    public final void onVideoStart(String str, SurfaceView surfaceView) {
    }

    @Override
    public final void onVideoStop(String str, SurfaceView surfaceView) {
    }
}
