/*
 * Every method here has an empty body except getGroupLinkListener, which returns null, so a
 * subclass needs to override only the events it uses. Most methods are final. Only ten stay open:
 * onSeiReceived, onStatusInfoRemoved, onLeaveMessage, onKickOutMessage, onCreateChannelMessage,
 * onSessionEvent, onInviteMessage, onSessionFinished, onInviteMessageHandled and
 * onDestroyChannelMessage. A subclass such as LinkControlListener can therefore react only through
 * those ten, and every other event reaching an instance is discarded.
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
 * 仅用于给相关接口提供空实现
 */
public class LinkRoomListenerAdapter implements LinkCoreListener {
    /**
     * Final no-op: both user lists are ignored, and no subclass can observe link-list changes
     * through this method.
     */
    @Override
    @ObsoleteMarker
    public final void onLinkListChanged(List<LinkUser> list, List<LinkUser> list2) {
    }

    /**
     * The id and LinkRoomInfo are discarded, and being final, room additions can never reach a
     * subclass.
     */
    @Override
    public final void onRoomInfoAdded(long id, LinkRoomInfo linkRoomInfo) {
    }

    /**
     * Counterpart of onRoomInfoAdded for removals, equally final and empty.
     */
    @Override
    public final void onRoomInfoRemoved(long id, LinkRoomInfo linkRoomInfo) {
    }

    /**
     * Both state integers are ignored; the class keeps no fields, so no transition is recorded
     * anywhere.
     */
    @Override
    public final void onLinkStateChanged(int oldState, int newState) {
    }

    /**
     * Key, room info and event extra are all dropped without inspection.
     */
    @Override
    public final void onRoomInfoUpdated(String key, LinkRoomInfo linkRoomInfo, LinkEventExtra linkEventExtra) {
    }

    /**
     * Final, unlike onStatusInfoRemoved, so received status info cannot be handled by a subclass.
     */
    @Override
    public final void onStatusInfoReceived(LinkStatusInfo linkStatusInfo) {
    }

    /**
     * Mute changes for remote users are ignored and cannot be intercepted below this class.
     */
    @Override
    public final void onUserAudioMuted(String userId, boolean muted) {
    }

    @Override
    @ObsoleteMarker
    public final void onExtraInfoUpdated(Map<String, String> map) {
    }

    /**
     * The SurfaceView is neither attached nor retained here, so a subclass cannot take ownership
     * of it through this callback.
     */
    @Override
    public final void onRemoteViewAdded(String userId, SurfaceView surfaceView) {
    }

    /**
     * Removal of a remote view is also ignored; no view reference is ever held, so nothing needs
     * releasing.
     */
    @Override
    public final void onRemoteViewRemoved(String userId, SurfaceView surfaceView) {
    }

    @Override
    public final void onStreamInfoUpdated(long id, LinkRoomInfo linkRoomInfo, StreamInfo streamInfo) {
    }

    /**
     * The three layout integers are unused and cannot be read by subclasses.
     */
    @Override
    public final void onLayoutParamsChanged(int first, int second, int third) {
    }

    /**
     * Left open: LinkControlListener overrides it to post non-empty SEI text to its widget's
     * DataChannel.
     */
    @Override
    public void onSeiReceived(String streamId, String sei) {
    }

    /**
     * Final like onStatusInfoReceived; only removal of status info is overridable.
     */
    @Override
    public final void onStatusInfoChanged(LinkStatusInfo linkStatusInfo) {
    }

    /**
     * Open hook that LinkControlListener does not override, so it remains a no-op there.
     */
    @Override
    public void onStatusInfoRemoved(LinkStatusInfo linkStatusInfo) {
    }

    @Override
    public final void onUserVideoMuted(String userId, boolean muted) {
    }

    /**
     * The whole state-change context object is ignored.
     */
    @Override
    public final void onRtcStateChanged(LinkRtcStateChangeContext linkRtcStateChangeContext) {
    }

    @Override
    public final void onListChangeMessage(LinkListChannel linkListChannel, ListChangeMessage listChangeMessage) {
    }

    @Override
    public final void onUserSpeakingChanged(String userId, boolean speaking) {
    }

    @Override
    public final void onUserTimestampUpdated(String userId, long timestamp) {
    }

    /**
     * RTC start and stop are both final no-ops, so a subclass cannot track RTC lifetime through
     * them.
     */
    @Override
    public final void onRtcStarted() {
    }

    @Override
    public final void onRtcStopped() {
    }

    /**
     * Position coordinates arrive as floats and are discarded.
     */
    @Override
    public final void onUserPositionChanged(String userId, float x, float y) {
    }

    @Override
    @ObsoleteMarker
    public final void onOnlineListChanged(List<LinkUser> list, List<LinkUser> list2) {
    }

    @Override
    public final void onJoinGroupDirect(JoinGroupDirectIMModel joinGroupDirectIMModel) {
    }

    /**
     * The mic position map is not read or copied.
     */
    @Override
    public final void onMicPositionContentChanged(Map<String, MicPositionContentInfo> map) {
    }

    /**
     * The error code and message are swallowed: nothing is logged or rethrown.
     */
    @Override
    public final void onRtcError(int code, String message) {
    }

    /**
     * Reset needs no handling because the adapter carries no state to clear.
     */
    @Override
    public final void onLinkReset() {
    }

    @Override
    public final void onAvatarChanged(Avatar avatar, String userId) {
    }

    @Override
    @ObsoleteMarker
    public final void onUserLeft(String userId) {
    }

    @Override
    public final void onLinkFinished() {
    }

    /**
     * The success flag and LinkCoreError are ignored, and being final, a failed session result
     * cannot be seen by any subclass.
     */
    @Override
    public final void onSessionResult(LinkSession linkSession, boolean success, LinkCoreError linkCoreError) {
    }

    @Override
    public final void onLinkStarted() {
    }

    /**
     * Connection state integers are ignored, just like those in onLinkStateChanged.
     */
    @Override
    public final void onConnectionStateChanged(int oldState, int newState) {
    }

    @Override
    public final void onAudioStateChanged(int state, LinkAudioState linkAudioState) {
    }

    /**
     * Open hook; LinkControlListener leaves it at this empty default.
     */
    @Override
    public void onLeaveMessage(LinkSession linkSession, LeaveMessage leaveMessage) {
    }

    @Override
    public final void onPermitApplyMessage(LinkSession linkSession, PermitApplyMessage permitApplyMessage) {
    }

    @Override
    public final void onReplyInviteMessage(LinkSession linkSession, ReplyInviteMessage replyInviteMessage) {
    }

    @Override
    public final void onCancelInviteMessage(LinkSession linkSession, CancelInviteMessage cancelInviteMessage) {
    }

    @Override
    public final void onInviteInfoReceived(LinkSession linkSession, LinkInviteInfo linkInviteInfo) {
    }

    /**
     * Overridable, yet kick-out messages go unhandled in LinkControlListener because it does not
     * override it.
     */
    @Override
    public void onKickOutMessage(LinkSession linkSession, KickOutMessage kickOutMessage) {
    }

    /**
     * Open; LinkControlListener overrides it but keeps the body empty.
     */
    @Override
    public void onCreateChannelMessage(LinkSession linkSession, CreateChannelMessage createChannelMessage) {
    }

    @Override
    public final void onSessionStateChanged(LinkSession linkSession, int oldState, int newState) {
    }

    /**
     * Custom user messages are dropped, and being final, no subclass can intercept them.
     */
    @Override
    public final void onUserCustomMessage(LinkSession linkSession, LinkUser linkUser, CustomLinkMessage customLinkMessage) {
    }

    @Override
    public final void onInviteGroupMessage(LinkSession linkSession, InviteGroupMessage inviteGroupMessage) {
    }

    @Override
    public final void onCancelInviteGroupMessage(LinkSession linkSession, CancelInviteGroupMessage cancelInviteGroupMessage) {
    }

    /**
     * Open hook taking an integer event code; LinkControlListener overrides it with an empty body.
     */
    @Override
    public void onSessionEvent(int event, LinkSession linkSession) {
    }

    @Override
    public final void onCancelApplyMessage(LinkSession linkSession, CancelApplyMessage cancelApplyMessage) {
    }

    /**
     * Session creation, joining and destruction are all final no-ops, so a subclass cannot follow
     * the session lifecycle.
     */
    @Override
    public final void onSessionCreated(LinkSession linkSession) {
    }

    @Override
    public final void onApplyGroupMessage(LinkSession linkSession, ApplyGroupMessage applyGroupMessage) {
    }

    @Override
    public final void onSessionExtraChanged(LinkSession linkSession, String key, String value) {
    }

    @Override
    public final void onSessionRtcExtraChanged(LinkSession linkSession, String key, String value) {
    }

    /**
     * Open; LinkControlListener overrides it with an empty body as well.
     */
    @Override
    public void onInviteMessage(LinkSession linkSession, InviteMessage inviteMessage) {
    }

    @Override
    public final void onLinkReleased() {
    }

    @Override
    public final void onLinkedUsersUpdated(List<LinkUser> list) {
    }

    @Override
    public final void onCancelApplyGroupMessage(LinkSession linkSession, CancelApplyGroupMessage cancelApplyGroupMessage) {
    }

    @Override
    public final void onPermitApplyGroupMessage(LinkSession linkSession, PermitApplyGroupMessage permitApplyGroupMessage) {
    }

    /**
     * The three custom-message callbacks, for sent, user and received messages, are final and
     * ignore their type, extra string and payload.
     */
    @Override
    public final void onCustomMessageSent(LinkSession linkSession, int type, LinkTypeInfo linkTypeInfo, String extra, CustomLinkMessage customLinkMessage) {
    }

    @Override
    public final void onCustomUserMessage(LinkSession linkSession, int type, LinkUserManager linkUserManager, String extra, CustomLinkMessage customLinkMessage) {
    }

    @Override
    @ObsoleteMarker
    public final void onUserMediaStateChanged(String userId, boolean audioEnabled, boolean videoEnabled) {
    }

    /**
     * Open; the reason integer is ignored here and in LinkControlListener.
     */
    @Override
    public void onSessionFinished(LinkSession linkSession, int reason) {
    }

    @Override
    public final void onRtcStartResult(LinkSession linkSession, RtcStartResultMessage rtcStartResultMessage) {
    }

    @Override
    public final void onDirectJoinMessage(LinkSession linkSession, DirectJoinMessage directJoinMessage) {
    }

    @Override
    public final void onReplyInviteGroupMessage(LinkSession linkSession, ReplyInviteGroupMessage replyInviteGroupMessage) {
    }

    @Override
    public final void onSessionChannelUpdated(LinkSession linkSession, String channel) {
    }

    /**
     * The LinkCoreError is discarded, so a failed session produces no visible effect in this
     * hierarchy.
     */
    @Override
    public final void onSessionFailed(LinkSession linkSession, LinkCoreError linkCoreError) {
    }

    @Override
    public final void onJoinRoomDirectMessage(LinkSession linkSession, JoinRoomDirectMessage joinRoomDirectMessage) {
    }

    @Override
    public final void onSessionRoomChanged(long id, LinkSession linkSession) {
    }

    /**
     * Open; LinkControlListener overrides it with an empty body.
     */
    @Override
    public void onInviteMessageHandled(LinkSession linkSession, InviteMessage inviteMessage) {
    }

    @Override
    public final void onP2PGroupChangeMessage(LinkSession linkSession, P2PGroupChangeMessage p2PGroupChangeMessage) {
    }

    @Override
    @ObsoleteMarker
    public final void onLinkLayerRtcMessage(LinkLayerRTCMessage linkLayerRTCMessage) {
    }

    @Override
    public final void onCustomMessageReceived(LinkSession linkSession, int type, LinkTypeInfo linkTypeInfo, String extra, CustomLinkMessage customLinkMessage) {
    }

    @Override
    public final void onSessionMessage(LinkSession linkSession, String message) {
    }

    /**
     * The only method with a result, null for every session including a null argument. Being
     * final, no subclass of this class ever supplies a group listener.
     */
    @Override
    public final GroupLinkListener getGroupLinkListener(LinkSession linkSession) {
        return null;
    }

    @Override
    public final void onApplyMessage(LinkSession linkSession, ApplyMessage applyMessage) {
    }

    @Override
    public final void onGroupChangeMessage(LinkSession linkSession, GroupChangeMessage groupChangeMessage) {
    }

    /**
     * Open hook; the two Integer arguments are boxed and may be null, and none of them is read
     * here.
     */
    @Override
    public void onDestroyChannelMessage(LinkSession linkSession, DestroyChannelMessage destroyChannelMessage, Integer first, Integer second) {
    }

    @Override
    public final void onPermitApplyMessageHandled(LinkSession linkSession, PermitApplyMessage permitApplyMessage) {
    }

    @Override
    public final void onLeaveGroupMessage(LinkSession linkSession, LeaveGroupMessage leaveGroupMessage) {
    }

    @Override
    public final void onSessionDestroyed(LinkSession linkSession) {
    }

    @Override
    public final void onSessionJoined(LinkSession linkSession) {
    }

    @Override
    public final void onReplyInviteMessageHandled(LinkSession linkSession, ReplyInviteMessage replyInviteMessage) {
    }

    /**
     * The volume list is not iterated, so a null or empty list is harmless.
     */
    @Override
    public final void onAudioVolumeIndication(List<InteractAudioVolumeInfo> list) {
    }

    /**
     * Last of the empty callbacks; the user id is ignored.
     */
    @Override
    public final void onRemoteUserUpdated(String userId) {
    }
}
