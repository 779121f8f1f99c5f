/*
 * Implements the link core listener so it can be registered for link events, but it acts on only
 * one of them. On a linker mode change it logs both modes, and when the new mode is 0 or 1 it also
 * writes a LogWriter line and calls CrashReporter.report(). Every other callback has an empty
 * body, and the group listener request returns null. The class has no fields, so its callbacks
 * share no state and need no particular call order. Registering it adds logging on mode changes
 * and nothing else.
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

public final class MultiGuestAsGuestModeratorHelper implements LinkCoreListener {
    @Override
    public final void onLinkerModeChanged(int oldLinkerMode, int newLinkerMode) {
        // Both modes are logged on every call, before the branch, so the trace also records
        // transitions such as 2 to 3 that go no further.
        Logger13.log("MultiGuestAsGuestModeratorHelper", StringBuilderUtils.build(StringBuilderUtils.create().append("onLinkerModeChanged, oldLinkerMode=").append(oldLinkerMode).append(" newLinkerMode=").append(newLinkerMode)));
        // Only the new mode decides the branch. A change from 1 to 0 and a change from 5 to 0 are
        // handled the same way.
        if (newLinkerMode == 0 || newLinkerMode == 1) {
            LogManager2.getInstance().getClass();
            // This second line goes through LogWriter rather than Logger13 and carries no mode
            // values.
            LogWriter.log("MultiGuestAsGuestModeratorHelper", "receive LinkerModeChangeChannel");
            CrashReporter crashReporter = CrashReporter.instance;
            // report takes no arguments, so neither mode is passed to it.
            CrashReporter.report();
        }
    }

    @Override
    @ObsoleteMarker
    public final void onGroupUsersChanged(List<LinkUser> addedUsers, List<LinkUser> removedUsers) {
    }

    @Override
    public final void onRoomLeft(long roomId, LinkRoomInfo linkRoomInfo) {
    }

    @Override
    public final void onRoomInfoUpdated(long roomId, LinkRoomInfo linkRoomInfo) {
    }

    @Override
    public final void onStateChanged(int newState, int reason) {
    }

    @Override
    public final void onStreamChanged(String streamId, LinkRoomInfo linkRoomInfo, StreamInfo streamInfo) {
    }

    @Override
    public final void onChannelUpdated(LinkChannelInfo linkChannelInfo) {
    }

    @Override
    public final void onMicFlagChanged(String userId, boolean isActive) {
    }

    @Override
    @ObsoleteMarker
    public final void onExtraInfoChanged(Map<String, String> extra) {
    }

    @Override
    public final void onRenderViewReady(String streamId, SurfaceView sv) {
    }

    @Override
    public final void onRenderViewRemoved(String streamId, SurfaceView sv) {
    }

    @Override
    public final void onEventExtra(long roomId, LinkRoomInfo linkRoomInfo, LinkEventExtra eventExtra) {
    }

    @Override
    public final void onCountsChanged(int total, int mic, int waiting) {
    }

    @Override
    public final void onPairChanged(String eventType, String eventExtra) {
    }

    @Override
    public final void onChannelRemoved(LinkChannelInfo linkChannelInfo) {
    }

    @Override
    public final void onChannelInfo(LinkChannelInfo channelInfo) {
    }

    @Override
    public final void onFlagChanged(String userId, boolean isActive) {
    }

    @Override
    public final void onRtcOptionUpdated(LinkRtcOption rtcOption) {
    }

    @Override
    public final void onListChanged(LinkListChannel linkListChannel, ListChangeMessage listChangeMessage) {
    }

    @Override
    public final void onStreamFlagChanged(String userId, boolean isActive) {
    }

    @Override
    public final void onUserIdChanged(String userId, long status) {
    }

    @Override
    public final void onSync() {
    }

    @Override
    public final void onClosed() {
    }

    @Override
    public final void onVolumeChanged(String userId, float inBound, float outBound) {
    }

    @Override
    @ObsoleteMarker
    public final void onUsersChanged(List<LinkUser> addedUsers, List<LinkUser> removedUsers) {
    }

    @Override
    public final void onJoinGroupDirect(JoinGroupDirectIMModel joinGroupDirectIMModel) {
    }

    @Override
    public final void onMicPositionChanged(Map<String, MicPositionContentInfo> seats) {
    }

    @Override
    public final void onErrorCode(int errorCode, String msg) {
    }

    @Override
    public final void onIdle() {
    }

    @Override
    public final void onAvatarChanged(Avatar avatar, String userId) {
    }

    @Override
    @ObsoleteMarker
    public final void onTextEvent(String receipientUserIds) {
    }

    @Override
    public final void onDisconnected() {
    }

    @Override
    public final void onSessionResult(LinkSession linkSession, boolean success, LinkCoreError linkCoreError) {
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final void onAudioStateChanged(int mode, LinkAudioState linkAudioState) {
    }

    @Override
    public final void onLeave(LinkSession linkSession, LeaveMessage message) {
    }

    @Override
    public final void onPermitApply(LinkSession session, PermitApplyMessage message) {
    }

    @Override
    public final void onReplyInviteReceived(LinkSession linkSession, ReplyInviteMessage message) {
    }

    @Override
    public final void onCancelInvite(LinkSession session, CancelInviteMessage message) {
    }

    @Override
    public final void onInviteInfo(LinkSession linkSession, LinkInviteInfo inviteInfoModel) {
    }

    @Override
    public final void onKickOut(LinkSession session, KickOutMessage message) {
    }

    @Override
    public final void onCreateChannel(LinkSession session, CreateChannelMessage message) {
    }

    @Override
    public final void onSeatCountChanged(LinkSession linkSession, int count, int status) {
    }

    @Override
    public final void onCustomMessage(LinkSession linkSession, LinkUser linkUser, CustomLinkMessage message) {
    }

    @Override
    public final void onInviteGroup(LinkSession linkSession, InviteGroupMessage message) {
    }

    @Override
    public final void onCancelInviteGroup(LinkSession session, CancelInviteGroupMessage message) {
    }

    @Override
    public final void onStatusChanged(int status, LinkSession linkSession) {
    }

    @Override
    public final void onCancelApply(LinkSession session, CancelApplyMessage message) {
    }

    @Override
    public final void onSessionReady(LinkSession linkSession) {
    }

    @Override
    public final void onApplyGroup(LinkSession session, ApplyGroupMessage message) {
    }

    @Override
    public final void onPairEvent(LinkSession linkSession, String eventType, String eventExtra) {
    }

    @Override
    public final void onUserEvent(LinkSession linkSession, String userId, String eventExtra) {
    }

    @Override
    public final void onInviteReceived(LinkSession linkSession, InviteMessage message) {
    }

    @Override
    public final void onConnected() {
    }

    @Override
    public final void onUsersUpdated(List<LinkUser> users) {
    }

    @Override
    public final void onCancelApplyGroup(LinkSession session, CancelApplyGroupMessage message) {
    }

    @Override
    public final void onPermitApplyGroup(LinkSession session, PermitApplyGroupMessage message) {
    }

    @Override
    public final void onTypedCustomMessage(LinkSession linkSession, int messageType, LinkTypeInfo typeInfo, String extra, CustomLinkMessage message) {
    }

    @Override
    public final void onUserCustomMessage(LinkSession session, int messageType, LinkUserManager userManager, String extra, CustomLinkMessage message) {
    }

    @Override
    @ObsoleteMarker
    public final void onDualFlagChanged(String userId, boolean isActiveScreen, boolean isActiveCamera) {
    }

    @Override
    public final void onSessionCode(LinkSession session, int code) {
    }

    @Override
    public final void onRtcStartResult(LinkSession linkSession, RtcStartResultMessage message) {
    }

    @Override
    public final void onDirectJoin(LinkSession linkSession, DirectJoinMessage info) {
    }

    @Override
    public final void onReplyInviteGroup(LinkSession session, ReplyInviteGroupMessage message) {
    }

    @Override
    public final void onUserRemoved(LinkSession linkSession, String userId) {
    }

    @Override
    public final void onError(LinkSession linkSession, LinkCoreError linkCoreError) {
    }

    @Override
    public final void onJoinRoomDirect(LinkSession linkSession, JoinRoomDirectMessage message) {
    }

    @Override
    public final void onRoomEvent(long roomId, LinkSession linkSession) {
    }

    @Override
    public final void onInvite(LinkSession session, InviteMessage message) {
    }

    @Override
    public final void onP2PGroupChange(LinkSession linkSession, P2PGroupChangeMessage message) {
    }

    @Override
    @ObsoleteMarker
    public final void onLayerRtcMessage(LinkLayerRTCMessage layerRTCMessage) {
    }

    @Override
    public final void onTypedEvent(LinkSession linkSession, int messageType, LinkTypeInfo typeInfo, String extra, CustomLinkMessage message) {
    }

    @Override
    public final void onUserIdEvent(LinkSession linkSession, String userId) {
    }

    @Override
    public final GroupLinkListener onGroupListenerRequested(LinkSession linkSession) {
        return null;
    }

    @Override
    public final void onApply(LinkSession session, ApplyMessage message) {
    }

    @Override
    public final void onGroupChange(LinkSession linkSession, GroupChangeMessage message) {
    }

    @Override
    public final void onDestroyChannel(LinkSession linkSession, DestroyChannelMessage destroyChannelMessage, Integer channelCount, Integer allChannelCount) {
    }

    @Override
    public final void onPermitApplyReceived(LinkSession linkSession, PermitApplyMessage message) {
    }

    @Override
    public final void onLeaveGroup(LinkSession linkSession, LeaveGroupMessage message) {
    }

    @Override
    public final void onSessionClosed(LinkSession linkSession) {
    }

    @Override
    public final void onSessionCreated(LinkSession session) {
    }

    @Override
    public final void onReplyInvite(LinkSession linkSession, ReplyInviteMessage message) {
    }

    @Override
    public final void onVolumeInfo(List<InteractAudioVolumeInfo> interactVolumes) {
    }

    @Override
    public final void onUserIdUpdated(String userId) {
    }
}
