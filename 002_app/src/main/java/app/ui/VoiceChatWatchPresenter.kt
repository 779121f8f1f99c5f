package app.ui

import Y.AObjectS506S0100000_12_I1
import Y.ARunnableS113S0100000_17_I1
import Y.AfS175S0100000_18_I1
import android.view.SurfaceView
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.broadcast.api.IBroadcastService
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.liveinteract.api.InteractCallPlayerEvent
import com.bytedance.android.live.liveinteract.api.InteractStateChangeEvent
import com.bytedance.android.live.liveinteract.api.LinkInRoomAudienceCancelApplySucceedEvent
import com.bytedance.android.live.liveinteract.api.LinkInRoomGuestJoinDirectSuccessEvent
import com.bytedance.android.live.liveinteract.api.LinkInRoomGuestReplyFailedEvent
import com.bytedance.android.live.liveinteract.api.LinkInRoomGuestReplySucceedEvent
import com.bytedance.android.live.liveinteract.api.LinkMicAudienceCancelEvent
import com.bytedance.android.live.liveinteract.api.OnSelfWindowCreatedEvent
import com.bytedance.android.live.liveinteract.api.RequestSettingSuccessEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiGuestDataHolder
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.MultiGuestModeratorGuideMessageReceivedEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.MultiGuestV3GuestCheckAndShowInvitedDialogEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.MultiGuestV3GuestOpenLiveSettingEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.ShowMultiGuestV3BeInvitedDialogEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.link.invite.guest.MultiGuestV3GuestBeInvitedDialog
import com.bytedance.android.live.liveinteract.multiguestv3.service.usermanage.guest.GuestBusinessUserManager
import com.bytedance.android.live.liveinteract.voicechat.main.common.BackgroundTimeOutEvent
import com.bytedance.android.live.liveinteract.voicechat.main.link.guest.VoiceChatUserInfoFragment
import com.bytedance.android.livesdk.broadcast.utils.LiveAudioDevicesDetector
import com.bytedance.android.livesdk.chatroom.api.LinkApi
import com.bytedance.android.livesdk.chatroom.model.multiguestv3.BizCancelApplyParams
import com.bytedance.android.livesdk.chatroom.model.multiguestv3.BizLeaveParams
import com.bytedance.android.livesdk.dataChannel.FeaturedHashTagRequestEvent
import com.bytedance.android.livesdk.dataChannel.MultiGuestContinuousTypeData
import com.bytedance.android.livesdk.dataChannel.RandomMatchTypeData
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.dataChannel.TopLiveHangoutFeedRoomTypeData
import com.bytedance.android.livesdk.dataChannel.TopLiveHangoutInteractTypeData
import com.bytedance.android.livesdk.livesetting.broadcast.DeleteBluetoothPermissionOptDelaySetting
import com.bytedance.android.livesdk.livesetting.broadcast.DeleteBluetoothPermissionOptInitSetting
import com.bytedance.android.livesdk.livesetting.broadcast.DeleteBluetoothPermissionRequestGuestSetting
import com.bytedance.android.livesdk.livesetting.broadcast.MultiGuestCallPlayerEventOptSetting
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicLiveFluencyTechSwitchSetting
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicVoiceChatLiveCoreRelease
import com.bytedance.android.livesdk.livesetting.linkmic.VoiceChatEnableInviteOutroomGuideSetting
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.MultiGuestOptGetSettingsSetting
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.voicechat.VoiceChatGuestNoPushVideoSetting
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.voicechat.VoiceChatPermissionMgrDetachOpt
import com.bytedance.android.livesdk.model.message.MultiGuestGuideMessage
import com.bytedance.android.livesdk.model.message.PerceptionMessage
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.bpea.basics.findCert
import com.ss.android.ugc.bytex.pthread.base.proxy.PthreadTimer
import com.ss.ugc.live.sdk.message.data.IMessage
import com.ss.ugc.live.sdk.message.interfaces.OnMessageListener
import kotlin.jvm.internal.AFwS139S0000000_18_I1
import kotlin.jvm.internal.AFwS182S0000000_18_I1
import kotlin.jvm.internal.AwS521S0100000_18_I1
import kotlin.jvm.internal.AwS552S0100000_18_I1
import kotlin.jvm.internal.AwS577S0100000_12_I1
import kotlin.jvm.internal.AwS583S0100000_18_I1

class VoiceChatWatchPresenter(room: Room) : BasePresenter2<VoiceChatWatchView>(), OnMessageListener {
    var guestDataHolder: MultiGuestDataHolder? = null
    var pushPreview: GuestPreviewRender? = null
    var notifyPreviewPushStart = false
    var pendingUserId: Long? = null
    var lastInviteFlag = false
    var userInfoFragment: VoiceChatUserInfoFragment? = null
    var leaveChannelSent = false
    var interactStarted = false
    var beInvitedDialog: MultiGuestV3GuestBeInvitedDialog? = null
    var guestUserManager: GuestBusinessUserManager? = null
    var linkTag: String? = null
    var linkPresenter: LinkPresenter? = null
    var cancelSent = false
    var perceptionCountdown: PerceptionCountdown? = null
    var linkStateController: LinkStateController? = null
    var firstInit = false
    var hasFirstFrame: Boolean? = null
    var encoderReady: Boolean? = null
    var lastInviteTime = 0L
    var sessionKey: String? = null
    var guestUser: User? = null
    var pendingSource: String? = null
    var firstFrameCached: Boolean? = null
    var timer: PthreadTimer? = null
    var interactActive = false
    var pushReady = false
    var randomMatchController: RandomMatchController? = null
    var hangoutController: HangoutController? = null
    val featureFlag = FeatureFlags9.holderMode
    val room: Room = room
    var interactState = InteractState.NONE
    var canLeave = true
    val holderLazy = if (featureFlag < 0) LazyFactory.create(AFwS139S0000000_18_I1.`get$arr$`(116)) else null
    val linkInteractStore = SettingsHolder.getInstance()
    var inviteSource = ""
    var publishOnStart = true
    val inviteLazy = FeatureFlags7.lazyOf(AwS521S0100000_18_I1(this, 351))
    val guestLazy = FeatureFlags7.lazyOf(AwS521S0100000_18_I1(this, 350))
    val dataChannelListener: DataChannelListener = DataChannelListener(this)

    init {
        ManagerRegistry.register(this)
    }

    val invitedDialogHelper: InvitedDialogHelper = InvitedDialogHelper(this)

    fun startPushStream() {
        if (interactActive && pushReady) {
            LiveLog.i("VoiceChatWatchPresenter", "startPushStream")
            pushPreview?.start()
            if (notifyPreviewPushStart) {
                dataChannel?.d41(PreviewPushStartedChannel::class.java, true)
            }
            val preview = pushPreview
            var view: SurfaceView? = null
            if (preview is SurfaceView) {
                view = preview
                PreviewViewUtils.prepare(view)
            }
            LinkMicManager.getInstance().getLinkEngine()?.setPushCert(
                findCert("bpea-voice-linkmic_guestpre_pushstreamforpreviewahead", 1476788492)
            )
            if (!LinkPushConfig.skipPreviewPush()) {
                LinkMicManager.getInstance().getLinkEngine()?.getLiveCore()?.startPreviewPush(view)
            }
            if (VoiceChatGuestNoPushVideoSetting.INSTANCE.getValue()) {
                LinkMicManager.getInstance().getLinkEngine()?.muteVideo(true, null, "voice_chat_mute", true, false)
            }
            // A pending bluetooth check is reported as "connected" until the delayed task runs.
            var delayedCheck = false
            var headsetConnected = false
            if (DeleteBluetoothPermissionRequestGuestSetting.INSTANCE.enable()) {
                ServiceManager.getService(IBroadcastService::class.java).liveAudioDevicesDetector
                if (!LiveAudioDevicesDetector.LJIIIZ) {
                    TaskScheduler.postDelayed(
                        ARunnableS113S0100000_17_I1(this, 43),
                        "VoiceChatWatchPresenter${hashCode()}",
                        DeleteBluetoothPermissionOptDelaySetting.INSTANCE.delayDuration()
                    )
                    delayedCheck = true
                } else {
                    ServiceManager.getService(IBroadcastService::class.java).liveAudioDevicesDetector
                    headsetConnected = LiveAudioDevicesDetector.LIZLLL
                }
            } else {
                headsetConnected = HeadsetDetector.isHeadsetConnected()
            }
            val headsetState: String
            if (delayedCheck || headsetConnected) {
                ToastUtils.show(2131844770)
                headsetState = "connected"
            } else {
                ToastUtils.show(2131844769)
                headsetState = "try_headphones"
            }
            val source = inviteSource
            val linkType = CountUtil.getGuestLinkType(LinkMicManager.getInstance())
            val linkMode = LinkModeHolder.currentMode()
            val multiGuestDataHolder = getMultiGuestDataHolder()
            val holderFlag = multiGuestDataHolder != null && multiGuestDataHolder.LJIILJJIL
            val service = ServiceManager.getService(IInteractService::class.java)
            val linkMicId = service?.Ed0(false, room)
            val multiGuestDataHolder1 = getMultiGuestDataHolder()
            VoiceChatLogger.logStartPush(
                headsetState, source, linkType, linkMode, holderFlag, linkMicId,
                !(multiGuestDataHolder1 != null && multiGuestDataHolder1.LJIILIIL),
                LinkSession.current().sessionId()
            )
        }
    }

    override fun detachView() {
        if (LinkRoomHolder.getCurrentRoom() != null) {
            LinkRoomCache.remove(room.id)
        }
        val linkState = SettingsHolder.getInstance().linkState
        if (linkState != null && linkState == 2) {
            stopInteract("leave_with_detach_view", false, false, 0)
        } else {
            val enable = LinkMicVoiceChatLiveCoreRelease.INSTANCE.enable()
            if (enable) {
                ThreadUtils.runOnUiThread(AwS521S0100000_18_I1(this, 1178))
            }
        }
        LinkMicManager.getInstance().removeListener(invitedDialogHelper)
        resetStateToNormal()
        dataChannel?.Rk0(MessageManagerChannel::class.java)?.let {
            it.removeMessageListener(MessageType.MULTI_GUEST_GUIDE_MESSAGE.intType, this)
        }
        val dataChannel = dataChannel
        if (dataChannel != null) {
            dataChannel.s53(this)
        }
        (linkPresenter as? BasePresenter2<*>)?.detachView()
        dataChannel?.let {
            val linkUserService = DataChannelUtils.getService(it, LinkRoomProvider::class.java)
            if (linkUserService != null) {
                linkUserService.removeListener(dataChannelListener)
                linkUserService.release()
            }
        }
        val booleanValue = VoiceChatPermissionMgrDetachOpt.INSTANCE.getValue()
        if (booleanValue) {
            FeatureFlags80.hasRequested = false
            FeatureFlags80.isShowing = false
            FeatureFlags80.pendingCallback = null
            (FeatureFlags80.disposables.value as DisposableBag).clear()
        }
        val d = !LinkMicLiveFluencyTechSwitchSetting.INSTANCE.isEnable()
        if (d) {
            LinkFluencyManager.resetFluencyState()
        }
        LinkFluencyManager.clearListeners()
        LinkSession.current().needRefresh = true
        linkStateController?.release()
        randomMatchController?.release()
        randomMatchController = null
        hangoutController?.release()
        hangoutController = null
        DelayedTasks.cancel("VoiceChatWatchPresenter${hashCode()}")
        super.detachView()
    }

    fun getUserId(): Long {
        return UserService.getInstance().user().currentUserId
    }

    fun resetStateToNormal() {
        val dataChannel = dataChannel
        if (dataChannel != null) {
            val enable = MultiGuestCallPlayerEventOptSetting.getValue()
            val clazz = if (enable) InteractCallPlayerEvent::class.java else InteractStateChangeEvent::class.java
            dataChannel.wI0(clazz, InteractStateEvent(4))
        }
        val d = LinkMicLiveFluencyTechSwitchSetting.INSTANCE.isEnable()
        if (d) {
            LinkFluencyManager.resetFluencyState()
        }
        SettingsHolder.getInstance().updateLinkState(0)
        mView?.updateInteractState(false)
    }

    override fun attachView(f: VoiceChatWatchView?) {
        super.attachView(f)
        dataChannel?.let { dc ->
            val room = dc.Rk0(RoomChannel::class.java)
            if (room != null) {
                val iMessageManager = dc.Rk0(MessageManagerChannel::class.java)
                if (iMessageManager != null) {
                    val multiGuestAnchorBusinessUserManager = GuestBusinessUserManager(
                        room, CountUtil.getLinkScene(LinkMicManager.getInstance()), iMessageManager, mView
                    )
                    guestUserManager = multiGuestAnchorBusinessUserManager
                    ManagerRegistry.put(multiGuestAnchorBusinessUserManager, "MULTI_GUEST_V3_GUEST_USER_MANAGER")
                    getMultiGuestDataHolder()?.let {
                        multiGuestAnchorBusinessUserManager.LLJLILLLLZIIL = it
                    }
                    multiGuestAnchorBusinessUserManager.LJJ(dataChannelListener)
                    multiGuestAnchorBusinessUserManager.setDataChannel(dc)
                    multiGuestAnchorBusinessUserManager.init()
                    dc.Rk0(GuestManagerKey::class.java)?.let {
                        it.register(multiGuestAnchorBusinessUserManager)
                    }
                }
            }
        }
        dataChannel?.Rk0(GuestManagerKey::class.java)?.let {
            it.register(InteractEnabledEvent(true))
        }
        LinkMicManager.getInstance().addListener(invitedDialogHelper)
        val context = mView?.context
        val multiGuestDataPackage = MultiGuestDataPackage(context, room, dataChannel)
        val linkPresenter = LinkPresenter(multiGuestDataPackage, this)
        linkPresenter.attachView(f)
        this.linkPresenter = linkPresenter
        val abParam = MultiGuestOptGetSettingsSetting.INSTANCE.isEnable()
        val multiLiveUserSettings = room.multiLiveUserSettings
        if (abParam && multiLiveUserSettings != null && multiLiveUserSettings.isRoomPackSucAbSettings) {
            LinkLogger.info("VoiceChatWatchPresenter", "getAnchorAbSetting abParam by RoomInfo", null, null)
            val roomMultiGuestLinkmicInfo = room.multiLiveUserSettings?.multiLiveUserApplySettings?.roomMultiGuestLinkmicInfo
            val idStr = room.idStr ?: ""
            AbParamStore.update(roomMultiGuestLinkmicInfo?.linkmicRoomCreateAbParam, idStr)
            dataChannel?.y53(RequestSettingSuccessEvent::class.java)
            GuestLinkHelper.onSettingReady(dataChannel)
        } else {
            LinkLogger.info("VoiceChatWatchPresenter", "getAnchorAbSetting abParam by LinkApi", null, null)
            val owner = room.owner
            ApiFactory.get(LinkApi::class.java).isShowGuestLinkHint(room.id, owner.id, owner.secUid, true)
                .subscribeOn(ComputationScheduler.get())
                .observeOn(SchedulerProvider.mainThread())
                .`as`(autoDispose())
                .subscribe(AfS175S0100000_18_I1(this, 186), ErrorHandlers.DEFAULT)
        }
        LinkSession.current().needRefresh = true
        dataChannel?.Rk0(MessageManagerChannel::class.java)?.let {
            it.addMessageListener(MessageType.PERCEPTION_MESSAGE.intType, this)
            it.addMessageListener(MessageType.MULTI_GUEST_GUIDE_MESSAGE.intType, this)
        }
        dataChannel?.let {
            it.v53(LinkInRoomGuestReplySucceedEvent::class.java, this, AwS552S0100000_18_I1(this, 398))
            it.v53(LinkInRoomGuestReplyFailedEvent::class.java, this, AwS552S0100000_18_I1(this, 399))
            it.v53(MultiGuestV3GuestOpenLiveSettingEvent::class.java, this, AwS552S0100000_18_I1(this, 400))
            it.v53(BackgroundTimeOutEvent::class.java, this, AwS552S0100000_18_I1(this, 401))
            it.v53(OnSelfWindowCreatedEvent::class.java, this, AwS552S0100000_18_I1(this, 402))
            it.v53(LinkMicAudienceCancelEvent::class.java, this, AwS552S0100000_18_I1(this, 403))
            it.v53(FeaturedHashTagRequestEvent::class.java, this, AwS552S0100000_18_I1(this, 404))
            it.v53(LinkInRoomGuestJoinDirectSuccessEvent::class.java, this, AwS552S0100000_18_I1(this, 405))
            val eventKClass = MultiGuestV3GuestCheckAndShowInvitedDialogEvent::class.java
            it.v53(eventKClass, this, AwS552S0100000_18_I1(this, 396))
            val preInviteKClass = ShowMultiGuestV3BeInvitedDialogEvent::class.java
            it.v53(preInviteKClass, this, AwS552S0100000_18_I1(this, 397))
            val audienceKClass = LinkInRoomAudienceCancelApplySucceedEvent::class.java
            it.v53(audienceKClass, this, AFwS182S0000000_18_I1.`get$arr$`(67))
        }
        if (dataChannel?.Rk0(RandomMatchTypeData::class.java) == true
            || dataChannel?.Rk0(MultiGuestContinuousTypeData::class.java) == true
        ) {
            randomMatchController = RandomMatchController(dataChannel, AwS521S0100000_18_I1(this, 348))
        }
        if (dataChannel?.Rk0(TopLiveHangoutInteractTypeData::class.java) == true
            || dataChannel?.Rk0(TopLiveHangoutFeedRoomTypeData::class.java) == true
        ) {
            hangoutController = HangoutController(dataChannel, AwS521S0100000_18_I1(this, 349))
        }
        val liveCore = LinkMicManager.getInstance().getLinkEngine()?.getLiveCore()
        linkStateController = LinkStateController(room, dataChannel, liveCore, guestUserManager)
        val liveCore2 = LinkMicManager.getInstance().getLinkEngine()?.getLiveCore()
        if (liveCore2 != null) {
            liveCore2.setLayoutListener(VoiceChatLayoutListener(this))
        }
        val requestGuest = DeleteBluetoothPermissionRequestGuestSetting.INSTANCE.enable()
        if (requestGuest) {
            val d = DeleteBluetoothPermissionOptInitSetting.INSTANCE.disable()
            if (d) {
                TaskScheduler.postDelayed(
                    ARunnableS113S0100000_17_I1(this, 42),
                    "VoiceChatWatchPresenter${hashCode()}",
                    DeleteBluetoothPermissionOptDelaySetting.INSTANCE.delayDuration()
                )
            }
        } else {
            HeadsetDetector.init()
        }
    }

    fun cancel(tag: String) {
        if (cancelSent) return
        if (mView == null) return
        cancelSent = true
        LinkTraceMonitor.onLeaveStart()
        LinkTrace.log("LinkIn_leave", "position:cancel; roomId:${room.id}")
        LinkApplyState.setApplying(false)
        val ownerId = room.owner.id
        val params = BizCancelApplyParams(ownerId)
        val engine = LinkMicManager.getInstance().getLinkEngine()
        if (engine != null) {
            var liveEventSource = ""
            if (LinkSourceHolder.get() != null) {
                liveEventSource = LinkEventSource.enterSource ?: ""
            }
            var liveRelationSource = ""
            if (LinkSourceHolder.get() != null) {
                val extra = LinkEventSource.buildExtra(getUserId(), null)
                if (extra != null) {
                    liveRelationSource = extra
                }
            }
            val request = CancelApplyRequest(params, liveEventSource, liveRelationSource, 23)
            val callback = CancelApplyCallback(this)
            engine.cancelApply(request, callback)
        }
    }

    fun leaveAction(z: Boolean) {
        if (mView == null) return
        val vcUserInfoFragment = userInfoFragment
        vcUserInfoFragment?.kh()
        SettingsHolder.getInstance().lastActionTime = 0L
        resetStateToNormal()
        GuestLinkHelper.onLeave(dataChannel)
        if (z) {
            LinkSession.current()
        }
    }

    fun logTAG(hashCode: Int): String {
        val append = "_VoiceChatWatchPresenter_$hashCode"
        return LinkBizType.BIZ.value + append
    }

    fun needForceCallLeaveChannel(leaveSource: String?): Boolean {
        return leaveSource == "leave_source_user_click_cancel_in_preview"
            || leaveSource == "leave_source_user_timeout_cancel_in_preview"
            || leaveSource == "play_pip_window"
    }

    override fun onMessage(message: IMessage?) {
        val perceptionMsg = message as? PerceptionMessage
        if (perceptionMsg != null) {
            val store = dataChannel
            val processSign = PerceptionMessageFilter.check(store, perceptionMsg)
            if (processSign != 1 && perceptionMsg != null) {
                val dialogInfo = perceptionMsg.dialog
                if (dialogInfo != null) {
                    val sceneType = dialogInfo.scene
                    if (sceneType == 1 || sceneType == 7 || sceneType == 4 || sceneType == 5) {
                        val view = mView
                        if (view != null) {
                            perceptionCountdown = if (sceneType == 7) {
                                PerceptionCountdown(getUserId(), room.id, dataChannel)
                            } else {
                                null
                            }
                            val dialogInfo2 = perceptionMsg.dialog
                            if (dialogInfo2 != null) {
                                PerceptionDialogHelper.show(
                                    dialogInfo2,
                                    view.context,
                                    mView,
                                    inviteLazy.value as PerceptionDialogStyle,
                                    AObjectS506S0100000_12_I1(this, 0),
                                    AObjectS506S0100000_12_I1(this, 1),
                                    AwS577S0100000_12_I1(perceptionMsg, 12),
                                    dataChannel
                                )
                            }
                            val dialogInfo3 = perceptionMsg.dialog
                            if (dialogInfo3 != null) {
                                perceptionCountdown?.start(dialogInfo3.countDownTime * 1000)
                            }
                        }
                    }
                }
            }
        }
        val guideMsg = message as? MultiGuestGuideMessage
        if (guideMsg != null && VoiceChatEnableInviteOutroomGuideSetting.isEnabled()) {
            if (MultiGuestAbTest.isModeratorGuideEnabled()) {
                val mt = guideMsg.messageType
                if (mt == 2 || mt == 3) {
                    val store = dataChannel
                    if (store != null) {
                        store.wI0(MultiGuestModeratorGuideMessageReceivedEvent::class.java, guideMsg)
                    }
                    LiveLog.i(
                        "VoiceChatWatchPresenter",
                        "dispatchModeratorGuideMessage messageType:${guideMsg.messageType}"
                    )
                    return
                }
            }
        }
    }

    fun tryToShowInvitedDialogForFirstFrameTimeout(inviteId: String?, secondPop: Boolean) {
        val user = guestUser
        var userName = if (user != null) UserNameUtils.getDisplayName(user) else null
        if (user == null || userName == null) {
            val owner = room.owner
            if (owner != null) {
                userName = UserNameUtils.getDisplayName(owner) ?: ""
            } else {
                userName = ""
            }
        }
        val userAvatar = guestUser?.avatarThumb
        val avatar = if (user != null && userAvatar != null) {
            userAvatar
        } else {
            room.owner?.avatarThumb
        }
        val deviceId = if (guestUser != null || room.owner != null) {
            val g = guestUser
            if (g == null) room.owner.id else g.id
        } else {
            0L
        }
        val g = guestUser
        val guestUid = if (g != null) {
            val owner = room.owner
            owner == null || g.id != owner.id
        } else {
            false
        }
        val bizData = InviteStatusEvent(
            inviteId,
            CountUtil.getRequestPage(LinkMicManager.getInstance()),
            GuestDataHolders.current()?.LIZIZ(),
            true,
            guestUid,
            userName,
            avatar,
            deviceId,
            0L,
            0,
            0,
            0L,
            null,
            31792
        )
        invitedDialogHelper.showInvitedDialog(bizData, inviteId, secondPop)
        InviteSourceHolder.source = "anchor_invite_guest"
    }

    fun exitInteractInNormalWay(inviteId: String?, isSwitch: Boolean, zipStreamRenderType: Int) {
        if (mView == null) return
        val activityId = CountUtil.getRequestPage(LinkMicManager.getInstance())
        val userId = CountUtil.getLinkSource(LinkMicManager.getInstance())
        val followStatus = room.owner?.followInfo?.followStatus ?: 0L
        GuestLinkLogger.logLeave(
            activityId, userId, 2, null, followStatus, LinkModeHolder.currentMode(), LinkExtraParams.get()
        )
        stopInteract(inviteId, isSwitch, needForceCallLeaveChannel(inviteId), zipStreamRenderType)
    }

    fun stopInteract(inviteId: String?, isSwitch: Boolean, force: Boolean, zipStreamRenderType: Int) {
        if (mView == null) return
        interactActive = false
        pushReady = false
        LeaveLogHelper.logLeave(dataChannel, inviteId, LinkModeHolder.currentMode(), false)
        val vcEndReason = if (inviteId == "quick_leave_normally") "leave_normally" else inviteId
        LinkMicManager.getInstance().getLinkEngine()?.getLiveCore()?.stopPreview(true)
        getMultiGuestDataHolder()?.let {
            it.LJJLIIIJ = -1
        }
        LinkSession.current().setLinking(false)
        if (!force && (!interactStarted || inviteId == "leave_with_kicked_out"
                || inviteId == "leave_with_detach_view") || !canLeave
        ) {
            leaveAction(false)
            canLeave = true
        } else {
            val connectionOverType = LeaveLogHelper.getConnectionOverType(inviteId)
            if (!leaveChannelSent) {
                LinkSession.current().leaving = true
                leaveChannelSent = true
                LinkTraceMonitor.onLeaveStart()
                LinkTrace.log("LinkIn_leave", "position:leaveChannel; roomId:${room.id}")
                val ownerId = room.owner.id
                val params = BizLeaveParams(ownerId)
                val engine = LinkMicManager.getInstance().getLinkEngine()
                if (engine != null) {
                    val liveEventSource = if (LinkSourceHolder.get() != null) LinkEventSource.enterSource ?: "" else ""
                    val liveRelationSource = if (LinkSourceHolder.get() != null) {
                        val uid = UserService.getInstance().user().currentUserId
                        LinkEventSource.buildExtra(uid, MapUtils.singleMap(Pair("connection_over_type", connectionOverType)))
                    } else {
                        ""
                    }
                    val request = LeaveRequest(
                        vcEndReason,
                        params,
                        zipStreamRenderType,
                        liveEventSource,
                        liveRelationSource ?: "",
                        2
                    )
                    val callback = LeaveCallback(this, isSwitch, zipStreamRenderType)
                    engine.leave(request, callback)
                }
            }
        }
        LinkEndReporter.report(dataChannel, inviteId, false)
        interactStarted = false
        LinkSession.current().reset()
        LinkTrace.logAction("LinkIn_turnOffEngine", "")
        LinkStageTracker.mark("connection_end")
        ThreadUtils.runOnUiThread(AwS521S0100000_18_I1(this, 1178))
        DialogManagers.get()?.r53(CloseDialogsAction())
        InviteSourceHolder.source = ""
        LinkTimeRecorder.startTime = 0L
    }

    fun getMultiGuestDataHolder(): MultiGuestDataHolder? {
        if (featureFlag < 0) {
            return holderLazy!!.value as MultiGuestDataHolder?
        } else {
            var holder = guestDataHolder
            if (holder == null) {
                holder = GuestDataHolders.current()
                guestDataHolder = holder
            }
            return holder
        }
    }

    companion object {
        const val livePlayer = 0

        @JvmStatic
        fun showDialogByType(presenter: VoiceChatWatchPresenter, type: Int) {
            if (type != 0) {
                if (type == 1) {
                    showDialogWithActions(presenter, 1, null,
                        AwS583S0100000_18_I1(presenter, 36), 30)
                }
            } else {
                showDialogWithActions(presenter, 0,
                    AwS583S0100000_18_I1(presenter, 37), null, 46)
            }
        }

        // Bits 16 and 32 of flags drop the confirm and the cancel action.
        @JvmStatic
        fun showDialogWithActions(
            presenter: VoiceChatWatchPresenter,
            type: Int,
            confirmAction: AwS583S0100000_18_I1?,
            cancelAction: AwS583S0100000_18_I1?,
            flags: Int
        ) {
            val confirm = if ((flags and 16) != 0) null else confirmAction
            val cancel = if ((flags and 32) != 0) null else cancelAction
            val room = presenter.room
            val dataChannel = presenter.dataChannel
            val view = presenter.mView
            var restoreInfo: LinkRestoreInfo? = null
            if (LinkRoomHolder.getCurrentRoom() != null) {
                val id = presenter.room.id
                val restoreState = LinkRestoreCache.get(id)
                if (restoreState != null) {
                    restoreInfo = LinkRestoreInfo(restoreState)
                }
            }
            FeatureFlags80.requestPermission(room, dataChannel, view, type, false, null, null, confirm, cancel, restoreInfo)
        }
    }
}
