/*
 * Listens to link-core events for a LinkRtcRoom but acts only on raw room RTC messages.
 * onRtcRoomMessage checks the session's room, unpacks the text with RtcMessageReaderV3 and
 * dispatches on the message method. Layout changes go to linkRoom.onLayoutChanged. Video or audio
 * mute lists become UserState lists passed to linkRoom.onUserMediaStateListChanged.
 * RtcFeatureFlags can switch each branch off, every other callback has an empty body, and
 * getSessionConfig returns null.
 */
package app.ui;

import android.view.SurfaceView;

import com.bytedance.android.live.liveinteract.platform.statemanager.iablility.UserState;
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
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkLayerRTCMessageParam;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkLayerRTCMessageUser;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser;
import com.bytedance.android.livesdk.comp.api.linkcore.model.ListChangeMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.MicPositionContentInfo;
import com.bytedance.android.livesdk.comp.api.linkcore.model.P2PGroupChangeMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.PermitApplyGroupMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.PermitApplyMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.ReplyInviteGroupMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.ReplyInviteMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.RtcStartResultMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import webcast.data.multi_guest_social_data.Avatar;

/**
 * Holds no state besides linkRoom; each callback reads only its arguments, the static flags and
 * this room.
 */
public final class LinkLayerRtcListener2 implements LinkCoreListener {
    /**
     * Receives every forwarded layout and media-state change, and its toMediaState also converts
     * each user's mute value.
     */
    public final LinkRtcRoom linkRoom;

    public LinkLayerRtcListener2(LinkRtcRoom linkRoom) {
        this.linkRoom = linkRoom;
    }

    /**
     * Handles three method names: linkMicSDKLayoutChange, linkMicSDKVideoMute and
     * linkMicSDKAudioMute. A message for another room, text that fails to unpack, or any other
     * name returns without touching linkRoom.
     */
    @Override
    public final void onRtcRoomMessage(LinkSession linkSession, String roomId, String message) {
        // The room check runs before parsing, so a message whose roomId does not match the
        // session's room is never unpacked or logged.
        if (!LinkMicRoomUtils.isSameRoom(linkSession, roomId)) {
            Map<String, Object> params = SharedParams.MAP;
            return;
        }
        // unpackRoomMsg is called statically, so no reader instance is needed here; the method and
        // param fields of its result drive everything below.
        LinkLayerRTCMessage unpack = RtcMessageReaderV3.unpackRoomMsg(message);
        if (unpack == null) {
            // RTC 消息解析失败 → 丢弃
            return;
        }

        // A switch on a String matches with equals, so names must match exactly, including case,
        // and a null method would throw NullPointerException here.
        switch (unpack.method) {
            case "linkMicSDKLayoutChange": {
                // When the value-2 bit of the flags is set, the layout message is skipped; flags 3
                // skip it, while flags 1 let it through.
                if ((RtcFeatureFlags.getFlags() & 2) == 2) {
                    return;
                }
                // Builds the text "received RTC Message [linkMicSDKLayoutChange]" from the method
                // name; the same step opens each branch after its flag check.
                StringBuilderUtils.build(StringBuilderUtils.obtain().append("received RTC Message [").append(unpack.method).append(']'));
                Map<String, Object> params = SharedParams.MAP;
                LinkLayerRTCMessageParam param = unpack.param;
                // Only the param's layoutId is forwarded, and a null param leaves the switch
                // through break with no call to linkRoom.
                if (param != null) {
                    linkRoom.onLayoutChanged(param.layoutId);
                    return;
                }
                break;
            }
            case "linkMicSDKVideoMute": {
                // Both mute branches are gated by RtcFeatureFlags.isEnabled() rather than by the
                // bit test; a true result skips the message before it is logged.
                if (RtcFeatureFlags.isEnabled()) {
                    return;
                }
                StringBuilderUtils.build(StringBuilderUtils.obtain().append("received RTC Message [").append(unpack.method).append(']'));
                Map<String, Object> params = SharedParams.MAP;
                LinkLayerRTCMessageParam param2 = unpack.param;
                if (param2 != null) {
                    ArrayList<LinkLayerRTCMessageUser> users = param2.users;
                    // A null param or user list ends the branch at break without notifying
                    // linkRoom, while an empty list still sends an event with no states.
                    if (users != null) {
                        ArrayList<UserState> states = new ArrayList<>(CollectionUtils.sizeOrDefault(users, 10));
                        for (LinkLayerRTCMessageUser source : users) {
                            // Each user becomes a UserState carrying only its linkMicId and the
                            // converted videoMute value in the seventh argument; the other
                            // arguments are nulls and zeros.
                            states.add(new UserState(null, source.linkMicId, null, 0L, 0, 0,
                                    linkRoom.toMediaState(source.videoMute), 0, 0, 0, 0L));
                        }
                        // The event carries code 1 for this video list, and the audio branch uses
                        // 2, both with 4 as the last argument; two users yield one event with two
                        // states in input order.
                        linkRoom.onUserMediaStateListChanged(new UserStateEvent2(1, states, 4));
                        return;
                    }
                }
                break;
            }
            case "linkMicSDKAudioMute": {
                // Mirrors the video branch and differs only in the field it reads, where the state
                // goes and the event code.
                if (RtcFeatureFlags.isEnabled()) {
                    return;
                }
                StringBuilderUtils.build(StringBuilderUtils.obtain().append("received RTC Message [").append(unpack.method).append(']'));
                Map<String, Object> params = SharedParams.MAP;
                LinkLayerRTCMessageParam param3 = unpack.param;
                if (param3 != null) {
                    ArrayList<LinkLayerRTCMessageUser> users2 = param3.users;
                    if (users2 != null) {
                        ArrayList<UserState> states2 = new ArrayList<>(CollectionUtils.sizeOrDefault(users2, 10));
                        for (LinkLayerRTCMessageUser source2 : users2) {
                            // Here audioMute is converted and placed in the sixth UserState
                            // argument, one slot before where the video branch puts its value.
                            states2.add(new UserState(null, source2.linkMicId, null, 0L, 0,
                                    linkRoom.toMediaState(source2.audioMute), 0, 0, 0, 0, 0L));
                        }
                        // Code 2 here, against 1 in the video branch, is the only difference in
                        // the event itself.
                        linkRoom.onUserMediaStateListChanged(new UserStateEvent2(2, states2, 4));
                        return;
                    }
                }
                break;
            }
            // Any other method name ends the call without logging or forwarding anything.
            default:
                return;
        }
    }

    /**
     * Link and online user list changes are not used; from this listener, linkRoom gets only
     * layout and media-state calls.
     */
    @Override
    @ListenerCallback
    public final void onLinkedUsersChanged(List<LinkUser> oldUsers, List<LinkUser> newUsers) {}

    /**
     * Channel callbacks, from creation through results, are accepted and ignored, and no channel
     * state is kept.
     */
    @Override
    public final void onChannelCreated(long channelId, LinkChannel channel) {}

    @Override
    public final void onChannelUpdated(long channelId, LinkChannel channel) {}

    @Override
    public final void onQualityChanged(int value, int extra) {}

    @Override
    public final void onChannelParamsChanged(String channelName, LinkChannel channel, ChannelParams channelParams) {}

    @Override
    public final void onLinkEventStarted(LinkEvent event) {}

    @Override
    public final void onUserFlagChanged(String userId, boolean enabled) {}

    @Override
    @ListenerCallback
    public final void onExtraInfoChanged(Map<String, String> extraInfo) {}

    /**
     * Remote SurfaceView creation and removal are ignored, so this listener never holds a view
     * reference.
     */
    @Override
    public final void onRemoteViewCreated(String userId, SurfaceView view) {}

    @Override
    public final void onRemoteViewRemoved(String userId, SurfaceView view) {}

    @Override
    public final void onChannelResult(long channelId, LinkChannel channel, LinkResult result) {}

    @Override
    public final void onVideoSizeChanged(int width, int height, int rotation) {}

    @Override
    public final void onUserInfoChanged(String userId, String info) {}

    @Override
    public final void onLinkEventFinished(LinkEvent event) {}

    @Override
    public final void onLinkEventUpdated(LinkEvent event) {}

    @Override
    public final void onStreamStateChanged(String userId, boolean enabled) {}

    /**
     * RTC statistics are dropped without reading the stats object, as are the RTC start, stop,
     * reconnect and interruption notices.
     */
    @Override
    public final void onRtcStats(RtcStats stats) {}

    @Override
    public final void onListChange(GroupSession groupSession, ListChangeMessage message) {}

    @Override
    public final void onMuteStateChanged(String userId, boolean muted) {}

    @Override
    public final void onUserTimeUpdated(String userId, long time) {}

    @Override
    public final void onRtcStarted() {}

    @Override
    public final void onRtcStopped() {}

    @Override
    public final void onUserPositionChanged(String userId, float x, float y) {}

    @Override
    @ListenerCallback
    public final void onOnlineUsersChanged(List<LinkUser> oldUsers, List<LinkUser> newUsers) {}

    @Override
    public final void onJoinGroupDirect(JoinGroupDirectIMModel model) {}

    @Override
    public final void onMicPositionContentChanged(Map<String, MicPositionContentInfo> contents) {}

    @Override
    public final void onErrorMessage(int code, String errorMessage) {}

    @Override
    public final void onRtcReconnecting() {}

    @Override
    public final void onAvatarChanged(Avatar avatar, String userId) {}

    @Override
    @ListenerCallback
    public final void onLinkIdChanged(String linkId) {}

    @Override
    public final void onRtcReconnected() {}

    /**
     * Session results and errors, including onSessionFinished, onSessionFailed and onSessionError,
     * are not acted on by this listener.
     */
    @Override
    public final void onSessionFinished(LinkSession linkSession, boolean success, LinkCoreError error) {}

    @Override
    public final void onRtcInterrupted() {}

    @Override
    public final void onLayoutSizeChanged(int width, int height) {}

    @Override
    public final void onRtcError(int code, ErrorInfo errorInfo) {}

    /**
     * Apply, invite, kick-out, leave and group signalling messages from here on are ignored as
     * well.
     */
    @Override
    public final void onLeave(LinkSession linkSession, LeaveMessage message) {}

    @Override
    public final void onPermitApply(LinkSession linkSession, PermitApplyMessage message) {}

    @Override
    public final void onReplyInvite(LinkSession linkSession, ReplyInviteMessage message) {}

    @Override
    public final void onCancelInvite(LinkSession linkSession, CancelInviteMessage message) {}

    @Override
    public final void onLinkMessage(LinkSession linkSession, LinkMessage message) {}

    @Override
    public final void onKickOut(LinkSession linkSession, KickOutMessage message) {}

    @Override
    public final void onCreateChannel(LinkSession linkSession, CreateChannelMessage message) {}

    @Override
    public final void onSessionStateChanged(LinkSession linkSession, int oldState, int newState) {}

    @Override
    public final void onUserCustomMessage(LinkSession linkSession, LinkUser user, CustomLinkMessage message) {}

    @Override
    public final void onInviteGroup(LinkSession linkSession, InviteGroupMessage message) {}

    @Override
    public final void onCancelInviteGroup(LinkSession linkSession, CancelInviteGroupMessage message) {}

    @Override
    public final void onSessionError(int code, LinkSession linkSession) {}

    @Override
    public final void onCancelApply(LinkSession linkSession, CancelApplyMessage message) {}

    @Override
    public final void onSessionCreated(LinkSession linkSession) {}

    @Override
    public final void onApplyGroup(LinkSession linkSession, ApplyGroupMessage message) {}

    @Override
    public final void onSessionExtraMessage(LinkSession linkSession, String roomId, String message) {}

    @Override
    public final void onInvite(LinkSession linkSession, InviteMessage message) {}

    @Override
    public final void onAllSessionsReleased() {}

    @Override
    public final void onLinkUsersUpdated(List<LinkUser> users) {}

    @Override
    public final void onCancelApplyGroup(LinkSession linkSession, CancelApplyGroupMessage message) {}

    @Override
    public final void onPermitApplyGroup(LinkSession linkSession, PermitApplyGroupMessage message) {}

    /**
     * Custom message sent, received and failed callbacks take no action, so custom payloads pass
     * through unread.
     */
    @Override
    public final void onCustomMessageSent(LinkSession linkSession, int code, CustomMessageType type, String content, CustomLinkMessage message) {}

    @Override
    public final void onCustomMessageReceived(LinkSession linkSession, int code, CustomMessageScene scene, String content, CustomLinkMessage message) {}

    @Override
    @ListenerCallback
    public final void onUserMediaChanged(String userId, boolean audioEnabled, boolean videoEnabled) {}

    @Override
    public final void onSessionStateCode(LinkSession linkSession, int code) {}

    @Override
    public final void onRtcStartResult(LinkSession linkSession, RtcStartResultMessage message) {}

    @Override
    public final void onDirectJoin(LinkSession linkSession, DirectJoinMessage message) {}

    @Override
    public final void onReplyInviteGroup(LinkSession linkSession, ReplyInviteGroupMessage message) {}

    @Override
    public final void onSessionMessage(LinkSession linkSession, String message) {}

    @Override
    public final void onSessionFailed(LinkSession linkSession, LinkCoreError error) {}

    @Override
    public final void onJoinRoomDirect(LinkSession linkSession, JoinRoomDirectMessage message) {}

    @Override
    public final void onSessionDuration(long duration, LinkSession linkSession) {}

    @Override
    public final void onInviteUpdated(LinkSession linkSession, InviteMessage message) {}

    @Override
    public final void onP2PGroupChange(LinkSession linkSession, P2PGroupChangeMessage message) {}

    /**
     * Parsed layer RTC messages delivered here are ignored; this class reads RTC messages only
     * from the raw text given to onRtcRoomMessage.
     */
    @Override
    @ListenerCallback
    public final void onRtcMessage(LinkLayerRTCMessage message) {}

    @Override
    public final void onCustomMessageFailed(LinkSession linkSession, int code, CustomMessageType type, String content, CustomLinkMessage message) {}

    @Override
    public final void onSessionExtra(LinkSession linkSession, String extra) {}

    /**
     * Returns null for any session, supplying no session configuration.
     */
    @Override
    public final SessionConfig getSessionConfig(LinkSession linkSession) {
        return null;
    }

    @Override
    public final void onApply(LinkSession linkSession, ApplyMessage message) {}

    @Override
    public final void onGroupChange(LinkSession linkSession, GroupChangeMessage message) {}

    @Override
    public final void onDestroyChannel(LinkSession linkSession, DestroyChannelMessage message, Integer reason, Integer source) {}

    @Override
    public final void onPermitApplyUpdated(LinkSession linkSession, PermitApplyMessage message) {}

    @Override
    public final void onLeaveGroup(LinkSession linkSession, LeaveGroupMessage message) {}

    @Override
    public final void onSessionDestroyed(LinkSession linkSession) {}

    @Override
    public final void onSessionReady(LinkSession linkSession) {}

    @Override
    public final void onReplyInviteUpdated(LinkSession linkSession, ReplyInviteMessage message) {}

    /**
     * Volume indications are ignored, so no speaking state comes from this listener.
     */
    @Override
    public final void onAudioVolumeIndication(List<InteractAudioVolumeInfo> volumeInfos) {}

    /**
     * Status text is ignored like the other notices.
     */
    @Override
    public final void onStatusMessage(String status) {}
}
