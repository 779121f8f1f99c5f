/*
 * Callback contract through which link-mic sessions report events. These cover room joins and
 * departures, stream, audio and camera changes, and the invite, apply, permit, kick-out and leave
 * exchanges. They also cover group and channel lifecycle and RTC state. Most per-channel callbacks
 * take the LinkListChannel first and the typed message after it, while the group variants take
 * only their message. Two members return data to the caller instead of receiving an event:
 * getCurrentUsers and isGroupMode.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.model.interact.CohostABInfo;
import com.bytedance.android.livesdk.chatroom.model.interact.GamePlayContent;
import com.bytedance.android.livesdk.chatroom.model.interact.VirtualWaitingUser;
import com.bytedance.android.livesdk.comp.api.linkcore.model.ApplyGroupMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.ApplyMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.CancelApplyGroupMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.CancelApplyMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.CancelInviteGroupMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.CancelInviteMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.CreateChannelMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.DestroyChannelMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.DirectJoinMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.GroupChangeMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.InviteGroupMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.InviteMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.JoinGroupDirectIMModel;
import com.bytedance.android.livesdk.comp.api.linkcore.model.JoinRoomDirectMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.KickOutMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LeaveGroupMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LeaveMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser;
import com.bytedance.android.livesdk.comp.api.linkcore.model.ListChangeMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.OnLineMicInfo;
import com.bytedance.android.livesdk.comp.api.linkcore.model.P2PGroupChangeMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.PermitApplyGroupMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.PermitApplyMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.ReplyInviteGroupMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.ReplyInviteMessage;

import java.util.List;
import java.util.Map;

import kotlin.Pair;

import alrelin.linkmic.common.CohostUserInfo;
import alrelin.linkmic.common.GuestUserInfo;
import alrelin.linkmic.common.PosIdentity;

import webcast.data.multi_guest_social_data.Avatar;
import webcast.im.P2PGroupChangeContent;

public interface LinkMicEventListener {

    /**
     * Room-scoped user callbacks name the user by a numeric id plus its LinkRoomInfo, while the
     * stream callbacks below name a string stream id instead.
     */
    void onUserJoinedRoom(long userId, LinkRoomInfo roomInfo);

    void onUserLeft(long userId, LinkRoomInfo roomInfo);

    void onStreamUpdated(String streamId, LinkRoomInfo roomInfo, StreamInfo streamInfo);

    void onChannelInfo(LinkChannelInfo info);

    void onAudioMuteChanged(String streamId, boolean muted);

    void onUserEvent(long userId, LinkRoomInfo linkRoomInfo, LinkEventExtra extra);

    void onSpeakingChanged(String streamId, boolean speaking);

    void onReset();

    void onListChanged(LinkListChannel channel, ListChangeMessage message);

    void onCameraChanged(String streamId, boolean videoStatus);

    void onJoinGroupDirect(JoinGroupDirectIMModel model);

    void onErrorCode(int code, String msg);

    void onAvatarUpdated(Avatar avatar, String streamId);

    /**
     * Both the old and the new count arrive, so an implementation can compare them without keeping
     * its own copy.
     */
    void onCountChanged(int oldCount, int newCount);

    /**
     * Here the mute state is an int rather than the boolean used by onAudioMuteChanged, and it
     * comes with the LinkAudioState that produced it.
     */
    void onAudioStateChanged(int audioMuted, LinkAudioState source);

    void onOnlineMicInfo(Map<String, OnLineMicInfo> position);

    void onUserRemoved(long userId);

    void onApplyGroup(ApplyGroupMessage message);

    void onCancelApply(LinkListChannel channel, CancelApplyMessage message);

    /**
     * onInvite and onInviteReceived share one signature, so implementations can tell them apart
     * only by which method is called. The same holds for onReplyInvite and onReplyInviteReceived,
     * onPermitApply and onPermitApplyConfirmed, and onChannelChanged and onChannelUpdated.
     */
    void onInvite(LinkListChannel channel, InviteMessage message);

    void onReplyInviteGroup(ReplyInviteGroupMessage message);

    void onApply(LinkListChannel channel, ApplyMessage message);

    void onCancelInviteGroup(CancelInviteGroupMessage message);

    /**
     * One call delivers a whole group update: three Long-keyed maps, the P2P room content, a
     * request id, virtual waiting users and game-play content. No argument is marked non-null.
     */
    void onGroupChanged(Map<Long, CohostUserInfo> changedCohostInfo, P2PGroupChangeContent roomInfo, String requestId,
            List<VirtualWaitingUser> virtualWaitingList, Map<Long, CohostABInfo> abTestVariables,
            GamePlayContent gamePlayInfo, Map<Long, GuestUserInfo> anchorCDNInfo);

    void onSessionChanged(String sessionId);

    void onCreateChannel(LinkListChannel channel, CreateChannelMessage message);

    void onKickOut(LinkListChannel channel, KickOutMessage message);

    void onTimeout(long userId);

    /**
     * Returns a raw List, so this interface gives callers no element type and they must cast each
     * element themselves.
     */
    List getCurrentUsers();

    void onReplyInvite(LinkListChannel channel, ReplyInviteMessage message);

    void onCancelInvite(LinkListChannel channel, CancelInviteMessage message);

    void onLeave(LinkListChannel channel, LeaveMessage message);

    void onPermitApply(LinkListChannel channel, PermitApplyMessage message);

    /**
     * Only a bare int status reaches the implementation here, tied to the given channel.
     */
    void onUserStatus(LinkListChannel channel, int status);

    void onInviteGroup(InviteGroupMessage message);

    void onChannelChanged(LinkListChannel channel, LinkChannelInfo info);

    void onPermitApplyConfirmed(LinkListChannel channel, PermitApplyMessage message);

    void onClear();

    void onGroupChange(GroupChangeMessage message);

    void onPosIdentity(String reason, List<PosIdentity> position);

    void onJoinRoomDirect(LinkListChannel channel, JoinRoomDirectMessage message);

    /**
     * code and userId are boxed Integer, unlike the primitive long user ids elsewhere. Either can
     * be null, so an implementation that unboxes them must check first to avoid a
     * NullPointerException.
     */
    void onDestroyChannel(LinkListChannel channel, DestroyChannelMessage message, Integer code, Integer userId);

    void onUserInfo(long userId, String streamId, LinkUser linkUser);

    void onLeaveGroup(LeaveGroupMessage message);

    void onP2PGroupChange(P2PGroupChangeMessage message);

    /**
     * Only the new status arrives, unlike onCountChanged, which passes both the old and the new
     * value.
     */
    void onStatusChanged(int currentStatus);

    void onReplyInviteReceived(LinkListChannel channel, ReplyInviteMessage message);

    void onPairList(List<Pair<String, Integer>> pairs);

    void onPermitApplyGroup(PermitApplyGroupMessage message);

    @DeprecatedApi
    boolean isGroupMode();

    void onDirectJoin(LinkListChannel channel, DirectJoinMessage message);

    void onCancelApplyGroup(CancelApplyGroupMessage message);

    void onInviteReceived(LinkListChannel channel, InviteMessage message);

    void onRtcStateChanged(LinkListChannel channel, LinkRtcStateChangeContext context);

    void onChannelUpdated(LinkListChannel channel, LinkChannelInfo info);

    /**
     * onReset, onClear and onDestroy all take no arguments, and nothing in this interface fixes an
     * order among them.
     */
    void onDestroy();
}
