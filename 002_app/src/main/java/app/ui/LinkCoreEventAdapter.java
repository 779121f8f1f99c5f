/*
 * Implements LinkCoreListener with two active callbacks. onPendingTasksReady drains the
 * pendingTasks list of the ChunkRequest passed in, and onCustomMessage posts a fixed task through
 * SchedulerProvider. Every other callback has an empty body, except getGroupLinkListener, which
 * returns null. As a result, link, room, channel, RTC, session and message events leave this
 * adapter unchanged. The ChunkRequest is shared with whatever fills its pendingTasks; this adapter
 * only runs and empties it.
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

public final class LinkCoreEventAdapter implements LinkCoreListener {

    /**
     * The ChunkRequest object itself is kept, so tasks added to it after construction are still
     * seen by onPendingTasksReady.
     */
    public LinkCoreEventAdapter(ChunkRequest chunkRequest) {
        this.pendingHolder = chunkRequest;
    }

    public final ChunkRequest pendingHolder;

    /**
     * Tasks run on the calling thread in list order.
     */
    @Override
    public void onPendingTasksReady() {
        // Runs the queued tasks once, then drops them.
        this.pendingHolder.pendingTasks.forEach(Runnable::run);
        // If a task throws, this clear is not reached and the whole list stays queued, including
        // the tasks that already ran.
        this.pendingHolder.pendingTasks.clear();
    }

    /**
     * The session, user and message are not read. Every custom message posts the same
     * LinkCustomMessageTask.INSTANCE, so the posted work cannot depend on the message content.
     */
    @Override
    public void onCustomMessage(LinkSession session, LinkUser user, CustomLinkMessage message) {
        SchedulerProvider.getInstance().post(LinkCustomMessageTask.INSTANCE);
    }

    /**
     * Marked with ObsoleteMarker; both user lists are ignored here.
     */
    @Override
    @ObsoleteMarker
    public void onLinkUsersChanged(List<LinkUser> oldUsers, List<LinkUser> newUsers) {}

    /**
     * Room join, leave, event and info-change callbacks carry room ids and LinkRoomInfo that this
     * adapter does not read or keep.
     */
    @Override
    public void onRoomJoined(long roomId, LinkRoomInfo roomInfo) {}

    @Override
    public void onRoomLeft(long roomId, LinkRoomInfo roomInfo) {}

    /**
     * The old and new link state numbers are not compared or stored, so state transitions have no
     * effect here.
     */
    @Override
    public void onLinkStateChanged(int oldState, int newState) {}

    @Override
    public void onRoomEvent(String event, LinkRoomInfo roomInfo, LinkRoomExtra extra) {}

    /**
     * Channel join, leave and update callbacks are ignored, so no LinkChannelInfo is held by this
     * adapter.
     */
    @Override
    public void onChannelJoined(LinkChannelInfo channelInfo) {}

    /**
     * Per-user audio and video toggles are not tracked, so this adapter keeps no per-user media
     * state.
     */
    @Override
    public void onUserAudioChanged(String userId, boolean enabled) {}

    /**
     * Marked with ObsoleteMarker; the extra info map is not read.
     */
    @Override
    @ObsoleteMarker
    public void onExtraInfoUpdated(Map<String, String> extra) {}

    /**
     * The SurfaceView is not held on add or remove, so this adapter keeps no reference to remote
     * views.
     */
    @Override
    public void onRemoteViewAdded(String userId, SurfaceView view) {}

    @Override
    public void onRemoteViewRemoved(String userId, SurfaceView view) {}

    @Override
    public void onRoomInfoChanged(long roomId, LinkRoomInfo roomInfo, LinkRoomChange change) {}

    /**
     * Stream parameter changes are ignored; the three integers are not read.
     */
    @Override
    public void onStreamParamsChanged(int first, int second, int third) {}

    @Override
    public void onUserStreamUpdated(String userId, String streamInfo) {}

    @Override
    public void onChannelLeft(LinkChannelInfo channelInfo) {}

    @Override
    public void onChannelUpdated(LinkChannelInfo channelInfo) {}

    @Override
    public void onUserVideoChanged(String userId, boolean enabled) {}

    /**
     * RTC state, connect, disconnect and release callbacks do nothing here, so the adapter behaves
     * the same whatever the RTC state is.
     */
    @Override
    public void onRtcStateChanged(LinkRtcStateChangeContext context) {}

    /**
     * List changes for any LinkListScene are ignored.
     */
    @Override
    public void onListChanged(LinkListScene scene, ListChangeMessage message) {}

    /**
     * Speaking, timestamp and position updates per user are dropped without being stored.
     */
    @Override
    public void onUserSpeakingChanged(String userId, boolean speaking) {}

    @Override
    public void onUserTimestamp(String userId, long timestamp) {}

    @Override
    public void onRtcConnected() {}

    @Override
    public void onRtcDisconnected() {}

    @Override
    public void onUserPositionChanged(String userId, float x, float y) {}

    /**
     * Marked with ObsoleteMarker; the online user lists are not read.
     */
    @Override
    @ObsoleteMarker
    public void onOnlineUsersChanged(List<LinkUser> oldUsers, List<LinkUser> newUsers) {}

    /**
     * Direct group joins are ignored; the JoinGroupDirectIMModel is not read.
     */
    @Override
    public void onJoinGroupDirect(JoinGroupDirectIMModel model) {}

    @Override
    public void onMicPositionContentChanged(Map<String, MicPositionContentInfo> contents) {}

    /**
     * Error codes and messages reported here are not logged or acted on by this adapter.
     */
    @Override
    public void onError(int code, String message) {}

    @Override
    public void onAvatarChanged(Avatar avatar, String userId) {}

    @Override
    @ObsoleteMarker
    public void onLinkMessage(String content) {}

    @Override
    public void onRtcReleased() {}

    /**
     * Session lifecycle callbacks, from start through finish, reset, stop and destroy, leave the
     * adapter and its pending tasks untouched.
     */
    @Override
    public void onSessionFinished(LinkSession session, boolean success, LinkCoreError error) {}

    @Override
    public void onSessionReset() {}

    @Override
    public void onAudioStateChanged(int oldState, int newState) {}

    @Override
    public void onAudioStateUpdated(int code, LinkAudioState state) {}

    /**
     * Apply, invite, permit, reply, cancel and leave messages are received with their session but
     * not processed here.
     */
    @Override
    public void onLeaveMessage(LinkSession session, LeaveMessage message) {}

    @Override
    public void onPermitApplyMessage(LinkSession session, PermitApplyMessage message) {}

    @Override
    public void onReplyInviteMessage(LinkSession session, ReplyInviteMessage message) {}

    @Override
    public void onCancelInviteMessage(LinkSession session, CancelInviteMessage message) {}

    @Override
    public void onInviteInfo(LinkSession session, LinkInviteInfo inviteInfo) {}

    @Override
    public void onKickOutMessage(LinkSession session, KickOutMessage message) {}

    @Override
    public void onCreateChannelMessage(LinkSession session, CreateChannelMessage message) {}

    @Override
    public void onSessionStateChanged(LinkSession session, int oldState, int newState) {}

    @Override
    public void onInviteGroupMessage(LinkSession session, InviteGroupMessage message) {}

    @Override
    public void onCancelInviteGroupMessage(LinkSession session, CancelInviteGroupMessage message) {}

    @Override
    public void onSessionError(int code, LinkSession session) {}

    @Override
    public void onCancelApplyMessage(LinkSession session, CancelApplyMessage message) {}

    @Override
    public void onSessionStarted(LinkSession session) {}

    @Override
    public void onApplyGroupMessage(LinkSession session, ApplyGroupMessage message) {}

    @Override
    public void onSessionMessage(LinkSession session, String type, String content) {}

    @Override
    public void onSessionExtraMessage(LinkSession session, String type, String content) {}

    @Override
    public void onInviteMessage(LinkSession session, InviteMessage message) {}

    @Override
    public void onLinkStopped() {}

    @Override
    public void onLinkUsersUpdated(List<LinkUser> users) {}

    @Override
    public void onCancelApplyGroupMessage(LinkSession session, CancelApplyGroupMessage message) {}

    @Override
    public void onPermitApplyGroupMessage(LinkSession session, PermitApplyGroupMessage message) {}

    /**
     * Sent, result and received callbacks for custom messages do nothing. Only onCustomMessage
     * above has an effect.
     */
    @Override
    public void onCustomMessageSent(LinkSession session, int code, LinkTypeInfo typeInfo, String content, CustomLinkMessage message) {}

    @Override
    public void onCustomMessageResult(LinkSession session, int code, LinkResultInfo resultInfo, String content, CustomLinkMessage message) {}

    @Override
    @ObsoleteMarker
    public void onUserMediaStateChanged(String userId, boolean audioEnabled, boolean videoEnabled) {}

    @Override
    public void onSessionStatusChanged(LinkSession session, int status) {}

    @Override
    public void onRtcStartResultMessage(LinkSession session, RtcStartResultMessage message) {}

    @Override
    public void onDirectJoinMessage(LinkSession session, DirectJoinMessage message) {}

    @Override
    public void onReplyInviteGroupMessage(LinkSession session, ReplyInviteGroupMessage message) {}

    @Override
    public void onSessionNotice(LinkSession session, String notice) {}

    @Override
    public void onSessionFailed(LinkSession session, LinkCoreError error) {}

    @Override
    public void onJoinRoomDirectMessage(LinkSession session, JoinRoomDirectMessage message) {}

    @Override
    public void onSessionTimeout(long timeout, LinkSession session) {}

    @Override
    public void onInviteMessageUpdated(LinkSession session, InviteMessage message) {}

    @Override
    public void onP2PGroupChangeMessage(LinkSession session, P2PGroupChangeMessage message) {}

    @Override
    @ObsoleteMarker
    public void onLinkLayerRtcMessage(LinkLayerRTCMessage message) {}

    @Override
    public void onCustomMessageReceived(LinkSession session, int code, LinkTypeInfo typeInfo, String content, CustomLinkMessage message) {}

    @Override
    public void onSessionReason(LinkSession session, String reason) {}

    /**
     * Callers get no group listener from this adapter for any session.
     */
    @Override
    public GroupLinkListener getGroupLinkListener(LinkSession session) {
        return null;
    }

    @Override
    public void onApplyMessage(LinkSession session, ApplyMessage message) {}

    @Override
    public void onGroupChangeMessage(LinkSession session, GroupChangeMessage message) {}

    /**
     * The boxed reason and source may be null; neither is read, so no unboxing happens here.
     */
    @Override
    public void onDestroyChannelMessage(LinkSession session, DestroyChannelMessage message, Integer reason, Integer source) {}

    @Override
    public void onPermitApplyMessageUpdated(LinkSession session, PermitApplyMessage message) {}

    @Override
    public void onLeaveGroupMessage(LinkSession session, LeaveGroupMessage message) {}

    @Override
    public void onSessionStopped(LinkSession session) {}

    @Override
    public void onSessionDestroyed(LinkSession session) {}

    @Override
    public void onReplyInviteMessageUpdated(LinkSession session, ReplyInviteMessage message) {}

    /**
     * Volume indications arrive as a list and are not read, so an empty or large list costs
     * nothing here.
     */
    @Override
    public void onAudioVolumeIndication(List<InteractAudioVolumeInfo> volumeInfos) {}

    /**
     * A user leaving is not recorded by this adapter.
     */
    @Override
    public void onUserLeft(String userId) {}
}
