/*
 * Reacts to link-core callbacks on behalf of a LinkRoomViewModel: most handlers are empty, and the
 * few that act drive the PiP window, the right-button state and the app-wide started flag.
 * Handlers read the view model's rightBtnState, dataChannel and isPipMode, and write through
 * static helpers (PipWindowHelper, RightBtnStateUtils, LinkPlayerUtils, RoomIdProvider) and
 * AppContext, so their effects reach beyond this object. No call order is enforced; each handler
 * reads the view-model values current at the moment it runs.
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
import com.bytedance.android.livesdk.dataChannel.PIPStatusData;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.List;
import java.util.Map;

import webcast.data.multi_guest_social_data.Avatar;

/**
 * Overrides the LinkCoreListener callbacks; bodies are empty except onKickOut, onLinkFailed,
 * onRtcStartResult and onPermitApplyReceived, plus onRoomMessage, which returns null.
 */
public final class LinkRoomListener2 implements LinkCoreListener {

    /**
     * Set once in the constructor and never replaced; its rightBtnState, dataChannel and isPipMode
     * are read when callbacks fire.
     */
    public final LinkRoomViewModel viewModel;

    /**
     * Stores the view model without a null check, so a null argument would surface later, in the
     * handlers that read viewModel.
     */
    public LinkRoomListener2(LinkRoomViewModel linkRoomViewModel) {
        this.viewModel = linkRoomViewModel;
    }

    /**
     * Guest-list changes are ignored; the list is not mirrored anywhere in this listener.
     */
    @Override
    public void onGuestListChanged(LinkListChannel linkListChannel, ListChangeMessage listChangeMessage) {
    }

    /**
     * Closes the PiP window on any kick-out without reading the session or message, so a null
     * KickOutMessage is not dereferenced here, unlike in WallpaperDialogLinkListener.onKickOut.
     */
    @Override
    public void onKickOut(LinkSession linkSession, KickOutMessage message) {
        PipWindowHelper.updatePipWindow(false);
    }

    @Override
    public void onAvatarUpdated(Avatar avatar, String action) {
    }

    /**
     * Media-level callbacks from here down to onVolumeChanged leave the view model untouched;
     * audio, camera and volume changes never reach the right-button state.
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
     * Network loss and recovery touch neither the PiP window nor the started flag; only
     * onRtcStartResult writes that flag.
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
     * The SurfaceView is not stored, so this listener holds no reference that could outlive a
     * detach.
     */
    @Override
    public void onRenderViewAttached(String userId, SurfaceView view) {
    }

    @Override
    public void onRenderViewDetached(String userId, SurfaceView view) {
    }

    @Override
    public void onTimestampChanged(String str, long j) {
    }

    @Override
    public void onVideoSizeChanged(int i, int i2, int i3) {
    }

    @Override
    public void onVolumeChanged(String str, float f, float f2) {
    }

    @Override
    public void onCountPair(int first, int second) {
    }

    @Override
    public void onEmptyEvent() {
    }

    @Override
    public void onIndexedRoomEvent(int index, LinkSession linkSession) {
    }

    @Override
    public void onIntStringEvent(int value, String text) {
    }

    @Override
    public void onJoinGroupDirect(JoinGroupDirectIMModel joinGroupDirectIMModel) {
    }

    /**
     * Runs two resets in order: the static RightBtnStateUtils state is cleared first, then the
     * view model's current RightBtnState; the cast needs rightBtnState to hold a RightBtnState, or
     * a ClassCastException is thrown. The session, reason flag and error are not read, so every
     * failure takes the same path.
     */
    @Override
    public void onLinkFailed(LinkSession linkSession, boolean reason, LinkCoreError errorMessage) {
        RightBtnStateUtils.clearState(null);
        ((RightBtnState) this.viewModel.rightBtnState.getValue()).reset();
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

    @Override
    public void onRoomReady(LinkSession session) {
    }

    @Override
    public void onSessionReset() {
    }

    @Override
    @ObsoleteMarker
    public void onStringEvent(String text) {
    }

    @Override
    public void onTypedEvent(int type, LinkAudioState linkAudioState) {
    }

    /**
     * Count, invite, mute and room-info changes below do not update the right-button state; only
     * link failure and a successful RTC start do.
     */
    @Override
    public void onLinkCountChanged(int i, int i2) {
    }

    @Override
    public void onLinkInviteChanged(LinkSession linkSession, LinkInviteInfo linkInviteInfo) {
    }

    @Override
    public void onLinkMuted(long j, LinkRoomInfo linkRoomInfo) {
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

    @Override
    public void onRoomError(LinkSession linkSession, LinkCoreError linkCoreError) {
    }

    @Override
    public void onRoomStateChanged(LinkChannelInfo linkChannelInfo) {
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
     * Apply, invite, leave and channel messages are ignored here; of the permit callbacks only
     * onPermitApplyReceived reacts, while onPermitApply and onPermitApplyGroup stay empty.
     */
    @Override
    public void onApplyGroup(LinkSession linkSession, ApplyGroupMessage applyGroupMessage) {
    }

    @Override
    public void onCancelApply(LinkSession linkSession, CancelApplyMessage cancelApplyMessage) {
    }

    @Override
    public void onCancelApplyGroup(LinkSession linkSession, CancelApplyGroupMessage cancelApplyGroupMessage) {
    }

    @Override
    public void onCancelInvite(LinkSession linkSession, CancelInviteMessage cancelInviteMessage) {
    }

    @Override
    public void onCancelInviteGroup(LinkSession linkSession, CancelInviteGroupMessage cancelInviteGroupMessage) {
    }

    @Override
    public void onChannelCreated(LinkSession linkSession, CreateChannelMessage createChannelMessage) {
    }

    @Override
    public void onChannelDestroyed(LinkSession linkSession, DestroyChannelMessage destroyChannelMessage, Integer num, Integer num2) {
    }

    @Override
    public void onCustomMessage(LinkSession linkSession, LinkUser linkUser, CustomLinkMessage customLinkMessage) {
    }

    @Override
    public void onGroupChanged(LinkSession linkSession, GroupChangeMessage groupChangeMessage) {
    }

    @Override
    public void onInvite(LinkSession linkSession, InviteMessage inviteMessage) {
    }

    @Override
    public void onInviteGroup(LinkSession linkSession, InviteGroupMessage inviteGroupMessage) {
    }

    @Override
    public void onJoinRoomDirect(LinkSession linkSession, JoinRoomDirectMessage joinRoomDirectMessage) {
    }

    @Override
    public void onLeave(LinkSession linkSession, LeaveMessage leaveMessage) {
    }

    @Override
    public void onLeaveGroup(LinkSession linkSession, LeaveGroupMessage leaveGroupMessage) {
    }

    @Override
    public void onP2PGroupChanged(LinkSession linkSession, P2PGroupChangeMessage p2PGroupChangeMessage) {
    }

    @Override
    public void onPermitApply(LinkSession linkSession, PermitApplyMessage permitApplyMessage) {
    }

    @Override
    public void onPermitApplyGroup(LinkSession linkSession, PermitApplyGroupMessage permitApplyGroupMessage) {
    }

    @Override
    public void onReplyInvite(LinkSession linkSession, ReplyInviteMessage replyInviteMessage) {
    }

    @Override
    public void onReplyInviteGroup(LinkSession linkSession, ReplyInviteGroupMessage replyInviteGroupMessage) {
    }

    @Override
    public void onRoomClosed(LinkSession linkSession) {
    }

    @Override
    public void onRoomEnded(LinkSession linkSession) {
    }

    @Override
    public void onRoomIntEvent(LinkSession linkSession, int i) {
    }

    @Override
    public void onRoomIntPairEvent(LinkSession linkSession, int i, int i2) {
    }

    /**
     * Returns null for every session, so no GroupLinkListener is supplied by this listener.
     */
    @Override
    public GroupLinkListener onRoomMessage(LinkSession linkSession) {
        return null;
    }

    @Override
    public void onRoomStringEvent(LinkSession linkSession, String str) {
    }

    @Override
    public void onStringPairChanged(String str, String str2) {
    }

    @Override
    public void onStringPairEvent(LinkSession linkSession, String str, String str2) {
    }

    @Override
    public void onCustomTypedMessage(LinkSession linkSession, int i, LinkTypeInfo linkTypeInfo, String str, CustomLinkMessage customLinkMessage) {
    }

    @Override
    public void onCustomTypedMessageAlt(LinkSession linkSession, int i, LinkTypeInfo linkTypeInfo, String str, CustomLinkMessage customLinkMessage) {
    }

    @Override
    public void onCustomUserMessage(LinkSession linkSession, int i, LinkUserManager linkUser, String str, CustomLinkMessage customLinkMessage) {
    }

    @Override
    @ObsoleteMarker
    public void onLinkLayerRtc(LinkLayerRTCMessage linkLayerRTCMessage) {
    }

    /**
     * Only the startSuccess flag of the message is read; the session is ignored.
     */
    @Override
    public void onRtcStartResult(LinkSession linkSession, RtcStartResultMessage rtcStartResultMessage) {
        // On success the player state is set with (true, false) and the current RightBtnState is
        // refreshed, before the started flag changes below.
        if (rtcStartResultMessage.startSuccess) {
            LinkPlayerUtils.setPlayerState(true, false);
            ((RightBtnState) this.viewModel.rightBtnState.getValue()).refresh();
        }
        // The started flag mirrors the latest result: a success sets AppContext.started to true
        // and a failure sets it to false, so a success followed by a failure leaves it false.
        if (rtcStartResultMessage.startSuccess) {
            AppContext.get().started = true;
        } else if (rtcStartResultMessage.startSuccess) {
            throw new UnknownStateException();
        } else {
            AppContext.get().started = false;
        }
    }

    @Override
    public void onStringRoomEvent(LinkSession linkSession, String value) {
    }

    @Override
    public void onApply(LinkSession linkSession, ApplyMessage applyMessage) {
    }

    @Override
    public void onDirectJoin(LinkSession linkSession, DirectJoinMessage directJoinMessage) {
    }

    /**
     * Two independent steps: a permit with status 1 clears the stored room id, then, whatever the
     * status, the PiP status is checked and the PiP window is updated with false when that status
     * reads true.
     */
    @Override
    public void onPermitApplyReceived(LinkSession linkSession, PermitApplyMessage permitApplyMessage) {
        boolean z;
        // A null message skips the clear without throwing, and any permitStatus other than 1 skips
        // it too.
        if (permitApplyMessage != null && permitApplyMessage.permitStatus == 1) {
            RoomIdProvider.clearRoomId(null);
        }
        // Without a data channel the PiP step is skipped entirely.
        DataChannel datachannel = this.viewModel.dataChannel;
        if (datachannel != null) {
            // Rk0 is called with the PIPStatusData class and its result cast to Boolean; a null
            // result leaves the PiP window as it is.
            Boolean bool = (Boolean) datachannel.Rk0(PIPStatusData.class);
            if (bool != null) {
                z = bool.booleanValue();
                // Both branches yield the PIP status, so only that status decides.
                if (!this.viewModel.isPipMode ? z : z) {
                    // Example: PIPStatusData true reaches this call with isPipMode either false or
                    // true; PIPStatusData false reaches it in neither case.
                    PipWindowHelper.updatePipWindow(false);
                }
            }
        }
    }

    /**
     * Plain text and string-map events carry no data this listener keeps.
     */
    @Override
    public void onTextEvent(String str) {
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
     * Invite and reply-invite receipts are ignored, so among the Received callbacks only
     * permit-apply receipts change state.
     */
    @Override
    public void onInviteReceived(LinkSession linkSession, InviteMessage inviteMessage) {
    }

    @Override
    public void onReplyInviteReceived(LinkSession linkSession, ReplyInviteMessage replyInviteMessage) {
    }
}
