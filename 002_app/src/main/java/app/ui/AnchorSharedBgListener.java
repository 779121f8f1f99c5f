/*
 * Listens to link-core events on the anchor side and keeps the multi-guest shared background in
 * step with them. Five state callbacks (cross-arch and inner-arch link state, RTC state, linker
 * mode, link mic state) each log their input. Each then asks the view model to refresh the shared
 * background, passing its own name as the reason. Linked-user count changes choose between single
 * and multiple linked handling on the view model's background controller, and inner user list
 * changes reach that path only while BattleInviteGuard is active. Every other callback has an
 * empty body, and getLinkSession returns null.
 */
package app.ui;

import android.view.SurfaceView;

import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.sharedbg.anchor.MultiGuestSharedBgAnchorViewModel;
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
 * Holds no state besides the view model; every LinkCoreListener callback is implemented, most as
 * no-ops.
 */
public final class AnchorSharedBgListener implements LinkCoreListener {

    /**
     * Receives all the work of the non-empty callbacks through refreshSharedBg and bgController;
     * it is set once in the constructor.
     */
    public final MultiGuestSharedBgAnchorViewModel viewModel;

    public AnchorSharedBgListener(MultiGuestSharedBgAnchorViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Logs the channel info, then refreshes, passing a reason string that names this callback.
     */
    @Override
    public final void onCrossArchLinkStateChanged(LinkChannelInfo linkChannelInfo) {
        TraceLogger2.info(
            "anchor_shared_bg_viewmodel",
            StringBuilderPool.release(
                StringBuilderPool.obtain()
                    .append("onCrossArchLinkStateChanged state=")
                    .append(linkChannelInfo)
            )
        );
        viewModel.refreshSharedBg("onCrossArchLinkStateChanged");
    }

    /**
     * Same as the cross-arch handler but for inner-arch state; only the log text and reason string
     * differ.
     */
    @Override
    public final void onInnerArchLinkStateChanged(LinkChannelInfo linkChannelInfo) {
        TraceLogger2.info(
            "anchor_shared_bg_viewmodel",
            StringBuilderPool.release(
                StringBuilderPool.obtain()
                    .append("onInnerArchLinkStateChanged state=")
                    .append(linkChannelInfo)
            )
        );
        viewModel.refreshSharedBg("onInnerArchLinkStateChanged");
    }

    /**
     * The context object is only logged; any RTC state change triggers the same refresh.
     */
    @Override
    public final void onLinkRtcStateChanged(LinkRtcStateChangeContext linkRtcStateChangeContext) {
        TraceLogger2.info(
            "anchor_shared_bg_viewmodel",
            StringBuilderPool.release(
                StringBuilderPool.obtain()
                    .append("onLinkRtcStateChanged state=")
                    .append(linkRtcStateChangeContext)
            )
        );
        viewModel.refreshSharedBg("onLinkRtcStateChanged");
    }

    /**
     * Both modes are logged but not compared, so a call with equal old and new modes still
     * refreshes.
     */
    @Override
    public final void onLinkerModeChanged(int oldLinkerMode, int newLinkerMode) {
        TraceLogger2.info(
            "anchor_shared_bg_viewmodel",
            StringBuilderPool.release(
                StringBuilderPool.obtain()
                    .append("onLinkerModeChanged oldLinkerMode=")
                    .append(oldLinkerMode)
                    .append(", newLinkerMode=")
                    .append(newLinkerMode)
            )
        );
        viewModel.refreshSharedBg("onLinkerModeChanged");
    }

    /**
     * The session argument is unused; only the int state is logged before the refresh.
     */
    @Override
    public final void onLinkMicStateChanged(int state, LinkSession mLinkSession) {
        TraceLogger2.info(
            "anchor_shared_bg_viewmodel",
            StringBuilderPool.release(
                StringBuilderPool.obtain()
                    .append("onLinkMicStateChanged state=")
                    .append(state)
            )
        );
        viewModel.refreshSharedBg("onLinkMicStateChanged");
    }

    /**
     * Always returns null, so callers get no group link listener from this class.
     */
    @Override
    public final GroupLinkListener getLinkSession(LinkSession linkSession) {
        return null;
    }

    /**
     * The change flag is logged on every call, but count handling runs only while
     * BattleInviteGuard is active. The user manager is passed on as the LinkTypeInfo that
     * onLinkedCountChange reads the linked size from.
     */
    @Override
    public final void onInnerUserListChange(
        LinkSession linkSession,
        int i,
        LinkUserManager linkUserManager,
        String str,
        CustomLinkMessage customLinkMessage
    ) {
        Logger7.log("anchor_shared_bg_viewmodel", StringBuilderPool.release(StringBuilderPool.obtain().append("onInnerUserListChange changeFlag=").append(i)));
        if (BattleInviteGuard.isActive()) {
            onLinkedCountChange(linkSession, i, linkUserManager, str, customLinkMessage);
        }
    }

    /**
     * Reads the linked user size and acts only if the view model has a background controller and
     * LinkedCountController is enabled. Sizes 0 and 1 both call onSingleLinked, and 2 or more call
     * onMultipleLinked. Example: size 3 gives onMultipleLinked, and size 0 gives onSingleLinked.
     * The session, flag, string and message arguments are ignored.
     */
    @Override
    public final void onLinkedCountChange(
        LinkSession linkSession,
        int changeFlag,
        LinkTypeInfo linkUserManager,
        String str,
        CustomLinkMessage customLinkMessage
    ) {
        int linkedUserSize = linkUserManager.getLinkedUserSize();
        // Logged at debug level even when no controller exists; the info log below appears only
        // when one does.
        TraceLogger2.debug(
            "anchor_shared_bg_viewmodel",
            StringBuilderPool.release(
                StringBuilderPool.obtain()
                    .append("onLinkedCountChange linkedUserSize=")
                    .append(linkedUserSize)
            )
        );
        LinkedCountController linkedCountController = viewModel.bgController;
        if (linkedCountController != null) {
            TraceLogger2.info(
                "anchor_shared_bg_viewmodel",
                StringBuilderPool.release(
                    StringBuilderPool.obtain()
                        .append("onLinkedCountChange, linkedCount=")
                        .append(linkedUserSize)
                )
            );
            // The enable check is a static call, so it gates the controller call whichever
            // controller instance is held.
            if (LinkedCountController.isEnabled()) {
                if (linkedUserSize <= 1) {
                    linkedCountController.onSingleLinked();
                } else {
                    linkedCountController.onMultipleLinked();
                }
            }
        }
    }

    /**
     * Left empty, so count changes arriving through this flagged variant do not reach the
     * background controller; only onLinkedCountChange does.
     */
    @Override
    public final void onLinkedCountChangeWithFlag(
        LinkSession linkSession,
        int changeFlag,
        LinkTypeInfo linkUserManager,
        String str,
        CustomLinkMessage customLinkMessage
    ) {
    }

    /**
     * List, lifecycle and message callbacks from here to the end do nothing; the shared background
     * is refreshed only by the five state callbacks above.
     */
    @Override
    public final void onListChanged(LinkListChannel linkListChannel, ListChangeMessage listChangeMessage) {
    }

    /**
     * Starting or stopping a link does not refresh the background by itself; a refresh follows
     * only if a state callback also fires.
     */
    @Override
    public final void onLinkStarted(LinkSession linkSession) {
    }

    @Override
    public final void onLinkStopped() {
    }

    @Override
    public final void onLinkReset(LinkSession linkSession) {
    }

    @Override
    public final void onStateReset() {
    }

    @Override
    public final void onCountdownFinished() {
    }

    @Override
    public final void onLinkUserMessage(LinkSession linkSession, LinkUser linkUser, CustomLinkMessage customLinkMessage) {
    }

    @Override
    public final void onLinkCleared(LinkSession linkSession) {
    }

    @Override
    public final void onLinkTypeChanged(LinkSession linkSession, int type) {
    }

    @Override
    public final void onLinkPairRemoved(LinkSession linkSession, String first, String second) {
    }

    @Override
    public final void onLinkPairUpdated(LinkSession linkSession, String first, String second) {
    }

    /**
     * User list updates marked LegacyApi are ignored, as are the other user list callbacks.
     */
    @Override
    @LegacyApi
    public final void onLinkUsersUpdated(List<LinkUser> oldUsers, List<LinkUser> newUsers) {
    }

    @Override
    public final void onPendingUsersUpdated(List<LinkUser> users) {
    }

    @Override
    public final void onJoinGroupDirect(JoinGroupDirectIMModel model) {
    }

    @Override
    public final void onVolumeChanged(String userId, float left, float right) {
    }

    @Override
    public final void onNetworkQualityChanged(int first, int second) {
    }

    /**
     * Stream, volume, room and mic position callbacks leave the background untouched.
     */
    @Override
    public final void onStreamRemoved(long id, LinkRoomInfo roomInfo) {
    }

    @Override
    public final void onAudioVolumeUpdated(List<InteractAudioVolumeInfo> volumeInfos) {
    }

    @Override
    public final void onMicPositionsUpdated(Map<String, MicPositionContentInfo> positions) {
    }

    @Override
    public final void onRoomInfoChanged(long id, LinkRoomInfo roomInfo) {
    }

    @Override
    public final void onStreamPublished(String streamId, LinkRoomInfo roomInfo, StreamInfo streamInfo) {
    }

    @Override
    @LegacyApi
    public final void onStatusUpdated(String status) {
    }

    @Override
    public final void onStreamStatsReported(long id, LinkRoomInfo roomInfo, LinkEventExtra extra) {
    }

    @Override
    public final void onLinkStringMessage(LinkSession linkSession, String message) {
    }

    @Override
    public final void onGroupChanged(LinkSession linkSession, GroupChangeMessage message) {
    }

    @Override
    public final void onLeaveMessage(LinkSession linkSession, LeaveMessage message) {
    }

    @Override
    public final void onApplyMessage(LinkSession linkSession, ApplyMessage message) {
    }

    @Override
    public final void onInviteMessage(LinkSession linkSession, InviteMessage message) {
    }

    @Override
    public final void onDestroyChannel(LinkSession linkSession, DestroyChannelMessage message, Integer first, Integer second) {
    }

    @Override
    public final void onLeaveGroupMessage(LinkSession linkSession, LeaveGroupMessage message) {
    }

    @Override
    public final void onPermitApplyReceived(LinkSession linkSession, PermitApplyMessage message) {
    }

    @Override
    public final void onInviteReceived(LinkSession linkSession, InviteMessage message) {
    }

    @Override
    public final void onReplyInviteResult(LinkSession linkSession, ReplyInviteMessage message) {
    }

    /**
     * Link errors are not handled here, so after a failure the background stays as it was last
     * refreshed.
     */
    @Override
    public final void onLinkError(LinkSession linkSession, LinkCoreError error) {
    }

    @Override
    public final void onPlayerError(int code, String message) {
    }

    @Override
    public final void onLinkSessionResult(LinkSession linkSession, boolean success, LinkCoreError error) {
    }

    @Override
    public final void onDurationChanged(String userId, long duration) {
    }

    @Override
    public final void onMuteStateChanged(String userId, boolean muted) {
    }

    /**
     * No view setup happens here when a remote view becomes ready; the same holds for the local
     * view callback.
     */
    @Override
    public final void onRemoteViewReady(String userId, SurfaceView view) {
    }

    @Override
    public final void onVideoSizeChanged(int first, int second, int third) {
    }

    @Override
    public final void onAvatarUpdated(Avatar avatar, String userId) {
    }

    /**
     * Reconnect start and finish do not refresh; the background changes only if a state callback
     * follows.
     */
    @Override
    public final void onReconnectStarted() {
    }

    @Override
    public final void onReconnected() {
    }

    @Override
    public final void onStringMessageReceived(String first, String second) {
    }

    @Override
    public final void onCancelApplyGroupMessage(LinkSession linkSession, CancelApplyGroupMessage message) {
    }

    @Override
    public final void onPermitApplyGroupMessage(LinkSession linkSession, PermitApplyGroupMessage message) {
    }

    @Override
    public final void onReplyInviteGroupMessage(LinkSession linkSession, ReplyInviteGroupMessage message) {
    }

    @Override
    public final void onCancelInviteGroupMessage(LinkSession linkSession, CancelInviteGroupMessage message) {
    }

    @Override
    public final void onApplyGroupMessage(LinkSession linkSession, ApplyGroupMessage message) {
    }

    @Override
    public final void onInviteGroupMessage(LinkSession linkSession, InviteGroupMessage message) {
    }

    @Override
    public final void onRtcStartResult(LinkSession linkSession, RtcStartResultMessage message) {
    }

    @Override
    public final void onLinkStatusMessage(LinkSession linkSession, String message) {
    }

    @Override
    public final void onKickOutMessage(LinkSession linkSession, KickOutMessage message) {
    }

    @Override
    public final void onLinkIntPairChanged(LinkSession linkSession, int first, int second) {
    }

    @Override
    public final void onPermitApplyMessage(LinkSession linkSession, PermitApplyMessage message) {
    }

    @Override
    public final void onJoinRoomDirect(LinkSession linkSession, JoinRoomDirectMessage message) {
    }

    @Override
    public final void onDirectJoin(LinkSession linkSession, DirectJoinMessage message) {
    }

    @Override
    public final void onCreateChannelMessage(LinkSession linkSession, CreateChannelMessage message) {
    }

    @Override
    public final void onCancelInviteMessage(LinkSession linkSession, CancelInviteMessage message) {
    }

    @Override
    public final void onReplyInviteMessage(LinkSession linkSession, ReplyInviteMessage message) {
    }

    @Override
    public final void onCancelApplyMessage(LinkSession linkSession, CancelApplyMessage message) {
    }

    @Override
    public final void onLinkTimestampUpdated(long timestamp, LinkSession linkSession) {
    }

    @Override
    public final void onP2PGroupChanged(LinkSession linkSession, P2PGroupChangeMessage message) {
    }

    @Override
    public final void onLinkStateDetail(LinkSession linkSession, LinkInviteInfo inviteInfo) {
    }

    /**
     * Unlike onCrossArchLinkStateChanged, this synced variant does not refresh the background.
     */
    @Override
    public final void onCrossArchLinkStateSynced(LinkChannelInfo linkChannelInfo) {
    }

    @Override
    public final void onLocalViewReady(String userId, SurfaceView view) {
    }

    @Override
    public final void onRoleUpdated(int role, LinkAudioState audioState) {
    }

    @Override
    public final void onAnnouncementChanged(String announcement) {
    }

    @Override
    @LegacyApi
    public final void onLinkUsersChanged(List<LinkUser> oldUsers, List<LinkUser> newUsers) {
    }

    @Override
    @LegacyApi
    public final void onExtraInfoUpdated(Map<String, String> extraInfo) {
    }

    @Override
    public final void onAudienceCleared() {
    }

    /**
     * Video and audio mute changes of any user are ignored.
     */
    @Override
    public final void onVideoMuteChanged(String userId, boolean muted) {
    }

    @Override
    @LegacyApi
    public final void onAudioVideoStateChanged(String userId, boolean audioOn, boolean videoOn) {
    }

    @Override
    public final void onAudioMuteChanged(String userId, boolean muted) {
    }

    /**
     * Any handler given a body here would need its own refreshSharedBg call, as the state handlers
     * make, to affect the background.
     */
    @Override
    @LegacyApi
    public final void onLinkLayerRtcMessage(LinkLayerRTCMessage message) {
    }
}
