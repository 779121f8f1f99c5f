/*
 * Closes the wallpaper guest create dialog when the link core reports that the current user was
 * kicked out, or that the link-mic state moved to 0 or 1, and resets the dialog's view model at
 * the same time. The class implements LinkCoreListener in full, but only onKickOut and
 * onLinkMicStateChanged have bodies. Every other callback is empty, and onGetLinkState returns
 * null. Both acting callbacks read the view model from the dialog when the event arrives, so a
 * dialog whose viewModel is still null is dismissed without a reset. The listener keeps no state
 * beyond the dialog it was built with.
 */
package app.ui;

import android.view.SurfaceView;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.view.dialog.guest.AigcWallpaperGuestCreateDialog;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.viewmodel.AigcWallpaperGuestViewModel;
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
 * Link-core callback sink bound to one dialog; it keeps no per-event state, so the same instance
 * can take any number of callbacks in any order.
 */
public final class AigcWallpaperGuestListener implements LinkCoreListener {
    /**
     * Dialog this listener closes; its viewModel field is read on each qualifying event rather
     * than cached, so a view model set after construction is still reset.
     */
    public final AigcWallpaperGuestCreateDialog dialog;

    /**
     * The dialog must be non-null, since both acting callbacks read dialog.viewModel without a
     * check.
     */
    public AigcWallpaperGuestListener(AigcWallpaperGuestCreateDialog aigcWallpaperGuestCreateDialog) {
        this.dialog = aigcWallpaperGuestCreateDialog;
    }

    /**
     * Marked with ObsoleteMarker, as are onExtraInfoChanged, onGuestListChanged,
     * onMessageReceived, onPlayerFlagsChanged and onRtcMessage; all six are empty here.
     */
    @Override // app.ui.LinkCoreListener
    @ObsoleteMarker
    public final void onAudienceChanged(List<LinkUser> list, List<LinkUser> list2) {
    }

    /**
     * Per-user media callbacks (audio mute, volumes, avatar, camera) are ignored; the dialog does
     * not react to audio or video changes.
     */
    @Override // app.ui.LinkCoreListener
    public final void onAudioMuteChanged(String str, boolean z) {
    }

    @Override // app.ui.LinkCoreListener
    public final void onAudioVolumesChanged(List<InteractAudioVolumeInfo> list) {
    }

    @Override // app.ui.LinkCoreListener
    public final void onAvatarChanged(Avatar avatar, String str) {
    }

    @Override // app.ui.LinkCoreListener
    public final void onCameraStateChanged(String str, boolean z) {
    }

    /**
     * Channel destruction, connect results and errors are ignored too, so a failed connect or a
     * channel teardown alone does not close the dialog; only a kick-out of this user or a link-mic
     * state of 0 or 1 does.
     */
    @Override // app.ui.LinkCoreListener
    public final void onChannelDestroyed(LinkSession linkSession, DestroyChannelMessage destroyChannelMessage, Integer num, Integer num2) {
    }

    @Override // app.ui.LinkCoreListener
    public final void onConnectResult(LinkSession linkSession, boolean z, LinkCoreError linkCoreError) {
    }

    /**
     * The four custom-message callbacks carry a link type or user manager plus a string payload;
     * none of them is inspected here.
     */
    @Override // app.ui.LinkCoreListener
    public final void onCustomGroupMessage(LinkSession linkSession, int i, LinkTypeInfo linkTypeInfo, String str, CustomLinkMessage customLinkMessage) {
    }

    @Override // app.ui.LinkCoreListener
    public final void onCustomLinkTypeMessage(LinkSession linkSession, int i, LinkTypeInfo linkTypeInfo, String str, CustomLinkMessage customLinkMessage) {
    }

    @Override // app.ui.LinkCoreListener
    public final void onCustomMessage(LinkSession linkSession, LinkUser linkUser, CustomLinkMessage customLinkMessage) {
    }

    @Override // app.ui.LinkCoreListener
    public final void onCustomUserMessage(LinkSession linkSession, int i, LinkUserManager linkUserManager, String str, CustomLinkMessage customLinkMessage) {
    }

    /**
     * Disconnect and duration callbacks leave the dialog untouched.
     */
    @Override // app.ui.LinkCoreListener
    public final void onDisconnected() {
    }

    @Override // app.ui.LinkCoreListener
    public final void onDurationChanged(String str, long j) {
    }

    @Override // app.ui.LinkCoreListener
    public final void onError(LinkSession linkSession, LinkCoreError linkCoreError) {
    }

    @Override // app.ui.LinkCoreListener
    @ObsoleteMarker
    public final void onExtraInfoChanged(Map<String, String> map) {
    }

    @Override // app.ui.LinkCoreListener
    @ObsoleteMarker
    public final void onGuestListChanged(List<LinkUser> list, List<LinkUser> list2) {
    }

    /**
     * Guest removal, group member or name changes and idle signals are ignored; removal of a guest
     * does not close the dialog, only a kick-out aimed at the current user does.
     */
    @Override // app.ui.LinkCoreListener
    public final void onGuestRemoved() {
    }

    @Override // app.ui.LinkCoreListener
    public final void onGroupMemberChanged(LinkSession linkSession, String str, String str2) {
    }

    @Override // app.ui.LinkCoreListener
    public final void onGroupNameChanged(LinkSession linkSession, String str, String str2) {
    }

    @Override // app.ui.LinkCoreListener
    public final void onIdle() {
    }

    /**
     * Invite and direct-join events may arrive while the dialog is open but are not acted on.
     */
    @Override // app.ui.LinkCoreListener
    public final void onInvite(LinkSession linkSession, InviteMessage inviteMessage) {
    }

    @Override // app.ui.LinkCoreListener
    public final void onInviteReceived(LinkSession linkSession, InviteMessage inviteMessage) {
    }

    @Override // app.ui.LinkCoreListener
    public final void onJoinGroupDirect(JoinGroupDirectIMModel joinGroupDirectIMModel) {
    }

    @Override // app.ui.LinkCoreListener
    public final void onJoinRoomDirect(LinkSession linkSession, JoinRoomDirectMessage joinRoomDirectMessage) {
    }

    /**
     * Dismisses the dialog only when the kick-out targets the current user; kick-outs of other
     * guests in the same session pass through with no effect.
     */
    @Override // app.ui.LinkCoreListener
    public final void onKickOut(LinkSession linkSession, KickOutMessage kickOutMessage) {
        // owner.userId is a boxed Long that may be null; the null check below runs before
        // unboxing, so a message with no owner id is ignored instead of throwing.
        Long userId = kickOutMessage.owner.userId;
        // Example: owner id 42 with current user 42 closes the dialog; owner id 42 with current
        // user 7, or a null owner id, leaves it open.
        long currentUserId = RoomIdProvider.getCurrentUserId();
        if (userId != null && userId.longValue() == currentUserId) {
            // Dismissal comes first and the view model is reset afterwards; onLinkMicStateChanged
            // uses the reverse order.
            RoomIdProvider.safeDismiss(this.dialog);
            AigcWallpaperGuestViewModel aigcWallpaperGuestViewModel = this.dialog.viewModel;
            // A dialog whose view model has not been set yet is still dismissed; only the reset is
            // skipped.
            if (aigcWallpaperGuestViewModel != null) {
                aigcWallpaperGuestViewModel.clearState();
            }
        }
    }

    @Override // app.ui.LinkCoreListener
    public final void onLayoutStateChanged(int i, int i2, int i3) {
    }

    @Override // app.ui.LinkCoreListener
    public final void onLayoutUpdated(LinkSession linkSession, int i, int i2) {
    }

    /**
     * Leave and leave-group messages do not close the dialog here; for this listener that happens
     * only through onKickOut or onLinkMicStateChanged.
     */
    @Override // app.ui.LinkCoreListener
    public final void onLeave(LinkSession linkSession, LeaveMessage leaveMessage) {
    }

    @Override // app.ui.LinkCoreListener
    public final void onLeaveGroup(LinkSession linkSession, LeaveGroupMessage leaveGroupMessage) {
    }

    @Override // app.ui.LinkCoreListener
    public final void onLinkInfoUpdated(long j, LinkRoomInfo linkRoomInfo) {
    }

    /**
     * Closes the dialog when the link-mic state becomes 0 or 1, after logging every state it
     * receives.
     */
    @Override // app.ui.LinkCoreListener
    public final void onLinkMicStateChanged(int i, LinkSession linkSession) {
        // Logged before the filter, so every state value appears under the dialog's tag, including
        // ignored ones; for example, state 2 logs "onLinkMicStateChanged: 2" and then returns.
        Logger13.info("AigcWallpaperGuestCreateDialog", StringBuilderUtils.toStringAndRelease(StringBuilderUtils.acquire().append("onLinkMicStateChanged: ").append(i)));
        // Only states 0 and 1 go on; any other integer leaves the dialog and its view model
        // untouched.
        if (i != 0 && i != 1) {
            return;
        }
        // The view model is reset before dismissal, the reverse of onKickOut; with a null view
        // model only the dismissal happens.
        AigcWallpaperGuestViewModel aigcWallpaperGuestViewModel = this.dialog.viewModel;
        if (aigcWallpaperGuestViewModel != null) {
            aigcWallpaperGuestViewModel.clearState();
        }
        RoomIdProvider.safeDismiss(this.dialog);
    }

    /**
     * Link start, ready, refresh, state updates, stop and session changes are ignored; the dialog
     * reacts to link state only through the integer state in onLinkMicStateChanged.
     */
    @Override // app.ui.LinkCoreListener
    public final void onLinkReady(LinkSession linkSession) {
    }

    @Override // app.ui.LinkCoreListener
    public final void onLinkRefresh(LinkSession linkSession) {
    }

    @Override // app.ui.LinkCoreListener
    public final void onLinkStart(LinkSession linkSession) {
    }

    @Override // app.ui.LinkCoreListener
    public final void onLinkStateUpdated(LinkSession linkSession, LinkInviteInfo linkInviteInfo) {
    }

    @Override // app.ui.LinkCoreListener
    public final void onLinkStopped(long j, LinkRoomInfo linkRoomInfo) {
    }

    @Override // app.ui.LinkCoreListener
    public final void onLinkSessionChanged(long j, LinkSession linkSession) {
    }

    /**
     * List, mic-position and network-quality updates do not affect the dialog.
     */
    @Override // app.ui.LinkCoreListener
    public final void onListChanged(LinkListChannel linkListChannel, ListChangeMessage listChangeMessage) {
    }

    @Override // app.ui.LinkCoreListener
    @ObsoleteMarker
    public final void onMessageReceived(String str) {
    }

    @Override // app.ui.LinkCoreListener
    public final void onMicPositionsChanged(Map<String, MicPositionContentInfo> map) {
    }

    @Override // app.ui.LinkCoreListener
    public final void onMicStateChanged(String str, boolean z) {
    }

    @Override // app.ui.LinkCoreListener
    public final void onNetworkQualityChanged(int i, int i2) {
    }

    /**
     * P2P group changes, received permit-apply notices and player-count updates are ignored.
     */
    @Override // app.ui.LinkCoreListener
    public final void onP2PGroupChanged(LinkSession linkSession, P2PGroupChangeMessage p2PGroupChangeMessage) {
    }

    @Override // app.ui.LinkCoreListener
    public final void onPermitApplyReceived(LinkSession linkSession, PermitApplyMessage permitApplyMessage) {
    }

    @Override // app.ui.LinkCoreListener
    public final void onPlayerCountChanged(LinkSession linkSession, int i) {
    }

    @Override // app.ui.LinkCoreListener
    @ObsoleteMarker
    public final void onPlayerFlagsChanged(String str, boolean z, boolean z2) {
    }

    @Override // app.ui.LinkCoreListener
    @ObsoleteMarker
    public final void onRtcMessage(LinkLayerRTCMessage linkLayerRTCMessage) {
    }

    @Override // app.ui.LinkCoreListener
    public final void onReconnected() {
    }

    /**
     * Remote state, render-mode and render-view attach or detach callbacks are ignored; this
     * listener never touches a SurfaceView.
     */
    @Override // app.ui.LinkCoreListener
    public final void onRemoteStateChanged(long j, LinkRoomInfo linkRoomInfo, LinkEventExtra linkEventExtra) {
    }

    @Override // app.ui.LinkCoreListener
    public final void onRenderModeChanged(int i, LinkAudioState linkAudioState) {
    }

    @Override // app.ui.LinkCoreListener
    public final void onRenderViewAttached(String str, SurfaceView surfaceView) {
    }

    @Override // app.ui.LinkCoreListener
    public final void onRenderViewDetached(String str, SurfaceView surfaceView) {
    }

    /**
     * Reply-invite notices, room messages and room-state strings are read by nothing here.
     */
    @Override // app.ui.LinkCoreListener
    public final void onReplyInviteReceived(LinkSession linkSession, ReplyInviteMessage replyInviteMessage) {
    }

    @Override // app.ui.LinkCoreListener
    public final void onRoomMessage(LinkSession linkSession, String str) {
    }

    @Override // app.ui.LinkCoreListener
    public final void onRoomStateChanged(LinkSession linkSession, String str) {
    }

    /**
     * Roster updates and RTC start results are ignored as well.
     */
    @Override // app.ui.LinkCoreListener
    public final void onRosterUpdated(LinkRtcStateChangeContext linkRtcStateChangeContext) {
    }

    @Override // app.ui.LinkCoreListener
    public final void onRtcStarted(LinkSession linkSession, RtcStartResultMessage rtcStartResultMessage) {
    }

    /**
     * Session start and end, like onReconnected above, leave the dialog untouched.
     */
    @Override // app.ui.LinkCoreListener
    public final void onSessionEnded() {
    }

    @Override // app.ui.LinkCoreListener
    public final void onSessionStarted() {
    }

    /**
     * Stream added, removed, ready and updated events are ignored.
     */
    @Override // app.ui.LinkCoreListener
    public final void onStreamAdded(String str, LinkRoomInfo linkRoomInfo, StreamInfo streamInfo) {
    }

    @Override // app.ui.LinkCoreListener
    public final void onStreamRemoved(LinkChannelInfo linkChannelInfo) {
    }

    @Override // app.ui.LinkCoreListener
    public final void onStreamReady(LinkChannelInfo linkChannelInfo) {
    }

    @Override // app.ui.LinkCoreListener
    public final void onStreamUpdated(LinkChannelInfo linkChannelInfo) {
    }

    /**
     * Title, user info, video size and volume changes have no effect on the dialog.
     */
    @Override // app.ui.LinkCoreListener
    public final void onTitleChanged(String str) {
    }

    @Override // app.ui.LinkCoreListener
    public final void onUserInfoChanged(String str, String str2) {
    }

    @Override // app.ui.LinkCoreListener
    public final void onVideoSizeChanged(int i, int i2) {
    }

    @Override // app.ui.LinkCoreListener
    public final void onVolumeChanged(String str, float f, float f2) {
    }

    /**
     * Returns null rather than a GroupLinkListener, so this listener supplies no group link state
     * for any session.
     */
    @Override // app.ui.LinkCoreListener
    public final GroupLinkListener onGetLinkState(LinkSession linkSession) {
        return null;
    }

    /**
     * The apply, cancel, invite-group, permit and reply callbacks from here to the end are all
     * empty; request traffic for single or group links never closes the dialog.
     */
    @Override // app.ui.LinkCoreListener
    public final void onApply(LinkSession linkSession, ApplyMessage applyMessage) {
    }

    @Override // app.ui.LinkCoreListener
    public final void onApplyGroup(LinkSession linkSession, ApplyGroupMessage applyGroupMessage) {
    }

    @Override // app.ui.LinkCoreListener
    public final void onApplyListChanged(List<LinkUser> list) {
    }

    @Override // app.ui.LinkCoreListener
    public final void onCancelApply(LinkSession linkSession, CancelApplyMessage cancelApplyMessage) {
    }

    @Override // app.ui.LinkCoreListener
    public final void onCancelApplyGroup(LinkSession linkSession, CancelApplyGroupMessage cancelApplyGroupMessage) {
    }

    @Override // app.ui.LinkCoreListener
    public final void onCancelInvite(LinkSession linkSession, CancelInviteMessage cancelInviteMessage) {
    }

    @Override // app.ui.LinkCoreListener
    public final void onCancelInviteGroup(LinkSession linkSession, CancelInviteGroupMessage cancelInviteGroupMessage) {
    }

    @Override // app.ui.LinkCoreListener
    public final void onChannelCreated(LinkSession linkSession, CreateChannelMessage createChannelMessage) {
    }

    @Override // app.ui.LinkCoreListener
    public final void onDirectJoin(LinkSession linkSession, DirectJoinMessage directJoinMessage) {
    }

    @Override // app.ui.LinkCoreListener
    public final void onErrorCode(int i, String str) {
    }

    @Override // app.ui.LinkCoreListener
    public final void onInviteGroup(LinkSession linkSession, InviteGroupMessage inviteGroupMessage) {
    }

    @Override // app.ui.LinkCoreListener
    public final void onGroupChanged(LinkSession linkSession, GroupChangeMessage groupChangeMessage) {
    }

    @Override // app.ui.LinkCoreListener
    public final void onPermitApply(LinkSession linkSession, PermitApplyMessage permitApplyMessage) {
    }

    @Override // app.ui.LinkCoreListener
    public final void onPermitApplyGroup(LinkSession linkSession, PermitApplyGroupMessage permitApplyGroupMessage) {
    }

    @Override // app.ui.LinkCoreListener
    public final void onReplyInvite(LinkSession linkSession, ReplyInviteMessage replyInviteMessage) {
    }

    @Override // app.ui.LinkCoreListener
    public final void onReplyInviteGroup(LinkSession linkSession, ReplyInviteGroupMessage replyInviteGroupMessage) {
    }
}
