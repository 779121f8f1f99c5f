/*
 * Link-core listener that ties guest departures to the countdown feature: of all its callbacks,
 * only mic-stop, leave and kick-out act. Each of those tells the widget a guest left and then
 * removes that guest's countdown entry by link-mic id from the CountdownManager obtained from
 * CountdownManagerHolder. The manager is fetched again on each call and may be null, in which case
 * only the widget is notified. getLinkInfo returns null and every other callback is empty, so
 * other link events leave countdown entries untouched.
 */
package app.ui;

import android.view.SurfaceView;

import com.bytedance.android.live.liveinteract.multiguestv3.main.countdown.base.BaseVmWidget;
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
 * Holds no state except the widget; the countdown entries it removes live in the shared
 * CountdownManager.
 */
public final class CountdownLinkListener implements LinkCoreListener {
    /**
     * Widget told about each departure through onGuestLeft; it is never null-checked, so the
     * constructor argument must not be null.
     */
    public final BaseVmWidget<?> widget;

    /**
     * Stores the widget whose onGuestLeft each departure handler calls.
     */
    public CountdownLinkListener(BaseVmWidget<?> baseVmWidget) {
        this.widget = baseVmWidget;
    }

    /**
     * Raw link messages are ignored; departures act only through the typed callbacks below.
     */
    @Override
    public void onLinkMessageReceived(String str) {
    }

    @Override
    public void onAudioVolumeUpdated(List<InteractAudioVolumeInfo> list) {
    }

    /**
     * Session start adds no countdown entries here.
     */
    @Override
    public void onLinkStarted(LinkSession linkSession) {
    }

    /**
     * Closing a session does not clear countdown entries here; only the departure callbacks do.
     */
    @Override
    public void onLinkClosed(LinkSession linkSession) {
    }

    /**
     * Errors and disconnects leave countdown entries in place.
     */
    @Override
    public void onLinkError(LinkSession linkSession, LinkCoreError linkCoreError) {
    }

    @Override
    public void onLinkDisconnected(LinkSession linkSession) {
    }

    @Override
    public void onVolumeChanged(String str, float f, float f2) {
    }

    @Override
    public void onVideoViewDetached(String str, SurfaceView surfaceView) {
    }

    /**
     * Video view attach and detach do not touch countdown state.
     */
    @Override
    public void onVideoViewAttached(String str, SurfaceView surfaceView) {
    }

    /**
     * Mic and camera toggles are ignored; only a full mic stop through onGuestLinkMicStopped
     * removes an entry.
     */
    @Override
    public void onMicStatusChanged(String str, boolean z) {
    }

    @Override
    public void onLinkMuteChanged(String str, boolean z) {
    }

    @Override
    public void onCameraStateChanged(String str, boolean z) {
    }

    @Override
    public void onLinkStreamUpdated(String str, String str2) {
    }

    @Override
    public void onLinkTimeUpdated(int i, LinkAudioState linkAudioState) {
    }

    @Override
    public void onLinkSizeChanged(int i, int i2) {
    }

    @Override
    public void onLinkEnded() {
    }

    @Override
    public void onLinkPaused() {
    }

    /**
     * Called with the departing guest's link-mic id; str goes to removeByLinkMicId as received,
     * and the long argument is not read.
     */
    @Override
    public void onGuestLinkMicStopped(String str, long j) {
        // The widget is notified first, so the UI reacts even when no manager exists.
        this.widget.onGuestLeft();
        CountdownManager countdownManager = CountdownManagerHolder.getInstance();
        // With no manager instance there is nothing to remove from, so the call ends after the
        // widget update.
        if (countdownManager == null) {
            return;
        }
        countdownManager.removeByLinkMicId(str);
    }

    /**
     * Handles a guest leaving: the id comes from leaveMessage.leftUser, which must be non-null,
     * since only the id itself is null-checked.
     */
    @Override
    public void onLeaveMessage(LinkSession linkSession, LeaveMessage leaveMessage) {
        this.widget.onGuestLeft();
        String linkMicId = leaveMessage.leftUser.linkMicId;
        // A null id skips removal, but the widget has already been told the guest left.
        if (linkMicId == null) {
            return;
        }
        // Looked up after the id check, so a missing id never touches the manager.
        CountdownManager countdownManager = CountdownManagerHolder.getInstance();
        if (countdownManager == null) {
            return;
        }
        // Drops the leaving guest's countdown entry from the shared manager.
        countdownManager.removeByLinkMicId(linkMicId);
    }

    @Override
    public void onReplyInviteUser(LinkSession linkSession, ReplyInviteMessage replyInviteMessage) {
    }

    /**
     * Same flow as onLeaveMessage, but the id is read from kickOutMessage.owner, so the owner's
     * link-mic id is the one removed.
     */
    @Override
    public void onKickOutMessage(LinkSession linkSession, KickOutMessage kickOutMessage) {
        this.widget.onGuestLeft();
        // owner must be non-null; only its linkMicId is checked.
        String linkMicId = kickOutMessage.owner.linkMicId;
        if (linkMicId == null) {
            return;
        }
        CountdownManager countdownManager = CountdownManagerHolder.getInstance();
        if (countdownManager == null) {
            return;
        }
        countdownManager.removeByLinkMicId(linkMicId);
    }

    @Override
    public void onAvatarUpdated(Avatar avatar, String str) {
    }

    /**
     * Ignored; a user rename does not change countdown entries here.
     */
    @Override
    @LinkCoreCallback
    public void onLinkUserNameUpdated(String str) {
    }

    /**
     * Reconnect events neither restore nor drop countdown entries.
     */
    @Override
    public void onLinkReconnecting() {
    }

    @Override
    public void onLinkReconnected() {
    }

    @Override
    @LinkCoreCallback
    public void onLinkAudioVideoChanged(String str, boolean z, boolean z2) {
    }

    /**
     * A kick reported by user id is ignored; only the KickOutMessage path removes a countdown
     * entry.
     */
    @Override
    public void onLinkUserKicked(long j, LinkSession linkSession) {
    }

    @Override
    public void onDirectJoin(LinkSession linkSession, DirectJoinMessage directJoinMessage) {
    }

    @Override
    public void onJoinRoomDirect(LinkSession linkSession, JoinRoomDirectMessage joinRoomDirectMessage) {
    }

    /**
     * Invite and apply flows are ignored by this listener.
     */
    @Override
    public void onInvite(LinkSession linkSession, InviteMessage inviteMessage) {
    }

    @Override
    public void onInviteReceived(LinkSession linkSession, InviteMessage inviteMessage) {
    }

    @Override
    public void onLinkInfoUpdated(LinkChannelInfo linkChannelInfo) {
    }

    @Override
    @LinkCoreCallback
    public void onLinkUsersUpdated(List<LinkUser> list, List<LinkUser> list2) {
    }

    @Override
    @LinkCoreCallback
    public void onLinkUsersChangedDetail(List<LinkUser> list, List<LinkUser> list2) {
    }

    /**
     * Always returns null; this listener supplies no group link info.
     */
    @Override
    public GroupLinkListener getLinkInfo(LinkSession linkSession) {
        // Callers must handle a null return.
        return null;
    }

    @Override
    public void onPermitApply(LinkSession linkSession, PermitApplyMessage permitApplyMessage) {
    }

    @Override
    public void onPermitApplyAccepted(LinkSession linkSession, PermitApplyMessage permitApplyMessage) {
    }

    @Override
    public void onCancelApply(LinkSession linkSession, CancelApplyMessage cancelApplyMessage) {
    }

    @Override
    public void onApply(LinkSession linkSession, ApplyMessage applyMessage) {
    }

    @Override
    public void onReplyInvite(LinkSession linkSession, ReplyInviteMessage replyInviteMessage) {
    }

    @Override
    public void onCancelInvite(LinkSession linkSession, CancelInviteMessage cancelInviteMessage) {
    }

    @Override
    public void onInviteStatusChanged(LinkSession linkSession, LinkInviteInfo linkInviteInfo) {
    }

    @Override
    public void onLinkPlayerUpdated(LinkChannelInfo linkChannelInfo) {
    }

    @Override
    public void onCustomLinkMessage(LinkSession linkSession, LinkUser linkUser, CustomLinkMessage customLinkMessage) {
    }

    /**
     * Destroying the channel is ignored here, so countdown entries are not cleared by this path.
     */
    @Override
    public void onChannelDestroyed(LinkSession linkSession, DestroyChannelMessage destroyChannelMessage, Integer num, Integer num2) {
    }

    @Override
    public void onInviteGroup(LinkSession linkSession, InviteGroupMessage inviteGroupMessage) {
    }

    @Override
    public void onReplyInviteGroup(LinkSession linkSession, ReplyInviteGroupMessage replyInviteGroupMessage) {
    }

    @Override
    public void onCancelInviteGroup(LinkSession linkSession, CancelInviteGroupMessage cancelInviteGroupMessage) {
    }

    /**
     * Role changes are ignored.
     */
    @Override
    public void onRoleChanged(int i, LinkSession linkSession) {
    }

    @Override
    public void onCancelApplyGroup(LinkSession linkSession, CancelApplyGroupMessage cancelApplyGroupMessage) {
    }

    @Override
    public void onLinkUserOpened(long j, LinkRoomInfo linkRoomInfo, LinkEventExtra linkEventExtra) {
    }

    @Override
    public void onRoomInfoUpdated(long j, LinkRoomInfo linkRoomInfo) {
    }

    @Override
    public void onApplyGroup(LinkSession linkSession, ApplyGroupMessage applyGroupMessage) {
    }

    /**
     * Detaching a user by id is ignored; only the three departure callbacks remove entries.
     */
    @Override
    public void onLinkUserDetached(LinkSession linkSession, String str) {
    }

    /**
     * The no-argument close is ignored too.
     */
    @Override
    public void onLinkClosed() {
    }

    @Override
    public void onCustomLinkTypeMessage(LinkSession linkSession, int i, LinkTypeInfo linkTypeInfo, String str, CustomLinkMessage customLinkMessage) {
    }

    @Override
    public void onCustomLinkTypeUpdated(LinkSession linkSession, int i, LinkTypeInfo linkTypeInfo, String str, CustomLinkMessage customLinkMessage) {
    }

    @Override
    public void onCustomLinkUserMessage(LinkSession linkSession, int i, LinkUserManager linkUserManager, String str, CustomLinkMessage customLinkMessage) {
    }

    @Override
    public void onGroupChanged(LinkSession linkSession, GroupChangeMessage groupChangeMessage) {
    }

    @Override
    public void onPermitApplyGroup(LinkSession linkSession, PermitApplyGroupMessage permitApplyGroupMessage) {
    }

    @Override
    public void onJoinGroupDirect(JoinGroupDirectIMModel joinGroupDirectIMModel) {
    }

    /**
     * Leaving a group does not remove a countdown entry; only onLeaveMessage does.
     */
    @Override
    public void onLeaveGroup(LinkSession linkSession, LeaveGroupMessage leaveGroupMessage) {
    }

    @Override
    public void onListChanged(LinkListChannel linkListChannel, ListChangeMessage listChangeMessage) {
    }

    @Override
    public void onLinkUserIdUpdated(LinkSession linkSession, String str) {
    }

    /**
     * Refreshed user lists are not checked against countdown entries.
     */
    @Override
    public void onLinkUsersRefreshed(List<LinkUser> list) {
    }

    @Override
    public void onLinkTypeChanged(LinkSession linkSession, int i) {
    }

    @Override
    @LinkCoreCallback
    public void onExtraInfoUpdated(Map<String, String> map) {
    }

    /**
     * Mic position updates are ignored.
     */
    @Override
    public void onMicPositionsUpdated(Map<String, MicPositionContentInfo> map) {
    }

    @Override
    @LinkCoreCallback
    public void onLinkLayerRtcMessage(LinkLayerRTCMessage linkLayerRTCMessage) {
    }

    @Override
    public void onP2PGroupChanged(LinkSession linkSession, P2PGroupChangeMessage p2PGroupChangeMessage) {
    }

    @Override
    public void onChannelCreated(LinkSession linkSession, CreateChannelMessage createChannelMessage) {
    }

    @Override
    public void onLinkChannelChanged(LinkSession linkSession, int i, int i2) {
    }

    @Override
    public void onLinkUserChanged(long j, LinkRoomInfo linkRoomInfo) {
    }

    @Override
    public void onLinkPeerUpdated(LinkSession linkSession, String str, String str2) {
    }

    /**
     * Peer removal is ignored; countdown cleanup keys only on the three departure callbacks.
     */
    @Override
    public void onLinkPeerRemoved(LinkSession linkSession, String str, String str2) {
    }

    @Override
    public void onLinkStatusChanged(int i, int i2) {
    }

    @Override
    public void onLinkModeChanged(int i, String str) {
    }

    @Override
    public void onLinkQualityChanged(int i, int i2, int i3) {
    }

    @Override
    public void onLinkSettingsReset() {
    }

    @Override
    public void onLinkSessionChanged(String str, LinkRoomInfo linkRoomInfo, StreamInfo streamInfo) {
    }

    /**
     * RTC start results and request results do not affect countdown entries.
     */
    @Override
    public void onRtcStartResult(LinkSession linkSession, RtcStartResultMessage rtcStartResultMessage) {
    }

    @Override
    public void onLinkRequestResult(LinkSession linkSession, boolean z, LinkCoreError linkCoreError) {
    }

    /**
     * Countdown switch events on the channel are not handled here; in this listener the countdown
     * feature reacts only to departures.
     */
    @Override
    public void onLinkCountdownSwitched(LinkChannelInfo linkChannelInfo) {
    }

    /**
     * Last callback; like the rest apart from the departure handlers, it is empty.
     */
    @Override
    public void onRtcStatusChanged(LinkRtcStateChangeContext linkRtcStateChangeContext) {
    }
}
