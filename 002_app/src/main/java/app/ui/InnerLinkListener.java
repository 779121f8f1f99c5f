/*
 * Listens for link-core events and acts on only two of them. A channel change resolves the channel
 * reference stored at construction. A user-list change logs its change flag and, when
 * BattleInviteGuard reports enabled, is also run through the channel-change handler. Every other
 * callback has an empty body, and getGroupLinkListener returns null. The only state is the channel
 * reference passed to the constructor, which both handlers share.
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
import com.bytedance.ies.sdk.datachannel.Channel;

import java.util.List;
import java.util.Map;

import webcast.data.multi_guest_social_data.Avatar;

public final class InnerLinkListener implements LinkCoreListener {
    /**
     * Reference to a Boolean data channel, fixed at construction. onChannelChange resolves it, and
     * so does a user-list change when the guard is enabled.
     */
    public final ChannelRef<Channel<Boolean>> changeChannel;

    /**
     * Stores the reference as given; if it is null, the first channel change throws
     * NullPointerException.
     */
    public InnerLinkListener(ChannelRef<Channel<Boolean>> channelRef) {
        this.changeChannel = channelRef;
    }

    /**
     * Audio state is ignored; only channel and user-list changes reach the stored channel
     * reference.
     */
    @Override
    public final void onAudioStateChange(int i, LinkAudioState linkAudioState) {
    }

    @Override
    public final void onChannelChange(LinkSession linkSession, int i, LinkTypeInfo linkTypeInfo, String str, CustomLinkMessage customLinkMessage) {
        // Resolves the held channel through get(); the returned channel is not kept or written to
        // here, so the method's whole effect is whatever get() itself does.
        this.changeChannel.get();
    }

    @Override
    public final void onChannelCreated(LinkChannelInfo linkChannelInfo) {
    }

    /**
     * Takes the same parameters as onChannelChange but does not resolve the channel; only
     * onChannelChange does that.
     */
    @Override
    public final void onChannelInfoChange(LinkSession linkSession, int i, LinkTypeInfo linkTypeInfo, String str, CustomLinkMessage customLinkMessage) {
    }

    @Override
    public final void onChannelRemoved(LinkChannelInfo linkChannelInfo) {
    }

    @Override
    public final void onChannelStatus(int i, int i2) {
    }

    @Override
    public final void onChannelUpdate(LinkChannelInfo linkChannelInfo) {
    }

    /**
     * The apply, cancel and permit callbacks all have empty bodies, so application flows leave the
     * channel untouched.
     */
    @Override
    public final void onApply(LinkSession linkSession, ApplyMessage applyMessage) {
    }

    @Override
    public final void onApplyGroup(LinkSession linkSession, ApplyGroupMessage applyGroupMessage) {
    }

    @Override
    public final void onApplyResult(LinkSession linkSession, String str, String str2) {
    }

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

    @Override
    public final void onConnected() {
    }

    /**
     * Channel creation and destruction are ignored. The class is final, so handling them means
     * editing these bodies rather than subclassing.
     */
    @Override
    public final void onCreateChannel(LinkSession linkSession, CreateChannelMessage createChannelMessage) {
    }

    @Override
    public final void onDestroyChannel(LinkSession linkSession, DestroyChannelMessage destroyChannelMessage, Integer num, Integer num2) {
    }

    @Override
    public final void onDeviceChange(LinkSession linkSession, int i) {
    }

    @Override
    public final void onDirectJoin(LinkSession linkSession, DirectJoinMessage directJoinMessage) {
    }

    @Override
    @ObsoleteMarker
    public final void onExtraChanged(Map<String, String> map) {
    }

    /**
     * Returns null for every session, so callers get no group listener from this class.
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

    @Override
    public final void onInvite(LinkSession linkSession, InviteMessage inviteMessage) {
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
     * Kick-out messages are dropped without touching the channel.
     */
    @Override
    public final void onKickOut(LinkSession linkSession, KickOutMessage kickOutMessage) {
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
     * Both error callbacks are empty, so a failure never resolves the channel reference.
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
     * Obsolete and empty, as are the other callbacks with the same marker.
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
     * The room enter, event and leave callbacks ignore their room id and room info.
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

    /**
     * Session ready, start and close leave no trace here. The channel reference is held for the
     * listener's whole life and is not reset on close.
     */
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
     * Status changes are ignored; in this signature the int comes before the session.
     */
    @Override
    public final void onStatusChange(int i, LinkSession linkSession) {
    }

    @Override
    public final void onStreamAdded(String str, LinkRoomInfo linkRoomInfo, StreamInfo streamInfo) {
    }

    @Override
    public final void onUserJoinedRoom(long j, LinkSession linkSession) {
    }

    @Override
    public final void onUserListChange(LinkSession linkSession, int i, LinkUserManager linkUserManager, String str, CustomLinkMessage customLinkMessage) {
        // The log call comes before the guard check, so every user-list change logs its change
        // flag whether or not it is forwarded.
        LiveLogger.info("LinkUserInfoCenter", StringBuilderUtils.toStringAndRelease(StringBuilderUtils.obtain().append("onInnerUserListChange changeFlag=").append(i)));
        // Dereferences the singleton before the static check, so a null instance would throw here
        // instead of reaching isEnabled.
        BattleInviteGuard.instance.getClass();
        // When the guard is enabled, the user-list change goes through the channel-change path,
        // with the user manager passed where a LinkTypeInfo is expected, so LinkUserManager must
        // be assignable to LinkTypeInfo. When the guard is disabled, only the log line is left.
        if (BattleInviteGuard.isEnabled()) {
            onChannelChange(linkSession, i, linkUserManager, str, customLinkMessage);
        }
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
     * The SurfaceView is neither stored nor touched, so video start and stop keep no view alive.
     */
    @Override
    public final void onVideoStart(String str, SurfaceView surfaceView) {
    }

    @Override
    public final void onVideoStop(String str, SurfaceView surfaceView) {
    }
}
