/*
 * Switches the live toolbar between a multi-guest layout and the normal layout in response to
 * link-core state callbacks. Three callbacks, onLinkStateInfoChanged, onLinkStateEvent and
 * onLinkMicStateChanged, each turn their input into an integer state and pass it to onStateChange.
 * onStateChange records that state on the shared toolbarHolder. For state 5 it installs the
 * multi-guest toolbar, and for any other state it switches back to normal mode and runs the
 * holder's exit handling. The static AnimationTarget.entryAnimateEnabled flag connects the two
 * paths: entering state 5 sets it, and the exit path runs only while it is set. Every other
 * listener callback is an empty no-op.
 */
package app.ui

import android.animation.ObjectAnimator
import android.view.SurfaceView
import android.view.View
import android.view.animation.PathInterpolator

import com.bytedance.android.live.MultiGuestStatusEvent
import com.bytedance.android.live.liveinteract.linkroom.toolbarbehavior.ToolbarMultiGuestManageBehavior
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiGuestDataHolder
import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.LeftSlotToolbarVisibilityChannel
import com.bytedance.android.live.setting.LiveToolbarLoadOptimizeSetting
import com.bytedance.android.live.toolbar.IToolbarService
import com.bytedance.android.livesdk.comp.api.linkcore.model.ApplyGroupMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.ApplyMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.CancelApplyGroupMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.CancelApplyMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.CancelInviteGroupMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.CancelInviteMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.CreateChannelMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.CustomLinkMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.DestroyChannelMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.DirectJoinMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.GroupChangeMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.InteractAudioVolumeInfo
import com.bytedance.android.livesdk.comp.api.linkcore.model.InviteGroupMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.InviteMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.JoinGroupDirectIMModel
import com.bytedance.android.livesdk.comp.api.linkcore.model.JoinRoomDirectMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.KickOutMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.LeaveGroupMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.LeaveMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkCoreError
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkLayerRTCMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser
import com.bytedance.android.livesdk.comp.api.linkcore.model.ListChangeMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.MicPositionContentInfo
import com.bytedance.android.livesdk.comp.api.linkcore.model.P2PGroupChangeMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.PermitApplyGroupMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.PermitApplyMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.ReplyInviteGroupMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.ReplyInviteMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.RtcStartResultMessage
import com.bytedance.android.livesdk.dataChannel.LiveModeChannel

import java.util.ArrayList

import webcast.data.multi_guest_social_data.Avatar

/**
 * Keeps no state of its own. The current state, data channel, animators list, red-dot and behavior
 * bindings, and callback are all read from or written to toolbarHolder.
 */
class MultiGuestToolbarStateListener(private val toolbarHolder: AnimationTarget) : LinkCoreListener {

    /**
     * Applies a new integer state to the toolbar. Only 5 enters multi-guest mode, and every other
     * value takes the same exit branch, so for example 0 and 7 behave identically. When the
     * same-state skip is off, calling again with 5 re-runs every binding and posts the status
     * event again.
     */
    fun onStateChange(state: Int) {
        Logger13.info("MultiGuestsToolbar", "onStateChange state=$state currentState=${toolbarHolder.currentState}")

        // The skip applies only while the BattleInviteGuard switch is on. Otherwise a repeated
        // state falls through and is processed in full again.
        if (BattleInviteGuard.isSameStateSkipEnabled() && toolbarHolder.currentState == state) {
            Logger13.info("MultiGuestsToolbar", "Same state, skip")
            return
        }

        // The state is stored before acting, so the comparison above sees it on the next call even
        // when the branch below does nothing.
        toolbarHolder.currentState = state

        when (state) {
            5 -> {
                // The flag is set first so the exit branch can later tell that entry happened. The
                // interpolator choice further down reads the same static flag.
                AnimationTarget.entryAnimateEnabled = true
                ServiceLocator7.getService(IToolbarService::class.java).run {
                    // createToolbarItem may return null. In that case the mode switch is skipped,
                    // but the red-dot and behavior setup below still runs.
                    createToolbarItem(toolbarHolder.dataChannel)?.let {
                        it.switchMode(toolbarHolder.dataChannel, SessionMode.MULTI_GUEST)
                    }
                }

                // Hide the vote or custom poll entry while multi-guest is active
                val target = toolbarHolder
                // The poll-panel switch decides which entry is handled. A visible vote button is
                // hidden, with or without a fade. A visible custom poll entry is not hidden here;
                // instead it gets a red-dot behavior bound.
                if (RoomFeatureChecks.isPollPanelEnabled()) {
                    val vote = ToolbarButton.VOTE
                    // Acts only when the vote entry is visible either on the toolbar itself or
                    // inside the interaction dialog; otherwise nothing is done for it.
                    if (vote.isShowing(target.dataChannel) || vote.isShowingInInteractionDialog(target.dataChannel)) {
                        val hideTask = HideVoteTask(target)
                        // When the animation optimization is on, the vote entry is hidden at once
                        // through hideTask, with no fade.
                        if (LiveToolbarLoadOptimizeSetting.enableAnimationOptimize(target.dataChannel)) {
                            hideTask.run()
                        } else {
                            val view = vote.getView(target.dataChannel)
                            // If no vote view is returned, no animator is created and hideTask is
                            // not run on this path.
                            if (view != null) {
                                // Fades alpha from 1 to 0 over 250 ms. HideViewAnimatorListener is
                                // given both the view and hideTask.
                                val animator = ObjectAnimator.ofFloat(view, View.ALPHA, 1.0f, 0.0f)
                                animator.interpolator = if (AnimationTarget.entryAnimateEnabled) {
                                    PathInterpolator(0.0f, 0.0f, 0.58f, 1.0f)
                                } else {
                                    PathInterpolator(0.25f, 0.1f, 0.25f, 1.0f)
                                }
                                animator.duration = 250L
                                animator.addListener(HideViewAnimatorListener(view, hideTask))
                                // After starting, the animator is appended to the holder's
                                // animators list, so toolbarHolder can still reach it after this
                                // method returns.
                                AnimatorHelper.start(animator)
                                (target.animators as ArrayList<ObjectAnimator>).add(animator)
                            }
                        }
                    }
                } else {
                    val customPoll = RedDotType2.CUSTOM_POLL
                    if (customPoll.isShowing(target.dataChannel) || customPoll.isShowingInInteractionDialog(target.dataChannel)) {
                        target.bindRedDot(RedDotType2.CUSTOM_POLL, CustomPollRedDotBehavior(target))
                    }
                }
                // The multi-guest red dot is bound whichever poll branch ran above.
                toolbarHolder.bindRedDot(RedDotType2.MULTIGUEST, MultiGuestRedDotBehavior(toolbarHolder))

                // This is a nullable read from the data channel. Only an explicit true selects the
                // first branch, so null or false fall through to the hidden-board check.
                val isIsolatedMic = toolbarHolder.dataChannel.get(LeftSlotToolbarVisibilityChannel::class.java)
                when {
                    isIsolatedMic == true -> {
                        toolbarHolder.bindBehavior(RedDotType2.MULTI_GUEST_MIC, MicBehavior(toolbarHolder.callback))
                    }
                    HideBoardHelper.isBoardHidden(toolbarHolder.dataChannel) -> {
                        toolbarHolder.bindBehavior(RedDotType2.MULTI_GUEST_MIC, MicBehavior(toolbarHolder.callback))
                    }
                    else -> {
                        // In the default branch the mic behavior is bound, and a video behavior
                        // may be bound as well when the conditions below hold.
                        toolbarHolder.bindBehavior(RedDotType2.MULTI_GUEST_MIC, MicBehavior(toolbarHolder.callback))
                        val holder: MultiGuestDataHolder? = toolbarHolder.holder
                        // The video button is added only if all of these hold: a holder exists,
                        // its guestLinkMode is 1 or 3, the live mode is not audio, and
                        // hasVideoGuest returns false. For example, guestLinkMode 2 or a null
                        // holder leaves only the mic button.
                        if (holder != null && (holder.guestLinkMode == 3 || holder.guestLinkMode == 1) && !LinkModeChecker.isAudioMode(toolbarHolder.dataChannel.get(LiveModeChannel::class.java)) && !toolbarHolder.hasVideoGuest()) {
                            toolbarHolder.bindBehavior(RedDotType2.MULTI_GUEST_VIDEO, VideoBehavior(toolbarHolder.callback))
                        }
                    }
                }
                // The manage behavior is bound in every case, with false as its constructor
                // argument, after the mic and video bindings.
                toolbarHolder.bindBehavior(RedDotType2.MULTI_GUEST_MANAGE, ToolbarMultiGuestManageBehavior(false))
                // Posting true on MultiGuestStatusEvent is the last step of entry, so data-channel
                // observers receive it only after all toolbar bindings are in place.
                toolbarHolder.dataChannel.post(MultiGuestStatusEvent::class.java, true)
            }
            else -> {
                // While the flag is false, a non-5 state does nothing beyond updating
                // currentState, so idle states that arrive before any entry never reach
                // handleExit. The flag is not cleared in this method.
                if (AnimationTarget.entryAnimateEnabled) {
                    ServiceLocator7.getService(IToolbarService::class.java).run {
                        createToolbarItem(toolbarHolder.dataChannel)?.let {
                            it.switchMode(toolbarHolder.dataChannel, SessionMode.NORMAL)
                        }
                    }
                    // Runs after the toolbar item has been switched back to NORMAL mode.
                    toolbarHolder.handleExit()
                }
            }
        }
    }

    /**
     * LinkStateMapper.fromInfo reduces the whole info object to the integer state that
     * onStateChange uses.
     */
    override fun onLinkStateInfoChanged(info: LinkStateInfo) {
        onStateChange(LinkStateMapper.fromInfo(info))
    }

    override fun onLinkStateEvent(event: LinkStateEvent) {
        // Only the event's state field is used, and it is mapped with false as the second
        // argument.
        onStateChange(LinkStateMapper.fromState(event.state, false))
    }

    override fun onLinkMicStateChanged(state: Int, linkSession: LinkSession) {
        Logger13.info("MultiGuestsToolbar", "MultiGuestV3LinkMicStateChangedChannel state=$state")
        // The state is passed through unmapped, so it must already use the integers onStateChange
        // expects, such as 5 for entry.
        onStateChange(state)
    }

    /**
     * From here on every callback has an empty body and ignores its arguments. Only the three
     * state callbacks above affect the toolbar.
     */
    @LinkCallback
    override fun onLinkedUsersChanged(addList: List<LinkUser>, removeList: List<LinkUser>) {}
    override fun onRoomLinked(roomId: Long, roomInfo: LinkRoomInfo) {}
    override fun onRoomUnlinked(roomId: Long, roomInfo: LinkRoomInfo) {}
    override fun onLinkModeChanged(mode: Int, subMode: Int) {}
    override fun onStreamInfoReceived(message: String, roomInfo: LinkRoomInfo, streamInfo: StreamInfo) {}
    override fun onLinkStateInfoCreated(info: LinkStateInfo) {}
    override fun onVisibilityChanged(key: String, isShow: Boolean) {}
    @LinkCallback
    override fun onLinkConfigUpdated(linkConfig: Map<String, String>) {}
    override fun onSurfaceCreated(mediaType: String, surfaceView: SurfaceView) {}
    override fun onSurfaceRemoved(mediaType: String, surfaceView: SurfaceView) {}
    override fun onRoomUpdated(roomId: Long, roomInfo: LinkRoomInfo, linkEventExtra: LinkEventExtra) {}
    override fun onCameraConfigChanged(isFront: Int, streamSource: Int, mirrorType: Int) {}
    override fun onChannelMapped(first: String, second: String) {}
    override fun onLinkStateInfoRemoved(info: LinkStateInfo) {}
    override fun onMuteChanged(userId: String, muted: Boolean) {}
    override fun onListChangeMessage(source: LinkListSource, message: ListChangeMessage) {}
    override fun onSeiStateChanged(seiAppId: String, value: Boolean) {}
    override fun onStreamTimeUpdated(streamId: String, time: Long) {}
    override fun onLinkStarted() {}
    override fun onLinkStopped() {}
    override fun onStreamSizeChanged(streamId: String, width: Float, height: Float) {}
    @LinkCallback
    override fun onWaitingUsersChanged(addList: List<LinkUser>, removeList: List<LinkUser>) {}
    override fun onJoinGroupDirect(model: JoinGroupDirectIMModel) {}
    override fun onMicPositionContentChanged(contents: Map<String, MicPositionContentInfo>) {}
    override fun onCustomEvent(type: Int, content: String) {}
    override fun onSessionReset() {}
    override fun onAvatarUpdated(userInfo: Avatar, text: String) {}
    @LinkCallback
    override fun onRawMessage(message: String) {}
    override fun onSessionDestroyed() {}
    override fun onLeaveResult(linkSession: LinkSession, results: Boolean, linkCoreError: LinkCoreError) {}
    override fun onRtcReady() {}
    override fun onWaitingCountChanged(waitingCount: Int, status: Int) {}
    override fun onAudioStateChanged(reason: Int, state: LinkAudioState) {}
    override fun onLeaveMessage(linkSession: LinkSession, leaveMessage: LeaveMessage) {}
    override fun onPermitApplyMessage(linkSession: LinkSession, permitApplyMessage: PermitApplyMessage) {}
    override fun onReplyInviteMessage(linkSession: LinkSession, replyInviteMessage: ReplyInviteMessage) {}
    override fun onCancelInviteMessage(linkSession: LinkSession, cancelInviteMessage: CancelInviteMessage) {}
    override fun onInviteInfo(linkSession: LinkSession, linkInviteInfo: LinkInviteInfo) {}
    override fun onKickOutMessage(linkSession: LinkSession, kickOutMessage: KickOutMessage) {}
    override fun onCreateChannelMessage(linkSession: LinkSession, message: CreateChannelMessage) {}
    override fun onLinkmicIdChanged(linkSession: LinkSession, linkmicId: Int, mode: Int) {}
    override fun onUserCustomLinkMessage(linkSession: LinkSession, user: LinkUser, customLinkMessage: CustomLinkMessage) {}
    override fun onInviteGroupMessage(linkSession: LinkSession, inviteGroupMessage: InviteGroupMessage) {}
    override fun onCancelInviteGroupMessage(linkSession: LinkSession, cancelInviteGroupMessage: CancelInviteGroupMessage) {}
    override fun onCancelApplyMessage(linkSession: LinkSession, cancelApplyMessage: CancelApplyMessage) {}
    override fun onSessionStarted(linkSession: LinkSession) {}
    override fun onApplyGroupMessage(linkSession: LinkSession, message: ApplyGroupMessage) {}
    override fun onSessionExtraChanged(linkSession: LinkSession, first: String, second: String) {}
    override fun onChannelIdChanged(linkSession: LinkSession, oldChannelId: String, newChannelId: String) {}
    override fun onInviteMessage(linkSession: LinkSession, inviteMessage: InviteMessage) {}
    override fun onSessionIdle() {}
    override fun onLinkedUserListUpdated(largerUserList: List<LinkUser>) {}
    override fun onCancelApplyGroupMessage(linkSession: LinkSession, cancelApplyGroupMessage: CancelApplyGroupMessage) {}
    override fun onPermitApplyGroupMessage(linkSession: LinkSession, permitApplyGroupMessage: PermitApplyGroupMessage) {}
    override fun onCustomLinkRequest(linkSession: LinkSession, value: Int, type: LinkTypeInfo, extra: String, customLinkMessage: CustomLinkMessage) {}
    override fun onCustomLinkUserRequest(linkSession: LinkSession, linkMode: Int, linkUserManager: LinkUserManager, requestUrl: String, customLinkMessage: CustomLinkMessage) {}
    @LinkCallback
    override fun onUserStateChanged(userId: String, enabled: Boolean, fromLocal: Boolean) {}
    override fun onLinkmicIdReceived(linkSession: LinkSession, linkmicId: Int) {}
    override fun onRtcStartResult(linkSession: LinkSession, message: RtcStartResultMessage) {}
    override fun onDirectJoinMessage(linkSession: LinkSession, directJoinMessage: DirectJoinMessage) {}
    override fun onReplyInviteGroupMessage(linkSession: LinkSession, replyInviteGroupMessage: ReplyInviteGroupMessage) {}
    override fun onSessionExtraReceived(linkSession: LinkSession, extra: String) {}
    override fun onSessionError(linkSession: LinkSession, error: LinkCoreError) {}
    override fun onJoinRoomDirectMessage(linkSession: LinkSession, directJoinMessage: JoinRoomDirectMessage) {}
    override fun onSessionCreated(sessionId: Long, linkSession: LinkSession) {}
    override fun onInviteMessageUpdated(linkSession: LinkSession, inviteMessage: InviteMessage) {}
    override fun onP2PGroupChangeMessage(linkSession: LinkSession, p2PGroupChangeMessage: P2PGroupChangeMessage) {}
    @LinkCallback
    override fun onLinkLayerRtcMessage(message: LinkLayerRTCMessage) {}
    override fun onCustomLinkResponse(linkSession: LinkSession, value: Int, type: LinkTypeInfo, extra: String, customLinkMessage: CustomLinkMessage) {}
    override fun onSessionMessage(linkSession: LinkSession, message: String) {}
    /**
     * Always returns null, so no group-link listener is supplied for any session.
     */
    override fun getGroupLinkListener(linkSession: LinkSession): GroupLinkListener? = null
    override fun onApplyMessage(linkSession: LinkSession, applyMessage: ApplyMessage) {}
    override fun onGroupChangeMessage(linkSession: LinkSession, groupChangeMessage: GroupChangeMessage) {}
    override fun onDestroyChannelMessage(linkSession: LinkSession, destroyChannelMessage: DestroyChannelMessage, interactMode: Int?, groupInteractMode: Int?) {}
    override fun onPermitApplyResult(linkSession: LinkSession, permitApplyMessage: PermitApplyMessage) {}
    override fun onLeaveGroupMessage(linkSession: LinkSession, leaveGroupMessage: LeaveGroupMessage) {}
    override fun onSessionFinished(linkSession: LinkSession) {}
    override fun onSessionStopped(linkSession: LinkSession) {}
    override fun onReplyInviteResult(linkSession: LinkSession, replyInviteMessage: ReplyInviteMessage) {}
    override fun onAudioVolumeChanged(list: List<InteractAudioVolumeInfo>) {}
    override fun onVoiceChanged(voice: String) {}
}
