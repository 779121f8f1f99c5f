/*
 * Ties an AigcWallpaperInvitedDialog to link-core events so the dialog closes when the current
 * user is kicked out. Only onKickOut acts: it compares the kick-out owner's user id with
 * RoomIdProvider's current user id and, on a match, dismisses the dialog and shows a toast. Every
 * other callback is empty and onRoomMessage returns null, so the listener keeps no state beyond
 * the dialog reference it was built with.
 */
package app.ui;

import android.view.SurfaceView;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.view.dialog.guest.AigcWallpaperInvitedDialog;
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
 * Its only field is the final dialog reference set in the constructor; no handler reassigns it.
 */
public final class WallpaperDialogLinkListener implements LinkCoreListener {
    public final AigcWallpaperInvitedDialog dialog;

    /**
     * Keeps the dialog without a null check; a null dialog would fail only when a matching
     * kick-out calls dismiss.
     */
    public WallpaperDialogLinkListener(AigcWallpaperInvitedDialog aigcWallpaperInvitedDialog) {
        this.dialog = aigcWallpaperInvitedDialog;
    }

    /**
     * Guest-list updates are ignored; the dialog's content is not refreshed from them.
     */
    @Override
    public void onGuestListChanged(LinkListChannel linkListChannel, ListChangeMessage listChangeMessage) {
    }

    /**
     * Precondition: kickOutMessage and its owner must be non-null, because both are dereferenced
     * before any check; the session is not read.
     */
    @Override
    public void onKickOut(LinkSession session, KickOutMessage kickOutMessage) {
        // Dismiss the dialog only when the kicked-out owner is the current user.
        Long userId = kickOutMessage.owner.userId;
        // Fetched on each kick-out rather than cached, so the comparison uses whatever
        // RoomIdProvider reports at that moment.
        long currentUserId = RoomIdProvider.getCurrentUserId();
        // The owner id is a boxed Long that may be null, and the null test must come first because
        // longValue() on null throws NullPointerException. Example: owner 42 with current user 42
        // dismisses; owner 7 or null leaves the dialog open.
        if (userId != null && userId.longValue() == currentUserId) {
            this.dialog.dismiss();
            // The toast follows the dismissal inside the same branch, so kick-outs of other users
            // produce neither.
            ToastUtils.show(2131843758);
        }
    }

    @Override
    public void onAvatarUpdated(Avatar avatar, String action) {
    }

    /**
     * Mic positions, volume lists and audio or camera toggles do not affect whether the dialog
     * stays open.
     */
    @Override
    public void onMicPositionsChanged(Map<String, MicPositionContentInfo> map) {
    }

    @Override
    public void onVolumeInfo(List<InteractAudioVolumeInfo> list) {
    }

    @Override
    public void onAudioStateChanged(String str, boolean z) {
    }

    @Override
    public void onCameraToggled(String str, boolean z) {
    }

    @Override
    public void onFlagChanged(String str, boolean z) {
    }

    /**
     * Network loss and recovery leave the dialog open; only a matching kick-out closes it.
     */
    @Override
    public void onNetworkLost() {
    }

    @Override
    public void onNetworkRecovered() {
    }

    @Override
    public void onPlayerEvent(LinkRtcStateChangeContext linkRtcStateChangeContext) {
    }

    @Override
    public void onReconnect() {
    }

    /**
     * Render views are not stored, so attaching or detaching a SurfaceView has no effect on the
     * dialog.
     */
    @Override
    public void onRenderViewAttached(String str, SurfaceView surfaceView) {
    }

    @Override
    public void onRenderViewDetached(String str, SurfaceView surfaceView) {
    }

    @Override
    public void onTimestampChanged(String str, long j) {
    }

    @Override
    public void onVideoSizeChanged(int width, int height, int i) {
    }

    @Override
    public void onVolumeChanged(String userId, float left, float right) {
    }

    @Override
    public void onCountPair(int i, int i2) {
    }

    @Override
    public void onEmptyEvent() {
    }

    @Override
    public void onIndexedRoomEvent(int i, LinkSession linkSession) {
    }

    @Override
    public void onIntStringEvent(int i, String str) {
    }

    @Override
    public void onJoinGroupDirect(JoinGroupDirectIMModel model) {
    }

    /**
     * Link failure does not dismiss the dialog, and it resets no button state as
     * LinkRoomListener2.onLinkFailed does.
     */
    @Override
    public void onLinkFailed(LinkSession session, boolean z, LinkCoreError error) {
    }

    @Override
    @ObsoleteMarker
    public void onLinkUserListUpdated(List<LinkUser> list, List<LinkUser> list2) {
    }

    @Override
    public void onLinkUsersUpdated(List<LinkUser> list) {
    }

    @Override
    public void onLongRoomEvent(long j, LinkSession linkSession) {
    }

    @Override
    public void onRetryRequested() {
    }

    /**
     * Room readiness and session resets leave the dialog as it is.
     */
    @Override
    public void onRoomReady(LinkSession session) {
    }

    @Override
    public void onSessionReset() {
    }

    @Override
    @ObsoleteMarker
    public void onStringEvent(String str) {
    }

    @Override
    public void onTypedEvent(int type, LinkAudioState audioState) {
    }

    /**
     * Link counts, mute flags and room-info or status changes are ignored even when they concern
     * the current user.
     */
    @Override
    public void onLinkCountChanged(int currentCount, int maxCount) {
    }

    @Override
    public void onLinkInviteChanged(LinkSession linkSession, LinkInviteInfo linkInviteInfo) {
    }

    @Override
    public void onLinkMuted(long linkType, LinkRoomInfo roomInfo) {
    }

    @Override
    public void onLinkRoomInfoChanged(long j, LinkRoomInfo linkRoomInfo) {
    }

    @Override
    public void onLinkStatusChanged(long j, LinkRoomInfo linkRoomInfo, LinkEventExtra linkEventExtra) {
    }

    @Override
    @ObsoleteMarker
    public void onLinkUsersChanged(List<LinkUser> list, List<LinkUser> list2) {
    }

    /**
     * Room errors do not close the dialog.
     */
    @Override
    public void onRoomError(LinkSession linkSession, LinkCoreError linkCoreError) {
    }

    @Override
    public void onRoomStateChanged(LinkChannelInfo roomInfo) {
    }

    @Override
    public void onSelfRoomInfoChanged(LinkChannelInfo linkChannelInfo) {
    }

    @Override
    public void onSelfRoomStateChanged(LinkChannelInfo linkChannelInfo) {
    }

    @Override
    public void onStreamAdded(String str, LinkRoomInfo linkRoomInfo, StreamInfo streamInfo) {
    }

    /**
     * Apply, invite, cancel and channel messages are all ignored; no invitation in them is matched
     * against this dialog.
     */
    @Override
    public void onApplyGroup(LinkSession session, ApplyGroupMessage applyGroupMessage) {
    }

    @Override
    public void onCancelApply(LinkSession session, CancelApplyMessage cancelApplyMessage) {
    }

    @Override
    public void onCancelApplyGroup(LinkSession session, CancelApplyGroupMessage cancelApplyGroupMessage) {
    }

    @Override
    public void onCancelInvite(LinkSession session, CancelInviteMessage cancelInviteMessage) {
    }

    @Override
    public void onCancelInviteGroup(LinkSession session, CancelInviteGroupMessage cancelInviteGroupMessage) {
    }

    @Override
    public void onChannelCreated(LinkSession session, CreateChannelMessage createChannelMessage) {
    }

    @Override
    public void onChannelDestroyed(LinkSession session, DestroyChannelMessage destroyChannelMessage, Integer num, Integer num2) {
    }

    @Override
    public void onCustomMessage(LinkSession session, LinkUser linkUser, CustomLinkMessage customLinkMessage) {
    }

    @Override
    public void onGroupChanged(LinkSession session, GroupChangeMessage groupChangeMessage) {
    }

    @Override
    public void onInvite(LinkSession session, InviteMessage inviteMessage) {
    }

    @Override
    public void onInviteGroup(LinkSession session, InviteGroupMessage inviteGroupMessage) {
    }

    @Override
    public void onJoinRoomDirect(LinkSession linkSession, JoinRoomDirectMessage message) {
    }

    /**
     * Leaving a room or group does not dismiss the dialog; only the kick-out path compares user
     * ids.
     */
    @Override
    public void onLeave(LinkSession session, LeaveMessage leaveMessage) {
    }

    @Override
    public void onLeaveGroup(LinkSession session, LeaveGroupMessage leaveGroupMessage) {
    }

    @Override
    public void onP2PGroupChanged(LinkSession session, P2PGroupChangeMessage p2PGroupChangeMessage) {
    }

    @Override
    public void onPermitApply(LinkSession session, PermitApplyMessage permitApplyMessage) {
    }

    @Override
    public void onPermitApplyGroup(LinkSession linkSession, PermitApplyGroupMessage permitApplyGroupMessage) {
    }

    @Override
    public void onReplyInvite(LinkSession linkSession, ReplyInviteMessage replyInviteMessage) {
    }

    @Override
    public void onReplyInviteGroup(LinkSession session, ReplyInviteGroupMessage replyInviteGroupMessage) {
    }

    /**
     * Room closure and end events are ignored, so as far as this listener goes the dialog can
     * outlive the room session.
     */
    @Override
    public void onRoomClosed(LinkSession linkSession) {
    }

    @Override
    public void onRoomEnded(LinkSession session) {
    }

    @Override
    public void onRoomIntEvent(LinkSession linkSession, int i) {
    }

    @Override
    public void onRoomIntPairEvent(LinkSession linkSession, int i, int i2) {
    }

    /**
     * Returns null for every session, so this listener offers no GroupLinkListener.
     */
    @Override
    public GroupLinkListener onRoomMessage(LinkSession session) {
        return null;
    }

    @Override
    public void onRoomStringEvent(LinkSession linkSession, String str) {
    }

    @Override
    public void onStringPairChanged(String key, String value) {
    }

    @Override
    public void onStringPairEvent(LinkSession linkSession, String str, String str2) {
    }

    /**
     * Custom typed and user messages are dropped without reading their type codes.
     */
    @Override
    public void onCustomTypedMessage(LinkSession session, int messageType, LinkTypeInfo linkTypeInfo, String str, CustomLinkMessage customMessage) {
    }

    @Override
    public void onCustomTypedMessageAlt(LinkSession session, int messageType, LinkTypeInfo linkTypeInfo, String str, CustomLinkMessage customMessage) {
    }

    @Override
    public void onCustomUserMessage(LinkSession session, int messageType, LinkUserManager linkUserManager, String str, CustomLinkMessage customMessage) {
    }

    @Override
    @ObsoleteMarker
    public void onLinkLayerRtc(LinkLayerRTCMessage linkLayerRTCMessage) {
    }

    /**
     * The RTC start result is ignored here; the started flag is written only by
     * LinkRoomListener2.onRtcStartResult.
     */
    @Override
    public void onRtcStartResult(LinkSession session, RtcStartResultMessage rtcStartResultMessage) {
    }

    @Override
    public void onStringRoomEvent(LinkSession linkSession, String str) {
    }

    @Override
    public void onTextEvent(String str) {
    }

    @Override
    public void onApply(LinkSession session, ApplyMessage applyMessage) {
    }

    @Override
    public void onDirectJoin(LinkSession session, DirectJoinMessage directJoinMessage) {
    }

    @Override
    @ObsoleteMarker
    public void onStringMapUpdated(Map<String, String> map) {
    }

    @Override
    public void onRoomStringPairEvent(LinkSession linkSession, String str, String str2) {
    }

    @Override
    @ObsoleteMarker
    public void onUserStateFlagsChanged(String str, boolean z, boolean z2) {
    }

    /**
     * Received-style callbacks are all empty here, unlike LinkRoomListener2, which reacts to
     * permit receipts.
     */
    @Override
    public void onInviteReceived(LinkSession session, InviteMessage inviteMessage) {
    }

    @Override
    public void onReplyInviteReceived(LinkSession session, ReplyInviteMessage replyInviteMessage) {
    }

    /**
     * Permit receipts leave the room id and the PiP window untouched in this listener.
     */
    @Override
    public void onPermitApplyReceived(LinkSession session, PermitApplyMessage permitApplyMessage) {
    }
}
