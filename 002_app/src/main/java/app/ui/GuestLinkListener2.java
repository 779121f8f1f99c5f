/*
 * Link-core listener for the multi-guest layout renderer that acts on only two callbacks. A
 * user-list change publishes the guest count on the renderer's data channel and, for an anchor,
 * reports to AnchorLinkState whether any guest is linked. An inner user-list change is logged with
 * its flag and forwarded to the same handler only while InnerUserListSetting is enabled. Every
 * other callback has an empty body and getGroupLinkListener returns null, so the renderer's
 * dataChannel is the only state this listener reads or writes.
 */
package app.ui;

import android.view.SurfaceView;

import com.bytedance.android.live.liveinteract.api.LinkGuestCountChangeChannel;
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

public final class GuestLinkListener2 implements LinkCoreListener {
    /**
     * Renderer whose dataChannel receives the guest count and supplies the current link role.
     */
    public final MultiGuestLayoutRender host;

    public GuestLinkListener2(MultiGuestLayoutRender multiGuestLayoutRender) {
        this.host = multiGuestLayoutRender;
    }

    @Override
    public final void onInnerUserListChange(LinkSession linkSession, int i, InnerLinkTypeInfo innerLinkTypeInfo, String str, CustomLinkMessage customLinkMessage) {
        StringBuilder builder = StringBuilderUtils.acquire();
        builder.append("onInnerUserListChange changeFlag=");
        builder.append(i);
        Logger13.info("MultiGuestLayoutRender", StringBuilderUtils.release(builder));
        InnerUserListSetting.INSTANCE.getClass();
        if (InnerUserListSetting.isEnabled()) {
            onUserListChange(linkSession, i, innerLinkTypeInfo, str, customLinkMessage);
        }
    }

    @Override
    public final void onUserListChange(LinkSession linkSession, int i, LinkTypeInfo linkTypeInfo, String str, CustomLinkMessage customLinkMessage) {
        // the user count includes the anchor
        int guestCount = linkTypeInfo.getUserCount() - 1;
        // For example, a user count of 3 publishes 2 guests. The count is published for every role
        // before the role check, so audience and guest sides also see it.
        this.host.dataChannel.put(LinkGuestCountChangeChannel.class, guestCount);
        // Only the anchor updates AnchorLinkState, and it tags each change with the
        // user_list_change reason.
        if (ChainBuilder.getLinkRole(this.host.dataChannel) == LinkRole2.ANCHOR) {
            if (guestCount <= 0) {
                AnchorLinkState.onNoGuestLinked("user_list_change");
                // Returning here keeps onGuestLinked from also firing when no guest remains.
                return;
            }
            AnchorLinkState.onGuestLinked("user_list_change");
        }
    }

    @Override
    @DeprecatedApi
    public final void onLinkUserListUpdate(List<LinkUser> list, List<LinkUser> list2) {
    }

    @Override
    public final void onRoomAdded(long j, LinkRoomInfo linkRoomInfo) {
    }

    @Override
    public final void onRoomRemoved(long j, LinkRoomInfo linkRoomInfo) {
    }

    @Override
    public final void onNetworkQualityChange(int i, int i2) {
    }

    @Override
    public final void onStreamInfoUpdate(String str, LinkRoomInfo linkRoomInfo, StreamInfo streamInfo) {
    }

    @Override
    public final void onChannelJoined(LinkChannelInfo linkChannelInfo) {
    }

    @Override
    public final void onUserAudioMuteChange(String str, boolean z) {
    }

    @Override
    @DeprecatedApi
    public final void onExtraInfoUpdate(Map<String, String> map) {
    }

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
    public final void onRtcStats(int i, int i2, int i3) {
    }

    @Override
    public final void onUserMessage(String str, String str2) {
    }

    @Override
    public final void onChannelLeft(LinkChannelInfo linkChannelInfo) {
    }

    @Override
    public final void onChannelUpdate(LinkChannelInfo linkChannelInfo) {
    }

    @Override
    public final void onUserVideoMuteChange(String str, boolean z) {
    }

    @Override
    public final void onRtcStateChange(LinkRtcStateChangeContext linkRtcStateChangeContext) {
    }

    @Override
    public final void onListChange(LinkListChannel2 linkListChannel, ListChangeMessage listChangeMessage) {
    }

    @Override
    public final void onUserPublishChange(String str, boolean z) {
    }

    @Override
    public final void onUserJoinedRtc(String str, long j) {
    }

    @Override
    public final void onRtcStarted() {
    }

    @Override
    public final void onRtcStopped() {
    }

    @Override
    public final void onUserPositionChange(String str, float f, float f2) {
    }

    @Override
    @DeprecatedApi
    public final void onOnlineUserListUpdate(List<LinkUser> list, List<LinkUser> list2) {
    }

    @Override
    public final void onJoinGroupDirect(JoinGroupDirectIMModel joinGroupDirectIMModel) {
    }

    @Override
    public final void onMicPositionContentChange(Map<String, MicPositionContentInfo> map) {
    }

    @Override
    public final void onError(int i, String str) {
    }

    @Override
    public final void onAvatarReset() {
    }

    @Override
    public final void onAvatarChange(Avatar avatar, String str) {
    }

    @Override
    @DeprecatedApi
    public final void onLinkMessage(String str) {
    }

    @Override
    public final void onLinkReset() {
    }

    @Override
    public final void onSessionFinished(LinkSession linkSession, boolean z, LinkCoreError linkCoreError) {
    }

    @Override
    public final void onRtcReconnected() {
    }

    @Override
    public final void onConnectionStateChange(int i, int i2) {
    }

    @Override
    public final void onAudioStateChange(int i, LinkAudioState linkAudioState) {
    }

    @Override
    public final void onLeave(LinkSession linkSession, LeaveMessage leaveMessage) {
    }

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
    public final void onSessionStateUpdate(LinkSession linkSession, LinkSessionState linkSessionState) {
    }

    @Override
    public final void onKickOut(LinkSession linkSession, KickOutMessage kickOutMessage) {
    }

    @Override
    public final void onCreateChannel(LinkSession linkSession, CreateChannelMessage createChannelMessage) {
    }

    @Override
    public final void onSessionStateChange(LinkSession linkSession, int i, int i2) {
    }

    @Override
    public final void onCustomMessage(LinkSession linkSession, LinkUser linkUser, CustomLinkMessage customLinkMessage) {
    }

    @Override
    public final void onInviteGroup(LinkSession linkSession, InviteGroupMessage inviteGroupMessage) {
    }

    @Override
    public final void onCancelInviteGroup(LinkSession linkSession, CancelInviteGroupMessage cancelInviteGroupMessage) {
    }

    @Override
    public final void onSessionStatus(int i, LinkSession linkSession) {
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

    @Override
    public final void onSessionExtraUpdate(LinkSession linkSession, String str, String str2) {
    }

    @Override
    public final void onSessionMessage(LinkSession linkSession, String str, String str2) {
    }

    @Override
    public final void onInvite(LinkSession linkSession, InviteMessage inviteMessage) {
    }

    @Override
    public final void onAllSessionsEnded() {
    }

    @Override
    public final void onWaitingListChange(List<LinkUser> list) {
    }

    @Override
    public final void onCancelApplyGroup(LinkSession linkSession, CancelApplyGroupMessage cancelApplyGroupMessage) {
    }

    @Override
    public final void onPermitApplyGroup(LinkSession linkSession, PermitApplyGroupMessage permitApplyGroupMessage) {
    }

    @Override
    public final void onLinkTypeChange(LinkSession linkSession, int i, LinkTypeInfo linkTypeInfo, String str, CustomLinkMessage customLinkMessage) {
    }

    @Override
    @DeprecatedApi
    public final void onUserMediaChange(String str, boolean z, boolean z2) {
    }

    @Override
    public final void onSessionScene(LinkSession linkSession, int i) {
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
    public final void onSessionInfoUpdate(LinkSession linkSession, String str) {
    }

    @Override
    public final void onSessionError(LinkSession linkSession, LinkCoreError linkCoreError) {
    }

    @Override
    public final void onJoinRoomDirect(LinkSession linkSession, JoinRoomDirectMessage joinRoomDirectMessage) {
    }

    @Override
    public final void onSessionTimeout(long j, LinkSession linkSession) {
    }

    @Override
    public final void onInviteUpdate(LinkSession linkSession, InviteMessage inviteMessage) {
    }

    @Override
    public final void onP2PGroupChange(LinkSession linkSession, P2PGroupChangeMessage p2PGroupChangeMessage) {
    }

    @Override
    @DeprecatedApi
    public final void onLinkLayerRtcMessage(LinkLayerRTCMessage linkLayerRTCMessage) {
    }

    @Override
    public final void onSessionIdUpdate(LinkSession linkSession, String str) {
    }

    @Override
    public final GroupLinkListener2 getGroupLinkListener(LinkSession linkSession) {
        return null;
    }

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
    public final void onPermitApplyUpdate(LinkSession linkSession, PermitApplyMessage permitApplyMessage) {
    }

    @Override
    public final void onLeaveGroup(LinkSession linkSession, LeaveGroupMessage leaveGroupMessage) {
    }

    @Override
    public final void onSessionStarted(LinkSession linkSession) {
    }

    @Override
    public final void onSessionEnded(LinkSession linkSession) {
    }

    @Override
    public final void onReplyInviteUpdate(LinkSession linkSession, ReplyInviteMessage replyInviteMessage) {
    }

    @Override
    public final void onAudioVolumeIndication(List<InteractAudioVolumeInfo> list) {
    }

    @Override
    public final void onRawMessage(String str) {
    }
}
