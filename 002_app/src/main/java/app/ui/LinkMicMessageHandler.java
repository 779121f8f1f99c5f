/*
 * Listens for link events on behalf of a GuestPanel and acts on only one of them. When a user
 * leaves, it removes that user id from the shared AppContext set of linked user ids and drops the
 * matching guests from the panel. Every other callback has an empty body, including the
 * ObsoleteMarker-annotated ones, and getGroupLinkListener returns null. The handler keeps no state
 * of its own beyond the panel it was built with, so the other events cannot affect what onLeave
 * does.
 */
package app.ui;

import android.text.TextUtils;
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

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import webcast.data.multi_guest_social_data.Avatar;

public final class LinkMicMessageHandler implements LinkCoreListener {
    /**
     * The panel whose guest list onLeave prunes; it is fixed at construction.
     */
    public final GuestPanel linkRoom;

    public LinkMicMessageHandler(GuestPanel guestPanel) {
        this.linkRoom = guestPanel;
    }

    @Override
    public final void onLeave(LinkSession linkSession, LeaveMessage leaveMessage) {
        // A missing user id becomes 0, and the id comparison below needs j > 0, so in that case
        // only the link mic id can match. For example, a leftUser with a null userId and linkMicId
        // "a" removes only guests whose link mic id is "a".
        long j;
        LinkUser leftUser = leaveMessage.leftUser;
        Long l = leftUser.userId;
        if (l != null) {
            j = l.longValue();
        } else {
            j = 0;
        }
        // The set must be a HashSet at run time or the cast below throws ClassCastException.
        // Removing an id that is absent, or a null id, leaves the set unchanged.
        Set<Long> linkedUserIds = AppContext.getInstance().linkedUserIds;
        ((HashSet) linkedUserIds).remove(leftUser.userId);
        // Drop every guest matching the departed user by id or link mic id
        Iterator<FanTicketGuest> it = this.linkRoom.getGuests().iterator();
        // Removal goes through the iterator so entries can be dropped during traversal without a
        // ConcurrentModificationException. TextUtils.equals treats two nulls as equal, so a
        // leftUser without a link mic id also matches guests whose link mic id is null.
        while (it.hasNext()) {
            FanTicketGuest next = it.next();
            if ((j > 0 && next.getUserId() == j) || TextUtils.equals(next.getLinkMicId(), leftUser.linkMicId)) {
                it.remove();
            }
        }
    }

    /**
     * Both user lists are ignored. In this handler, guests are removed only in onLeave.
     */
    @Override
    @ObsoleteMarker
    public final void onLinkUsersUpdated(List<LinkUser> list, List<LinkUser> list2) {
    }

    /**
     * Room additions and removals are ignored and leave the guest list and linked user ids
     * untouched.
     */
    @Override
    public final void onRoomAdded(long j, LinkRoomInfo linkRoomInfo) {
    }

    @Override
    public final void onRoomRemoved(long j, LinkRoomInfo linkRoomInfo) {
    }

    /**
     * Link state transitions are ignored; neither code is read.
     */
    @Override
    public final void onLinkStateChanged(int i, int i2) {
    }

    /**
     * Stream info, channel creation and remote mute changes reach this handler but change nothing
     * here.
     */
    @Override
    public final void onStreamInfo(String str, LinkRoomInfo linkRoomInfo, StreamInfo streamInfo) {
    }

    @Override
    public final void onChannelCreated(LinkChannelInfo linkChannelInfo) {
    }

    @Override
    public final void onRemoteAudioMuted(String str, boolean z) {
    }

    @Override
    @ObsoleteMarker
    public final void onExtraInfoUpdated(Map<String, String> map) {
    }

    /**
     * Remote views are neither attached to nor detached from the panel by this handler.
     */
    @Override
    public final void onRemoteViewAdded(String str, SurfaceView surfaceView) {
    }

    @Override
    public final void onRemoteViewRemoved(String str, SurfaceView surfaceView) {
    }

    /**
     * Stream config, video size and custom message events are ignored.
     */
    @Override
    public final void onRoomStreamUpdated(long j, LinkRoomInfo linkRoomInfo, LinkStreamConfig linkStreamConfig) {
    }

    @Override
    public final void onVideoSizeChanged(int i, int i2, int i3) {
    }

    @Override
    public final void onCustomMessage(String str, String str2) {
    }

    /**
     * Joining or leaving a channel does not reset the guest list. Only onLeave edits it.
     */
    @Override
    public final void onChannelJoined(LinkChannelInfo linkChannelInfo) {
    }

    @Override
    public final void onChannelLeft(LinkChannelInfo linkChannelInfo) {
    }

    @Override
    public final void onRemoteVideoMuted(String str, boolean z) {
    }

    /**
     * Generic link events, list changes, local mute, first-frame and engine start/stop
     * notifications all have empty bodies.
     */
    @Override
    public final void onLinkEvent(LinkEvent linkEvent) {
    }

    @Override
    public final void onListChange(GroupLinkSession groupLinkSession, ListChangeMessage listChangeMessage) {
    }

    @Override
    public final void onLocalMuted(String str, boolean z) {
    }

    @Override
    public final void onFirstFrameRendered(String str, long j) {
    }

    @Override
    public final void onEngineStarted() {
    }

    @Override
    public final void onEngineStopped() {
    }

    /**
     * Volume reports are dropped; the panel gets no speaking indication from this handler.
     */
    @Override
    public final void onUserVolume(String str, float f, float f2) {
    }

    @Override
    @ObsoleteMarker
    public final void onLinkUsersChanged(List<LinkUser> list, List<LinkUser> list2) {
    }

    /**
     * Direct group joins and mic position content changes do not add guests here.
     */
    @Override
    public final void onJoinGroupDirect(JoinGroupDirectIMModel joinGroupDirectIMModel) {
    }

    @Override
    public final void onMicPositionContentChanged(Map<String, MicPositionContentInfo> map) {
    }

    /**
     * Errors, connection loss and recovery are ignored, so a lost connection does not clear the
     * guest list or the linked user ids.
     */
    @Override
    public final void onError(int i, String str) {
    }

    @Override
    public final void onConnectionLost() {
    }

    @Override
    public final void onAvatarChanged(Avatar avatar, String str) {
    }

    @Override
    @ObsoleteMarker
    public final void onRtcExtraInfo(String str) {
    }

    @Override
    public final void onConnectionRecovered() {
    }

    /**
     * A join result, successful or not, is ignored, and so is its LinkCoreError.
     */
    @Override
    public final void onJoinChannelResult(LinkSession linkSession, boolean z, LinkCoreError linkCoreError) {
    }

    @Override
    public final void onFirstLocalFrame() {
    }

    @Override
    public final void onRtcStateChanged(int i, int i2) {
    }

    @Override
    public final void onLinkAudioStateChanged(int i, LinkAudioState linkAudioState) {
    }

    /**
     * Apply, invite, kick-out and channel-creation session messages are ignored. A kicked-out user
     * is removed only if a separate leave event reaches onLeave.
     */
    @Override
    public final void onPermitApply(LinkSession linkSession, PermitApplyMessage permitApplyMessage) {
    }

    @Override
    public final void onReplyInvite(LinkSession linkSession, ReplyInviteMessage replyInviteMessage) {
    }

    @Override
    public final void onCancelInvite(LinkSession linkSession, CancelInviteMessage cancelInviteMessage) {
    }

    @Override
    public final void onInviteInfo(LinkSession linkSession, LinkInviteInfo linkInviteInfo) {
    }

    @Override
    public final void onKickOut(LinkSession linkSession, KickOutMessage kickOutMessage) {
    }

    @Override
    public final void onCreateChannel(LinkSession linkSession, CreateChannelMessage createChannelMessage) {
    }

    /**
     * Session state codes, custom user messages and group invites change nothing here.
     */
    @Override
    public final void onSessionStateChanged(LinkSession linkSession, int i, int i2) {
    }

    @Override
    public final void onUserCustomMessage(LinkSession linkSession, LinkUser linkUser, CustomLinkMessage customLinkMessage) {
    }

    @Override
    public final void onInviteGroup(LinkSession linkSession, InviteGroupMessage inviteGroupMessage) {
    }

    @Override
    public final void onCancelInviteGroup(LinkSession linkSession, CancelInviteGroupMessage cancelInviteGroupMessage) {
    }

    /**
     * Session errors, cancellations, creation and group applications are ignored.
     */
    @Override
    public final void onSessionError(int i, LinkSession linkSession) {
    }

    @Override
    public final void onCancelApply(LinkSession linkSession, CancelApplyMessage cancelApplyMessage) {
    }

    @Override
    public final void onSessionCreated(LinkSession linkSession) {
    }

    @Override
    public final void onApplyGroup(LinkSession linkSession, ApplyGroupMessage applyGroupMessage) {
    }

    /**
     * Session messages and signals arrive with two strings that are not read.
     */
    @Override
    public final void onSessionMessage(LinkSession linkSession, String str, String str2) {
    }

    @Override
    public final void onSessionSignal(LinkSession linkSession, String str, String str2) {
    }

    /**
     * Incoming invites, engine release and synced user lists leave the panel unchanged.
     */
    @Override
    public final void onInvite(LinkSession linkSession, InviteMessage inviteMessage) {
    }

    @Override
    public final void onEngineReleased() {
    }

    @Override
    public final void onLinkUsersSynced(List<LinkUser> list) {
    }

    @Override
    public final void onCancelApplyGroup(LinkSession linkSession, CancelApplyGroupMessage cancelApplyGroupMessage) {
    }

    @Override
    public final void onPermitApplyGroup(LinkSession linkSession, PermitApplyGroupMessage permitApplyGroupMessage) {
    }

    /**
     * Custom apply, reply and invite callbacks carry a LinkTypeInfo or LinkReplyInfo that this
     * handler does not inspect.
     */
    @Override
    public final void onCustomApply(LinkSession linkSession, int i, LinkTypeInfo linkTypeInfo, String str, CustomLinkMessage customLinkMessage) {
    }

    @Override
    public final void onCustomReply(LinkSession linkSession, int i, LinkReplyInfo linkReplyInfo, String str, CustomLinkMessage customLinkMessage) {
    }

    @Override
    @ObsoleteMarker
    public final void onUserStreamStateChanged(String str, boolean z, boolean z2) {
    }

    /**
     * Session end, RTC start results, direct joins and group invite replies are ignored. Ending a
     * session does not by itself clear the guests.
     */
    @Override
    public final void onSessionEnded(LinkSession linkSession, int i) {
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

    /**
     * Warnings, failures, room direct joins, durations and received invites have empty bodies.
     */
    @Override
    public final void onSessionWarning(LinkSession linkSession, String str) {
    }

    @Override
    public final void onSessionFailed(LinkSession linkSession, LinkCoreError linkCoreError) {
    }

    @Override
    public final void onJoinRoomDirect(LinkSession linkSession, JoinRoomDirectMessage joinRoomDirectMessage) {
    }

    @Override
    public final void onSessionDuration(long j, LinkSession linkSession) {
    }

    @Override
    public final void onInviteReceived(LinkSession linkSession, InviteMessage inviteMessage) {
    }

    @Override
    public final void onP2PGroupChange(LinkSession linkSession, P2PGroupChangeMessage p2PGroupChangeMessage) {
    }

    @Override
    @ObsoleteMarker
    public final void onRtcMessage(LinkLayerRTCMessage linkLayerRTCMessage) {
    }

    @Override
    public final void onCustomInvite(LinkSession linkSession, int i, LinkTypeInfo linkTypeInfo, String str, CustomLinkMessage customLinkMessage) {
    }

    @Override
    public final void onSessionNotice(LinkSession linkSession, String str) {
    }

    /**
     * Returns null for every session, so no group-level listener is supplied by this handler.
     */
    @Override
    public final GroupLinkListener getGroupLinkListener(LinkSession linkSession) {
        return null;
    }

    /**
     * Applications, group changes, channel destruction, permits, group leaves, session
     * start/destroy, invite replies, volume indications and remote user departures all reach empty
     * bodies. Only onLeave removes guests.
     */
    @Override
    public final void onApply(LinkSession linkSession, ApplyMessage applyMessage) {
    }

    @Override
    public final void onGroupChange(LinkSession linkSession, GroupChangeMessage groupChangeMessage) {
    }

    @Override
    public final void onDestroyChannel(LinkSession linkSession, DestroyChannelMessage destroyChannelMessage, Integer num, Integer num2) {
    }

    @Override
    public final void onPermitApplyReceived(LinkSession linkSession, PermitApplyMessage permitApplyMessage) {
    }

    @Override
    public final void onLeaveGroup(LinkSession linkSession, LeaveGroupMessage leaveGroupMessage) {
    }

    @Override
    public final void onSessionStarted(LinkSession linkSession) {
    }

    @Override
    public final void onSessionDestroyed(LinkSession linkSession) {
    }

    @Override
    public final void onReplyInviteReceived(LinkSession linkSession, ReplyInviteMessage replyInviteMessage) {
    }

    @Override
    public final void onAudioVolumeIndication(List<InteractAudioVolumeInfo> list) {
    }

    /**
     * Only the remote user's string id arrives here, and it is not used to remove guests.
     */
    @Override
    public final void onRemoteUserLeft(String str) {
    }
}
