/*
 * Receives link-core callbacks for a LinkEventOwner and turns a few of them into tasks handed to
 * IHandler.exec. Session reset, session end and type-info changes each build a task around the
 * owner rather than acting inline. Inner user-list changes are logged and, when BattleInviteGuard
 * reports enabled, are routed into the same type-change path. getGroupListener returns null, and
 * every other callback has an empty body, so those events have no effect here.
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

public final class LinkCoreEventListener implements LinkCoreListener {
    /**
     * Passed into every task this listener schedules; it is the listener's only state and is fixed
     * at construction.
     */
    public final LinkEventOwner owner;

    public LinkCoreEventListener(LinkEventOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onSessionReset(LinkSession session, String reason) {
        IHandler.exec(new SessionResetTask(owner));
    }

    @Override
    public void onSessionError(LinkSession session, boolean flag, LinkCoreError error) {

    }

    @Override
    public void onCoreError(LinkSession session, LinkCoreError error) {

    }

    @Override
    public void onRoomEvent(long id, LinkRoomInfo roomInfo, LinkEventExtra extra) {

    }

    @Override
    public void onVideoViewBound(String id, SurfaceView view) {
    }

    @Override
    public void onVideoViewUnbound(String id, SurfaceView view) {
    }

    @Override
    public void onVolumeInfo(List<InteractAudioVolumeInfo> volumeInfos) {
    }

    @Override
    public void onStreamStart(String id, LinkRoomInfo roomInfo, StreamInfo streamInfo) {
    }

    @Override
    @ListenerMethod
    public void onUsersUpdated(List<LinkUser> users, List<LinkUser> otherUsers) {
    }

    @Override
    public void onSessionOpened(LinkSession linkSession) {
    }

    @Override
    public void onSessionStopped(LinkSession linkSession) {
    }

    @Override
    public void onMuteChanged(String id, boolean value) {
    }

    @Override
    public void onFlagChanged(String id, boolean value) {
    }

    @Override
    public void onRoomInfo(long id, LinkRoomInfo roomInfo) {
    }

    @Override
    public void onChannelInfo(LinkChannelInfo channelInfo) {
    }

    @Override
    @ListenerMethod
    public void onRtcMessage(LinkLayerRTCMessage message) {
    }

    @Override
    public void onVolumeChanged(String id, float value, float otherValue) {
    }

    @Override
    public void onDirectJoin(LinkSession session, DirectJoinMessage message) {
    }

    @Override
    public void onInviteReceived(LinkSession session, InviteMessage message) {
    }

    @Override
    public void onMicPositionsChanged(Map<String, MicPositionContentInfo> positions) {
    }

    @Override
    public void onStateChanged(int first, int second) {
    }

    @Override
    public void onAudioStateChanged(int code, LinkAudioState state) {
    }

    @Override
    public void onCodeMessage(int code, String message) {
    }

    @Override
    public void onGroupJoin(JoinGroupDirectIMModel model) {
    }

    @Override
    public void onCleared() {
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onUsersSnapshot(List<LinkUser> users) {
    }

    @Override
    public void onUserMessage(LinkSession linkSession, LinkUser linkUser, CustomLinkMessage customLinkMessage) {
    }

    @Override
    public void onJoinRoomDirect(LinkSession session, JoinRoomDirectMessage message) {
    }

    @Override
    public void onUserFlagChanged(String id, boolean value) {
    }

    @Override
    public void onPermitApplyGroup(LinkSession session, PermitApplyGroupMessage message) {
    }

    @Override
    public void onPermitApplied(LinkSession session, PermitApplyMessage message) {
    }

    @Override
    public void onCancelInviteGroup(LinkSession session, CancelInviteGroupMessage message) {
    }

    @Override
    public void onLinkSessionEnded(LinkSession session, String reason) {
        IHandler.exec(new SessionEndedTask(owner));
    }

    @Override
    public void onLeaveMessage(LinkSession linkSession, LeaveMessage leaveMessage) {
    }

    @Override
    public void onInviteGroup(LinkSession session, InviteGroupMessage message) {
    }

    @Override
    public void onCancelInvite(LinkSession session, CancelInviteMessage message) {
    }

    @Override
    public void onInvite(LinkSession session, InviteMessage message) {
    }

    @Override
    public void onReplyInviteEvent(LinkSession session, ReplyInviteMessage message) {
    }

    @Override
    public void onReplyInviteGroup(LinkSession session, ReplyInviteGroupMessage message) {
    }

    @Override
    public void onInviteInfo(LinkSession session, LinkInviteInfo inviteInfo) {
    }

    @Override
    public void onLeaveGroup(LinkSession session, LeaveGroupMessage message) {
    }

    @Override
    public void onIntEvent(LinkSession session, int value) {
    }

    @Override
    public void onKickOut(LinkSession session, KickOutMessage message) {
    }

    @Override
    public void onIntSession(int value, LinkSession session) {
    }


    @Override
    public void onRtcStartResult(LinkSession session, RtcStartResultMessage message) {
    }

    @Override
    public void onCreateChannel(LinkSession session, CreateChannelMessage message) {
    }

    @Override
    public void onDestroyChannel(LinkSession session, DestroyChannelMessage message, Integer first, Integer second) {
    }

    @Override
    public void onGroupChange(LinkSession session, GroupChangeMessage message) {
    }

    @Override
    public void onPairChanged(int first, int second) {
    }

    @Override
    public void onStringOnly(String value) {
    }


    @Override
    public GroupLinkListener getGroupListener(LinkSession linkSession) {
        return null;
    }

    @Override
    public void onSessionClosed(LinkSession linkSession) {
    }

    @Override
    public void onInnerUserListChange(LinkSession session, int changeFlag, LinkUserManager userManager, String s, CustomLinkMessage message) {
        // The log uses the FollowPopUpPanelController tag and is written whether or not the guard
        // is enabled; for changeFlag 3 it reads onInnerUserListChange changeFlag=3.
        LiveLogger.logInfo("FollowPopUpPanelController",
                StringBuilderUtils.build(StringBuilderUtils.create().append("onInnerUserListChange changeFlag=").append(changeFlag)));
        // When the guard is enabled, the event takes the type-change path, with userManager in the
        // type-info position, so its getType() picks the TypeChangedTask. When the guard is
        // disabled, only the log happens.
        if (BattleInviteGuard.isEnabled()) {
            this.onTypeInfoChanged(session, changeFlag, userManager, s, message);
        }
    }

    @Override
    @ListenerMethod
    public void onTripleFlags(String id, boolean first, boolean second) {
    }

    @Override
    public void onListChanged(LinkListChannel channel, ListChangeMessage message) {
    }

    @Override
    public void onApplyGroup(LinkSession linkSession, ApplyGroupMessage applyGroupMessage) {
    }

    @Override
    public void onCancelApplyGroup(LinkSession linkSession, CancelApplyGroupMessage cancelApplyGroupMessage) {
    }

    @Override
    public void onTripleChanged(int first, int second, int third) {
    }

    @Override
    public void onNamedPair(LinkSession linkSession, String first, String second) {
    }

    @Override
    public void onNamedPairUpdate(LinkSession linkSession, String first, String second) {
    }

    @Override
    public void onTypeInfoChanged(LinkSession linkSession, int newTypeId, LinkTypeInfo linkTypeInfo, String s, CustomLinkMessage customLinkMessage) {
        int typeId = linkTypeInfo.getType();
        // The type is read before the task is built and passed as an int, so later changes to
        // linkTypeInfo do not alter the posted task.
        IHandler.exec(new TypeChangedTask(typeId, owner));
    }

    @Override
    public void onApply(LinkSession linkSession, ApplyMessage applyMessage) {
    }

    @Override
    public void onTypeInfoUpdate(LinkSession session, int changeFlag, LinkTypeInfo typeInfo, String s,  CustomLinkMessage customLinkMessage) {
    }

    @Override
    public void onCancelApply(LinkSession linkSession, CancelApplyMessage cancelApplyMessage) {
    }

    @Override
    public void onChannelCreated(LinkChannelInfo linkChannelInfo) {
    }

    @Override
    public void onChannelDestroyed(LinkChannelInfo linkChannelInfo) {
    }

    @Override
    public void onP2PGroupChange(LinkSession linkSession, P2PGroupChangeMessage p2PGroupChangeMessage) {
    }

    @Override
    public void onRoomDetached(long id, LinkRoomInfo roomInfo) {
    }

    @Override
    public void onRoomSession(long id, LinkSession linkSession) {
    }

    @Override
    public void onIntsChanged(LinkSession session, int first, int second) {
    }

    @Override
    public void onStringPair(String first, String second) {
    }

    @Override
    public void onRtcStateChanged(LinkRtcStateChangeContext context) {
    }

    @Override
    public void onReplyInvite(LinkSession session, ReplyInviteMessage message) {
    }

    @Override
    public void onPermitApply(LinkSession session, PermitApplyMessage message) {
    }

    @Override
    public void onIdle() {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onDisconnected() {
    }

    @Override
    public void onReleased() {
    }

    @Override
    public void onTimeChanged(String id, long time) {
    }

    @Override
    @ListenerMethod
    public void onUserIdChanged(String userId) {
    }

    @Override
    @ListenerMethod
    public void onInfoMapChanged(Map<String, String> infoMap) {
    }

    @Override
    @ListenerMethod
    public void onUserListsChanged(List<LinkUser> users, List<LinkUser> otherUsers) {
    }

    @Override
    public void onAvatarChanged(Avatar avatar, String userId) {
    }
}
