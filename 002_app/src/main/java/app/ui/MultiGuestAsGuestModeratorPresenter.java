/*
 * Acts as a link-core listener for a guest-side moderator presenter, and only two of its callbacks
 * do any work. When a user leaves, it turns the leaver's id into text and sends a full-link trace
 * event through the tracer from LinkTraceManager, if there is one. When an invite reply arrives,
 * it logs the reply first. It then walks the reply's payload from wrapper down to reply content
 * and notifies the moderator view only if the reply turned invitations off and the invite's
 * operator is the signed-in user. The wrapped presenter is the only state, and a missing view ends
 * handling early; all other callbacks are empty and getLinkInfo returns null.
 */
package app.ui;

import android.view.SurfaceView;

import com.bytedance.android.livesdk.chatroom.model.multiguestv3.BusinessContent;
import com.bytedance.android.livesdk.chatroom.model.multiguestv3.MultiLiveContent;
import com.bytedance.android.livesdk.chatroom.model.multiguestv3.ReplyBizContent;
import com.bytedance.android.livesdk.comp.api.linkcore.model.ApplyGroupMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.ApplyMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.BizContentWrapper;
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
import com.bytedance.android.livesdk.userservice.UserService;

import java.util.List;
import java.util.Map;

import webcast.data.multi_guest_social_data.Avatar;

/**
 * Holds no link-core state of its own; both working handlers read only their message argument, the
 * presenter field and, for replies, the signed-in user from UserService.
 */
public final class MultiGuestAsGuestModeratorPresenter implements LinkCoreListener {

    /**
     * The wrapper whose view gets the invitation-off notice; onReplyInviteMessage reads it through
     * its BasePresenter type, so the mView checked there is this object's field.
     */
    public final MultiGuestAsGuestPresenterWrapper presenter;

    public MultiGuestAsGuestModeratorPresenter(MultiGuestAsGuestPresenterWrapper presenter) {
        super();
        this.presenter = presenter;
    }

    // Reports the leaving user to the full-link tracer.
    @Override
    public final void onLeaveMessage(LinkSession session, LeaveMessage message) {
        // leftUser is dereferenced without a check, so a leave message must carry a leaving user;
        // only a missing userId skips the report.
        Long userId = message.leftUser.userId;
        if (userId != null) {
            // The id travels as text: for example, 1234L becomes "1234", and that same string goes
            // onto the event's userId field and into its params.
            String userIdText = userId.toString();
            if (userIdText != null) {
                LinkTraceEvent event = new LinkTraceEvent("full_link", "all");
                event.userId = userIdText;
                // Keys the id by the event's own userIdKey, so the params map carries it alongside
                // the userId field.
                event.params.put(event.userIdKey, userIdText);
                // getTracer() may give null, and then the event is built but never reported;
                // nothing is queued for a later tracer.
                LinkTracer tracer = LinkTraceManager.getTracer();
                if (tracer != null) {
                    tracer.report(event);
                }
            }
        }
    }

    // Tells the view when the current user invited someone whose reply turned invitations off.
    @Override
    public final void onReplyInviteMessage(LinkSession session, ReplyInviteMessage message) {
        // The getClass() call throws NullPointerException if the presenter field is null, so that
        // case fails before anything is logged.
        BasePresenter basePresenter = this.presenter;
        basePresenter.getClass();
        LogManager logManager = LogManager.getInstance();
        // The whole message is logged under the class tag before any filtering, so replies that
        // are later ignored still show up in the log.
        StringBuilder logBuilder = StringBuilderUtils.obtain().append("handleReceiveReplyInviteMessage, message=");
        logBuilder.append(message);
        logManager.getClass();
        LiveLog.log("MultiGuestAsGuestModeratorPresenter", StringBuilderUtils.release(logBuilder));
        // With no view attached there is nothing to notify, so the payload is not even parsed.
        if (basePresenter.mView == null) {
            return;
        }
        // Below customMessage, each level (wrapper, business content, multi-live content, reply
        // content) may be absent, and a null at any level ends handling quietly.
        BizContentWrapper bizContentWrapper = message.customMessage.bizContentWrapper;
        BusinessContent bizContent = bizContentWrapper != null ? bizContentWrapper.bizContent : null;
        if (bizContent == null) {
            return;
        }

        MultiLiveContent multiLiveContent = bizContent.multiLiveContent;
        ReplyBizContent replyIMContent = multiLiveContent != null ? multiLiveContent.replyIMContent : null;
        if (replyIMContent == null) {
            return;
        }

        // Only the exact value 1 counts; a reply carrying 0, 2 or any other value returns here.
        if (replyIMContent.isTurnOffInvitation != 1) {
            return;
        }
        // The operator is the user who sent the original invite, not the one replying; the
        // replier's info is read separately from replyUserInfo.
        LinkUser inviteOperator = message.inviteOperator;
        if (inviteOperator == null) {
            return;
        }

        // Compared with the invite's operator so that a guest who did not send this invite sees no
        // notice about it.
        long currentUserId = UserService.getInstance().user().getCurrentUserId();
        Long operatorId = inviteOperator.userId;
        if (operatorId == null) {
            return;
        }

        // The comparison is on primitive longs after unboxing, so two separate Long objects with
        // the same id, such as 42 and 42, match, while 42 against 43 returns.
        if (currentUserId != operatorId.longValue()) {
            return;
        }

        // mView is cast to the moderator view type, so a view of any other type would throw
        // ClassCastException here.
        MultiGuestAsGuestModeratorView view = (MultiGuestAsGuestModeratorView) basePresenter.mView;
        if (view != null) {
            // The replier's info is turned into display text by UserNameFormatter before the view
            // receives it.
            view.showInvitationTurnedOff(UserNameFormatter.format(message.replyUserInfo));
        }
    }

    /**
     * Empty, like every callback below except getLinkInfo; updates to the link-user lists change
     * nothing in this presenter.
     */
    @Override
    @CoreCallback
    public final void onLinkUsersUpdated(List<LinkUser> users, List<LinkUser> otherUsers) { }

    @Override
    public final void onRoomInfoReceived(long id, LinkRoomInfo roomInfo) { }

    @Override
    public final void onRoomInfoChanged(long id, LinkRoomInfo roomInfo) { }

    /**
     * Empty; changes in link state are not passed on to the view.
     */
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

    /**
     * Empty; render views that are added or removed are not tracked here.
     */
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

    /**
     * Empty; list-channel changes are ignored.
     */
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

    /**
     * Empty; mic-user updates do not reach the view through this listener.
     */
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
     * Empty; join results, successful or failed, cause no action.
     */
    @Override
    public final void onJoinResult(LinkSession session, boolean success, LinkCoreError error) { }

    @Override
    public final void onDisconnected() { }

    @Override
    public final void onCountChanged(int count, int otherCount) { }

    @Override
    public final void onNetworkStateChanged(int state, LinkAudioState audioState) { }

    @Override
    public final void onPermitApplyMessage(LinkSession session, PermitApplyMessage message) { }

    /**
     * Empty, unlike onReplyInviteMessage, so a ReplyInviteMessage delivered through this callback
     * is never checked for the turn-off flag.
     */
    @Override
    public final void onReplyInviteAccepted(LinkSession session, ReplyInviteMessage message) { }

    @Override
    public final void onCancelInviteMessage(LinkSession session, CancelInviteMessage message) { }

    @Override
    public final void onLinkEvent(LinkSession session, LinkInviteInfo inviteInfo) { }

    /**
     * Empty; kick-outs are neither traced nor shown, unlike leaves handled by onLeaveMessage.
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

    /**
     * Empty; this presenter does not react to invitations it receives, only to replies to
     * invitations.
     */
    @Override
    public final void onInviteMessage(LinkSession session, InviteMessage message) { }

    @Override
    public final void onLinkReset() { }

    @Override
    public final void onLinkUsersChanged(List<LinkUser> users) { }

    @Override
    public final void onCancelApplyGroupMessage(LinkSession session, CancelApplyGroupMessage message) { }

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

    /**
     * Empty; group reply messages are not checked for invitation turn-off; only ReplyInviteMessage
     * is.
     */
    @Override
    public final void onReplyInviteGroupMessage(LinkSession session, ReplyInviteGroupMessage message) { }

    @Override
    public final void onStringEvent(LinkSession session, String value) { }

    /**
     * Empty; session errors from the link core cause no change to the view.
     */
    @Override
    public final void onError(LinkSession session, LinkCoreError error) { }

    @Override
    public final void onJoinRoomDirectMessage(LinkSession session, JoinRoomDirectMessage message) { }

    @Override
    public final void onLongEvent(long value, LinkSession session) { }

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
    public final void onPermitApplyMessageReceived(LinkSession session, PermitApplyMessage message) { }

    /**
     * Empty; only onLeaveMessage reports leaves to the tracer, so group leave messages produce no
     * trace event.
     */
    @Override
    public final void onLeaveGroupMessage(LinkSession session, LeaveGroupMessage message) { }

    @Override
    public final void onChannelIdle(LinkSession session) { }

    @Override
    public final void onChannelStale(LinkSession session) { }

    @Override
    public final void onAudioVolumesUpdated(List<InteractAudioVolumeInfo> list) { }

    /**
     * Empty, the last of the callbacks this presenter ignores.
     */
    @Override
    public final void onStringUpdate(String value) { }
}
