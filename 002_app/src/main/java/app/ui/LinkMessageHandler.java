/*
 * Translates LinkCore session callbacks into per-user status writes on a LinkUserManager2, one
 * updateUserStatus(status, userId) call per affected user. An apply sets 1. Leave, kick-out and
 * cancel set 0. Permit messages set 2 or 0 depending on permitStatus, and each user in a peer-list
 * change is set to 2. A write is skipped whenever the user id is null. The handler keeps no state
 * of its own, and group, invite and channel callbacks leave statuses untouched.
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
 * Forwards LinkCore user messages to LinkUserManager2 as per-user link status updates
 * (0 = none, 1 = applied, 2 = linked).
 */

public final class LinkMessageHandler implements LinkCoreListener {

    /**
     * The status store that every non-empty handler writes into. None of the handlers read from
     * it.
     */
    public final LinkUserManager2 helper;

    public LinkMessageHandler(LinkUserManager2 helper) {
        this.helper = helper;
    }

    @Override
    public final void onLeave(LinkSession linkSession, LeaveMessage leaveMessage) {
        // A departure resets the user to 0 whatever it was before, including a linked user.
        Long userId = leaveMessage.leftUser.userId;
        if (userId != null) {
            helper.updateUserStatus(0, userId);
        }
    }

    @Override
    public final void onPermitApply(LinkSession linkSession, PermitApplyMessage permitMessage) {
        LinkUser linkUser = permitMessage.applier;
        if (linkUser != null) {
            Long userId = linkUser.userId;
            if (userId != null) {
                Long resolvedId = userId;
                // Example: permitStatus 1 gives 2. Any other value, such as 0 or 2, gives 0, which
                // clears the user's applied state.
                Integer resolvedAction = permitMessage.permitStatus == 1 ? 2 : 0;
                helper.updateUserStatus(resolvedAction, resolvedId);
            }
        }
    }

    @Override
    public final void onKickOut(LinkSession linkSession, KickOutMessage kickOutMessage) {
        // Uses the message owner's id, and a kicked-out user returns to 0 just as on leave.
        Long userId = kickOutMessage.owner.userId;
        if (userId != null) {
            helper.updateUserStatus(0, userId);
        }
    }

    @Override
    public final void onCancelApply(LinkSession linkSession, CancelApplyMessage cancelMessage) {
        // A withdrawn application drops the applicant from 1 back to 0.
        Long userId = cancelMessage.applicant.userId;
        if (userId != null) {
            helper.updateUserStatus(0, userId);
        }
    }

    @Override
    public final void onApply(LinkSession linkSession, ApplyMessage applyMessage) {
        Long userId = applyMessage.applicant.userId;
        if (userId != null) {
            // Status 1 is written only here. A later permit moves the user on to 2 or back to 0.
            helper.updateUserStatus(1, userId);
        }
    }

    @Override
    public final void onPermitApplyResult(LinkSession linkSession, PermitApplyMessage permitMessage) {
        LinkUser linkUser = permitMessage.applier;
        if (linkUser != null) {
            Long userId = linkUser.userId;
            if (userId != null) {
                Long resolvedId = userId;
                Integer resolvedAction = permitMessage.permitStatus == 1 ? 2 : 0;
                helper.updateUserStatus(resolvedAction, resolvedId);
            }
        }
    }

    @Override
    public final void onInnerUserListChange(LinkSession linkSession, int changeFlag, LinkUserManager userManager, String suiteId, CustomLinkMessage customMessage) {
        Logger13.info("LinkUserInfoCenter", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onInnerUserListChange changeFlag=").append(changeFlag))); if (BattleInviteGuard.isEnabled()) {
            onUserListChange(linkSession, changeFlag, userManager, suiteId, customMessage);
        }
    }

    @Override
    public final void onUserListChange(LinkSession linkSession, int changeFlag, LinkTypeInfo peerUsers, String suiteId, CustomLinkMessage customMessage) {
        List<LinkUser> peerList = peerUsers.getUsers();
        for (LinkUser linkUser : peerList) {
            if (linkUser.userId != null) {
                helper.updateUserStatus(2, linkUser.userId);
            }
        }
    }

    @Override
    @ObsoleteMarker
    public final void onLinkedUsersChanged(List<LinkUser> oldUsers, List<LinkUser> newUsers) {
    }

    @Override
    public final void onRoomInfoFetched(long id, LinkRoomInfo roomInfo) {
    }

    @Override
    public final void onRoomInfoUpdated(long id, LinkRoomInfo roomInfo) {
    }

    @Override
    public final void onPolicyError(int errorCode, int policyType) {
    }

    @Override
    public final void onStreamInfo(String reason, LinkRoomInfo roomInfo, StreamInfo streamInfo) {
    }

    @Override
    public final void onChannelInfo(LinkChannelInfo channelInfo) {
    }

    @Override
    public final void onProtocolReceived(String protocol, boolean jumpPageUsePostMessage) {
    }

    @Override
    @ObsoleteMarker
    public final void onConfigChanged(Map<String, String> changeConfigs) {
    }

    @Override
    public final void onRemoteViewAdded(String speaker, SurfaceView view) {
    }

    @Override
    public final void onRemoteViewRemoved(String speaker, SurfaceView view) {
    }

    @Override
    public final void onRoomEvent(long id, LinkRoomInfo roomInfo, LinkEventExtra ext) {
    }

    @Override
    public final void onLayoutSizeChanged(int width, int height, int viewCount) {
    }

    @Override
    public final void onErrorReported(String reason, String errorCode) {
    }

    @Override
    public final void onChannelInfoRemoved(LinkChannelInfo old) {
    }

    @Override
    public final void onChannelInfoChanged(LinkChannelInfo cur) {
    }

    @Override
    public final void onSpeakerActive(String speaker, boolean active) {
    }

    @Override
    public final void onRtcStateChange(LinkRtcStateChangeContext context) {
    }

    @Override
    public final void onListChange(LinkListChannel channelWrapper, ListChangeMessage listChangeMessage) {
    }

    @Override
    public final void onRemoteStateChanged(String remoteId, boolean state) {
    }

    @Override
    public final void onRemoteTrace(String remoteId, long traceId) {
    }

    @Override
    public final void onRtcEngineStarted() {
    }

    @Override
    public final void onRtcEngineStopped() {
    }

    @Override
    public final void onRemoteDelay(String remoteId, float delayMs, float restoredMs) {
    }

    @Override
    @ObsoleteMarker
    public final void onApplyUsersChanged(List<LinkUser> oldUsers, List<LinkUser> newUsers) {
    }

    @Override
    public final void onJoinGroupDirect(JoinGroupDirectIMModel joinGroupDirectIMModel) {
    }

    @Override
    public final void onMicPositionContent(Map<String, MicPositionContentInfo> contentMap) {
    }

    @Override
    public final void onLinkError(int errorCode, String errorMsg) {
    }

    @Override
    public final void onLinkStarted() {
    }

    @Override
    public final void onAvatarChanged(Avatar userProfile, String extra) {
    }

    @Override
    @ObsoleteMarker
    public final void onUserIdReceived(String userId) {
    }

    @Override
    public final void onLinkStopped() {
    }

    @Override
    public final void onSessionError(LinkSession linkSession, boolean isReconnecting, LinkCoreError error) {
    }

    @Override
    public final void onLinkReset() {
    }

    @Override
    public final void onLinkStateChanged(int oldState, int newState) {
    }

    @Override
    public final void onAudioStateChanged(int state, LinkAudioState stateInfo) {
    }

    @Override
    public final void onReplyInvite(LinkSession linkSession, ReplyInviteMessage replyInviteMessage) {
    }

    @Override
    public final void onCancelInvite(LinkSession linkSession, CancelInviteMessage cancelInviteMessage) {
    }

    @Override
    public final void onInviteInfo(LinkSession linkSession, LinkInviteInfo inviteMessage) {
    }

    @Override
    public final void onCreateChannel(LinkSession linkSession, CreateChannelMessage createChannelMessage) {
    }

    @Override
    public final void onSessionStateChanged(LinkSession linkSession, int oldState, int newState) {
    }

    @Override
    public final void onCustomMessage(LinkSession linkSession, LinkUser user, CustomLinkMessage customMessage) {
    }

    @Override
    public final void onInviteGroup(LinkSession linkSession, InviteGroupMessage inviteGroupMessage) {
    }

    @Override
    public final void onCancelInviteGroup(LinkSession linkSession, CancelInviteGroupMessage cancelInviteGroupMessage) {
    }

    @Override
    public final void onSessionStatus(int status, LinkSession linkSession) {
    }

    @Override
    public final void onSessionCreated(LinkSession linkSession) {
    }

    @Override
    public final void onApplyGroup(LinkSession linkSession, ApplyGroupMessage applyGroupMessage) {
    }

    @Override
    public final void onRtmIdReceived(LinkSession linkSession, String remoteSecUid, String rtmId) {
    }

    @Override
    public final void onRtmIdChanged(LinkSession linkSession, String remoteSecUid, String rtmId) {
    }

    @Override
    public final void onInvite(LinkSession linkSession, InviteMessage inviteMessage) {
    }

    @Override
    public final void onLinkIdle() {
    }

    @Override
    public final void onUsersUpdated(List<LinkUser> users) {
    }

    @Override
    public final void onCancelApplyGroup(LinkSession linkSession, CancelApplyGroupMessage cancelApplyGroupMessage) {
    }

    @Override
    public final void onPermitApplyGroup(LinkSession linkSession, PermitApplyGroupMessage permitApplyGroupMessage) {
    }

    @Override
    public final void onOuterUserListChange(LinkSession linkSession, int changeFlag, LinkTypeInfo peerUsers, String suiteId, CustomLinkMessage customMessage) {
    }

    @Override
    @ObsoleteMarker
    public final void onAdminChanged(String adminUserSecUid, boolean adminRole, boolean needTrtcTakeover) {
    }

    @Override
    public final void onSeatResult(LinkSession linkSession, int value) {
    }

    @Override
    public final void onRtcStartResult(LinkSession linkSession, RtcStartResultMessage message) {
    }

    @Override
    public final void onDirectJoin(LinkSession linkSession, DirectJoinMessage directJoinMessage) {
    }

    @Override
    public final void onReplyInviteGroup(LinkSession linkSession, ReplyInviteGroupMessage replyInviteGroupMessage) {
    }

    @Override
    public final void onUserIdChanged(LinkSession linkSession, String userId) {
    }

    @Override
    public final void onError(LinkSession linkSession, LinkCoreError error) {
    }

    @Override
    public final void onJoinRoomDirect(LinkSession linkSession, JoinRoomDirectMessage directMessage) {
    }

    @Override
    public final void onSessionIdAssigned(long id, LinkSession linkSession) {
    }

    @Override
    public final void onInviteReceived(LinkSession linkSession, InviteMessage inviteMessage) {
    }

    @Override
    public final void onP2PGroupChange(LinkSession linkSession, P2PGroupChangeMessage p2PGroupChangeMessage) {
    }

    @Override
    @ObsoleteMarker
    public final void onLinkLayerRtcMessage(LinkLayerRTCMessage llRTCMsg) {
    }

    @Override
    public final void onRemoteSecUid(LinkSession linkSession, String remoteSecUid) {
    }

    @Override
    public final GroupLinkListener getGroupLinkListener(LinkSession linkSession) {
        return null;
    }

    @Override
    public final void onGroupChange(LinkSession linkSession, GroupChangeMessage groupChangeMessage) {
    }

    @Override
    public final void onDestroyChannel(LinkSession linkSession, DestroyChannelMessage destroyChannelMessage, Integer reason, Integer code) {
    }

    @Override
    public final void onLeaveGroup(LinkSession linkSession, LeaveGroupMessage leaveGroupMessage) {
    }

    @Override
    public final void onSessionDestroyed(LinkSession linkSession) {
    }

    @Override
    public final void onSessionReady(LinkSession linkSession) {
    }

    @Override
    public final void onReplyInviteReceived(LinkSession linkSession, ReplyInviteMessage replyInviteMessage) {
    }

    @Override
    public final void onAudioVolume(List<InteractAudioVolumeInfo> volumeInfos) {
    }

    @Override
    public final void onLocalSecUid(String localSecUid) {
    }
}
