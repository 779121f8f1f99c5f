/*
 * Implements LinkCoreListener with no fields and no view model. Almost every callback has an empty
 * body; only two write info logs. onLinkMicStateChanged logs its integer state, and
 * onInnerArchLinkStateChanged logs the previous and current state from the channel info.
 * getLinkState returns null. Because nothing is stored, instances share no state, and callbacks
 * can arrive in any order without affecting one another.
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
 * No constructor arguments and no fields, so every instance behaves the same.
 */
public final class LetsDanceGuestLinkListener implements LinkCoreListener {

    /**
     * Ignored; the three user-list callbacks here, this one, onLinkUsersUpdated and
     * onUserListUpdated, keep nothing.
     */
    @Override
    @ObsoleteMarker
    public void onUserListChanged(List<LinkUser> oldUsers, List<LinkUser> newUsers) {
    }

    @Override
    @ObsoleteMarker
    public void onLinkUsersUpdated(List<LinkUser> oldList, List<LinkUser> newList) {
    }

    @Override
    @ObsoleteMarker
    public void onLinkPlayStateChanged(String uid) {
    }

    /**
     * Both float coordinates are dropped; nothing is positioned from this listener.
     */
    @Override
    public void onLinkPositionChanged(String uid, float a, float b) {
    }

    @Override
    public void onLinkReady(LinkSession session) {
    }

    @Override
    public void onCameraStateChanged(String uid, boolean enable) {
    }

    /**
     * The received uid is neither stored nor logged.
     */
    @Override
    public void onUserIdReceived(LinkSession session, String uid) {
    }

    @Override
    public void onStreamMuted(String uid, boolean enable) {
    }

    @Override
    @ObsoleteMarker
    public void onFlagsChanged(String uid, boolean isVoiceMode, boolean micPhoto) {
    }

    @Override
    public void onLinkTimestampUpdated(String s, long l) {
    }

    /**
     * Raw link messages are dropped, as are the event, plain, typed and custom messages further
     * down.
     */
    @Override
    public void onLinkMessageReceived(String uid, String a) {
    }

    @Override
    @ObsoleteMarker
    public void onExtraInfoUpdated(Map<String, String> extra) {}

    /**
     * Session start and end leave no trace, because the class keeps no per-session state.
     */
    @Override
    public void onSessionStarted() {
    }

    @Override
    public void onSessionEnded() {
    }

    /**
     * Only onInnerArchLinkStateChanged logs a state transition; this callback and its detail
     * variant stay silent.
     */
    @Override
    public void onLinkStateChanged(LinkChannelInfo info) {
    }

    @Override
    public void onLinkStateChangedDetail(LinkChannelInfo info) {
    }

    @Override
    public void onConnected() {
    }

    /**
     * Leave, apply, invite, permit, kick-out, channel and group messages, down to
     * onJoinGroupDirect, are all received and ignored.
     */
    @Override
    public void onLeaveReceived(LinkSession linkSession, LeaveMessage message) {
    }

    @Override
    public void onLeaveGroupReceived(LinkSession linkSession, LeaveGroupMessage message) {
    }

    @Override
    public void onApplyReceived(LinkSession linkSession, ApplyMessage applyMessage) {
    }

    @Override
    public void onPermitApplyReceived(LinkSession linkSession, PermitApplyMessage message) {
    }

    @Override
    public void onReplyInviteReceived(LinkSession linkSession, ReplyInviteMessage message) {
    }

    @Override
    public void onCancelInviteReceived(LinkSession linkSession, CancelInviteMessage message) {
    }

    @Override
    public void onKickOutReceived(LinkSession linkSession, KickOutMessage message) {
    }

    @Override
    public void onCreateChannelReceived(LinkSession linkSession, CreateChannelMessage message) {
    }

    @Override
    public void onInviteGroupReceived(LinkSession linkSession, InviteGroupMessage message) {
    }

    @Override
    public void onCancelInviteGroupReceived(LinkSession linkSession, CancelInviteGroupMessage message) {
    }

    @Override
    public void onApplyGroupReceived(LinkSession linkSession, ApplyGroupMessage message) {
    }

    @Override
    public void onInviteReceived(LinkSession linkSession, InviteMessage message) {
    }

    @Override
    public void onCancelApplyReceived(LinkSession linkSession, CancelApplyMessage message) {
    }

    @Override
    public void onInviteRequestReceived(LinkSession linkSession, InviteMessage inviteMessage) {
    }

    @Override
    public void onDirectJoinReceived(LinkSession linkSession, DirectJoinMessage message) {
    }

    @Override
    public void onCancelApplyGroupReceived(LinkSession linkSession, CancelApplyGroupMessage message) {
    }

    @Override
    public void onReplyInviteGroupReceived(LinkSession linkSession, ReplyInviteGroupMessage message) {
    }

    @Override
    public void onPermitApplyGroupReceived(LinkSession linkSession, PermitApplyGroupMessage message) {
    }

    @Override
    public void onGroupChanged(LinkSession linkSession, GroupChangeMessage message) {
    }

    @Override
    public void onJoinGroupDirect(JoinGroupDirectIMModel joinGroupDirectIMModel) {
    }

    /**
     * Empty here, whereas the base listener uses this same callback to switch on single-view mode;
     * this listener makes no such switch.
     */
    @Override
    public void onStartJoinRtcChannel() {
    }

    /**
     * Link results and errors, including onLinkError and onErrorCode, produce no log and no state
     * change here.
     */
    @Override
    public void onLinkResult(LinkSession linkSession, boolean value, LinkCoreError error) {
    }

    @Override
    public void onRoomInfoChanged(LinkRtcStateChangeContext context) {
    }

    @Override
    public void onRtcResult(int res, int uid) {
    }

    @Override
    public void onLinkStatusChanged(LinkSession linkSession, int status, int value) {
    }

    @Override
    @ObsoleteMarker
    public void onRtcMessageReceived(LinkLayerRTCMessage message) {
    }

    @Override
    public void onLinkError(LinkSession linkSession, LinkCoreError error) {
    }

    @Override
    public void onTypedCustomMessageReceived(LinkSession linkSession, int type, LinkTypeInfo typeInfo, String s, CustomLinkMessage message) {
    }

    /**
     * Returns null for any session, the same as the base listener.
     */
    @Override
    public GroupLinkListener getLinkState(LinkSession session) {
        return null;
    }

    @Override
    public void onEventMessageReceived(LinkSession session, String s, String param) {
    }

    @Override
    public void onPlainMessageReceived(LinkSession linkSession, String param, String s) {
    }

    @Override
    public void onRtcUserJoined(long a, LinkRoomInfo linkRoomInfo) {
    }

    @Override
    public void onRtcUserLeft(long a, LinkRoomInfo linkRoomInfo) {
    }

    @Override
    public void onRtcAudioStateChanged(long a, LinkRoomInfo linkRoomInfo, LinkEventExtra event) {
    }

    @Override
    public void onCustomTypeMessageReceived(LinkSession linkSession, int type, LinkTypeInfo typeInfo, String s, CustomLinkMessage message) {
    }

    @Override
    public void onUserCustomMessageReceived(LinkSession linkSession, int a,LinkUserManager linkUserManager,String s, CustomLinkMessage message) {
    }

    @Override
    public void onLinkIndexChanged(LinkSession linkSession, int a) {
    }

    @Override
    public void onCustomMessageReceived(LinkSession linkSession, LinkUser linkUser, CustomLinkMessage message) {
    }

    @Override
    public void onErrorCode(int a, String s) {
    }

    /**
     * Volume and speaking updates are not read, so an empty or null list has no effect.
     */
    @Override
    public void onAudioVolumeChanged(List<InteractAudioVolumeInfo> list) {
    }

    @Override
    public void onSpeakingChanged(String s, boolean b) {

    }

    @Override
    public void onInviteReplied(LinkSession linkSession, ReplyInviteMessage message) {
    }

    @Override
    public void onLinkDisconnected(LinkSession linkSession) {
    }

    @Override
    public void onCustomStateChanged(LinkSession linkSession, LinkInviteInfo info) {
    }

    /**
     * Logs the raw int under the view model's tag without checking a range or storing it; for
     * example, state 1 logs "onLinkMicStateChanged, state: 1".
     */
    @Override
    public void onLinkMicStateChanged(int state, LinkSession linkSession) {
        Logger.i("LetsDanceGuestViewModel", "onLinkMicStateChanged, state: " + state);
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onLinkIdle() {
    }

    @Override
    public void onVideoSizeChanged(int a, int b, int c) {
    }

    @Override
    public void onLocalVideoRendered(String s, SurfaceView surfaceView) {
    }

    @Override
    public void onRemoteVideoRendered(String s, SurfaceView surfaceView) {
    }

    @Override
    public void onLinkStarted(LinkSession linkSession) {
    }

    @Override
    public void onRoomStatus(int a, LinkAudioState state) {
    }

    @Override
    public void onNetworkQualityChanged(int a, int b) {
    }

    @Override
    public void onRemoteStreamAdded(String s, LinkRoomInfo roomInfo, StreamInfo streamInfo) {
    }

    @Override
    public void onAvatarChanged(Avatar avatar, String s) {
    }

    @Override
    public void onListChanged(LinkListChannel listChannel, ListChangeMessage message) {
    }

    @Override
    public void onMicPositionsChanged(Map<String, MicPositionContentInfo> map) {
    }

    @Override
    public void onInteractSeiFrameInfoUpdated(String s) {
    }

    /**
     * Logs the transition as previous -> current. info is dereferenced without a null check, so a
     * null info throws here, unlike the other callbacks. Each state is turned into text by string
     * concatenation, so a null state prints as "null".
     */
    @Override
    public void onInnerArchLinkStateChanged(LinkChannelInfo info) {
        Logger.i("LetsDanceGuestViewModel", "onInnerArchLinkStateChanged, " + info.previousState + " -> " + info.currentState);
    }

    @Override
    public void onRoomIdReceived(LinkSession linkSession, String s) {
    }

    @Override
    public void onP2PGroupChanged(LinkSession linkSession, P2PGroupChangeMessage message) {
    }

    /**
     * The boxed Integer arguments are ignored, so nulls in them have no effect here.
     */
    @Override
    public void onDestroyChannelReceived(LinkSession linkSession, DestroyChannelMessage message, Integer a, Integer b) {
    }

    @Override
    public void onPermitApplyResultReceived(LinkSession linkSession, PermitApplyMessage message) {
    }

    @Override
    public void onTimeoutReceived(long a, LinkSession linkSession) {
    }

    @Override
    public void onJoinRoomDirectReceived(LinkSession linkSession, JoinRoomDirectMessage message) {
    }

    @Override
    public void onUserListUpdated(List<LinkUser> users) {
    }

    /**
     * Last callback; like the other RTC results, it is received and dropped.
     */
    @Override
    public void onRtcStartResultReceived(LinkSession linkSession, RtcStartResultMessage message) {
    }
}
