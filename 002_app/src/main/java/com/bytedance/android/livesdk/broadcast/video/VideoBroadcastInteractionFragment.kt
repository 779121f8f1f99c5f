package com.bytedance.android.livesdk.broadcast.video

import app.ui.AccessRecallListener
import app.ui.ActivityBinder
import app.ui.helpers.AudioDeviceState
import app.ui.BarrageTouchView
import app.ui.BizType
import app.ui.helpers.BluetoothProfileListener
import app.ui.helpers.BoardsEffectHelperImpl
import app.ui.helpers.BoardsModeManager
import app.ui.BroadcastInteractionPresenter
import app.ui.helpers.BroadcastOptSwitch
import app.ui.helpers.BroadcastResourceCleaner
import app.ui.BroadcastStatusBar
import app.ui.CampaignCenterCallback
import app.ui.helpers.CancelClickListener
import app.ui.ChannelCallback
import app.ui.helpers.CommunityFlag
import app.ui.helpers.DisposableBag
import app.ui.helpers.DrawGuessBridge
import app.ui.EffectGestureHandler
import app.ui.EffectLoadCallback
import app.ui.helpers.EffectTouchInterceptor
import app.ui.helpers.EffectViewUtils
import app.ui.helpers.FragmentWidgetRegistry
import app.ui.GestureEventDispatcher
import app.ui.helpers.GestureInfo
import app.ui.helpers.GestureLayout
import app.ui.helpers.GestureLayoutCallback
import app.ui.GuestBgState
import app.ui.GuestLayoutContainerHelper
import app.ui.HeadsetReceiver
import app.ui.helpers.HostActivity
import app.ui.helpers.InsetsApplyListener
import app.ui.helpers.InsetsConstraintLayout
import app.ui.InteractDialogManager
import app.ui.helpers.InteractionDelegate
import app.ui.helpers.LayerElementIds
import app.ui.helpers.LayeredLayout
import app.ui.LayoutInflateHelper
import app.ui.LinkControlCallback
import app.ui.helpers.LinkControlListener
import app.ui.helpers.LinkCrossGuestBgView
import app.ui.LinkInteractionHandler
import app.ui.helpers.LinkLogger
import app.ui.LiveCenterContainerView
import app.ui.helpers.LiveGameEffectManager
import app.ui.helpers.LiveGoalLogReporter
import app.ui.LiveGoalManager
import app.ui.helpers.LiveLog
import app.ui.helpers.LiveMonitorCenter
import app.ui.helpers.LivePreferences
import app.ui.LiveRole
import app.ui.LiveRoomCallbacks
import app.ui.LiveRoomViewProvider
import app.ui.helpers.LiveServices
import app.ui.helpers.LiveStreamProvider
import app.ui.helpers.MainHandlerHelper
import app.ui.helpers.MainThreadExecutor
import app.ui.helpers.MessageManagerChannel
import app.ui.helpers.MessageType
import app.ui.helpers.MultiGuestLayoutHelper
import app.ui.helpers.MultiLiveSettingsStore
import app.ui.helpers.MultiTouchTracker
import app.ui.helpers.PanelSwipeHandler
import app.ui.PauseLiveCallback
import app.ui.helpers.PermissionState
import app.ui.helpers.PickResult
import app.ui.PublicScreenDelayFirstMsgHandler
import app.ui.helpers.ResourceUtils
import app.ui.RestartCapsuleHandler
import app.ui.RestartLiveHandler
import app.ui.RoomBaseInfoParams
import app.ui.helpers.RoomDataKey
import app.ui.helpers.RoomFunctionViewModelChannel
import app.ui.RoomStatusUtil
import app.ui.RtlAwareView
import app.ui.helpers.ServiceLocator
import app.ui.helpers.SessionContainerView
import app.ui.helpers.SessionProvider
import app.ui.helpers.StartupReporter
import app.ui.helpers.StartupTaskScheduler
import app.ui.StartupTimeKey
import app.ui.StartupTimeRecord
import app.ui.helpers.StatusBarAudioTipsState
import app.ui.helpers.StatusBarNetTipsState
import app.ui.helpers.StickerLayerElement
import app.ui.helpers.StyledTextView
import app.ui.ToastUtils
import app.ui.helpers.ToolbarButton
import app.ui.TouchContainerView
import app.ui.helpers.TouchGestureHandler
import app.ui.helpers.TtlhAdaptiveCallback
import app.ui.UltimateInflater
import app.ui.VideoNetworkStatusListener
import app.ui.helpers.ViewExtensions
import app.ui.helpers.ViewFragmentBinder
import app.ui.helpers.ViewHooks
import app.ui.ViewInsetsHelper
import app.ui.ViewVisibility
import app.ui.VisibilityAnimator
import app.ui.WidgetManagerRegistry
import app.ui.helpers.WidgetViewBinder

import Y.ARunnableS113S0100000_17_I1
import Y.ARunnableS18S0101000_17_I1
import Y.ARunnableS68S0200000_17_I1
import Y.AUListenerS250S0100000_17_I1

import android.animation.ValueAnimator
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.content.MutableContextWrapper
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner

import com.bytedance.android.live.LiveShareToStoryPublishResultEvent
import com.bytedance.android.live.broadcast.api.NetworkStatus
import com.bytedance.android.live.broadcast.api.NetworkStatusV3
import com.bytedance.android.live.broadcast.api.RestartLiveFromSettingEvent
import com.bytedance.android.live.broadcast.api.StartPushStreamChannel
import com.bytedance.android.live.broadcast.api.ZoomCameraScaleEvent
import com.bytedance.android.live.broadcast.api.log.BroadcastTimeLog
import com.bytedance.android.live.copyrightreview.helper.CopyrightViolationHelper
import com.bytedance.android.live.dynamicstrategy.AudienceCountChannel
import com.bytedance.android.live.dynamicstrategy.IEPIStrategyService
import com.bytedance.android.live.dynamicstrategy.RoomBaseInfoParamsChannel
import com.bytedance.android.live.effect.api.ActionEvent
import com.bytedance.android.live.effect.api.IEffectService
import com.bytedance.android.live.effect.api.LiveGameEffectFetchFailedEvent
import com.bytedance.android.live.effect.api.LiveGameEffectFetchedChannel
import com.bytedance.android.live.effect.api.LiveGoalEffectChannel
import com.bytedance.android.live.effect.api.LiveGoalOverlayEvent
import com.bytedance.android.live.effect.api.MoveLiveGoalEffectEvent
import com.bytedance.android.live.effect.api.OpenLiveGoalPanelChannel
import com.bytedance.android.live.function.IRoomFunctionService
import com.bytedance.android.live.gift.IGiftService
import com.bytedance.android.live.interaction.drawguess.DrawGuessCaptureImageChannel
import com.bytedance.android.live.interaction.drawguess.DrawGuessExitGameEvent
import com.bytedance.android.live.interaction.drawguess.DrawGuessFreelyStartChannel
import com.bytedance.android.live.interaction.drawguess.DrawGuessIsCountingDownRoundStart
import com.bytedance.android.live.interaction.drawguess.DrawGuessStartGameEvent
import com.bytedance.android.live.interaction.drawguess.OnlySetDrawGuessStartGameEvent
import com.bytedance.android.live.liveinteract.api.BaseLinkControlWidget
import com.bytedance.android.live.liveinteract.api.CoHostPermissionCheckEvent
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.liveinteract.api.LinkCrossRoomStateChangeEvent
import com.bytedance.android.live.liveinteract.api.LinkRandomLinkMicChangeTipTextEvent
import com.bytedance.android.live.liveinteract.linkroom.widget.LinkControlWidget
import com.bytedance.android.live.publicscreen.api.IPublicScreenService
import com.bytedance.android.live.publicscreen.api.PublicScreenFirstMessageShownChannel
import com.bytedance.android.live.room.GlobalMultiLiveSettingChangeEvent
import com.bytedance.android.live.slot.LiveGlobalECShopShowEvent
import com.bytedance.android.livesdk.IBarrageService
import com.bytedance.android.livesdk.broadcast.CountDownFinishEvent
import com.bytedance.android.livesdk.broadcast.CountDownFinishOpt
import com.bytedance.android.livesdk.broadcast.LiveCenterCueEvent
import com.bytedance.android.livesdk.broadcast.RestartLiveEvent
import com.bytedance.android.livesdk.broadcast.RestartLiveThreshold
import com.bytedance.android.livesdk.broadcast.StartLiveEvent
import com.bytedance.android.livesdk.broadcast.interaction.widget.BroadcastFilterStyleWidget
import com.bytedance.android.livesdk.broadcast.interaction.widget.debug.PickResultChannel
import com.bytedance.android.livesdk.broadcast.interaction.widget.netspeed.NetSpeedMonitorWidget
import com.bytedance.android.livesdk.broadcast.setting.BroadcastWidgetLoadOptSetting
import com.bytedance.android.livesdk.broadcast.utils.LiveAudioDevicesDetector
import com.bytedance.android.livesdk.broadcast.video.layer.VideoLayeredElementManager
import com.bytedance.android.livesdk.comp.api.performance.IPerformanceService
import com.bytedance.android.livesdk.dataChannel.AiCoachNpcLoadChannel
import com.bytedance.android.livesdk.dataChannel.BroadcastAudioStatus
import com.bytedance.android.livesdk.dataChannel.HideInteractionEvent
import com.bytedance.android.livesdk.dataChannel.LiveCenterAlpha
import com.bytedance.android.livesdk.dataChannel.LiveCenterStatusChannel
import com.bytedance.android.livesdk.dataChannel.LiveExtendedScreenStatus
import com.bytedance.android.livesdk.dataChannel.LiveModeChannel
import com.bytedance.android.livesdk.dataChannel.LopUnlockEvent
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.dataChannel.StickerCancelChannel
import com.bytedance.android.livesdk.dataChannel.StickerSelectedEvent
import com.bytedance.android.livesdk.livesetting.broadcast.BroadcastShareLiveToStorySetting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveAiCoachToolbarEntranceSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveAnchorDebugInfoSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveBroadcastCpuOptSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveBroadcastWidgetBatchLoad
import com.bytedance.android.livesdk.livesetting.broadcast.LiveExposureOptSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveLOP0OptSetting
import com.bytedance.android.livesdk.livesetting.broadcast.OptGoLiveBluetoothPermissionRequestSetting
import com.bytedance.android.livesdk.livesetting.broadcast.OptimizeEffectGestureSetting
import com.bytedance.android.livesdk.livesetting.broadcast.RestartLiveSetting
import com.bytedance.android.livesdk.livesetting.broadcast.TTLHStageNetworkOptV2Setting
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestLiveCenterFixSetting
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCohostBroadcastInflateOptSetting
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.BugFixLayoutContainerLayerSetting
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LinkMicBugFixLayoutContainerSizeSetting
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LinkMicMgPreviewLivePageSetting
import com.bytedance.android.livesdk.livesetting.other.LiveAnchorStrategyParamsSwitchSetting
import com.bytedance.android.livesdk.livesetting.performance.LiveBroadcastPerfAutoAdaptiveTTLH
import com.bytedance.android.livesdk.livesetting.performance.LiveGoal2GreenScreenSetting
import com.bytedance.android.livesdk.livesetting.performance.LiveHostAutoAdaptiveParams
import com.bytedance.android.livesdk.livesetting.performance.LiveHostPerfAutoAdaptiveSetting
import com.bytedance.android.livesdk.livesetting.performance.LiveUltimateInflateSwitchSetting
import com.bytedance.android.livesdk.livesetting.publicscreen.LivePublicScreenBgDelayFirstMsgAnchorSetting
import com.bytedance.android.livesdk.livesetting.publicscreen.LivePublicScreenShadowOptimizationAnchorSetting
import com.bytedance.android.livesdk.model.message.RemindMessage
import com.bytedance.android.livesdk.performance.RealtimePerfScoreSettings
import com.bytedance.android.livesdk.rank.api.IRankService
import com.bytedance.android.livesdk.revenue.level.api.service.IFansClubService
import com.bytedance.android.livesdk.ui.BaseFragment
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.bytedance.android.livesdkapi.host.IHostNetwork
import com.bytedance.android.message.IMessageService
import com.bytedance.android.widget.Widget
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.ies.sdk.widgets.LayeredWidgetManager
import com.bytedance.ies.sdk.widgets.LayeredWidgetManagerV2
import com.bytedance.ies.sdk.widgets.LiveRecyclableWidget
import com.bytedance.ies.sdk.widgets.LiveWidgetNonOpProvider
import com.bytedance.ies.sdk.widgets.WidgetCreateTimeUtil
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.ugc.live.sdk.message.interfaces.IMessageManager

import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.jvm.internal.AFwS138S0000000_17_I1
import kotlin.jvm.internal.AFwS180S0000000_17_I1
import kotlin.jvm.internal.AwS515S0100000_12_I1
import kotlin.jvm.internal.AwS520S0100000_17_I1
import kotlin.jvm.internal.AwS551S0100000_17_I1

import online.lihon.tiktok.R

class VideoBroadcastInteractionFragment : BaseFragment(), SessionProvider, LiveRoomCallbacks, LiveRoomViewProvider {
    var touchLayer: LayeredLayout? = null
    var liveTipView: StyledTextView? = null
    var touchContainer: TouchContainerView? = null
    var crossGuestBgView: LinkCrossGuestBgView? = null
    var pauseLiveBgView: View? = null
    var captchaLiveBgView: View? = null
    var linkLayoutContainerFixed: FrameLayout? = null
    var linkLayoutContainer: FrameLayout? = null
    var previewContainer: FrameLayout? = null
    var sessionContainer: SessionContainerView? = null
    var barrageTouchView: BarrageTouchView? = null

    var pendingStartLive = false
    var pendingRestart = false
    var layoutReadyFlag = false
    var linkControlListener: LinkControlListener? = null
    var linkControlWidget: BaseLinkControlWidget? = null
    var netSpeedMonitorWidget: NetSpeedMonitorWidget? = null

    var linkLayoutVisible = false

    var leftWidget: LiveRecyclableWidget? = null
    var rightPanelWidget: LiveRecyclableWidget? = null
    var bottomPanelWidget: LiveRecyclableWidget? = null
    var broadcastStatusBar: BroadcastStatusBar? = null
    var contentLayer: LayeredLayout? = null
    var interactionPresenter: BroadcastInteractionPresenter? = null
    lateinit var dataChannel: DataChannel
    lateinit var layeredWidgetManager: LayeredWidgetManager
    lateinit var room: Room
    lateinit var interactDialogManager: InteractDialogManager
    lateinit var channelCallback: ChannelCallback
    var pendingRunnable: Runnable? = null
    var liveCenterContainer: LiveCenterContainerView? = null
    var gestureLayout: GestureLayout? = null
    var layeredElementManager: VideoLayeredElementManager? = null
    var gestureEventDispatcher: GestureEventDispatcher? = null
    var effectGestureHandler: EffectGestureHandler? = null
    var effectGestureHandlerAlt: EffectGestureHandler? = null
    var touchGestureHandler: TouchGestureHandler? = null
    var linkInteractionHandler: LinkInteractionHandler? = null
    var giftPanelHandler: PanelSwipeHandler? = null
    var secondaryPanelHandler: PanelSwipeHandler? = null
    var widgetViewBinder: WidgetViewBinder? = null
    var restartRunnable: ARunnableS18S0101000_17_I1? = null
    var cohostStubView: ViewStub? = null
    var crossGuestBgLayout: LinkCrossGuestBgView? = null
    var mosaicTextView: TextView? = null
    var liveWidget: LiveRecyclableWidget? = null
    var rtlAwareView: RtlAwareView? = null
    var restartLiveHandler: RestartLiveHandler? = null
    var networkChangeObserver: VideoNetworkStatusListener? = null
    var pendingFlagA: Boolean = false
    var pendingFlagB: Boolean = false

    var bottomContainer: ViewGroup? = null
    var rightContainer: ViewGroup? = null
    var topContainer: ViewGroup? = null
    @Volatile
    var isViewAttached = false
    val isPausedFlag = AtomicBoolean(false)
    val disposables = DisposableBag()
    val headsetReceiverLazy: Lazy<Any?> = lazy(AFwS138S0000000_17_I1.`get$arr$`(119))
    val copyrightHelperLazy: Lazy<Any?> = lazy(AwS520S0100000_17_I1(this, 275))
    val widgetCreateTimeUtil = WidgetCreateTimeUtil(null)
    val zoomAnimatorLazy: Lazy<Any?> = lazy(AFwS138S0000000_17_I1.`get$arr$`(118))
    var firstResume = true
    val propsFetchTimeout: Int = 30

    companion object {
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiA/LSR9KjcjKCswKTY4ZzHELIOSk6LCAjZxk6LCAjCz08KSEvKDwnASs4LD0yKzElJiEVOiQrJCo9PA=="

        // Whether the raw touch position lies within the group's on-screen bounds.
        @JvmStatic
        fun isTouchInside(event: MotionEvent, group: ViewGroup): Boolean {
            val location = IntArray(2)
            group.getLocationOnScreen(location)
            val left = location[0]
            val top = location[1]
            val width = group.width
            val height = group.height
            val rawX = event.rawX
            val rawY = event.rawY
            return rawX >= left && rawX <= left + width && rawY >= top && rawY <= top + height
        }
    }

    override fun onSizeChanged(width: Int, height: Int) {
        if (BroadcastOptSwitch.isEnabled()) {
            dataChannel.post(
                BroadcastAudioStatus::class.java,
                Pair(width, height)
            )
        }
    }

    fun findCrossGuestBgView(): LinkCrossGuestBgView? {
        return crossGuestBgView ?: view?.findViewById<LinkCrossGuestBgView>(R.id.c28)
            .also { crossGuestBgView = it }
    }

    override fun provideLayeredWidgetManager(): LayeredWidgetManager {
        return layeredWidgetManager
    }

    fun findLiveTipView(): StyledTextView? {
        return liveTipView ?: view?.findViewById<StyledTextView>(R.id.cq8)
            .also { liveTipView = it }
    }

    fun findPreviewContainer(): FrameLayout? {
        return previewContainer ?: view?.findViewById<FrameLayout>(R.id.li2)
            .also { previewContainer = it }
    }

    fun findLinkLayoutContainer(): FrameLayout? {
        return if (LinkMicBugFixLayoutContainerSizeSetting.isEnable()) {
            linkLayoutContainerFixed ?: view?.findViewById<FrameLayout>(R.id.pep)
                .also { linkLayoutContainerFixed = it }
        } else {
            linkLayoutContainerFixed ?: view?.findViewById<FrameLayout>(R.id.pem)
                .also { linkLayoutContainerFixed = it }
        }
    }

    override fun createInteractionDelegate(): InteractionDelegate {
        return InteractionDelegate(this)
    }

    fun findTouchContainer(): TouchContainerView? {
        return touchContainer ?: view?.findViewById<TouchContainerView>(R.id.tf2)
            .also { touchContainer = it }
    }

    fun hideWidgets() {
        leftWidget?.hide()
        rightPanelWidget?.hide()
        bottomPanelWidget?.hide()

        layeredElementManager?.layeredElementContext
            ?.getConstraintPropertyById(LayerElementIds.HIDE_MASK)
            ?.visibility(View.VISIBLE)

        liveCenterContainer?.setBlockTouchEvent(false)

        val element = layeredElementManager?.getElementById(LayerElementIds.STICKER) as StickerLayerElement?
        if (element != null && element.isDimmed) {
            val property = element.elementContext.getConstraintPropertyById(element.id)
            element.isDimmed = false
            if (property != null) {
                val animator = element.alphaAnimator.value
                animator.cancel()
                animator.removeAllUpdateListeners()
                animator.setFloatValues(property.alpha(), 1f)
                animator.addUpdateListener(AUListenerS250S0100000_17_I1(property, 12))
                animator.start()
            }
        }
    }

    override fun getInteractionAction(m: GuestBgState?): (() -> Unit)? {
        return when (m) {
            GuestBgState.SET_BOTTOM_PARAM -> null
            GuestBgState.POST_CROSS_GUEST_BG_UPDATE -> AwS520S0100000_17_I1(this, 276)
            GuestBgState.INFLATE_GUEST_BG_STUB -> AwS520S0100000_17_I1(this, 277)
            else -> null
        }
    }

    fun disposePresenterSubscriptions() {
        val presenter = interactionPresenter
        if (presenter != null) {
            presenter.dataChannel.emit(HideInteractionEvent::class.java)
            val subscription = presenter.messagePresenter?.subscription
            if (subscription != null) {
                subscription.disposable.dispose()
                subscription.timer?.cancel()
            }
        }
    }

    override fun getSession(): SessionContainerView? {
        return sessionContainer ?: view?.findViewById<SessionContainerView>(R.id.x9w)
            .also { sessionContainer = it }
    }

    fun postCrossGuestBgUpdate() {
        if (LiveCohostBroadcastInflateOptSetting.isEnable()) {
            val bgView = crossGuestBgLayout
            if (bgView != null) {
                HandlerHook.viewPost(bgView, ARunnableS68S0200000_17_I1(this, bgView, 25))
            }
        } else {
            val bgView = findCrossGuestBgView()
            if (bgView != null) {
                HandlerHook.viewPost(bgView, ARunnableS113S0100000_17_I1(this, 134))
            }
        }
    }

    override fun sendNetworkStatusV3(hdProgressiveState: Int) {
        if (BroadcastOptSwitch.isEnabled()) {
            dataChannel.put(NetworkStatusV3::class.java, hdProgressiveState)
        }
    }

    override fun provideGestureLayout(): GestureLayout? = gestureLayout

    fun loadLinkControlWidget() {
        if (linkControlWidget != null) {
            return
        }

        val manager = LiveServices.linkService().getLinkControlManager()
        manager?.setListener(linkControlListener)
        val widget: LinkControlWidget? = manager?.createWidget(LinkControlCallback(this, manager))
        linkControlWidget = widget
        layeredWidgetManager.load(R.id.li8, widget)
        LinkLogger.log(
            12,
            buildLogTag("multi_init", 1217),
            "AnchorSide LinkControlWidgetWidget loaded", null, null
        )
    }

    fun buildLogTag(token: String, line: Int): String = "${BizType.BIZ.value}_multi_init_$line"

    override fun onLiveStarted() {
        postWhenViewReady(pendingRunnable)

        // Record the room id and start time unless this room was already recorded earlier
        val currentTime = SystemClock.elapsedRealtime()
        val lastEnterRoomTime = LivePreferences.lastEnterRoomTime
        val lastReportTime = lastEnterRoomTime.get()
        run {
            if (room.id > 0L) {
                val lastRoomId = LivePreferences.lastEnterRoomId.get()
                if (lastRoomId != null && room.id == lastRoomId) {
                    val time: Long = lastReportTime
                    if (1L <= time && time < currentTime) {
                        return@run
                    }
                }
            }
            LivePreferences.lastEnterRoomId.set(room.id)
            lastEnterRoomTime.set(currentTime)
        }

        val repository = ServiceLocator.getService(IRoomFunctionService::class.java).getMetricsRecorder(dataChannel)
        if (repository != null) {
            LiveMonitorCenter.attachRecorder(repository)
            ServiceLocator.getService(IGiftService::class.java).overloadScoreRetriever.attach(repository)
            if (LiveAnchorStrategyParamsSwitchSetting.getValue().switch_) {
                ServiceLocator.getService(IEPIStrategyService::class.java).start(dataChannel)
                val strategyMetric = ServiceLocator.getService(IEPIStrategyService::class.java).getStrategyMetric(dataChannel)
                if (strategyMetric != null) {
                    repository.addMetric(strategyMetric)
                }
                ServiceLocator.getService(IMessageService::class.java).keepPerfMetricForReport(repository)
                ServiceLocator.getService(IEPIStrategyService::class.java).bindChannel(dataChannel)
                val serverDeviceId = ServiceLocator.getService(IHostAppContext::class.java).serverDeviceId ?: ""
                dataChannel.put(
                    RoomBaseInfoParamsChannel::class.java,
                    RoomBaseInfoParams(
                        room.id,
                        UserService.getInstance().user().currentUserId,
                        serverDeviceId,
                        RoomStatusUtil.isFlagged(room),
                        room.liveRoomMode,
                        room.ownerUserId,
                        LiveRole.ANCHOR
                    )
                )
                dataChannel.put(AudienceCountChannel::class.java, room.userCount)

                val publicScreenService = ServiceLocator.getService(IPublicScreenService::class.java)
                publicScreenService.bindStrategyChannel(dataChannel)
            }

            repository.start()
            if (RealtimePerfScoreSettings.isUploadServer()) {
                val perfScoreCalculator =
                    ServiceLocator.getService(IPerformanceService::class.java)
                        .createPerfScoreMetric(room.id)
                repository.addMetric(perfScoreCalculator)
            }
        }
        LiveServices.effectService().liveEffectController.onBroadcastStart()
        val cameraOptionManager = LiveStreamProvider.getStreamEngine(false, null, false)
        val isEnter2hTarget = cameraOptionManager?.config?.isAutoAdaptiveEnabled() ?: false
        if (LiveBroadcastPerfAutoAdaptiveTTLH.enable || LiveHostPerfAutoAdaptiveSetting.enable() || isEnter2hTarget) {
            LiveHostAutoAdaptiveParams.setLiveHost(true)
            val autoAdaptiveEventCenter =
                ServiceLocator.getService(IPerformanceService::class.java).getAutoAdaptiveEventCenter()
            autoAdaptiveEventCenter.init(this, dataChannel, LiveHostPerfAutoAdaptiveSetting.enable())
            if (LiveBroadcastPerfAutoAdaptiveTTLH.enable) {
                autoAdaptiveEventCenter.setTtlhCallback(TtlhAdaptiveCallback(this))
            }
            autoAdaptiveEventCenter.start()
        }

        val barrageHandler = ServiceLocator.getService(IBarrageService::class.java).getBarrageController(room.id)
        if (barrageHandler != null) {
            val touchViews = ArrayList<BarrageTouchView?>()
            touchViews.add(barrageTouchView ?: view?.findViewById<BarrageTouchView>(R.id.tf6).also {
                barrageTouchView = it
            })
            barrageHandler.setTouchViews(touchViews)
            for (touchView in touchViews) {
                if (touchView != null) {
                    val listener = barrageHandler.getTouchListener()
                    if (listener != null) {
                        touchView.touchListeners.add(listener)
                    }
                }
            }
        }

        CommunityFlag.COMMUNITY_FLAG_COMMENT_SETTING.setValid(true)
        CommunityFlag.COMMUNITY_FLAG_COMMENT_FILTER.setValid(true)
        CommunityFlag.COMMUNITY_FLAG_FILTERED_ENTRANCE.setValid(true)
        gestureEventDispatcher = GestureEventDispatcher(dataChannel)

        val globalRoom = DataChannelGlobal.INSTANCE.get(RoomDataKey::class.java) as Room?
        val permission = globalRoom?.mRoomAuthStatus?.anchorLevelPermission
        if (LiveLOP0OptSetting.enable()) {
            if (permission != null && permission.pictionary == PermissionState.ON.value) {
                this.effectGestureHandler = EffectGestureHandler(context, dataChannel, if (OptimizeEffectGestureSetting.enable()) 3 else 1)
            }
        } else {
            this.effectGestureHandler = EffectGestureHandler(context, dataChannel, if (OptimizeEffectGestureSetting.enable()) 3 else 1)
        }
        this.effectGestureHandlerAlt = EffectGestureHandler(context, dataChannel, if (OptimizeEffectGestureSetting.enable()) 4 else 2)

        this.linkInteractionHandler = LinkInteractionHandler(
            context, dataChannel, if (OptimizeEffectGestureSetting.enable()) 5 else 3, this,
            touchLayer ?: view?.findViewById<LayeredLayout>(R.id.qu8).also { touchLayer = it }
        )
        this.touchGestureHandler = TouchGestureHandler(context, dataChannel, if (OptimizeEffectGestureSetting.enable()) 6 else 4, this)

        this.giftPanelHandler = PanelSwipeHandler(gestureLayout, if (!OptimizeEffectGestureSetting.enable()) 6 else 1, AwS551S0100000_17_I1(this, 890))
        this.secondaryPanelHandler = PanelSwipeHandler(gestureLayout, 5, AwS551S0100000_17_I1(this, 892))
        this.gestureEventDispatcher?.addHandler(effectGestureHandler)
        this.gestureEventDispatcher?.addHandler(effectGestureHandlerAlt)
        this.gestureEventDispatcher?.addHandler(linkInteractionHandler)
        this.gestureEventDispatcher?.addHandler(touchGestureHandler)
        this.gestureEventDispatcher?.addHandler(giftPanelHandler)
        this.gestureEventDispatcher?.addHandler(secondaryPanelHandler)
        liveCenterContainer?.setGestureDetectLayout(gestureLayout)
        gestureLayout?.setTouchEventInterceptor(EffectTouchInterceptor)

        broadcastStatusBar = context?.let {
            BroadcastStatusBar(it)
        }
        broadcastStatusBar?.setDataChannel(dataChannel)

        val container: ViewGroup? = if (LiveExposureOptSetting.enable()) gestureLayout else contentLayer
        container?.addView(
            broadcastStatusBar,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        val callbackLayout: LayeredLayout? = if (LiveExposureOptSetting.enable()) gestureLayout else contentLayer
        if (callbackLayout != null) {
            touchGestureHandler?.layoutCallback = GestureLayoutCallback(this, callbackLayout)
        }

        if (!TTLHStageNetworkOptV2Setting.groupV2()) {
            // observe network status changes
            networkChangeObserver = VideoNetworkStatusListener(this)
            ServiceLocator.getService(IHostNetwork::class.java).observerNetworkChange(networkChangeObserver)
        }

        if (mStatusActive) {
            var widget: Widget? = null
            val holder = FragmentWidgetRegistry.of(this).widgetHolder
            if (holder != null) {
                val record = holder.widgets.values.toList().firstOrNull {
                    it.widgetClass == BroadcastFilterStyleWidget::class.java
                }
                if (record != null) {
                    widget = record.widget
                }
            }
            if (widget is BroadcastFilterStyleWidget) {
                ViewExtensions.refreshView(widget.filterStyleView)
            }
        }
    }

    fun registerGameEffectChannels() {
        val channel = dataChannel
        channel.observe(this, LiveGameEffectFetchedChannel::class.java, AFwS180S0000000_17_I1.`get$arr$`(40))
        channel.observe(this, LiveGameEffectFetchFailedEvent::class.java, AFwS180S0000000_17_I1.`get$arr$`(41))
        channel.observe(this, DrawGuessStartGameEvent::class.java, AwS551S0100000_17_I1(this, 574))
        channel.observe(this, OnlySetDrawGuessStartGameEvent::class.java, AwS551S0100000_17_I1(this, 576))
        channel.observe(this, DrawGuessExitGameEvent::class.java, AwS551S0100000_17_I1(this, 578))
        channel.observe(this, DrawGuessIsCountingDownRoundStart::class.java, AwS551S0100000_17_I1(this, 580))
        channel.observe(this, DrawGuessFreelyStartChannel::class.java, AwS551S0100000_17_I1(this, 582))
        ServiceLocator.getService(IEffectService::class.java)
            .liveEffectDataProvider.bindDataChannel(dataChannel)
        LiveServices.drawGuessService().resetState()
        DrawGuessBridge.onStartRequest = AwS520S0100000_17_I1(this, 278)
    }

    override fun getRootView(): View? {
        return mosaicTextView
    }

    fun onCountDownFinished() {
        dataChannel.emit(CountDownFinishEvent::class.java)
        if (!isPausedFlag.get()) {
            dataChannel.emit(StartLiveEvent::class.java)
            return
        }
        pendingStartLive = true
    }

    fun postWhenViewReady(runnable: Runnable?) {
        if (view != null && runnable != null) {
            pendingRunnable = null
            val rootView = view
            if (rootView != null) {
                HandlerHook.viewPost(rootView, ARunnableS113S0100000_17_I1(runnable, 133))
            }
            return
        }
        pendingRunnable = runnable
    }

    fun registerDataChannelEvents() {
        val channel = dataChannel
        channel.observeEvent(this, StartPushStreamChannel::class.java, AwS551S0100000_17_I1(this, 572))
        channel.observeEvent(this, LinkCrossRoomStateChangeEvent::class.java, AwS551S0100000_17_I1(this, 573))
        channel.subscribe(LinkRandomLinkMicChangeTipTextEvent::class.java, this, AwS551S0100000_17_I1(this, 575))
        channel.observe(this, DrawGuessCaptureImageChannel::class.java, AwS551S0100000_17_I1(this, 577))
        channel.observeEvent(this, StickerSelectedEvent::class.java, AwS551S0100000_17_I1(this, 579))
        channel.observeEvent(this, StickerCancelChannel::class.java, AwS551S0100000_17_I1(this, 581))
        channel.observe(this, LiveGoalEffectChannel::class.java, AFwS180S0000000_17_I1.`get$arr$`(42))
        channel.observe(this, MoveLiveGoalEffectEvent::class.java, AFwS180S0000000_17_I1.`get$arr$`(43))
        channel.observe(this, LiveCenterAlpha::class.java, AwS551S0100000_17_I1(this, 566))
        channel.observe(this, LiveCenterStatusChannel::class.java, AwS551S0100000_17_I1(this, 567))
        channel.observe(this, LiveExtendedScreenStatus::class.java, AwS551S0100000_17_I1(this, 568))
        channel.observe(this, LiveCenterCueEvent::class.java, AwS551S0100000_17_I1(this, 569))

        val global = DataChannelGlobal.INSTANCE
        global.observe(this, this, LopUnlockEvent::class.java, AwS551S0100000_17_I1(this, 570))

        val globalRoom = global.get(RoomDataKey::class.java) as Room?
        val permission = globalRoom?.mRoomAuthStatus?.anchorLevelPermission
        if (!room.roomStickerList.isEmpty()) {
            // Stickers are fetched unless the room needs a sticker permission the anchor lacks
            if (room.cppVersion != 1 || permission != null && permission.sticker == PermissionState.ON.value) {
                StartupTaskScheduler.schedule(
                    "video_fetch_room_props",
                    propsFetchTimeout,
                    null,
                    AwS515S0100000_12_I1(dataChannel, 157),
                    52
                )
                StartupTaskScheduler.schedule(
                    "video_fetch_reward_effects",
                    0,
                    null,
                    AwS515S0100000_12_I1(dataChannel, 156),
                    62
                )
            }
        }

        if (LiveLOP0OptSetting.enable()) {
            if (permission != null && permission.pictionary == PermissionState.ON.value) {
                registerGameEffectChannels()
            }
        } else {
            registerGameEffectChannels()
        }

        val global1 = DataChannelGlobal.INSTANCE
        global1.observe(this, this, OpenLiveGoalPanelChannel::class.java, AwS551S0100000_17_I1(this, 571))

        val state = global1.get(StartupTimeKey::class.java) as StartupTimeRecord?
        if (state != null) {
            state.widgetsInitTime = System.currentTimeMillis()
            StartupReporter.report(dataChannel, true)
        }

        if (RestartLiveSetting.getConfig().enable) {
            val restartChannel = dataChannel
            val restartLiveHandler = RestartLiveHandler(restartChannel)
            if (RestartLiveSetting.getConfig().enableCapsule) {
                if (restartLiveHandler.capsuleHandler == null) {
                    restartLiveHandler.capsuleHandler = RestartCapsuleHandler(restartChannel)
                }
                val capsuleHandler = restartLiveHandler.capsuleHandler
                if (capsuleHandler != null) {
                    val handler = BPEAHandler(Looper.getMainLooper())
                    val detectTask = ARunnableS113S0100000_17_I1(capsuleHandler, 277)
                    ViewHooks.postDelayed(RestartLiveSetting.getConfig().startDetectTime, handler, detectTask)
                }
            }
            restartChannel.observe(null, RestartLiveFromSettingEvent::class.java, AwS551S0100000_17_I1(restartLiveHandler, 1008))
            restartChannel.observe(null, RestartLiveThreshold::class.java, AwS551S0100000_17_I1(restartLiveHandler, 1009))
            restartChannel.observe(null, RestartLiveEvent::class.java, AwS551S0100000_17_I1(restartLiveHandler, 1010))
            this.restartLiveHandler = restartLiveHandler
        }

        if (LiveAiCoachToolbarEntranceSetting.enable()) {
            dataChannel.observeEvent(this, AiCoachNpcLoadChannel::class.java, AwS551S0100000_17_I1(this, 902))
        }
    }

    fun bindDataChannel(dataChannel: DataChannel, callback: ChannelCallback) {
        this.dataChannel = dataChannel
        channelCallback = callback
        room = dataChannel.get(RoomChannel::class.java) as Room
        this.dataChannel.put(LiveModeChannel::class.java, LiveMode.VIDEO)
        AccessRecallListener.dataChannelRef = WeakReference(dataChannel)
        AccessRecallListener.messageManagerRef =
            WeakReference(dataChannel.get(MessageManagerChannel::class.java) as IMessageManager?)
        val messageManager = AccessRecallListener.messageManagerRef?.get()
        messageManager?.addMessageListener(MessageType.ACCESS_RECALL_MESSAGE.intType, AccessRecallListener)
        LiveServices.effectService().insertStickerManager?.init()

        val onRoomBound = AFwS138S0000000_17_I1.`get$arr$`(120)
        ServiceLocator.getService(IInteractService::class.java)
            .bindRoom(room, onRoomBound)
    }

    fun showWidgets() {
        if (layeredElementManager
                ?.layeredElementContext
                ?.getConstraintPropertyById(LayerElementIds.HIDE_MASK)
                ?.visibility() == View.GONE
        ) {
            return
        }

        leftWidget?.show()
        rightPanelWidget?.show()

        layeredElementManager?.layeredElementContext
            ?.getConstraintPropertyById(LayerElementIds.HIDE_MASK)
            ?.visibility(View.GONE)

        liveCenterContainer?.setBlockTouchEvent(true)

        val element = layeredElementManager?.getElementById(LayerElementIds.STICKER) as StickerLayerElement?
        if (element != null && !element.isDimmed) {
            val property = element.elementContext.getConstraintPropertyById(element.id)
            element.isDimmed = true
            if (property != null) {
                val animator = element.alphaAnimator.value
                animator.cancel()
                animator.removeAllUpdateListeners()
                animator.setFloatValues(property.alpha(), 0.5f)
                animator.addUpdateListener(AUListenerS250S0100000_17_I1(property, 11))
                animator.start()
            }
        }
    }

    fun showLinkCrossGuestBg() {
        if (LiveCohostBroadcastInflateOptSetting.isEnable()) {
            if (mStatusDestroyed) return
            if (crossGuestBgLayout == null) {
                LiveLog.info(
                    "VideoBroadcastInteractionFragment",
                    "showLinkCrossGuestBg constraint property = ${
                        layeredElementManager?.layeredElementContext?.getConstraintPropertyById(R.id.tlu)
                    }"
                )
                layeredElementManager?.layeredElementContext?.getConstraintPropertyById(R.id.tlu)
                    ?.let { property ->
                        val rect = ServiceLocator.getService(IInteractService::class.java)
                            ?.getGuestBgRect()
                        LiveLog.info(
                            "VideoBroadcastInteractionFragment",
                            "showLinkCrossGuestBg width = ${rect?.width()} top = ${rect?.top}"
                        )
                        property.constrainWidth(rect?.width() ?: 0)
                        property.constrainHeight(rect?.height() ?: 0)
                        property.margin(1, rect?.width() ?: 0)
                        property.margin(3, rect?.top ?: 0)
                        property.apply()
                    }
                cohostStubView = view?.findViewById(R.id.tlu)
                cohostStubView?.layoutResource = R.layout.i1x
                val stub = cohostStubView
                val bgLayout = (if (stub != null) ViewHooks.inflateStub(stub) else null) as LinkCrossGuestBgView
                crossGuestBgLayout = bgLayout
                LiveLog.info("LinkCrossGuestBgView", "lazyInflateView")
                ViewHooks.inflate(ViewHooks.layoutInflaterFrom(bgLayout.context), R.layout.i1v, bgLayout, true)
                bgLayout.tvTipTextFromXml?.setTextStyle(R.style.a9j)
                val cancelAction = bgLayout.cancelActionFromXml
                if (cancelAction != null) {
                    ViewHooks.setOnClickListener(cancelAction, CancelClickListener)
                }
                bgLayout.setDataChannel(dataChannel)
                bgLayout.setTipText(ResourceUtils.getString(2131842060))
            }
            crossGuestBgLayout?.let {
                val oldVisible = it.visibility
                it.visibility = View.VISIBLE
                VisibilityAnimator.notifyVisibilityChanged(
                    oldVisible,
                    View.VISIBLE,
                    it
                )
            }
        } else {
            val bgView = findCrossGuestBgView()
            if (bgView != null) {
                HandlerHook.viewPost(bgView, ARunnableS113S0100000_17_I1(this, 137))
            }
        }
    }

    fun switchMultiLiveLayout() {
        if (arguments?.getBoolean("is_one_tap_go_live", false) != true) {
            val service = ServiceLocator.getService(IInteractService::class.java)
            if (service == null || !service.isMultiLiveEnabled()) {
                return
            }
        }
        val settings = MultiLiveSettingsStore.getInstance().anchorPanelSettings
        if (settings != null) {
            val service = ServiceLocator.getService(IInteractService::class.java)
            val multiLiveEnabled = service != null && service.isMultiLiveEnabled()
            DataChannelGlobal.INSTANCE.emit(
                GlobalMultiLiveSettingChangeEvent::class.java,
                Pair(settings, multiLiveEnabled)
            )
        }
        LiveLog.warn(
            "MultiLiveAuto",
            "try to switch layout with ${MultiLiveSettingsStore.getInstance().anchorPanelSettings}"
        )
    }

    fun setBackgroundAlpha(alpha: Float) {
        var value = alpha
        if (value <= 0.01f && LiveServices.linkService().isInLiveCenter() && MultiGuestLiveCenterFixSetting.isEnable()) {
            value = 0.01f
        }
        val rootView = view
        if (rootView != null) {
            ViewHooks.setAlpha(rootView, value)
        }
    }

    override fun getFragment(): BaseFragment {
        return this
    }

    override fun postChannelTask() {
        val task = ARunnableS113S0100000_17_I1(this, 241)
        MainHandlerHelper.post(dataChannel, task)
    }

    override fun showInteractDialog() {
        interactDialogManager.show()
    }

    override fun loadToolbarButtons() {
        val context = context ?: return
        ToolbarButton.EFFECT.load(dataChannel, EffectLoadCallback(context, this))
        val activity = activity
        if (activity != null) {
            val owner = room.owner
            if (owner != null && owner.secret == 1) {
                ToolbarButton.SHARE.load(dataChannel, LiveServices.shareService().createPrivateShareBehavior())
                ToolbarButton.SHARE_IN_MORE.load(dataChannel, LiveServices.shareService().createPrivateShareBehavior())
            } else {
                ToolbarButton.SHARE.load(
                    dataChannel,
                    LiveServices.shareService().createShareBehavior(activity, context, LiveMode.VIDEO, this)
                )
                ToolbarButton.SHARE_IN_MORE.load(
                    dataChannel,
                    LiveServices.shareService().createShareBehavior(activity, context, LiveMode.VIDEO, this)
                )
            }
        }
        ToolbarButton.PAUSE_LIVE.load(dataChannel, PauseLiveCallback())
        ToolbarButton.CAMPAIGN_CENTER.load(dataChannel, CampaignCenterCallback(this))
    }

    override fun onRemindMessage(message: RemindMessage) {
        val noticeType = message.noticeType
        if (noticeType == 7 || noticeType == 6) {
            val copyRightHelper = copyrightHelperLazy.value as CopyrightViolationHelper
            copyRightHelper.handle(context, message, room, disposables)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        BroadcastTimeLog.log("timer_start", System.currentTimeMillis().toString())
        interactionPresenter?.onActivityCreated(savedInstanceState)
        if (!room.isStar()) {
            ViewVisibility.setVisibility(View.VISIBLE, contentLayer?.findViewById<View>(R.id.b5u))
        }

        if (OptGoLiveBluetoothPermissionRequestSetting.enable()) {
            MainThreadExecutor.runDelayed(ARunnableS113S0100000_17_I1(this, 135), null, 2000L)
        } else {
            MainThreadExecutor.runDelayed(ARunnableS113S0100000_17_I1(this, 136), null, 2000L)
        }

        dataChannel.observeEvent(
            null,
            CountDownFinishOpt::class.java,
            AwS551S0100000_17_I1(this, 583)
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 40003 && ServiceLocator.getService(IHostAppContext::class.java).isOffline) {
            dataChannel.put(PickResultChannel::class.java, PickResult(resultCode, data))
        } else {
            interactionPresenter?.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onBackPressed(): Boolean {
        interactionPresenter?.onBackPressed()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val startupRecord = DataChannelGlobal.INSTANCE.get(StartupTimeKey::class.java) as StartupTimeRecord?
        if (startupRecord != null) {
            startupRecord.fragmentCreateTime = System.currentTimeMillis()
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View = if (LiveUltimateInflateSwitchSetting.getValue()) {
            UltimateInflater.inflate(inflater.context, R.layout.goy, container, false)
        } else {
            LayoutInflateHelper.inflate(R.layout.goy, container)
        }
        val binder = WidgetViewBinder(dataChannel)
        widgetViewBinder = binder
        binder.bind(view, viewLifecycleOwner)
        ViewFragmentBinder.bind(view, this)
        runCatching {
            ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
            ViewTreeViewModelStoreOwner.set(view, this)
            view.setTag(R.id.view_tree_saved_state_registry_owner, this)
            ActivityBinder.bind(activity as? HostActivity)
        }
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        LiveHostAutoAdaptiveParams.setLiveHost(false)
        ServiceLocator.getService(IHostNetwork::class.java).removeNetworkChangeObserver(networkChangeObserver)
        networkChangeObserver = null
        LiveMonitorCenter.release()
        ServiceLocator.getService(IEffectService::class.java).liveGameEffectHelper
        LiveGameEffectManager.stop()
        ServiceLocator.getService(IEffectService::class.java).liveGoalLogHelper
        LiveGoalLogReporter.report(dataChannel, true)
        ServiceLocator.getService(IEffectService::class.java).liveGoalEffectHelper
        EffectViewUtils.detach(LiveGoalManager.overlayView, true)
        LiveGoalManager.reset(true)
        gestureEventDispatcher?.removeHandler(effectGestureHandler)
        gestureEventDispatcher?.removeHandler(effectGestureHandlerAlt)
        gestureEventDispatcher?.removeHandler(touchGestureHandler)
        gestureEventDispatcher?.removeHandler(linkInteractionHandler)
        gestureEventDispatcher?.removeHandler(giftPanelHandler)
        gestureEventDispatcher?.removeHandler(secondaryPanelHandler)

        isViewAttached = false
        bottomContainer = null
        rightContainer = null
        topContainer = null

        LiveServices.effectService().insertStickerManager?.release()

        dataChannel.removeObservers(this)
        interactionPresenter?.onDestroy()
        if (OptGoLiveBluetoothPermissionRequestSetting.enable()) {
            LiveAudioDevicesDetector.release()
        } else {
            try {
                context?.let { ViewHooks.unregisterReceiver(it, headsetReceiverLazy.value as HeadsetReceiver) }
            } catch (e: Exception) {
                LiveLog.error(
                    "VideoBroadcastInteractionFragment",
                    "unregisterHeadsetReceiver ${e.message}"
                )
            }
            BluetoothAdapter.getDefaultAdapter()
                ?.closeProfileProxy(2, BluetoothProfileListener)
        }
        BroadcastResourceCleaner.clear()
        BoardsModeManager.reset()
        AudioDeviceState.updateState(false, false, false)
        AudioDeviceState.optEnabled = false
        AudioDeviceState.setDataChannel(null)
        WidgetManagerRegistry.detach(layeredWidgetManager)
        WidgetManagerRegistry.unregister(2)

        if (LiveGoal2GreenScreenSetting.getEnable()) {
            ServiceLocator.getService(IEffectService::class.java).liveGoalEffectHelper
            LiveGoalManager.dataChannel = null
        }
        DataChannelGlobal.INSTANCE.removeObservers(this)
        AccessRecallListener.dataChannelRef = null
        val messageManager = AccessRecallListener.messageManagerRef?.get()
        messageManager?.removeMessageListener(AccessRecallListener)
        ServiceLocator.getService(IInteractService::class.java).unbindRoom(room)

        val cameraOptionManager = LiveStreamProvider.getStreamEngine(false, null, false)
        val isEnter2hTarget = cameraOptionManager?.config?.isAutoAdaptiveEnabled() ?: false
        if (LiveBroadcastPerfAutoAdaptiveTTLH.enable || LiveHostPerfAutoAdaptiveSetting.enable() || isEnter2hTarget) {
            val autoAdaptiveEventCenter =
                ServiceLocator.getService(IPerformanceService::class.java).getAutoAdaptiveEventCenter()
            autoAdaptiveEventCenter?.stop()
        }
        LiveHostPerfAutoAdaptiveSetting.setLiveHost(false)

        linkControlWidget?.let {
            layeredWidgetManager.unload(it)
            linkControlWidget = null
        }
        restartRunnable?.let {
            MainHandlerHelper.getMainHandler().removeCallbacks(it)
        }
        restartRunnable = null
        ServiceLocator.getService(IEffectService::class.java).boardsDisplayStateManager?.reset()
        ServiceLocator.getService(IEffectService::class.java).getEffectBoardService("anchor", "")?.release()
        val boardsEffectHelper = ServiceLocator.getService(IEffectService::class.java).liveBoardsEffectHelper
        if (boardsEffectHelper != null) {
            (boardsEffectHelper as BoardsEffectHelperImpl).release()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        broadcastStatusBar?.apply {
            StatusBarNetTipsState.intervalMs = 500
            StatusBarNetTipsState.tipShown = false
            StatusBarNetTipsState.tipClicked = false
            StatusBarAudioTipsState.localTipShown = false
            StatusBarAudioTipsState.remoteTipShown = false
            StatusBarAudioTipsState.tipClicked = false
            itemCallback = null
        }
        pendingRunnable = null
        interactDialogManager.dialog?.dismiss()
        widgetCreateTimeUtil.send()
        interactionPresenter?.onDestroyView()
        disposables.clear()
        LiveServices.drawGuessService().resetState()
        DrawGuessBridge.clear()
        LiveServices.drawGuessService().release()
        widgetViewBinder?.unbind()
        val repository = ServiceLocator.getService(IRoomFunctionService::class.java).getMetricsRecorder(dataChannel)
        if (repository != null) {
            val range = repository.message()?.getRange()
            if (range != null) {
                LiveMonitorCenter.saveRange(range)
            }
        }
        ServiceLocator.getService(IRoomFunctionService::class.java).getMetricsRecorder(dataChannel)?.destroy()
        if (LiveAnchorStrategyParamsSwitchSetting.getValue().switch_) {
            ServiceLocator.getService(IEPIStrategyService::class.java).stop(dataChannel)
            ServiceLocator.getService(IEPIStrategyService::class.java).unbindChannel(dataChannel)
        }
        restartLiveHandler?.release()
        GuestLayoutContainerHelper.reset()

        touchLayer = null
        liveTipView = null
        touchContainer = null
        crossGuestBgView = null
        pauseLiveBgView = null
        captchaLiveBgView = null
        linkLayoutContainerFixed = null
        previewContainer = null
        sessionContainer = null
        barrageTouchView = null
    }

    override fun onPause() {
        super.onPause()
        isPausedFlag.set(true)
    }

    override fun onResume() {
        val global = DataChannelGlobal.INSTANCE
        val stubStartTime = global.get(StartupTimeKey::class.java) as StartupTimeRecord?

        stubStartTime?.let {
            it.fragmentResumeTime = System.currentTimeMillis()
        }

        super.onResume()
        if (pendingStartLive) {
            dataChannel.emit(StartLiveEvent::class.java)
            pendingStartLive = false
        }

        dataChannel.emit(CoHostPermissionCheckEvent::class.java)
        isPausedFlag.set(false)
        if (LiveGoal2GreenScreenSetting.getEnable()) {
            ServiceLocator.getService(IEffectService::class.java).liveGoalEffectHelper
            LiveGoalManager.dataChannel = dataChannel
            if (LiveGoalManager.isGreenScreenEnabled() && LiveGoalManager.hasEffects()) {
                if (!LiveGoalManager.isOverlayShowing()) {
                    val effects = LiveGoalManager.effects
                    LiveGoalManager.applyEffect(
                        if (effects != null) {
                            ListProtector.get(effects, (LivePreferences.liveGoalEffectIndex.get() as Number).toInt()) as LiveEffect
                        } else {
                            null
                        }
                    )
                }
                LiveGoalManager.setPaused(false)
            }
        }

        if (firstResume) {
            firstResume = false
            (global.get(StartupTimeKey::class.java) as StartupTimeRecord?)?.apply {
                firstResumeTime = System.currentTimeMillis()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        dataChannel.post(ZoomCameraScaleEvent::class.java, 0.0f)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        MultiTouchTracker.refresh()
        val action = event.action and 0xff
        if (action != 1) {
            if (action == 2 && MultiTouchTracker.isDragging) {
                ServiceLocator.getService(IEffectService::class.java).liveGoalEffectHelper
                if (LiveGoalManager.isOverlayShowing()) {
                    dataChannel.post(LiveGoalOverlayEvent::class.java, ActionEvent(true, event.x, event.y))
                }
            }
        } else if (MultiTouchTracker.isDragging) {
            ServiceLocator.getService(IEffectService::class.java).liveGoalEffectHelper
            if (LiveGoalManager.isOverlayShowing()) {
                dataChannel.post(LiveGoalOverlayEvent::class.java, ActionEvent(false, event.x, event.y))
            }
        }
        val dispatcher = gestureEventDispatcher
        return dispatcher?.dispatch(
            event,
            GestureInfo(
                MultiTouchTracker.touchX,
                MultiTouchTracker.touchY,
                MultiTouchTracker.pointerX,
                MultiTouchTracker.pointerY
            ),
            null
        ) ?: false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val layerLayout = view as LayeredLayout
        val elementManager = VideoLayeredElementManager(context, this, layerLayout, dataChannel)
        val useSource = MainThreadExecutor
        val setting = BroadcastWidgetLoadOptSetting
        val framePaced = setting.enableLoad() || setting.enableUnload()
        val widgetManager: LayeredWidgetManager
        if (LiveBroadcastCpuOptSetting.enableV2WidgetManager()) {
            widgetManager = LayeredWidgetManagerV2(LiveWidgetNonOpProvider.getInstance(), elementManager)
            widgetManager.config(false, this, view, context, useSource, framePaced)
        } else {
            widgetManager = LayeredWidgetManager.of(
                false,
                this,
                view,
                LiveWidgetNonOpProvider.getInstance(),
                useSource,
                framePaced,
                elementManager
            )
        }
        widgetManager.setCheckContentViewAttached(true)
        widgetManager.setFramePacedLoadEnabled(setting.enableLoad())
        widgetManager.setFramePacedUnloadEnabled(setting.enableUnload())
        if (LiveBroadcastWidgetBatchLoad.enable()) {
            widgetManager.startBatchLoadView(
                LiveBroadcastWidgetBatchLoad.delayDuration,
                LiveBroadcastWidgetBatchLoad.intervalDuration,
                LiveBroadcastWidgetBatchLoad.count
            )
        }
        layeredWidgetManager = widgetManager
        layeredElementManager = elementManager
        contentLayer = layerLayout

        WidgetManagerRegistry.register(2, widgetManager)
        WidgetManagerRegistry.attach(2, layeredWidgetManager)

        val presenter = BroadcastInteractionPresenter(
            context, this, this,
            room, dataChannel, layeredWidgetManager
        )
        interactionPresenter = presenter
        presenter.channelCallback = channelCallback
        interactionPresenter?.onViewCreated(view, savedInstanceState)

        val insetConstraint =
            view.findViewById<InsetsConstraintLayout>(R.id.uvh)
        ViewInsetsHelper.setOnApplyWindowInsetsListener(
            view,
            InsetsApplyListener(
                insetConstraint
            )
        )

        HandlerHook.viewPost(view, ARunnableS68S0200000_17_I1(view, this, 26))

        mosaicTextView = view.findViewById(R.id.ns4)

        if (room.mosaicStatus == 1) {
            mosaicTextView?.let {
                ViewExtensions.show(it)
            }
        }

        val roomAuthStatus = room.roomAuthStatus
        if (roomAuthStatus != null && roomAuthStatus.chatSubOnly) {
            val fansClubService = ServiceLocator.getService(IFansClubService::class.java)
            val subSplitStatus = room.owner?.subscribeInfo?.subSplitStatus
            ToastUtils.show(
                if (fansClubService.isSubSplit(subSplitStatus)) 2131858790 else 2131845720
            )
        }

        DataChannelGlobal.INSTANCE.observe(
            this,
            this,
            LiveGlobalECShopShowEvent::class.java,
            AwS551S0100000_17_I1(this, 585)
        )

        if (BroadcastShareLiveToStorySetting.isAllEnable()) {
            DataChannelGlobal.INSTANCE.observe(
                this,
                this,
                LiveShareToStoryPublishResultEvent::class.java,
                AwS551S0100000_17_I1(this, 586)
            )
        }

        if (LivePublicScreenBgDelayFirstMsgAnchorSetting.getValue()) {
            val shadowOpt = LivePublicScreenShadowOptimizationAnchorSetting
            LiveLog.info(
                "VideoBroadcastInteractionFragment",
                "PsBgDelayFirstMsg enable delay-first-msg path, shadowOpt=${shadowOpt.getValue()}"
            )
            val psBarDelayHandler = PublicScreenDelayFirstMsgHandler(AwS520S0100000_17_I1(this, 274))
            LiveLog.info(
                "PsBgDelayFirstMsg",
                "onInit"
            )
            psBarDelayHandler.onEvent("init")
            dataChannel.observeEvent(
                this,
                PublicScreenFirstMessageShownChannel::class.java,
                AwS551S0100000_17_I1(psBarDelayHandler, 563)
            )
            if (shadowOpt.getValue()) {
                dataChannel.observe(
                    this,
                    LinkCrossRoomStateChangeEvent::class.java,
                    AwS551S0100000_17_I1(psBarDelayHandler, 564)
                )
            }
        } else {
            // 仅开启PS阴影优化时，需监听联线状态的变化
            if (LivePublicScreenShadowOptimizationAnchorSetting.getValue()) {
                dataChannel.observe(
                    this,
                    LinkCrossRoomStateChangeEvent::class.java,
                    AwS551S0100000_17_I1(this, 565)
                )
            }
        }

        val dialogManager = InteractDialogManager(room, this, view, context, dataChannel)
        dialogManager.init()
        interactDialogManager = dialogManager
        liveCenterContainer?.setDataChannel(dataChannel)
        AudioDeviceState.optEnabled = OptGoLiveBluetoothPermissionRequestSetting.enable()
        AudioDeviceState.setDataChannel(dataChannel)

        rtlAwareView = view.findViewById(R.id.z0u)
        rtlAwareView?.setRtl(ResourceUtils.isRtl())

        val roomFunctionViewModel = ServiceLocator.getService(IRoomFunctionService::class.java)
            .createViewModel(ViewModelProviders.of(this))
        dataChannel.provide(RoomFunctionViewModelChannel::class.java, roomFunctionViewModel)

        if (LiveAnchorDebugInfoSetting.enable()) {
            LiveMonitorCenter.setDebugInfoListener(AwS551S0100000_17_I1(this, 584))
            ViewExtensions.show(findLiveTipView())
        } else {
            ViewExtensions.hide(findLiveTipView())
        }
        ServiceLocator.getService(IRankService::class.java).attachRankView(view)

        if (LinkMicMgPreviewLivePageSetting.showLayoutInPreviewLivePage()) {
            linkLayoutContainer = if (LinkMicBugFixLayoutContainerSizeSetting.isEnable()) {
                view.findViewById<FrameLayout>(R.id.peo)
            } else {
                view.findViewById<FrameLayout>(R.id.pen)
            }
            run attach@{
                if (BugFixLayoutContainerLayerSetting.isEnable() && MultiGuestLayoutHelper.isLayoutLayerEnabled()) {
                    val root = view.findViewById<View>(R.id.ttlive_link_layout_layer_root_anchor_point)
                    if (LinkMicBugFixLayoutContainerSizeSetting.isEnable() && root != null) {
                        val params = root.layoutParams as ConstraintLayout.LayoutParams
                        params.height = 0
                        params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                        params.topToTop = R.id.uvh
                        ViewHooks.setLayoutParams(root, params)
                    }
                    val context = context
                    val group = view as ViewGroup
                    LiveLog.info(
                        "GuestLayoutContainerHelper",
                        "guestLayoutAttachBroadcastV2, scene: VideoBroadcastInteractionFragment"
                    )
                    // Move the shared guest layout view from its old parent into this page
                    val layoutRef = GuestLayoutContainerHelper.layoutViewRef
                    if (layoutRef != null && layoutRef.get() != null) {
                        GuestLayoutContainerHelper.scene = "VideoBroadcastInteractionFragment"
                        val attachedView = GuestLayoutContainerHelper.layoutViewRef?.get() as View?
                        if (attachedView != null) {
                            val parent = attachedView.parent
                            if (parent is ViewGroup) {
                                ViewHooks.removeFromParent(attachedView, parent)
                            }
                        }
                        val layoutView = GuestLayoutContainerHelper.layoutViewRef?.get() as View?
                        if (root != null) {
                            if (!GuestLayoutContainerHelper.attachToAnchor(root, layoutView)) {
                                GuestLayoutContainerHelper.reset()
                                return@attach
                            }
                        } else {
                            if (layoutView == null) {
                                GuestLayoutContainerHelper.reset()
                                return@attach
                            }
                            ViewHooks.setLayoutParams(layoutView, ViewGroup.LayoutParams(-1, -1))
                            group.addView(layoutView)
                        }
                        if (context != null) {
                            val layoutContext = (GuestLayoutContainerHelper.layoutViewRef?.get() as View?)?.context
                            if (layoutContext is MutableContextWrapper) {
                                layoutContext.setBaseContext(context)
                            }
                            val layoutGroup = GuestLayoutContainerHelper.layoutViewRef?.get() as ViewGroup?
                            if (layoutGroup != null) {
                                GuestLayoutContainerHelper.bindContext(context, layoutGroup)
                            }
                        } else {
                            GuestLayoutContainerHelper.reset()
                        }
                    }
                }
            }
            linkLayoutContainer = GuestLayoutContainerHelper.attachContainer(
                context,
                linkLayoutContainer,
                null,
                "VideoBroadcastInteractionFragment"
            )
        }
    }

    override fun provideRoom(): Room {
        return room
    }

    override fun onLiveStatusChanged(status: Int) {}

    override fun findViewById(id: String): View? {
        if (id == "pause_live_bg") {
            return pauseLiveBgView ?: view?.findViewById<View>(R.id.qv8)
                .also { pauseLiveBgView = it }
        } else if (id == "captcha_live_bg") {
            return captchaLiveBgView ?: view?.findViewById<View>(R.id.dk0)
                .also { captchaLiveBgView = it }
        }

        return null
    }

    override fun provideDataChannel(): DataChannel {
        return dataChannel
    }

    override fun getBroadcastFragment(): VideoBroadcastInteractionFragment {
        return this
    }

    fun sendNetworkStatus(status: Int) {
        dataChannel.put(NetworkStatus::class.java, status)
    }

    fun getZoomAnimator(): ValueAnimator = zoomAnimatorLazy.value as ValueAnimator
}
