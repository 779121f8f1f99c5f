/*
 * Receives link-core callbacks for one MultiGuestToolbar but acts only on game-link state changes.
 * Entering state 5 switches the toolbar handle to MULTI_GUEST mode and sets the shared static
 * multiGuestActive flag. It then fades out the poll and MULTIGUEST buttons, loads and fades in the
 * mic and manage buttons, and posts MultiGuestStatusEvent true. Any other state, when the flag is
 * set, switches back to NORMAL and runs resetState. Every other callback has an empty body, and
 * getGroupLinkListener returns null.
 */
package app.ui;

import Y.AAListenerS263S0200000_18_I1;
import Y.ARunnableS114S0100000_18_I1;

import android.animation.ObjectAnimator;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.PathInterpolator;

import com.bytedance.android.live.MultiGuestStatusEvent;
import com.bytedance.android.live.liveinteract.linkroom.toolbarbehavior.ToolbarMultiGuestManageBehavior;
import com.bytedance.android.live.setting.LiveToolbarLoadOptimizeSetting;
import com.bytedance.android.live.toolbar.IToolbarService;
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
 * 工具栏的连麦状态监听实现，仅处理连麦状态切换，其余回调均为空实现。
 */
public final class MultiGuestLinkListener implements LinkCoreListener {
    /**
     * Supplies the data channel, lifecycle owner, animator list and fade helpers used while
     * switching modes.
     */
    public final MultiGuestToolbar toolbar;

    public MultiGuestLinkListener(MultiGuestToolbar toolbar) {
        this.toolbar = toolbar;
    }

    /**
     * Lifecycle, stream, user and audio callbacks from here down are deliberately ignored. The
     * toolbar only needs the game-link state, so adding behaviour to any of them changes this
     * listener's scope.
     */
    @Override
    public void onStart() {
    }

    @Override
    public void onStopped() {
    }

    @Override
    public void onLinkTimeout(long timestamp, LinkSession linkSession) {
    }

    @Override
    public void onErrorCode(int code, String message) {
    }

    @Override
    public void onRoomReset() {
    }

    @Override
    public void onUserIdMapped(String userId, long uid) {
    }

    @Override
    public void onChannelRemoved(LinkChannelInfo linkChannelInfo) {
    }

    @Override
    public void onStreamAdded(String streamId, LinkRoomInfo linkRoomInfo, StreamInfo streamInfo) {
    }

    @Override
    public void onUsersLeft(List<LinkUser> list) {
    }

    /**
     * Methods carrying ObsoleteMarker are still overridden, because the interface requires them,
     * but they do nothing here.
     */
    @Override
    @ObsoleteMarker
    public void onUsersUpdated(List<LinkUser> oldUsers, List<LinkUser> newUsers) {
    }

    @Override
    public void onChannelInfoUpdated(LinkChannelInfo linkChannelInfo) {
    }

    @Override
    public void onGroupChanged(LinkSession linkSession, GroupChangeMessage groupChangeMessage) {
    }

    @Override
    public void onGroupReady(LinkSession linkSession) {
    }

    @Override
    public void onLinkedStreamUpdated(LinkSession linkSession, String streamId, String url) {
    }

    @Override
    public void onEventExtra(long timestamp, LinkRoomInfo linkRoomInfo, LinkEventExtra linkEventExtra) {
    }

    @Override
    public void onVolumeChanged(String userId, float volume, float level) {
    }

    @Override
    public void onAudioVolumes(List<InteractAudioVolumeInfo> list) {
    }

    @Override
    @ObsoleteMarker
    public void onLayerRtc(LinkLayerRTCMessage linkLayerRTCMessage) {
    }

    @Override
    public void onMuteChanged(String userId, boolean isMute) {}

    @Override
    public void onMicPositionsUpdated(Map<String, MicPositionContentInfo> positions) {}

    @Override
    public void onReconnect() {
    }

    @Override
    public void onLeaveGroup(LinkSession linkSession, LeaveGroupMessage leaveGroupMessage) {
    }

    @Override
    public void onLeaveMessage(LinkSession session, LeaveMessage message) {
    }

    @Override
    public void onPermitApply(LinkSession linkSession, PermitApplyMessage permitApplyMessage) {
    }

    @Override
    public void onKickOut(LinkSession linkSession, KickOutMessage kickOutMessage) {
    }

    @Override
    public void onDirectJoin(LinkSession linkSession, DirectJoinMessage directJoinMessage) {
    }

    @Override
    public void onApplyGroup(LinkSession linkSession, ApplyGroupMessage applyGroupMessage) {
    }

    @Override
    public void onChannelStatus(LinkSession linkSession, int status, int reason) {
    }

    @Override
    public void onJoinRoomDirect(LinkSession linkSession, JoinRoomDirectMessage joinRoomDirectMessage) {
    }

    @Override
    public void onAudioSwitchChanged(String userId, boolean audioEnable) {
    }

    @Override
    public void onAudioLevel(String host) {

    }

    @Override
    public void onAudioStateChanged(int localState, LinkAudioState state) {
    }

    @Override
    public void onNetworkQuality(int upQuality, int downQuality, int tx) {
    }

    @Override
    public void onChannelDestroy(LinkSession linkSession, DestroyChannelMessage destroyChannelMessage, Integer reason, Integer code) {
    }

    @Override
    public void onCancelApplyGroup(LinkSession linkSession, CancelApplyGroupMessage cancelApplyGroupMessage) {
    }

    @Override
    public void onReplyInviteGroup(LinkSession linkSession, ReplyInviteGroupMessage replyInviteGroupMessage) {
    }

    @Override
    public void onPermitApplyGroup(LinkSession linkSession, PermitApplyGroupMessage permitApplyGroupMessage) {
    }

    @Override
    public void onStreamUrlChanged(LinkSession linkSession, String streamId, String url) {
    }

    @Override
    public void onCreateChannel(LinkSession linkSession, CreateChannelMessage createChannelMessage) {
    }

    @Override
    public void onReplyInviteRound(LinkSession linkSession, ReplyInviteMessage replyInviteMessage) {
    }

    @Override
    public void onP2PGroupChanged(LinkSession linkSession, P2PGroupChangeMessage p2PGroupChangeMessage) {
    }

    @Override
    public void onSessionReady(LinkSession linkSession) {
    }

    @Override
    public void onPendingCount(LinkSession linkSession, int count) {
    }

    @Override
    public void onCancelInviteGroup(LinkSession linkSession, CancelInviteGroupMessage cancelInviteGroupMessage) {
    }

    @Override
    public void onCancelInvite(LinkSession linkSession, CancelInviteMessage cancelInviteMessage) {
    }

    @Override
    public void onRtcStartResult(LinkSession linkSession, RtcStartResultMessage rtcStartResultMessage) {
    }

    @Override
    public void onSessionToken(LinkSession linkSession, String token) {
    }

    @Override
    public void onSessionClosed(LinkSession linkSession) {
    }

    @Override
    public void onInviteInfo(LinkSession linkSession, LinkInviteInfo linkInviteInfo) {
    }

    @Override
    public void onReplyInvite(LinkSession linkSession, ReplyInviteMessage replyInviteMessage) {
    }

    @Override
    public void onLinkError(LinkSession linkSession, LinkCoreError linkCoreError) {
    }

    @Override
    public void onJoinGroupDirect(JoinGroupDirectIMModel joinGroupDirectIMModel) {
    }

    @Override
    public void onAvatarUpdated(Avatar avatarImage, String userId) {
    }

    @Override
    @ObsoleteMarker
    public void onUsersChanged(List<LinkUser> oldUsers, List<LinkUser> newUsers) {
    }

    @Override
    public void onCameraChanged(String userId, boolean cameraEnable) {

    }

    @Override
    @ObsoleteMarker
    public void onExtraInfoUpdated(Map<String, String> map) {
    }

    @Override
    @ObsoleteMarker
    public void onNameUpdated(String name) {
    }

    @Override
    public void onLocalVideoReady(String userId, SurfaceView surfaceView) {
    }

    @Override
    public void onRemoteVideoReady(String userId, SurfaceView surfaceView) {
    }

    @Override
    public void onSizeChanged(int width, int height) {
    }

    @Override
    public void onTokenUpdated(LinkSession linkSession, String token) {
    }

    @Override
    public void onRoomEmpty() {
    }

    @Override
    public void onStreamData(StreamData data) {

    }

    @Override
    public void onRoomInfoAdded(long roomId, LinkRoomInfo linkRoomInfo) {
    }

    @Override
    public void onRoomInfoRemoved(long roomId, LinkRoomInfo linkRoomInfo) {
    }

    @Override
    public void onUserStreamMapped(String userId, String streamId) {
    }

    @Override
    public void onChannelAdded(LinkChannelInfo linkChannelInfo) {
    }

    @Override
    public void onListChanged(LinkListSession listSession, ListChangeMessage message) {
    }

    @Override
    public void onLinkResult(LinkSession linkSession, boolean success, LinkCoreError linkCoreError) {
    }

    @Override
    public void onStatusCodeChanged(int status, int code) {
    }

    @Override
    public void onCustomMessage(LinkSession linkSession, LinkUser user, CustomLinkMessage message) {
    }

    @Override
    public void onInviteGroup(LinkSession linkSession, InviteGroupMessage message) {
    }

    @Override
    public void onCancelApply(LinkSession linkSession, CancelApplyMessage message) {
    }

    /**
     * Invite and apply messages are not handled here, so receiving them leaves the toolbar's
     * button set unchanged.
     */
    @Override
    public void onInvite(LinkSession linkSession, InviteMessage message) {
    }

    @Override
    public void onInviteUpdated(LinkSession linkSession, InviteMessage message) {
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void onCustomMessageReceived(LinkSession linkSession, int type, LinkMessageStatus status, String extra, CustomLinkMessage message) {
    }

    @Override
    public void onCustomMessageHandled(LinkSession linkSession, int type, LinkMessageAction action, String extra, CustomLinkMessage message) {
    }

    @Override
    public void onCustomMessageReplied(LinkSession linkSession, int type, LinkMessageStatus status, String extra, CustomLinkMessage message) {
    }

    @Override
    @ObsoleteMarker
    public void onUserStateChanged(String userId, boolean audioEnable, boolean videoEnable) {
    }

    @Override
    public void onApply(LinkSession linkSession, ApplyMessage message) {
    }

    @Override
    public void onPermitApplyConfirmed(LinkSession linkSession, PermitApplyMessage message) {
    }

    /**
     * 连麦状态变更时切换工具栏面板显示状态。 <br/>
     *
     * <ul>
     *   <li>进入连麦（state==5）：设置 MULTI_GUEST 模式，使 multiGuestActive 为 true，隐藏投票与 MULTIGUEST 按钮，
     *   展示连麦与连麦管理按钮</li>
     *   <li>其他状态：若 multiGuestActive 则恢复 NORMAL 模式并执行 resetState</li>
     * </ul>
     */
    @Override
    public void onGameLinkStateChanged(int state, LinkSession session) {
        // The state is logged before branching, so every transition, including ignored ones, shows
        // up in the debug log.
        LogUtils.logDebug("GameLinkToolbar", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("GameLinkStateChangedChannel state=").append(state)));
        // Only state 5 counts as entering multi-guest mode. Every other value is treated as
        // leaving it, and then only if the flag is still set.
        if (state == 5) {
            ToolbarHandle handle = ServiceLocator7.getService(IToolbarService.class).gw1(toolbar.dataChannel);
            // If the toolbar service returns no handle, the mode switch is skipped but the button
            // changes below still run.
            if (handle != null) {
                handle.setSessionMode(toolbar.dataChannel, SessionMode.MULTI_GUEST);
            }
            // The flag is set before any fade starts. Because the fade helpers read it to pick an
            // interpolator, every animation in this branch uses the (0, 0, 0.58, 1) curve.
            MultiGuestToolbar.multiGuestActive = true;
            {
                /*
                 * 判断投票按钮是否展示，如果展示则消失
                 * */
                if (RoomFeatureChecks.isCustomPollAvailable()) {
                    // The vote panel is an AudiencePartnershipPanel, not a RedDotType2, so it
                    // cannot go through fadeOutPanel. Its fade-out is written out here instead,
                    // with the same duration and curve.
                    AudiencePartnershipPanel customPollDot = AudiencePartnershipPanel.VOTE;
                    if (customPollDot.isShowing(toolbar.dataChannel) || customPollDot.isShowingInInteractionDialog(toolbar.dataChannel)) {
                        ARunnableS114S0100000_18_I1 isPKHideRunnable = new ARunnableS114S0100000_18_I1(toolbar, 107);
                        // In optimized mode the hide runnable runs immediately with no animation,
                        // matching fadeOutPanel's shortcut.
                        if (LiveToolbarLoadOptimizeSetting.INSTANCE.enableAnimationOptimize(toolbar.dataChannel)) {
                            isPKHideRunnable.run();
                        } else {
                            View rootView = customPollDot.getView(toolbar.dataChannel);
                            // If the vote view is null, no animation starts and the hide runnable
                            // is not run either.
                            if (rootView != null) {
                                final ObjectAnimator animator = ObjectAnimator.ofFloat(rootView, View.ALPHA, 1.0f, 0.f);
                                // multiGuestActive was set to true just above, so the first curve
                                // is always chosen here.
                                animator.setInterpolator(MultiGuestToolbar.multiGuestActive ? new PathInterpolator(0f, 0f, 0.58f, 1f) : new PathInterpolator(0.25f, 0.1f, 0.25f, 1f));
                                animator.setDuration(250L);
                                // The hide runnable is handed to the animator's listener instead
                                // of being run here, unlike in the optimized branch.
                                animator.addListener(new AAListenerS263S0200000_18_I1(isPKHideRunnable, rootView, 5));
                                ViewUtils.start(animator);
                                // The animator is kept in the toolbar's shared list along with
                                // every other fade it starts.
                                toolbar.animators.add(animator);
                            }
                        }
                    }
                } else {
                    // When custom poll is not available through RoomFeatureChecks, the poll button
                    // is a RedDotType2 and can use the toolbar's own fadeOutPanel.
                    RedDotType2 customPollDot = RedDotType2.CUSTOM_POLL;
                    // 自定义投票按钮展示中则淡出
                    if (customPollDot.isShowing(toolbar.dataChannel) || customPollDot.isShowingInInteractionDialog(toolbar.dataChannel)) {
                        toolbar.fadeOutPanel(RedDotType2.CUSTOM_POLL, new ARunnableS114S0100000_18_I1(toolbar, 108));
                    }
                }
                // 在连麦模式下隐藏 MULTIGUEST 按钮
                toolbar.fadeOutPanel(RedDotType2.MULTIGUEST, new ARunnableS114S0100000_18_I1(toolbar, 109));
            }

            // 当前连麦栏按钮展示动画
            RedDotType2 myGuestPlan = RedDotType2.MULTI_GUEST_MIC;
            {
                // Each button is given its behaviour and hidden before fadeInPanel. In optimized
                // mode it then reappears through show(); otherwise it is revealed by the delayed
                // 0-to-1 alpha animation.
                MultiGuestMicBehavior multiGuestMicBehavior = new MultiGuestMicBehavior(toolbar.owner);
                RedDotType2 toolbarView = myGuestPlan;
                DataChannel richChannel = toolbar.dataChannel;
                toolbarView.load(richChannel, multiGuestMicBehavior);
                toolbarView.hide(richChannel);
                toolbar.fadeInPanel(toolbarView);
            }

            // 当前连麦管理按钮展示动画
            RedDotType2 multiGuestManager = RedDotType2.MULTI_GUEST_MANAGE;
            {
                // The manage button follows the same load, hide and fade-in order as the mic
                // button, but with a ToolbarMultiGuestManageBehavior.
                ToolbarMultiGuestManageBehavior behavior = new ToolbarMultiGuestManageBehavior(true);
                RedDotType2 toolbarView = multiGuestManager;
                DataChannel richChannel = toolbar.dataChannel;
                toolbarView.load(richChannel, behavior);
                toolbarView.hide(richChannel);
                toolbar.fadeInPanel(toolbarView);
            }

            // 通知多人连麦状态
            toolbar.dataChannel.wI0(MultiGuestStatusEvent.class, true);

        } else if (MultiGuestToolbar.multiGuestActive) {
            // This branch runs only while the flag is set. Since resetState clears it, a run of
            // non-5 states resets just once. For example, 5 then 3 then 4 resets on 3 and does
            // nothing on 4.
            ToolbarHandle handle = ServiceLocator7.getService(IToolbarService.class).gw1(toolbar.dataChannel);
            if (handle != null) {
                handle.setSessionMode(toolbar.dataChannel, SessionMode.NORMAL);
            }
            // resetState clears the flag, fades the mic and manage buttons out, brings MULTIGUEST
            // and possibly the poll button back, and posts MultiGuestStatusEvent false.
            toolbar.resetState();
        }
    }

    @Override
    public GroupLinkListener getGroupLinkListener(LinkSession linkSession) {
        // Returns null for every session, so no group-level listener is supplied.
        return null;
    }
}
