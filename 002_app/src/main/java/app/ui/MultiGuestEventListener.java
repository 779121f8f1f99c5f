/*
 * Receives link-core callbacks for a multi-guest session on behalf of a LinkMicManager2, but acts
 * on only two of them. When a remote guest's video renders, or a guest's countdown finishes, it
 * looks up that guest's channel holder, pushes TRUE into its public subject and posts the guest's
 * link mic id to the edit-preview API on LinkInGuestCountDownFinishChannel. Every other callback
 * has an empty body, and getLinkContext supplies no group listener.
 */
package app.ui;

import android.view.SurfaceView;

import com.bytedance.android.live.liveinteract.platform.common.datachannel.LinkInGuestCountDownFinishChannel;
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

public final class MultiGuestEventListener implements LinkCoreListener {

    /**
     * The manager whose channel holders and edit-preview API the two active callbacks update.
     */
    public final LinkMicManager2 host;

    public MultiGuestEventListener(LinkMicManager2 linkMicManager) {
        this.host = linkMicManager;
    }

    /**
     * Always returns null, so no group link listener is supplied through this object.
     */
    @Override
    public final GroupLinkListener getLinkContext(LinkSession linkSession) {
        return null;
    }

    /**
     * Empty body: state transitions reported here change nothing in the host.
     */
    @Override
    public final void onStateChanged(int i, int i2) {
    }

    /**
     * Link type and audio state changes are ignored here.
     */
    @Override
    public final void onTypeChanged(int i, LinkAudioState linkAudioState) {
    }

    /**
     * Stream changes for a user are not acted on; rendering is tracked through onRemoteRender
     * instead.
     */
    @Override
    public final void onStreamChanged(String str, LinkRoomInfo linkRoomInfo, StreamInfo streamInfo) {
    }

    /**
     * Network changes are ignored; nothing in the host is updated.
     */
    @Override
    public final void onNetworkChanged() {
    }

    /**
     * Device state changes from RTC pass through without effect.
     */
    @Override
    public final void onDeviceChanged(LinkRtcStateChangeContext linkRtcStateChangeContext) {
    }

    /**
     * Mute, video and audio toggles in this group of callbacks all have empty bodies, so per-user
     * media flags are not mirrored here.
     */
    @Override
    public final void onMuteChanged(String str, boolean z) {
    }

    @Override
    public final void onVideoChanged(String str, boolean z) {
    }

    @Override
    public final void onAudioChanged(String str, boolean z) {
    }

    /**
     * Volume updates per user are ignored; aggregate volume info arriving through onVolumeInfo is
     * also ignored.
     */
    @Override
    public final void onVolumeChanged(String str, float f, float f2) {
    }

    /**
     * Layout and size changes reported by the link layer do not reach the renderer through this
     * listener.
     */
    @Override
    public final void onVideoLayoutChanged(int i, int i2, int i3) {
    }

    @Override
    public final void onSizeChanged(int i, int i2) {
    }

    @Override
    public final void onTimeChanged(String str, long j) {
    }

    /**
     * Marked with ObsoleteMarker and empty; status map updates are dropped.
     */
    @Override
    @ObsoleteMarker
    public final void onStatusMapChanged(Map<String, String> map) {
    }

    /**
     * Marked with ObsoleteMarker and empty; link flags are dropped.
     */
    @Override
    @ObsoleteMarker
    public final void onLinkFlags(String str, boolean z, boolean z2) {
    }

    @Override
    public final void onUserTextChanged(String str, String str2) {
    }

    @Override
    public final void onTimestamp(long j, LinkSession linkSession) {
    }

    /**
     * Publish start and stop events leave the host's state unchanged.
     */
    @Override
    public final void onStopPublish() {
    }

    @Override
    public final void onStartPublish() {
    }

    @Override
    public final void onVolumeInfo(List<InteractAudioVolumeInfo> list) {
    }

    /**
     * Surface attach and detach are not tracked; the listener holds no view references.
     */
    @Override
    public final void onSurfaceAttached(String str, SurfaceView surfaceView) {
    }

    @Override
    public final void onSurfaceDetached(String str, SurfaceView surfaceView) {
    }

    /**
     * A remote guest's first render is handled exactly like onCountDownFinish below, apart from
     * the log line; changes to one path usually need the same change in the other.
     */
    @Override
    public final void onRemoteRender(LinkSession linkSession, String str) {
        ChainBuilder.log("MultiGuestInfoCenter", StringBuilderUtils.build(StringBuilderUtils.create().append("onRemoteRender linkMicId=").append(str)));
        // A null holder, or a holder with a null subject, skips only the TRUE push; the post to
        // the edit-preview API still happens.
        ChannelHolder4 channelHolder4 = this.host.getChannelHolder(str, false, false);
        if (channelHolder4 != null) {
            StateSubject<Boolean> subject = channelHolder4.publicSubject;
            if (subject != null) {
                subject.onNext(Boolean.TRUE);
            }
        }
        // The link mic id is posted even when no channel holder exists, so listeners on this
        // channel are notified for every rendered guest.
        this.host.editPreviewApi.post(LinkInGuestCountDownFinishChannel.class, str);
    }

    /**
     * Link open, close, reset and update events all have empty bodies, so session lifecycle is not
     * reflected here.
     */
    @Override
    public final void onLinkOpened(LinkSession linkSession) {
    }

    @Override
    public final void onLinkClosed(LinkSession linkSession) {
    }

    @Override
    public final void onLinkReset() {
    }

    @Override
    public final void onLinkUpdated() {
    }

    /**
     * Errors, failures and error codes are dropped here, so failure handling has to live
     * elsewhere.
     */
    @Override
    public final void onLinkError(LinkSession linkSession, boolean z, LinkCoreError linkCoreError) {
    }

    @Override
    public final void onLinkFailed(LinkSession linkSession, LinkCoreError linkCoreError) {
    }

    @Override
    public final void onErrorCode(int i, String str) {
    }

    /**
     * Reconnects leave the host unchanged.
     */
    @Override
    public final void onReconnect() {
    }

    /**
     * Marked with ObsoleteMarker and empty; user-left events are ignored.
     */
    @Override
    @ObsoleteMarker
    public final void onUserLeft(String str) {
    }

    @Override
    @ObsoleteMarker
    public final void onLinkLayerRtc(LinkLayerRTCMessage linkLayerRTCMessage) {
    }

    /**
     * Direct joins and user joins do not add channel holders; holders are only read, via
     * getChannelHolder, in the two active callbacks.
     */
    @Override
    public final void onJoinRoomDirect(LinkSession linkSession, JoinRoomDirectMessage joinRoomDirectMessage) {
    }

    @Override
    public final void onUserJoined(String str) {
    }

    /**
     * Avatar and guest-list updates are ignored by this listener.
     */
    @Override
    public final void onAvatarChanged(Avatar avatar, String str) {
    }

    @Override
    public final void onGuestListChanged(List<LinkUser> list) {
    }

    /**
     * Seat and index changes are not mapped to layout positions here.
     */
    @Override
    public final void onSeatIndexChanged(int i, LinkSession linkSession) {
    }

    @Override
    public final void onIndexChanged(LinkSession linkSession, int i) {
    }

    @Override
    public final void onLinkStart(LinkSession linkSession) {
    }

    @Override
    public final void onLinkCountChanged(LinkSession linkSession, int i, int i2) {
    }

    /**
     * List change messages are dropped; the guest list is not rebuilt from them.
     */
    @Override
    public final void onListChanged(LinkListChannel linkListChannel, ListChangeMessage listChangeMessage) {
    }

    @Override
    @ObsoleteMarker
    public final void onUsersChanged(List<LinkUser> list, List<LinkUser> list2) {
    }

    /**
     * Pair changes and updates have empty bodies.
     */
    @Override
    public final void onPairChanged(LinkSession linkSession, String str, String str2) {
    }

    @Override
    public final void onPairUpdated(LinkSession linkSession, String str, String str2) {
    }

    /**
     * Same steps as onRemoteRender without the log: mark the guest's public subject TRUE, then
     * post its id to LinkInGuestCountDownFinishChannel.
     */
    @Override
    public final void onCountDownFinish(LinkSession linkSession, String str) {
        ChannelHolder4 channelHolder4 = this.host.getChannelHolder(str, false, false);
        if (channelHolder4 != null) {
            StateSubject<Boolean> subject = channelHolder4.publicSubject;
            if (subject != null) {
                subject.onNext(Boolean.TRUE);
            }
        }
        this.host.editPreviewApi.post(LinkInGuestCountDownFinishChannel.class, str);
    }

    /**
     * Room, link-state and stream-info updates keyed by room id are ignored.
     */
    @Override
    public final void onRoomChanged(LinkChannelInfo linkChannelInfo) {
    }

    @Override
    public final void onRoomInfoChanged(long j, LinkRoomInfo linkRoomInfo) {
    }

    @Override
    public final void onLinkStateChanged(long j, LinkRoomInfo linkRoomInfo) {
    }

    @Override
    public final void onStreamInfoChanged(long j, LinkRoomInfo linkRoomInfo, LinkEventExtra linkEventExtra) {
    }

    /**
     * Mic position content changes are not applied to any layout.
     */
    @Override
    public final void onMicPositionChanged(Map<String, MicPositionContentInfo> map) {
    }

    /**
     * Seat updates and seat list changes, including the ObsoleteMarker variant, have no effect
     * here.
     */
    @Override
    public final void onSeatUpdated(LinkChannelInfo linkChannelInfo) {
    }

    @Override
    public final void onSeatChanged(LinkChannelInfo linkChannelInfo) {
    }

    @Override
    @ObsoleteMarker
    public final void onSeatListChanged(List<LinkUser> list, List<LinkUser> list2) {
    }

    /**
     * Invite, reply and cancel messages, for single users and groups alike, all have empty bodies
     * here.
     */
    @Override
    public final void onInvite(LinkSession linkSession, InviteMessage inviteMessage) {
    }

    @Override
    public final void onInviteGroup(LinkSession linkSession, InviteGroupMessage inviteGroupMessage) {
    }

    @Override
    public final void onReplyInviteAgain(LinkSession linkSession, ReplyInviteMessage replyInviteMessage) {
    }

    @Override
    public final void onReplyInvite(LinkSession linkSession, ReplyInviteMessage replyInviteMessage) {
    }

    @Override
    public final void onReplyInviteGroup(LinkSession linkSession, ReplyInviteGroupMessage replyInviteGroupMessage) {
    }

    @Override
    public final void onCancelInvite(LinkSession linkSession, CancelInviteMessage cancelInviteMessage) {
    }

    @Override
    public final void onCancelInviteGroup(LinkSession linkSession, CancelInviteGroupMessage cancelInviteGroupMessage) {
    }

    /**
     * Apply, permit and cancel-apply messages are likewise ignored by this listener.
     */
    @Override
    public final void onApply(LinkSession linkSession, ApplyMessage applyMessage) {
    }

    @Override
    public final void onApplyGroup(LinkSession linkSession, ApplyGroupMessage applyGroupMessage) {
    }

    @Override
    public final void onPermitApply(LinkSession linkSession, PermitApplyMessage permitApplyMessage) {
    }

    @Override
    public final void onPermitApplyGroup(LinkSession linkSession, PermitApplyGroupMessage permitApplyGroupMessage) {
    }

    @Override
    public final void onPermitApplyAgain(LinkSession linkSession, PermitApplyMessage permitApplyMessage) {
    }

    @Override
    public final void onCancelApplyGroup(LinkSession linkSession, CancelApplyGroupMessage cancelApplyGroupMessage) {
    }

    @Override
    public final void onCancelApply(LinkSession linkSession, CancelApplyMessage cancelApplyMessage) {
    }

    /**
     * Leave and kick-out events do not clear channel holders or subjects here.
     */
    @Override
    public final void onLeave(LinkSession linkSession, LeaveMessage leaveMessage) {
    }

    @Override
    public final void onLeaveGroup(LinkSession linkSession, LeaveGroupMessage leaveGroupMessage) {
    }

    @Override
    public final void onKickOut(LinkSession linkSession, KickOutMessage kickOutMessage) {
    }

    /**
     * All four custom-link variants drop their messages without effect.
     */
    @Override
    public final void onCustomLink(LinkSession linkSession, LinkUser linkUser, CustomLinkMessage customLinkMessage) {
    }

    @Override
    public final void onCustomLinkTyped(LinkSession linkSession, int i, LinkTypeInfo linkTypeInfo, String str, CustomLinkMessage customLinkMessage) {
    }

    @Override
    public final void onCustomLinkWithUser(LinkSession linkSession, int i, LinkUserManager linkUserManager, String str, CustomLinkMessage customLinkMessage) {
    }

    @Override
    public final void onCustomLinkWithType(LinkSession linkSession, int i, LinkTypeInfo linkTypeInfo, String str, CustomLinkMessage customLinkMessage) {
    }

    /**
     * Model changes and received invites are ignored.
     */
    @Override
    public final void onModelChanged(LinkSession linkSession, LinkInviteInfo linkInviteInfo) {
    }

    @Override
    public final void onInviteReceived(LinkSession linkSession, InviteMessage inviteMessage) {
    }

    /**
     * Group changes, channel creation and destruction, and P2P group changes have no effect here.
     */
    @Override
    public final void onGroupChanged(LinkSession linkSession, GroupChangeMessage groupChangeMessage) {
    }

    @Override
    public final void onCreateChannel(LinkSession linkSession, CreateChannelMessage createChannelMessage) {
    }

    @Override
    public final void onDestroyChannel(LinkSession linkSession, DestroyChannelMessage destroyChannelMessage, Integer num, Integer num2) {
    }

    @Override
    public final void onP2PGroupChanged(LinkSession linkSession, P2PGroupChangeMessage p2PGroupChangeMessage) {
    }

    /**
     * Direct join messages and the RTC start result are the last callbacks, and they too are
     * ignored.
     */
    @Override
    public final void onDirectJoin(LinkSession linkSession, DirectJoinMessage directJoinMessage) {
    }

    @Override
    public final void onJoinGroupDirect(JoinGroupDirectIMModel joinGroupDirectIMModel) {
    }

    @Override
    public final void onRtcStartResult(LinkSession linkSession, RtcStartResultMessage rtcStartResultMessage) {
    }
}
