/*
 * Listens to link-core events on behalf of a guest moderator manage dialog and closes that dialog
 * on two kinds of message. An incoming invite is logged and always dismisses the dialog. A
 * permit-apply message is logged and dismisses the dialog only when its permitStatus is 1, while
 * any other status is just logged. Both paths call ViewUtils.dismiss on the one dialog given at
 * construction, the listener's only state. All other callbacks are empty and getLinkInfo returns
 * null.
 */
package app.ui;

import android.view.SurfaceView;

import com.bytedance.android.live.liveinteract.multiguestv3.main.moderator.guest.managedialog.MultiGuestAsGuestModeratorManageDialog;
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
 * Holds no link-core state of its own; each handler that does anything acts only on the dialog
 * field after logging.
 */
public final class MultiGuestModeratorsManageListener implements LinkCoreListener {

    /**
     * The dialog that both working handlers dismiss; the field is final, so one listener serves
     * one dialog instance for its whole life.
     */
    public final MultiGuestAsGuestModeratorManageDialog dialog;

    public MultiGuestModeratorsManageListener(MultiGuestAsGuestModeratorManageDialog dialog) {
        super();
        this.dialog = dialog;
    }

    /**
     * Dismisses without looking at the message's content, so any InviteMessage delivered here
     * closes the dialog, and a null message is simply logged as the text null.
     */
    @Override
    public final void onInviteMessage(LinkSession session, InviteMessage message) {
        LogManager logManager = LogManager.getInstance();
        // The log text reads onInviteMessageReceived, which is the string to search logs for even
        // though the method is onInviteMessage.
        StringBuilder logBuilder = StringBuilderUtils.obtain().append("onInviteMessageReceived, message=");
        logBuilder.append(message);
        // getClass() throws NullPointerException if getInstance() gave null, so in that case
        // neither logging nor dismissal happens.
        logManager.getClass();
        // The tag MultiGuestModeratorsManageDialog is shared by both handlers, so invite and
        // permit events sort together in the log.
        LiveLog.log("MultiGuestModeratorsManageDialog", StringBuilderUtils.release(logBuilder));
        // Logging comes first, so the invite is recorded whatever dismiss then does.
        ViewUtils.dismiss(this.dialog);
    }

    // Closes the dialog once the apply has been permitted.
    @Override
    public final void onPermitApplyMessageReceived(LinkSession session, PermitApplyMessage message) {
        // The logger is fetched on each call rather than held in a field, so the listener keeps no
        // reference beyond the dialog.
        LogManager logManager = LogManager.getInstance();
        StringBuilder logBuilder = StringBuilderUtils.obtain().append("onPermitApplyMessageReceived, message=");
        logBuilder.append(message);
        logManager.getClass();
        // Every permit message is logged under the shared tag before its status is checked, so
        // ignored statuses still appear in the log.
        LiveLog.log("MultiGuestModeratorsManageDialog", StringBuilderUtils.release(logBuilder));
        // Only status 1 closes the dialog; for example, a message with permitStatus 0 or 2 is
        // logged and the dialog stays open.
        if (message.permitStatus == 1) {
            ViewUtils.dismiss(this.dialog);
        }
    }

    /**
     * Empty, like every callback below except getLinkInfo; link-user updates leave the dialog as
     * it is.
     */
    @Override
    @CoreCallback
    public final void onLinkUsersUpdated(List<LinkUser> users, List<LinkUser> otherUsers) { }

    @Override
    public final void onRoomInfoReceived(long id, LinkRoomInfo roomInfo) { }

    @Override
    public final void onRoomInfoChanged(long id, LinkRoomInfo roomInfo) { }

    @Override
    public final void onLinkStateChanged(int state, int otherState) { }

    @Override
    public final void onStreamEvent(String id, LinkRoomInfo roomInfo, StreamInfo streamInfo) { }

    @Override
    public final void onChannelEvent(LinkChannelInfo channelInfo) { }

    @Override
    public final void onMicStateChanged(String id, boolean enabled) { }

    @Override
    @CoreCallback
    public final void onExtraInfoUpdated(Map<String, String> extraInfo) { }

    @Override
    public final void onRenderViewAdded(String id, SurfaceView view) { }

    @Override
    public final void onRenderViewRemoved(String id, SurfaceView view) { }

    @Override
    public final void onRemoteVideoStats(long id, LinkRoomInfo roomInfo, LinkEventExtra extra) { }

    @Override
    public final void onNetworkQualityChanged(int first, int second, int third) { }

    @Override
    public final void onStringPairEvent(String first, String second) { }

    @Override
    public final void onChannelReady(LinkChannelInfo channelInfo) { }

    @Override
    public final void onChannelClosed(LinkChannelInfo channelInfo) { }

    @Override
    public final void onAudioMuteChanged(String id, boolean muted) { }

    @Override
    public final void onSessionInfoUpdated(LinkRtcStateChangeContext context) { }

    @Override
    public final void onListChanged(LinkListChannel channel, ListChangeMessage message) { }

    @Override
    public final void onVideoMuteChanged(String id, boolean muted) { }

    @Override
    public final void onUserTimestamp(String id, long timestamp) { }

    @Override
    public final void onSessionStarted() { }

    @Override
    public final void onSessionStopped() { }

    @Override
    public final void onVolumeChanged(String id, float volume, float otherVolume) { }

    @Override
    @CoreCallback
    public final void onMicUsersUpdated(List<LinkUser> users, List<LinkUser> otherUsers) { }

    @Override
    public final void onJoinGroupDirect(JoinGroupDirectIMModel model) { }

    @Override
    public final void onMicPositionsUpdated(Map<String, MicPositionContentInfo> positions) { }

    @Override
    public final void onErrorCodeMessage(int code, String text) { }

    @Override
    public final void onReconnected() { }

    @Override
    public final void onAvatarUpdated(Avatar avatar, String id) { }

    @Override
    @CoreCallback
    public final void onPlayerTokenUpdated(String token) { }

    @Override
    public final void onPlayerReady() { }

    /**
     * Empty; join results, successful or failed, do not close the dialog.
     */
    @Override
    public final void onJoinResult(LinkSession session, boolean success, LinkCoreError error) { }

    @Override
    public final void onDisconnected() { }

    @Override
    public final void onCountChanged(int count, int otherCount) { }

    @Override
    public final void onNetworkStateChanged(int state, LinkAudioState audioState) { }

    /**
     * Empty; a user leaving does not dismiss the dialog.
     */
    @Override
    public final void onLeaveMessage(LinkSession session, LeaveMessage message) { }

    /**
     * Empty; only onPermitApplyMessageReceived acts on permit messages, so a PermitApplyMessage
     * arriving through this callback leaves the dialog open whatever its status.
     */
    @Override
    public final void onPermitApplyMessage(LinkSession session, PermitApplyMessage message) { }

    @Override
    public final void onReplyInviteAccepted(LinkSession session, ReplyInviteMessage message) { }

    @Override
    public final void onCancelInviteMessage(LinkSession session, CancelInviteMessage message) { }

    @Override
    public final void onLinkEvent(LinkSession session, LinkInviteInfo inviteInfo) { }

    /**
     * Empty; kick-outs do not close the dialog through this listener.
     */
    @Override
    public final void onKickOutMessage(LinkSession session, KickOutMessage message) { }

    @Override
    public final void onCreateChannelMessage(LinkSession session, CreateChannelMessage message) { }

    @Override
    public final void onSessionStateChanged(LinkSession session, int state, int otherState) { }

    @Override
    public final void onCustomLinkMessage(LinkSession session, LinkUser user, CustomLinkMessage message) { }

    @Override
    public final void onInviteGroupMessage(LinkSession session, InviteGroupMessage message) { }

    @Override
    public final void onCancelInviteGroupMessage(LinkSession session, CancelInviteGroupMessage message) { }

    @Override
    public final void onUserStatusChanged(int status, LinkSession session) { }

    /**
     * Empty; cancelled applies do not change the dialog.
     */
    @Override
    public final void onCancelApplyMessage(LinkSession session, CancelApplyMessage message) { }

    @Override
    public final void onChannelConnected(LinkSession session) { }

    @Override
    public final void onApplyGroupMessage(LinkSession session, ApplyGroupMessage message) { }

    @Override
    public final void onStringsReceived(LinkSession session, String first, String second) { }

    @Override
    public final void onStringsUpdated(LinkSession session, String first, String second) { }

    @Override
    public final void onLinkReset() { }

    @Override
    public final void onLinkUsersChanged(List<LinkUser> users) { }

    @Override
    public final void onCancelApplyGroupMessage(LinkSession session, CancelApplyGroupMessage message) { }

    /**
     * Empty; group permit messages do not close the dialog, even with an approving status.
     */
    @Override
    public final void onPermitApplyGroupMessage(LinkSession session, PermitApplyGroupMessage message) { }

    @Override
    public final void onCustomLinkTypeMessage(LinkSession session, int type, LinkTypeInfo typeInfo, String extra, CustomLinkMessage message) { }

    @Override
    public final void onCustomLinkUserMessage(LinkSession session, int type, LinkUserManager userManager, String extra, CustomLinkMessage message) { }

    @Override
    @CoreCallback
    public final void onFlagsUpdated(String id, boolean first, boolean second) { }

    @Override
    public final void onIntEvent(LinkSession session, int value) { }

    @Override
    public final void onRtcStartResult(LinkSession session, RtcStartResultMessage message) { }

    @Override
    public final void onDirectJoinMessage(LinkSession session, DirectJoinMessage message) { }

    @Override
    public final void onReplyInviteGroupMessage(LinkSession session, ReplyInviteGroupMessage message) { }

    @Override
    public final void onStringEvent(LinkSession session, String value) { }

    @Override
    public final void onError(LinkSession session, LinkCoreError error) { }

    @Override
    public final void onJoinRoomDirectMessage(LinkSession session, JoinRoomDirectMessage message) { }

    @Override
    public final void onLongEvent(long value, LinkSession session) { }

    /**
     * Empty; only onInviteMessage dismisses, so an invite delivered through this peer callback
     * leaves the dialog showing.
     */
    @Override
    public final void onInviteMessageFromPeer(LinkSession session, InviteMessage message) { }

    @Override
    public final void onP2PGroupChangeMessage(LinkSession session, P2PGroupChangeMessage message) { }

    @Override
    @CoreCallback
    public final void onLinkLayerRtcMessage(LinkLayerRTCMessage message) { }

    @Override
    public final void onCustomLinkTypeMessageReceived(LinkSession session, int type, LinkTypeInfo typeInfo, String extra, CustomLinkMessage message) { }

    @Override
    public final void onSessionMessage(LinkSession session, String value) { }

    /**
     * Returns null for every session, so this listener never supplies a GroupLinkListener.
     */
    @Override
    public final GroupLinkListener getLinkInfo(LinkSession session) {
        return null;
    }

    @Override
    public final void onApplyMessage(LinkSession session, ApplyMessage message) { }

    @Override
    public final void onGroupChanged(LinkSession session, GroupChangeMessage message) { }

    @Override
    public final void onDestroyChannelMessage(LinkSession session, DestroyChannelMessage message, Integer first, Integer second) { }

    @Override
    public final void onLeaveGroupMessage(LinkSession session, LeaveGroupMessage message) { }

    @Override
    public final void onChannelIdle(LinkSession session) { }

    @Override
    public final void onChannelStale(LinkSession session) { }

    /**
     * Empty; invite replies do not close the dialog here.
     */
    @Override
    public final void onReplyInviteMessage(LinkSession session, ReplyInviteMessage message) { }

    @Override
    public final void onAudioVolumesUpdated(List<InteractAudioVolumeInfo> list) { }

    /**
     * Empty, the last of the callbacks this listener ignores.
     */
    @Override
    public final void onStringUpdate(String value) { }
}
