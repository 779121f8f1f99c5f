/*
 * Reacts to link-core callbacks for a viewer in a voice-chat room who can be invited onto the mic
 * or can apply for it, and drives the VoiceChatWatchPresenter passed in at construction. An invite
 * clears per-invite presenter state, syncs the inviter's role and share-revenue setting, and then
 * goes to tryToShowInvitedDialog, which builds the be-invited dialog, shows it and records the
 * link and channel ids. Later callbacks move the same presenter through joining RTC, publishing,
 * being refused, kicked out or cancelled, or stopping on error. These callbacks are permit, RTC
 * join, RTC start result, kick-out, cancel-invite and link error. The shared state lives on the
 * presenter (beInvitedDialog, interactActive, interactStarted, rtcStarted, lastInviteTime,
 * operatorUser) and on the AppContext singleton, so the order in which these callbacks run decides
 * what each one sees. Many listener methods are empty and ignore their events.
 */
package app.ui

import android.view.SurfaceView

import androidx.fragment.app.FragmentManager

import com.bytedance.android.live.broadcast.api.IBroadcastService
import com.bytedance.android.live.liveinteract.api.InteractCallPlayerEvent
import com.bytedance.android.live.liveinteract.api.InteractStateChangeEvent
import com.bytedance.android.live.liveinteract.api.MultiGuestGuestRecentLinkmicIdChannel
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.MultiGuestReceiveInviteMeFromModeratorChannel
import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.GuestResumeApplyStateFromHangup
import com.bytedance.android.live.liveinteract.multiguestv3.main.link.invite.guest.MultiGuestV3GuestBeInvitedDialog
import com.bytedance.android.live.liveinteract.multiguestv3.main.sharerevnue.ISharedRevenueAbility
import com.bytedance.android.live.liveinteract.multiguestv3.main.sharerevnue.MultiGuestGuestShareRevenueViewModel
import com.bytedance.android.live.liveinteract.voicechat.main.common.RtcStartResult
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
import com.bytedance.android.livesdk.dataChannel.HangoutDropInDisplayData
import com.bytedance.android.livesdk.dataChannel.PIPStatusData
import com.bytedance.android.livesdk.dataChannel.TopLiveHangoutInteractTypeData
import com.bytedance.android.livesdk.livesetting.broadcast.MultiGuestCallPlayerEventOptSetting
import com.bytedance.android.livesdk.livesetting.linkmic.HangoutMatchRoomToolBarSetting
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicApplyOptDurationSetting
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicBackgroundSetting
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicLiveFluencyTechSwitchSetting
import com.bytedance.android.livesdk.livesetting.linkmic.VoiceChatRandomMatchEntranceSetting
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LinkMicAudiencePermitBgSyncStatus
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LinkMicAudiencePermitBgTimeoutSetting
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.voicechat.VoiceChatAppBgLinkOptSetting
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.voicechat.VoiceChatBgLinkMicCallLeaveSetting
import com.bytedance.android.livesdk.model.message.linkcore.LeaveContent
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdk.utils.LiveAppBundleUtils
import com.bytedance.android.livesdkapi.host.IHostAction
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.ss.android.ugc.bytex.pthread.base.proxy.PthreadTimer

import webcast.data.multi_guest_social_data.Avatar

/**
 * Holds no state of its own. Every read and write goes through presenter, so a helper must be
 * paired with the presenter whose view, dataChannel, room and dialogs it is meant to drive.
 */
class InvitedDialogHelper(private val presenter: VoiceChatWatchPresenter) : LinkCoreListener {

    /**
     * Always makes the interact UI visible again when the app returns to the foreground. Only when
     * LinkMicAudiencePermitBgSyncStatus is on and the presenter publishes on start is online-user
     * state 2 also pushed to the view. With the setting off, the early return leaves that state as
     * it was.
     */
    override fun onAppForeground() {
        presenter.mView?.setInteractVisible(true)
        if (LinkMicAudiencePermitBgSyncStatus.isOn.not()) return
        if (presenter.publishOnStart) {
            presenter.mView?.changeOnlineUserState(2)
        }
    }

    /**
     * Empty. Link state transitions are handled only in onLinkStateChanged.
     */
    override fun onLinkStateUpdated(state: LinkChannelInfo) {}

    override fun onLinkAudioChanged(sessionId: String?, doPublish: Boolean) {
    }

    override fun onLinkMapChanged(map: Map<String, String>?) {
    }

    override fun onLinkStateChanged(
        linkChannelInfo: LinkChannelInfo
    ) {
        val newState = linkChannelInfo.newState
        val oldState = linkChannelInfo.oldState
        val triggerEvent = linkChannelInfo.triggerEvent
        Logger13.info("[linkStateChange]","oldState = $oldState, newState=$newState, triggerEvent=$triggerEvent")
        // Every transition is logged, but a room exit is reported only when the link drops to Idle
        // from a state other than Close. A transition from any other state to Idle reports; Close
        // to Idle does not.
        if (oldState != LinkState.Close && newState == LinkState.Idle) {
            AnalyticsReporter5.reportRoomExit("in_liveroom")
        }
    }

    override fun onLinkInfoChanged(linkInfoModel: LinkChannelInfo?) {
    }

    override fun onLinkFlagsChanged(sessionUserId: String?, allMuted: Boolean, allPaused: Boolean) {
    }

    override fun onLinkSessionChanged(sessionId: String?) {

    }

    override fun onLinkSceneChanged(scene: String?) {
    }

    override fun onLinkSettingChanged(mode: Int, state: LinkAudioState?) {
    }

    override fun onLinkStringEvent(session: LinkSession?, event: String?, value: String?) {
    }

    override fun onDirectJoinMessage(linkSession: LinkSession?, directJoinMessage: DirectJoinMessage?) {
    }

    override fun onLinkStoryEnd() {
    }

    override fun onLinkStarted() {
    }

    override fun onLinkPaused() {
    }

    override fun onLinkResumed() {
    }

    override fun onLocalVideoSurface(channelId: String?, surface: SurfaceView?) {
    }

    override fun onMicPositionChanged(promePos_guestIds: Map<String, MicPositionContentInfo>?) {
    }

    /**
     * Each non-null remote surface is passed to ViewHider2.hide. A null view is skipped, and the
     * id is not checked.
     */
    override fun onRemoteVideoSurface(id: String?, view: SurfaceView?) {
        if (view != null) {
            ViewHider2.hide(view)
        }
    }

    override fun onUserStreamAdded(userId: Long, streamInfo: LinkStreamInfo?) {
    }

    override fun onUserStreamRemoved(userId: Long, streamInfo: LinkStreamInfo?) {
    }

    override fun onUserStreamUpdated(linkId: String?, streamInfo: LinkStreamInfo?, extra: LinkStreamExtra?) {
    }

    override fun onUserStreamChanged(userId: Long, streamInfo: LinkStreamInfo?, update: LinkStreamUpdate?) {
    }

    override fun onLinkIntPairEvent(first: Int, second: Int) {
    }

    override fun onLinkIntPairEvent2(first: Int, second: Int) {
    }

    override fun onLinkStringPairEvent(first: String?, second: String?) {
    }

    override fun onLinkCoreEvent(event: LinkCoreEvent?) {
    }

    override fun onLinkFloatEvent(linkId: String?, first: Float, second: Float) {
    }

    override fun onLinkCodeEvent(code: Int, message: String?) {
    }

    /**
     * A ready link resets the audience period only while LinkMicLiveFluencyTechSwitchSetting is
     * disabled. With the switch enabled, onLinkStringEvent3 updates the period instead. The switch
     * therefore picks which callbacks feed AudiencePeriodTracker.
     */
    override fun onLinkStatusUpdate(linkSession: LinkSession?, linkReady: Boolean, linkCoreError: LinkCoreError?) {
        if (linkReady) {
            if (!LinkMicLiveFluencyTechSwitchSetting.isEnable) {
                AudiencePeriodTracker.resetPeriod()
            }
        }
    }

    override fun onLeaveRtc(sessionId: String?, userId: Long) {
        // Reports a leave only when the session that left RTC is the current link id from
        // ServiceLocator18's instance. Leaves from other sessions are ignored, and userId is not
        // compared.
        if (sessionId == ChannelIdProvider.getLinkId(ServiceLocator18.getInstance())) {
            val roomId = ChannelIdProvider.getRoomId(ServiceLocator18.getInstance())
            val linkId = sessionId
            // Falls back to 0 when the room has no owner or the owner has no follow info, so the
            // report always carries a number. The same fallback is repeated in every report below.
            val followStatus = presenter.room.owner?.followInfo?.followStatus ?: 0L
            val roomMode = LinkMicParamsAudio2.instanceLazy.value.getRoomMode()
            AnalyticsReporter5.reportLinkEvent(
                roomId = roomId,
                linkId = linkId,
                status = 5,
                reason = "leave_rtc",
                follow = followStatus,
                roomMode = roomMode,
                hostUserId = ReportParams2.getDefault()
            )
        }
    }

    override fun onLeaveMessage(linkSession: LinkSession, leaveMessage: LeaveMessage) {
        val curUserId = UserService.getInstance().user().getCurrentUserId()
        // Only the current user's own leave message is reported. Other guests leaving are ignored
        // here.
        if (leaveMessage.leftUser.userId == curUserId) {
            val roomId = ChannelIdProvider.getRoomId(ServiceLocator18.getInstance())
            val linkId = ChannelIdProvider.getLinkId(ServiceLocator18.getInstance())
            // The cast to LeaveContent? accepts a null extra or null content, giving a null
            // reason. Any content that is present must be a LeaveContent for the cast to succeed.
            val leaveReason = (leaveMessage.customMessage.extra?.content as LeaveContent?)?.leaveReason
            // The reason is interpolated as is. For example, a leaveReason that prints as 3 gives
            // "leave_im_3", and a missing one gives "leave_im_null".
            val finalReason = "leave_im_$leaveReason"
            val followStatus = presenter.room.owner?.followInfo?.followStatus ?: 0L
            val roomMode = LinkMicParamsAudio2.instanceLazy.value.getRoomMode()
            AnalyticsReporter5.reportLinkEvent(
                roomId = roomId,
                linkId = linkId,
                status = 5,
                reason = finalReason,
                follow = followStatus,
                roomMode = roomMode,
                hostUserId = ReportParams2.getDefault()
            )
        }
    }

    override fun onLinkVolumeChanged(
        volume: Int,
        position: Int,
        internalBoost: Int
    ) {
    }

    override fun onLinkStringEvent2(linkSession: LinkSession?, event: String?, message: String?) {
    }

    override fun onLinkLongEvent(event: Long, linkSession: LinkSession?) {
    }

    override fun onLinkIntEvent(linkSession: LinkSession?, event: Int) {
    }

    override fun onLinkSessionStateChanged(linkSession: LinkSession?, state: Int, reason: Int) {
    }

    override fun onLinkSessionMessage(linkSession: LinkSession?, message: String?) {
    }

    override fun onCreateChannelMessage(linkSession: LinkSession?, createChannelMessage: CreateChannelMessage?) {
    }

    override fun onDestroyChannel(
        linkSession: LinkSession?,
        destroyChannelMessage: DestroyChannelMessage?,
        reason: Int?,
        duration: Int?
    ) {
    }

    override fun onInviteMessage(linkSession: LinkSession, inviteMessage: InviteMessage) {
        // Clears operatorUser and lastInviteTime first, so values left by an earlier permit or by
        // a reason-1 kick-out do not carry into this invite.
        presenter.operatorUser = null
        presenter.lastInviteTime = 0
        Logger13.debug("MultiGuestV3GuestBeInvitedDialog", "onInviteMessageReceived")
        // With an operator uid present, the current user's role becomes "anchor" if the operator
        // is the room owner and "moderator" otherwise. Without one, the role is left unchanged.
        if (inviteMessage.inviter.operatorUid != null) {
            val role =
                if (inviteMessage.inviter.operatorUid == presenter.room.ownerUserId) "anchor" else "moderator"
            presenter.guestUserManager?.updateRole(
                CurrentUserProvider2.getCurrentUserId(),
                role
            )
        }
        // Without a view there is nothing to show a dialog on, so share-revenue sync, the dialog
        // and all tracking below are skipped. The next line relies on the view being a
        // VoiceChatWatchView.
        presenter.mView ?: return
        (presenter.mView as VoiceChatWatchView).prepareInvite()

        // Sync the inviter's share revenue setting to the share revenue view model
        if (AnimationLogger.isSharedRevenueEnabled(false)) {
            // Updating share revenue needs the ToolbarEventSource entry in the data channel, a
            // resolvable ISharedRevenueAbility and a non-null view model. If any of them is
            // missing, the view model is not updated.
            val dataChannel = presenter.dataChannel
            val abilityOwner = dataChannel?.Rk0(ToolbarEventSource::class.java)
            if (abilityOwner != null) {
                val shareRevenueAbility = AbilityResolver4.resolve(abilityOwner, ISharedRevenueAbility::class.java, null)
                val viewModel: MultiGuestGuestShareRevenueViewModel? = shareRevenueAbility?.invoke()
                if (viewModel != null) {
                    val setting = inviteMessage.customMessage.bizContentWrapper?.bizContent?.multiLiveContent?.inviteIMContent?.shareRevenueSettingStruct
                    // A ratio-enabled struct sends both its setting and its ratio. Otherwise the
                    // message's top-level shareRevenueSetting is sent with a null ratio, and this
                    // also happens when the struct is absent.
                    if (setting != null && setting.enableSettingRatio) {
                        viewModel.updateShareRevenue(setting.linkmicShareRevenueSetting, setting.linkmicShareRevenueSettingRatio)
                    } else {
                        viewModel.updateShareRevenue(inviteMessage.shareRevenueSetting, null)
                    }
                }
            }
        }

        // The dialog and its tracking run only while interactCode is 0. Any other value ends the
        // invite here, after the role and share-revenue updates.
        if (presenter.linkInteractStore.interactCode == 0) {
            presenter.firstInit = false
            LinkMonitorProvider.getTracker()?.onReceiveInvite(presenter.room.id, inviteMessage.inviter.userId ?: 0L)
            // operatorLinkAdminType 1 sets isInverted. The flag is published on
            // MultiGuestReceiveInviteMeFromModeratorChannel, and the dialog then shows the
            // invite's operatorUserInfo. Any other value, including a missing field, shows the
            // room owner.
            val isInverted =
                inviteMessage.customMessage.bizContentWrapper?.bizContent?.multiLiveContent?.inviteIMContent?.operatorLinkAdminType == 1
            presenter.dataChannel?.k00(
                MultiGuestReceiveInviteMeFromModeratorChannel::class.java,
                isInverted
            )
            var operatorUser = if (isInverted) {
                inviteMessage.customMessage.bizContentWrapper?.bizContent?.multiLiveContent?.inviteIMContent?.operatorUserInfo
            } else {
                presenter.room.owner
            }
            // Fields not set here, such as inviterHandle, roomTitle and sessionTime, keep
            // InviteStatusEvent's defaults. A null operator gives an empty name and guest id 0.
            // originLinkId is null, so tryToShowInvitedDialog reports an invite entry rather than
            // a replyInviteV event.
            tryToShowInvitedDialog(
                InviteStatusEvent(
                    linkId = linkSession.rtcUserInfo?.linkMicId,
                    channelId = inviteMessage.inviter.channelId?.toString() ?: "",
                    multiLiveAnchorPanelSettings = inviteMessage.customMessage.bizContentWrapper?.bizContent?.multiLiveContent?.inviteIMContent?.multiLiveAnchorPanelSettings,
                    isOutside = false,
                    isInverted = isInverted,
                    inviterName = operatorUser?.let { UserNameFormatter2.format(it) }
                        ?: "",
                    avatar = operatorUser?.avatarThumb,
                    guestUserId = operatorUser?.id ?: 0,
                    sessionId = inviteMessage.linkerSessionId
                ),
                null,
                false
            )
            presenter.lastAction = "anchor_invite_guest"
            InteractTrackerHelper2.reason = "anchor_invite_guest"
            presenter.getMultiGuestDataHolder()?.anchorInvited = true
            // Set after the dialog attempt whether or not it was shown. onCancelInviteMessage and
            // the kick-out and refuse paths reset it.
            LinkStatusTracker.setStatus(2)
        }
    }

    /**
     * Shows the be-invited dialog for one invite, then stores the link and channel ids. There are
     * three outcomes. A hangout room in a countdown or connected drop-in state returns early
     * without touching ids. A missing data channel only removes the tracked guest. Otherwise the
     * dialog is built into presenter.beInvitedDialog and shown if a fragment manager can be found.
     * A non-null originLinkId marks a reply-invite show, and outside adds is_terminated.
     */
    fun tryToShowInvitedDialog(inviteStatusEvent: InviteStatusEvent, originLinkId: String?, outside: Boolean) {
        // Skip if hangout countdown/apply is active — don't overwrite dialog
        val currentDropInState = presenter.dataChannel?.Rk0(HangoutDropInDisplayData::class.java)
        // The comparison with true turns a missing or non-true entry into false, so only an
        // explicit true counts as a hangout room.
        val isHangoutRoom = presenter.dataChannel?.Rk0(TopLiveHangoutInteractTypeData::class.java) == true
        if (HangoutMatchRoomToolBarSetting.enable() && isHangoutRoom) {
            // Needs both the hangout toolbar setting and a hangout room. Then either drop-in state
            // skips the dialog and, if a tracker exists, removes this room's guest entry from
            // LinkMicTracker.
            if (currentDropInState is HangoutCountdownState || currentDropInState is ConnectedState) {
                Logger13.debug("VoiceChatWatchPresenter", "skip be-invited dialog during hangout drop-in countdown/applying")
                if (LinkMonitorProvider.getTracker() != null) {
                    LinkMicTracker.removeGuestById(presenter.room.id)
                }
                // Returning here also skips the linkMicId and feedback-id updates at the end of
                // the method, unlike the null-channel path.
                return
            }
        }
        val dataChannel = presenter.dataChannel
        // Without a data channel no dialog is built, but execution still falls through to the id
        // updates after the if/else.
        if (dataChannel == null) {
            if (LinkMonitorProvider.getTracker() != null) {
                LinkMicTracker.removeGuestById(presenter.room.id)
            }
        } else {
            // The new dialog replaces presenter.beInvitedDialog before a fragment manager is
            // known. The reference is therefore updated even when the dialog is never shown.
            presenter.beInvitedDialog = DialogDisplayHelper.display(
                MultiGuestV3GuestBeInvitedDialog.newInstance(
                    showInvitedDialogCallback(presenter),
                    inviteStatusEvent.isOutside,
                    inviteStatusEvent.inviterName,
                    inviteStatusEvent.inviterHandle,
                    null,
                    inviteStatusEvent.isInverted,
                    inviteStatusEvent.roomTitle,
                    inviteStatusEvent.guestUserId,
                    inviteStatusEvent.avatar,
                    inviteStatusEvent.sessionTime,
                    dataChannel,
                    false,
                    false,
                    false,
                    originLinkId,
                    linkerSession = inviteStatusEvent.sessionId
                ),
                1,
                false,
                false,
                mutextType = listOf(2, 3)
            )

            // Defaults to the fragment manager stored in the data channel, which can be null.
            var fragmentManger = dataChannel.Rk0(FragmentManagerKey::class.java) as FragmentManager?

            if (presenter.publishOnStart) {
                // Only for a publishOnStart presenter with the app in the foreground does the top
                // activity's supportFragmentManager replace the default. In the background, or
                // when a host service or the activity is missing, the data-channel one stays.
                val appContext = ServiceLocator7.getService(IHostAppContext::class.java)
                if (appContext != null && appContext.isAppBackground.not()) {
                    val hostAction = ServiceLocator7.getService(IHostAction::class.java)
                    if (hostAction != null) {
                        hostAction.getTopFragmentActivity()?.let {
                            it.supportFragmentManager?.let { f ->
                                fragmentManger = f
                            }
                        }
                    }
                }
            }

            val tracker = LinkMonitorProvider.getTracker()
            if (fragmentManger != null) {
                // Dismisses the stored dialog if it reports showing, so show is never called on a
                // dialog that is already on screen.
                if (presenter.beInvitedDialog?.isShowing == true) {
                    presenter.beInvitedDialog?.dismiss()
                }
                // The tag is the Java class's toString, which here is "class
                // app.ui.InvitedDialogHelper".
                presenter.beInvitedDialog?.show(
                    fragmentManger, InvitedDialogHelper::class.java.toString()
                )
                tracker?.reportStageById(presenter.room.id, InviteStage.SHOW_INVITE_PANEL, null)
                // A reply-invite show, one with originLinkId set, is reported with that id and the
                // current user id. is_terminated=1 is added only when outside is true.
                if (originLinkId != null) {
                    AnchorBtnEvent("replyInviteV", "show").apply {
                        userId = UserService.getInstance().user().getCurrentUserId().toString()
                        params["origin_link_id"] = originLinkId
                        if (outside) params["is_terminated"] = "1"
                    }.report()
                }
                presenter.showDialogWithActions(2)
            } else {
                // No fragment manager means the dialog was built but not shown, so the tracked
                // guest for this room is removed when a tracker exists.
                tracker?.let { LinkMicTracker.removeGuestById(presenter.room.id) }
            }
            // Direct invites, those with no origin link id, report an invite entry keyed by the
            // session id. It is "outside_liveroom" only if the event is marked outside, and
            // onInviteMessage always passes isOutside=false.
            if (originLinkId == null) {
                val roomId = ChannelIdProvider.getSessionId(ServiceLocator18.getInstance())
                LinkMicParamsAudio2.instanceLazy.value.getRoomMode()
                AnalyticsReporter5.reportInviteEntry(
                    roomId,
                    if (inviteStatusEvent.isOutside) "outside_liveroom" else "in_liveroom",
                    "live_voice"
                )
            }
        }
        // Reached on every path except the hangout early return, including a null data channel or
        // an unshown dialog. A null linkId is stored as null in AppContext but as "" in the
        // feedback tracker.
        AppContext.getInstance().linkMicId = inviteStatusEvent.linkId
        FeedbackHolder.getTracker()?.setLinkId(inviteStatusEvent.linkId ?: "")
        FeedbackHolder.getTracker()?.setChannelId(inviteStatusEvent.channelId ?: "")
    }

    override fun onLinkVideoMuted(linkId: String?, mute: Boolean) {
    }

    /**
     * Empty. Only onInviteMessage reacts to invites and opens the dialog.
     */
    override fun onInviteMessageAlt(linkSession: LinkSession?, inviteMessage: InviteMessage?) {
    }

    override fun onGuestListChanged(guestIds: MutableList<LinkUser>?) {
    }

    override fun onLinkMicStateChanged(state: Int, linkSession: LinkSession?) {
        // Every state is forwarded to the random-match and hangout controllers before anything
        // else. Only states 5 and 0 trigger reports; other values stop after forwarding.
        Logger13.info("VoiceChatWatchPresenter", "onLinkMicStateChanged, state = $state")
        presenter.randomMatchController?.onLinkMicStateChanged(state)
        presenter.hangoutController?.onLinkMicStateChanged(state)
        when (state) {
            // State 5 reports link status 1 with no reason, then publishes the link id, room id
            // and recent linkmic id on its channel.
            5 -> {
                val roomId = ChannelIdProvider.getRoomId(ServiceLocator18.getInstance())
                val linkId = ChannelIdProvider.getLinkId(ServiceLocator18.getInstance())
                val followStatus = presenter.room.owner?.followInfo?.followStatus ?: 0L
                val roomMode =
                    LinkMicParamsAudio2.instanceLazy.value.getRoomMode()
                AnalyticsReporter5.reportLinkEvent(
                    roomId = roomId,
                    linkId = linkId,
                    status = 1,
                    reason = null,
                    follow = followStatus,
                    roomMode = roomMode,
                    hostUserId = ReportParams2.getDefault()
                )
                // The recent linkmic id falls back to -1 when there is no data holder. The refuse
                // path in onPermitApply writes the same -1.
                presenter.dataChannel?.k00(
                    MultiGuestGuestRecentLinkmicIdChannel::class.java,
                    RecentLinkmicIdEvent(
                        linkId,
                        roomId,
                        presenter.getMultiGuestDataHolder()?.recentLinkmicId ?: -1
                    )
                )
            }

            // State 0 sends the same room-exit report that onLinkStateChanged sends for a drop to
            // Idle.
            0 -> {
                AnalyticsReporter5.reportRoomExit("in_liveroom")
            }
        }
    }

    override fun onRtcChannelJoin(linkSession: LinkSession?, inviteInfo: LinkInviteInfo?) {
        // Clears rtcStarted before any join attempt. Only a successful onRtcStartResultMessage
        // sets it back to true.
        presenter.rtcStarted = false
        // The join runs when background link-mic is enabled or the presenter does not publish on
        // start. A publishOnStart presenter with the setting off never calls joinRtc here.
        if (VoiceChatAppBgLinkOptSetting.enableBgLinkMic() || presenter.publishOnStart.not()) {
            if (presenter.mView != null && inviteInfo != null) {
                // The preview view is created once and reused. It is built only while
                // presenter.previewView is null and the view, used as a BanRecordView, has a
                // context. With no context, videoView is null and RenderHolder wraps null.
                val videoView = if (presenter.mView != null && (presenter.mView as BanRecordView).getContext() != null) {
                    if (presenter.previewView == null) {
                        val viewConfig = VideoViewConfig()
                        viewConfig.mirror = false
                        viewConfig.fullScreen = false
                        val service = ServiceLocator7.getService(IBroadcastService::class.java)
                        presenter.previewView = service.createLinkVideoView((presenter.mView as BanRecordView).getContext(), viewConfig, null, presenter.dataChannel)
                    }
                    presenter.previewView
                } else {
                    null
                }
                val renderHolder = RenderHolder(videoView)
                // Only channelId and token are copied from the incoming info. The render holder
                // and the RtcParamsProvider callback are new, and every other argument is a fixed
                // false or null.
                val inviteInfo2 = LinkInviteInfo(
                    inviteInfo.channelId,
                    inviteInfo.token,
                    renderHolder,
                    false,
                    false,
                    null,
                    LinkRtcParamsCallback(RtcParamsProvider),
                    false,
                    null,
                    null,
                    null,
                    null
                )
                // No current session means no join, and there is no error or retry.
                ServiceLocator18.getInstance().getCurrentSession()?.joinRtc(inviteInfo2)
            }
        }
        // Sent on every call, whether or not joinRtc ran.
        presenter.dataChannel?.k00(
            RtcStartResult::class.java,
            false
        )
    }

    override fun onKickOutMessage(linkSession: LinkSession?, kickOutMessage: KickOutMessage?) {
        val kickUserId = kickOutMessage?.owner?.userId
        val currentUserId = presenter.getUserId()
        // Acts only when the kicked user matches presenter.getUserId(). Kicks of other users are
        // ignored.
        if (kickUserId == currentUserId) {
            val roomId = ChannelIdProvider.getRoomId(ServiceLocator18.getInstance())
            val linkId = ChannelIdProvider.getLinkId(ServiceLocator18.getInstance())
            val followStatus = presenter.room.owner?.followInfo?.followStatus ?: 0L
            val roomMode =
                LinkMicParamsAudio2.instanceLazy.value.getRoomMode()
            AnalyticsReporter5.reportLinkEvent(
                roomId = roomId,
                linkId = linkId,
                status = 5,
                reason = "time_out",
                follow = followStatus,
                roomMode = roomMode,
                hostUserId = ReportParams2.getDefault()
            )
            LinkStatusTracker.reset()
            val kickOutReason = kickOutMessage?.kickOutReason
            // Reason 4 shows no kick-out notice. Reason 5 shows it with true, and any other reason
            // with false.
            if (kickOutReason != 4) {
                presenter.mView?.showKickOut(kickOutReason == 5)
            }
            SettingsHolder3.getHolder().sessionId = 0L
            FeedbackHolder.getTracker()?.clear()
            // interactActive is cleared before stopInteract runs and interactStarted only after it
            // returns, so stopInteract sees the first flag already false and the second still set.
            presenter.interactActive = false
            presenter.stopInteract("leave_with_kicked_out", false, false, 0)
            presenter.interactStarted = false
            DialogManagerHolder.getManager()?.setListener(KickOutCallback())
            // Kick reason 1 on a publishOnStart presenter with the apply-duration setting on
            // stamps lastInviteTime and stores the link id as lastChannelId. onInviteMessage and
            // onPermitApply reset the time to 0.
            if (kickOutMessage?.kickOutReason == 1 && presenter.publishOnStart && LinkMicApplyOptDurationSetting.enable()) {
                presenter.lastInviteTime = System.currentTimeMillis()
                presenter.lastChannelId = ChannelIdProvider.getLinkId(ServiceLocator18.getInstance())
            }
            Logger13.info("MultiGuestV3GuestPresenter", "kick out by host")
        }
    }

    override fun onJoinGroupDirect(joinGroupDirectIMModel: JoinGroupDirectIMModel?) {
    }

    override fun onLinkListUpdated(
        linkList: MutableList<LinkUser>?,
        audiences: MutableList<LinkUser>?
    ) {
    }

    override fun onLinkListChanged(
        linkList: MutableList<LinkUser>?,
        audiences: MutableList<LinkUser>?
    ) {
    }

    override fun onP2PGroupChanged(linkSession: LinkSession?, groupChangeMessage: P2PGroupChangeMessage?) {
    }

    /**
     * Handles the host's answer to this user's apply. permitStatus 1 takes the permit path and 2
     * the refuse path, as their trace logs say. Any other value reaches only the link-status
     * report and the log.
     */
    override fun onPermitApply(linkSession: LinkSession?, permitApplyMessage: PermitApplyMessage) {
        presenter.operatorUser = null
        presenter.lastInviteTime = 0
        // Records the session enter time, with whether status is 1, before the view check. It is
        // recorded even when there is no view.
        if (LinkMonitorProvider.getMonitor() != null) {
            LinkMicTracker.markSessionEnterTime(permitApplyMessage.permitStatus == 1)
        }
        // Without a view nothing below runs: no report, no role update, no join.
        presenter.mView ?: return
        // Every status other than 1, whether refuse or unknown, reports link status 3.
        if (permitApplyMessage.permitStatus != 1) {
            val roomId = ChannelIdProvider.getRoomId(ServiceLocator18.getInstance())
            val linkId = ChannelIdProvider.getLinkId(ServiceLocator18.getInstance())
            val followStatus = presenter.room.owner?.followInfo?.followStatus ?: 0L
            val roomMode =
                LinkMicParamsAudio2.instanceLazy.value.getRoomMode()
            AnalyticsReporter5.reportLinkEvent(
                roomId = roomId,
                linkId = linkId,
                status = 3,
                reason = null,
                follow = followStatus,
                roomMode = roomMode,
                hostUserId = ReportParams2.getDefault()
            )
        }
        when (permitApplyMessage.permitStatus) {
            1 -> {
                TraceLogger2.trace("VoiceChatWatchPresenter", "receive host permit apply")
                // Same role rule as in onInviteMessage, but taken from the approver: the owner
                // gives "anchor", anyone else "moderator".
                if (permitApplyMessage.approver.operatorUid != null) {
                    val role =
                        if (permitApplyMessage.approver.operatorUid == presenter.room.ownerUserId) "anchor" else "moderator"
                    presenter.guestUserManager?.updateRole(
                        CurrentUserProvider2.getCurrentUserId(),
                        role
                    )
                }
                val currentList = presenter.guestUserManager?.getGuestList()
                // index is the current guest count, or 0 when the manager or list is missing.
                var index = if (currentList != null) LinkListUtil.size(currentList) else 0
                presenter.dataChannel?.let { tapInfo ->
                    ApiLogger.logPermit(
                        hostPermitted =  presenter.getMultiGuestDataHolder()?.hostPermitted ?: false,
                        linkId = ChannelIdProvider.getLinkId(ServiceLocator18.getInstance()),
                        operatorType = presenter.beInvitedDialog?.anchorInvitationPosition ?: "others",
                        sharePlatform = presenter.beInvitedDialog?.beInvitedSharePlatform ?: "room",
                        guestNum = presenter.guestUserManager?.getGuestList().let {
                            // guestNum re-reads the list. A null list gives index + 1, which is 1.
                            // A non-empty list of 3 gives 4. An empty list gives 0.
                            if (it == null || !LinkListUtil.isEmptyList(it)) index + 1 else index
                        },
                        operatorId = UserService.getInstance().user().getCurrentUserId(),
                        dataChannel = tapInfo,
                        interactionType = GuestLinkType.NORMAL,
                        permitApplyMessage = permitApplyMessage,
                    )
                }

                // 随机匹配模式下收到主播permit
                if (VoiceChatRandomMatchEntranceSetting.enable()) {
                    // Stops the countdown, zeroes it and pushes core2 to the router. The refuse
                    // path runs the same sequence.
                    Logger13.debug("VoiceChatWatchPresenter", "[VCRandomMatch] permit -> stop countdown")
                    RandomMatchTracker.trace("onApplyPermit")
                    RandomMatchCountdown.stopCountdown()
                    RandomMatchCountdown.setCountdown(0)
                    RandomMatchRouter.update(RandomMatchCountdown.core2)
                }

                val operator =
                    permitApplyMessage.customMessage?.bizContentWrapper?.bizContent?.multiLiveContent?.permitIMContent?.operatorUserInfo
                // Set to the permit's operator, or null when the content lacks one, since it was
                // cleared at entry.
                presenter.operatorUser = operator
                // The toast fires only when handlePermit returns false and operatorLinkAdminType
                // is 1.
                if (RoomIdProvider.handlePermit(permitApplyMessage).not()) {
                    val isManager =
                        permitApplyMessage.customMessage?.bizContentWrapper?.bizContent?.multiLiveContent?.permitIMContent?.operatorLinkAdminType == 1
                    if (isManager) {
                        ToastUtils.showToastRes(2131844465)
                    }
                }

                // The four plugin checks only feed the debug log below and change no behaviour.
                val isQuicOkay =
                    LiveAppBundleUtils.isPluginAvailable(
                        PluginName.QUIC,
                        "other"
                    )
                val isRtmglobalOkay =
                    LiveAppBundleUtils.isPluginAvailable(
                        PluginName.RTMGLOBAL,
                        "other"
                    )
                val isLivep2pOkay =
                    LiveAppBundleUtils.isPluginAvailable(
                        PluginName.P2P,
                        "other"
                    )
                val isCmafOkay =
                    LiveAppBundleUtils.isPluginAvailable(
                        PluginName.CMAF,
                        "other"
                    )
                Logger13.debug("FindCrashLog#VoiceChatWatchPresenter#handlePermitMessage ","QUIC = $isQuicOkay CMAF = $isCmafOkay RTMGLOBAL = $isRtmglobalOkay LiveP2P = $isLivep2pOkay")
                // A missing PIP entry counts as not in PIP.
                val isPipVideo =
                    presenter.dataChannel?.Rk0(PIPStatusData::class.java) ?: false
                // Only the paths that could not take the permit leave the link
                run {
                    // With background link-mic off and publishOnStart, a PIP window stops the
                    // interaction. Either way this branch falls through to leaveAction. In the
                    // else branch PIP also stops the interaction, while a non-PIP guest joins and
                    // returns from run, skipping leaveAction.
                    if (!VoiceChatAppBgLinkOptSetting.enableBgLinkMic() && presenter.publishOnStart) {
                        if (isPipVideo) {
                            // needForceCallLeaveChannel decides whether stopInteract also leaves
                            // the channel. The reason string and code 10015 match the other PIP
                            // branch.
                            val shouldCallLeaveChannel =
                                presenter.needForceCallLeaveChannel("play_pip_window")
                            presenter.stopInteract(
                                "play_pip_window",
                                false,
                                shouldCallLeaveChannel,
                                10015
                            )
                        }
                    } else {
                        if (isPipVideo) {
                            val shouldCallLeaveChannel =
                                presenter.needForceCallLeaveChannel("play_pip_window")
                            presenter.stopInteract(
                                "play_pip_window",
                                false,
                                shouldCallLeaveChannel,
                                10015
                            )
                        } else {
                            // A guest already leaving skips the whole join and also skips
                            // leaveAction. Only the status, permitted flag and data-holder updates
                            // after run still happen.
                            if (AppContext.getInstance().isLeaving) {
                                LogManager2.getWriter()
                                    .write("VoiceChatWatchPresenter", "receive permit message, but guest is leaving or already left")
                                return@run
                            }
                            // The approver's link id, the current user's linkMicId from the
                            // session and the approver's channel go into AppContext and the
                            // feedback tracker before any state flag changes. The linkMicId
                            // becomes "" when the session or user is missing.
                            AppContext.getInstance().approverLinkMicId = permitApplyMessage.approver.linkMicId
                            val currentUserId =
                                UserService.getInstance().user().getCurrentUserId()
                            val currentSession =
                                ServiceLocator18.getInstance().getCurrentSession()
                            AppContext.getInstance().linkMicId =
                                currentSession?.findUserById(currentUserId)?.linkMicId ?: ""
                            FeedbackHolder.getTracker()?.setLinkId(AppContext.getInstance().getLinkId())
                            FeedbackHolder.getTracker()?.setChannelId(
                                permitApplyMessage.approver.channelId?.toString() ?: ""
                            )
                            AppContext.getInstance().setOwnerUserId(presenter.room.ownerUserId)
                            presenter.leaving = false
                            // With background link-mic on and publishOnStart, the join is
                            // deferred. pendingUserId is taken from the extra content only when
                            // that is a Long, else null, and interactStarted is set. An optional
                            // timer runs PermitTimeoutTask after the setting's seconds; for
                            // example 30 gives 30000 ms.
                            if (VoiceChatAppBgLinkOptSetting.enableBgLinkMic() && presenter.publishOnStart) {
                                presenter.pendingUserId = permitApplyMessage.customMessage.extra?.content as? Long
                                presenter.interactStarted = true
                                if (VoiceChatAppBgLinkOptSetting.enableBgTimeOut()) {
                                    val timer = PthreadTimer("VoiceChatWatchPresenter${'$'}linkMicEventListener${'$'}1")
                                    timer.schedule(PermitTimeoutTask(presenter), LinkMicAudiencePermitBgTimeoutSetting.value * 1000L)
                                    // Stored on the presenter. Nothing in this helper cancels it.
                                    presenter.permitTimer = timer
                                }
                            } else {
                                // Otherwise the view moves to guest state 1 straight away, and the
                                // permit is passed to handlePermit again when a monitor exists.
                                presenter.mView?.updateGuestState(1)
                                if (LinkMonitorProvider.getMonitor() != null) {
                                    RoomIdProvider.handlePermit(permitApplyMessage)
                                    LinkMicTracker.reportPreviewPanelPermit()
                                }
                            }
                            // Both join branches mark the interaction active on the presenter and
                            // on AppContext, and record guest_apply_anchor as the last action and
                            // tracker reason.
                            presenter.interactActive = true
                            AppContext.getInstance().setActive(true)
                            presenter.lastAction = "guest_apply_anchor"
                            InteractTrackerHelper2.reason = "guest_apply_anchor"
                            return@run
                        }
                    }
                    // Reached only after a PIP stop, or in the background-off publishOnStart case
                    // without PIP. With the V3 flag and publishOnStart, a pending dialog is also
                    // flagged.
                    presenter.leaveAction(false)
                    if (VoiceChatAppBgLinkOptSetting.isV3 && presenter.publishOnStart) {
                        presenter.pendingDialogFlag = true
                    }
                }
                // Runs after run in every permit outcome, including the leaving, PIP and
                // leaveAction ones.
                presenter.guestUserManager?.updateStatus(
                    CurrentUserProvider2.getCurrentUserId(),
                    "guest_apply_anchor"
                )
                LinkStatusTracker.isApplyPermitted = true
                // applyState becomes "apply" only when a data holder exists. The return that
                // follows keeps the permit path away from the refuse case.
                presenter.getMultiGuestDataHolder()?.apply { applyState = "apply" }
                return
            }
            2 -> {
                // A refusal always stops any random-match countdown, clears the permitted flag and
                // the status tracker, and sends GuestResumeApplyStateFromHangup false. The rest
                // runs only when interactCode was 1.
                TraceLogger2.trace("VoiceChatWatchPresenter", "receive host refuse apply")
                if (VoiceChatRandomMatchEntranceSetting.enable()) {
                    Logger13.debug("VoiceChatWatchPresenter", "[VCRandomMatch] reject -> stop countdown")
                    RandomMatchTracker.trace("onApplyReject")
                    RandomMatchCountdown.stopCountdown()
                    RandomMatchCountdown.setCountdown(0)
                    RandomMatchRouter.update(RandomMatchCountdown.core2)
                }
                LinkStatusTracker.isApplyPermitted = false
                LinkStatusTracker.reset()
                val intercode = presenter.linkInteractStore.interactCode
                if (intercode == 1) {
                    // interactCode goes back from 1 to 0, which is the value onInviteMessage
                    // requires before it shows an invite dialog.
                    presenter.linkInteractStore.setInteractCode(0)
                    if (presenter.userInfoFragment != null) {
                        // The status report is sent only while a user-info fragment exists.
                        presenter.guestUserManager?.reportStatus(
                            "",
                            10,
                            null,
                            null
                        )
                    }
                    val isManager =
                        permitApplyMessage.customMessage?.bizContentWrapper?.bizContent?.multiLiveContent?.permitIMContent?.operatorLinkAdminType == 1
                    // operatorLinkAdminType 1 selects one refusal toast; any other value,
                    // including a missing field, selects the other.
                    if (isManager) {
                        ToastUtils.showToast(
                            ResourceUtils.getString(2131844458)
                        )
                    } else {
                        ToastUtils.showToast(
                            ResourceUtils.getString(
                                2131845248
                            )
                        )
                    }
                    // -1 clears the recent linkmic id, matching the fallback used in
                    // onLinkMicStateChanged.
                    presenter.getMultiGuestDataHolder()?.recentLinkmicId = -1
                    BattleEventReporter.reportOutcome(
                        ChannelIdProvider.getSessionId(ServiceLocator18.getInstance()),
                        presenter.getUserId()
                    )
                    AnchorSettingsTransformer.apply(presenter.dataChannel)
                }
                presenter.dataChannel?.k00(
                    GuestResumeApplyStateFromHangup::class.java,
                    false
                )
                return
            }
            else -> {
                // Unknown statuses have already reported link status 3 above and only log here.
                Logger13.info("VoiceChatWatchPresenter", "unknow status")
            }
        }
    }

    override fun onAvatarUpdated(avatar: Avatar?, userId: String?) {
    }

    override fun onRtcStartResultMessage(
        linkSession: LinkSession?,
        rtcStartResultMessage: RtcStartResultMessage
    ) {
        // startSuccess is nullable. true leads towards publishing, false tears down, and null does
        // nothing at all.
        if (rtcStartResultMessage.startSuccess == true) {
            if (!LinkMicLiveFluencyTechSwitchSetting.isEnable) {
                // Only with the fluency switch disabled. The enabled case is handled in
                // onLinkStringEvent3.
                AudiencePeriodTracker.updateState(ChannelHelper2.getChannel())
            }
            SettingsHolder3.getHolder().setState(2)
            val linkId = ChannelIdProvider.getLinkId(ServiceLocator18.getInstance())
            InteractTrackerHelper2.occupy(
                UserService.getInstance().user().getCurrentUserId(),
                linkId,
                null
            )
            // Even after RTC success, a FAILED interactState stops the interaction with code
            // 10021. By then SettingsHolder state 2 and the occupy call have already run, but
            // rtcStarted stays false and no stream is pushed.
            if (presenter.interactState == InteractState2.FAILED) {
                DebugLogger2.logError(
                    "VoiceChatWatchPresenter",
                    "reply failed, stop ",
                    null,
                    null
                )
                presenter.stopInteract("reply", false, false, 10021)
                return
            } else {
                // rtcStarted becomes true only here, after onRtcChannelJoin cleared it, and just
                // before the stream push starts.
                presenter.rtcStarted = true
                presenter.startPushStream()
            }
        } else if (rtcStartResultMessage.startSuccess == false) {
            val error = rtcStartResultMessage.error
            // A failure without error details skips the reset, toast, log and exit, but still
            // sends RtcStartResult false.
            if (error != null) {
                val errorCode = error.errorCode
                val errorMsg = error.errorMsg
                AppContext.getInstance().reset()
                ToastUtils.showToastRes(2131855303)
                // For example, code 1001 with message "x" logs "position:LinkIn_Guest; code:1001;
                // desc:x".
                LiveLogger2.logEvent(
                    "OnStartFailed",
                    "position:LinkIn_Guest; code:${errorCode}; desc:${errorMsg}"
                )
                // AppContext is reset before the exit, so exitInteractInNormalWay runs with
                // cleared shared state.
                presenter.exitInteractInNormalWay("rtc_error", false, 10032)
            }
            presenter.dataChannel?.k00(
                RtcStartResult::class.java,
                false
            )
        }
    }

    override fun onLinkError(session: LinkSession?, error: LinkCoreError) {
        // Every link error reports status 5 with "rtc_error". The toast, log, stop and error
        // report run only when VoiceChatBgLinkMicCallLeaveSetting is on.
        val roomId = ChannelIdProvider.getRoomId(ServiceLocator18.getInstance())
        val linkId = ChannelIdProvider.getLinkId(ServiceLocator18.getInstance())
        val followStatus = presenter.room.owner?.followInfo?.followStatus ?: 0L
        val roomMode = LinkMicParamsAudio2.instanceLazy.value.getRoomMode()
        AnalyticsReporter5.reportLinkEvent(
            roomId = roomId,
            linkId = linkId,
            status = 5,
            reason = "rtc_error",
            follow = followStatus,
            roomMode = roomMode,
            hostUserId = ReportParams2.getDefault()
        )
        if (VoiceChatBgLinkMicCallLeaveSetting.getValue()) {
            val errorCode = error.errorCode
            val errorMsg = error.errorMsg
            ToastUtils.showToastRes(2131855304)
            DebugLogger2.logError(
                presenter.logTAG(1187),
                "OnError: code:${errorCode}, message:${errorMsg}",
                null,
                null
            )
            // The third argument reduces to LinkMicBackgroundSetting.opt() && publishOnStart. For
            // example, opt on with publishOnStart off gives false, so the channel is not left.
            presenter.stopInteract("rtc_error", false, !(!LinkMicBackgroundSetting.opt() || !presenter.publishOnStart), 10031)
            AnchorSettingsReporter.report(errorCode, errorMsg, false)
        }
    }

    override fun onListChanged(
        channel: LinkListChannel?,
        changeMessage: ListChangeMessage?
    ) {
    }

    override fun onLinkAudioMuted(linkId: String?, audioMuted: Boolean) {
    }

    override fun onCustomLinkMessage(
        linkSession: LinkSession?,
        linkUserInfo: LinkUser?,
        customLinkMessage: CustomLinkMessage?
    ) {
    }

    override fun onCustomLinkEvent(
        linkSession: LinkSession?,
        code: Int,
        type: LinkCustomType?,
        extra: String?,
        customLinkMessage: CustomLinkMessage?
    ) {
    }

    override fun onCustomLinkEvent2(
        linkSession: LinkSession?,
        code: Int,
        type: LinkCustomType?,
        extra: String?,
        customLinkMessage: CustomLinkMessage?
    ) {
    }

    override fun onCustomLinkReply(
        linkSession: LinkSession?,
        code: Int,
        type: LinkCustomReplyType?,
        extra: String?,
        customLinkMessage: CustomLinkMessage?
    ) {
    }

    override fun onInviteGroupMessage(
        linkSession: LinkSession?,
        inviteGroupMessage: InviteGroupMessage?
    ) {
    }

    override fun onCancelInviteGroupMessage(
        linkSession: LinkSession?,
        cancelInviteGroupMessage: CancelInviteGroupMessage?
    ) {
    }

    /**
     * Returns null for every session, so this listener supplies no group-link listener.
     */
    override fun onCreateLinkAbility(session: LinkSession?): GroupLinkListener? {
        return null
    }

    override fun onApplyGroupMessage(
        linkSession: LinkSession?,
        groupMessage: ApplyGroupMessage?
    ) {
    }

    override fun onLeaveGroup(linkSession: LinkSession?, leaveGroupMessage: LeaveGroupMessage?) {
    }

    override fun onPermitApplyGroup(
        linkSession: LinkSession?,
        permitApplyGroupMessage: PermitApplyGroupMessage?
    ) {
    }

    override fun onGroupChanged(linkSession: LinkSession?, groupMessage: GroupChangeMessage?) {
    }

    override fun onCancelApplyGroup(
        linkSession: LinkSession?,
        cancelApplyGroupMessage: CancelApplyGroupMessage?
    ) {
    }

    override fun onReplyInviteGroupMessage(
        linkSession: LinkSession?,
        message: ReplyInviteGroupMessage?
    ) {
    }

    override fun onInteractAudioVolume(volumeInfos: MutableList<InteractAudioVolumeInfo>?) {
    }

    override fun onApplyMessage(linkSession: LinkSession?, applyMessage: ApplyMessage?) {
    }

    override fun onCancelApplyMessage(
        linkSession: LinkSession?,
        cancelApplyMessage: CancelApplyMessage?
    ) {
    }

    /**
     * Handles the cancellation of an invite, whether or not its dialog is still open.
     */
    override fun onCancelInviteMessage(linkSession: LinkSession?, cancelInviteMessage: CancelInviteMessage?) {
        Logger13.debug("MultiGuestV3GuestBeInvitedDialog", "receive cancel invite message")
        // The abort reason is read from the dialog before it is dismissed and dropped below. It
        // falls back to CANCEL when there is no dialog or no reason.
        val inviteAction2 = presenter.beInvitedDialog?.abortReason ?: InviteAction2.CANCEL
        LinkMonitorProvider.getTracker()?.reportLeaveByKey(presenter.room.id, cancelInviteMessage?.inviter?.userId ?: 0L, inviteAction2)
        presenter.beInvitedDialog?.dismiss()
        // Dropping the reference means later code, such as the permit path's reads of
        // anchorInvitationPosition, uses its fallbacks instead of a cancelled dialog.
        presenter.beInvitedDialog = null
        presenter.mView?.resetLinkUi()
        // A missing enable_revert_invite value counts as false, so the toast is off by default.
        val isToast = SettingsStore4.getBoolean("enable_revert_invite") ?: false
        if (isToast) ToastUtils.showToastRes(2131844664)
        // Undoes the status 2 set by onInviteMessage.
        LinkStatusTracker.reset()
    }

    override fun onLinkClear(linkSession: LinkSession?) {
    }

    /**
     * Empty. Permit handling happens only in onPermitApply.
     */
    override fun onPermitApplyMessageAlt(
        linkSession: LinkSession?,
        permitApplyMessage: PermitApplyMessage?
    ) {
    }

    override fun onReplyInviteMessage(
        linkSession: LinkSession?,
        replyInviteMessage: ReplyInviteMessage?
    ) {
    }

    override fun onReplyInviteMessageAlt(
        linkSession: LinkSession?,
        replyInviteMessage: ReplyInviteMessage?
    ) {
    }

    override fun onLinkConnected(linkSession: LinkSession?) {
    }

    override fun onLinkStopped() {
    }

    override fun onLinkLeft(linkSession: LinkSession?) {
    }

    override fun onLinkStringEvent3(linkSession: LinkSession?, message: String?) {
        // Posts ChannelEvent(3) on InteractCallPlayerEvent when
        // MultiGuestCallPlayerEventOptSetting is on, otherwise on InteractStateChangeEvent.
        presenter.dataChannel?.wI0(
            if (MultiGuestCallPlayerEventOptSetting.getValue()) InteractCallPlayerEvent::class.java else InteractStateChangeEvent::class.java,
            ChannelEvent(3)
        )
        // Runs only with the fluency switch enabled, the counterpart of the disabled-switch calls
        // in onLinkStatusUpdate and onRtcStartResultMessage.
        if (LinkMicLiveFluencyTechSwitchSetting.isEnable) {
            AudiencePeriodTracker.updateState(ChannelHelper2.getChannel())
        }
    }

    override fun onJoinRoomDirect(
        linkSession: LinkSession?,
        joinRoomDirectMessage: JoinRoomDirectMessage?
    ) {
    }

    /**
     * Empty, like the other group and custom-link callbacks in this listener. Layer RTC messages
     * cause no action.
     */
    override fun onLayerRtc(linkLayerRtcMessage: LinkLayerRTCMessage?) {
    }

}
