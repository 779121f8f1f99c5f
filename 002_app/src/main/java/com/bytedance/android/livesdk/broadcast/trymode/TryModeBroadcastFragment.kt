package com.bytedance.android.livesdk.broadcast.trymode

import app.ui.AlertDialogBuilder
import app.ui.AnimatedImageView
import app.ui.ApiErrorCodeException
import app.ui.AppForegroundCallback
import app.ui.AssetDownloader
import app.ui.AudiencePeriodTracker
import app.ui.AvPlayerManager
import app.ui.BaseLiveEngine
import app.ui.BeautyLoadCallback
import app.ui.BeautyState
import app.ui.BgmPlayingFlag
import app.ui.BoardSessionState
import app.ui.BroadcastContext
import app.ui.BroadcastController
import app.ui.BroadcastEventCenter
import app.ui.BroadcastFlags
import app.ui.BroadcastFragmentChannel
import app.ui.BroadcastModule
import app.ui.BroadcastState
import app.ui.BroadcastViewModelOwner
import app.ui.BroadcastViewProvider
import app.ui.CallStateReceiver
import app.ui.CloseRoomEvent
import app.ui.ColorUtils3
import app.ui.CreativeToolHolder
import app.ui.DebugScene
import app.ui.Disposable2
import app.ui.Disposable3
import app.ui.DisposableBag
import app.ui.EditScene
import app.ui.EditorNavigator
import app.ui.EventFactory
import app.ui.EventFactory2
import app.ui.FeatureFlags52
import app.ui.FeatureFlags75
import app.ui.GestureLayout2
import app.ui.GiftRenderLogger
import app.ui.GlobalRoomMockIdChannel
import app.ui.HasEnterTryModeChannel
import app.ui.IBroadcastFragment
import app.ui.ILiveStreamCallback
import app.ui.IPhoneStateCallback
import app.ui.ITryModeFragment
import app.ui.IoScheduler
import app.ui.LayoutInflateHelper
import app.ui.LazyComponent
import app.ui.LazyFactory
import app.ui.LazyFactory2
import app.ui.LazyValue
import app.ui.LifecycleBinder5
import app.ui.LinkMicCleaner
import app.ui.ListenerBroadcaster3
import app.ui.LiveCacheManager
import app.ui.LiveCenterContainerView
import app.ui.LiveConfigHelper
import app.ui.LiveCoreService
import app.ui.LiveGiftReset
import app.ui.LiveMode
import app.ui.LiveResourceInstaller
import app.ui.LiveResourceRecycler
import app.ui.LiveRoomCallbacks
import app.ui.LiveRoomCleaner
import app.ui.LiveScene
import app.ui.LiveSettingsEntry
import app.ui.LogErrorConsumer
import app.ui.LogReporter2
import app.ui.Logger13
import app.ui.Logger18
import app.ui.MemoryLeakFixer
import app.ui.NegativeTestManager
import app.ui.NoPermissionChannel
import app.ui.Observable2
import app.ui.PageLoadTimes
import app.ui.PerformanceExtras
import app.ui.PreviewPermissionChecker
import app.ui.PreviewStopper
import app.ui.PromptException
import app.ui.ReferralTaskTracker
import app.ui.RequestConfig
import app.ui.RequestPriority
import app.ui.ResourceUtils
import app.ui.RoomDataKey
import app.ui.RoomExtraChannel
import app.ui.RoomInfoUtils
import app.ui.RoomMockIdChannel
import app.ui.RxBus
import app.ui.SafActivity
import app.ui.SafFragment
import app.ui.SafSwitch
import app.ui.SampleMonitor
import app.ui.ServiceLocator7
import app.ui.ServiceLocator9
import app.ui.StreamLifecycleListener
import app.ui.StreamStartTracker
import app.ui.StreamState
import app.ui.StringChannelKey
import app.ui.StringUtils5
import app.ui.StyledTextView
import app.ui.ToastErrorConsumer
import app.ui.ToastUtils
import app.ui.TryModeChannel
import app.ui.TryModeGuidanceHelper
import app.ui.TryModeGuidanceUtils
import app.ui.TryModeMonitor
import app.ui.TryModeReporter
import app.ui.TryModeSwitch
import app.ui.VideoStateListener
import app.ui.VideoWidgetListener
import app.ui.ViewUtils
import app.ui.ViewUtils4

import Y.ADListenerS428S0100000_17_I1
import Y.ARunnableS113S0100000_17_I1
import Y.ActionClickListener
import Y.CallbackDispatcher5

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.telephony.TelephonyManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.bytedance.android.live.broadcast.BaseBroadcastFragment
import com.bytedance.android.live.broadcast.api.LiveStreamGlobalChannel
import com.bytedance.android.live.broadcast.api.StartPushStreamChannel
import com.bytedance.android.live.broadcast.api.log.BroadcastTimeLog
import com.bytedance.android.live.effect.api.IEffectService
import com.bytedance.android.live.gift.IGiftService
import com.bytedance.android.live.gift.VideoGiftStartEvent
import com.bytedance.android.live.interaction.drawguess.DrawGuessExitGameEvent
import com.bytedance.android.live.interaction.drawguess.DrawGuessFreelyStartChannel
import com.bytedance.android.live.interaction.drawguess.DrawGuessStartGameEvent
import com.bytedance.android.live.liveinteract.multiguestv3.AnchorBroadcastResolutionChangeEvent
import com.bytedance.android.live.livepullstream.api.IPullStreamService
import com.bytedance.android.live.shorttouch.service.IShortTouchService
import com.bytedance.android.livesdk.api.BroadcastRoomApi
import com.bytedance.android.livesdk.api.revenue.treasurebox.ITreasureBoxService
import com.bytedance.android.livesdk.broadcast.RefreshSurfaceViewEvent
import com.bytedance.android.livesdk.broadcast.ShouldDoubleCheckAgeVerifyStatus
import com.bytedance.android.livesdk.broadcast.TryModeCloseDialogShowing
import com.bytedance.android.livesdk.broadcast.TryModeGoLiveChannel
import com.bytedance.android.livesdk.broadcast.preview.widget.startlive.PreviewContinueLiveHelper
import com.bytedance.android.livesdk.broadcast.video.VideoWidget
import com.bytedance.android.livesdk.comp.api.debug.IDebugService
import com.bytedance.android.livesdk.comp.api.decoration.IDonationStickerOuterService
import com.bytedance.android.livesdk.dataChannel.BroadcastShowOrientationBeginTime
import com.bytedance.android.livesdk.dataChannel.ECLiveStatusChangeChannel
import com.bytedance.android.livesdk.dataChannel.LiveCenterStatusChannel
import com.bytedance.android.livesdk.dataChannel.LiveEffectCommandChannel
import com.bytedance.android.livesdk.dataChannel.PauseLiveChannel
import com.bytedance.android.livesdk.dataChannel.PreviewSubOnlyLiveSwitchChannel
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.dataChannel.TtlsLiveProductNumber
import com.bytedance.android.livesdk.dataChannel.UserIsAnchorChannel
import com.bytedance.android.livesdk.dataChannel.VideoBelowBackgroundUpdateEvent
import com.bytedance.android.livesdk.livesetting.broadcast.AnchorPreviewFixBackDialogBugSetting
import com.bytedance.android.livesdk.livesetting.broadcast.AnchorReuseCameraCaptureABSetting
import com.bytedance.android.livesdk.livesetting.broadcast.FixBroadcastLifecycleManager
import com.bytedance.android.livesdk.livesetting.broadcast.LiveBroadcastPictureMemOpt
import com.bytedance.android.livesdk.livesetting.broadcast.LiveDonationOptSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveEnableFixLiveEndSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveHostTrymodePauseOpt
import com.bytedance.android.livesdk.livesetting.broadcast.LiveTryModeLaunchBroadcastOptSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveTryModeReleaseSetting
import com.bytedance.android.livesdk.livesetting.broadcast.NegativeTestExperiment
import com.bytedance.android.livesdk.livesetting.broadcast.TTLSAvPlayerLazyLoadSwitch
import com.bytedance.android.livesdk.livesetting.broadcast.TryModeGuidanceSetting
import com.bytedance.android.livesdk.livesetting.other.LiveMonitorSampleSetting
import com.bytedance.android.livesdk.livesetting.performance.GoLiveMemoryLeakOptSetting
import com.bytedance.android.livesdk.livesetting.performance.LiveBroadcastPoorDeviceDelayDurationSetting
import com.bytedance.android.livesdk.livesetting.performance.LiveBroadcastReuseSurfaceView
import com.bytedance.android.livesdk.livesetting.roomfunction.LiveShortTouchApiMergeSetting
import com.bytedance.android.livesdk.tunnel.BroadcastTunnelVM
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.depend.model.live.StreamUrlExtra
import com.bytedance.android.livesdkapi.host.IHostAction
import com.bytedance.android.livesdkapi.host.IHostBridge
import com.bytedance.android.livesdkapi.host.IHostIM
import com.bytedance.android.livesdkapi.host.IHostPerformanceOpt
import com.bytedance.android.livesdkapi.host.IHostUser
import com.bytedance.android.widget.WidgetManager
import com.bytedance.bpea.basics.Cert
import com.bytedance.bpea.basics.findCert
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.common.utility.collection.WeakHandler
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.ss.android.ugc.aweme.findActivity

import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.AFwS138S0000000_17_I1
import kotlin.jvm.internal.AwS520S0100000_17_I1
import kotlin.jvm.internal.AwS551S0100000_17_I1

import online.lihon.tiktok.R

class TryModeBroadcastFragment : BaseBroadcastFragment(), IBroadcastFragment, WeakHandler.IHandler, ILiveStreamCallback, IPhoneStateCallback, ITryModeFragment, Handler.Callback {

    companion object {
        const val _pnsPageId: String = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiA/LSR9KjcjKCswHELIOSKTY4ZzshMSgjLSp9HDc1BCA3LQc+Ji43KyQ/PQkhKSIhLCEn"
    }

    @JvmField
    var contentContainer: FrameLayout? = null

    @JvmField
    var dataChannelHolder: AnimatedImageView? = null

    @JvmField
    var switchAnchorView: StyledTextView? = null

    @JvmField
    var pageCallbacks: LiveCenterContainerView? = null

    @JvmField
    var gestureLayout: GestureLayout2? = null

    @JvmField
    var bottomContainer: FrameLayout? = null

    lateinit var phoneStateReceiver: StreamLifecycleListener

    lateinit var stateListener: CallStateReceiver

    @JvmField
    var isPaused: Boolean = false

    @JvmField
    var isGoingLive: Boolean = false

    @JvmField
    var isGoMultiTabPage: Boolean = false

    @JvmField
    var isLightRecordMode: Boolean = false

    @JvmField
    var isLeavingPractice: Boolean = false

    @JvmField
    var isDestroyViewCalled: Boolean = false

    @JvmField
    var isDestroyed: Boolean = false

    @JvmField
    var startTime: Long = 0L

    @JvmField
    var liveBroadcastContext: LiveSettingsEntry? = null

    @JvmField
    var guidanceHelper: TryModeGuidanceHelper? = null

    @JvmField
    var videoWidget: VideoWidget? = null

    @JvmField
    var interactionFragment: TryModeBroadcastInteractionFragment? = null

    @JvmField
    var pageSubscription: Disposable3? = null

    @JvmField
    var broadcastViewProvider: BroadcastViewProvider? = null

    @JvmField
    val disposables: DisposableBag = DisposableBag()

    @JvmField
    val widgetManager: LazyValue = LazyFactory2.create(AwS520S0100000_17_I1(this, 254))

    @JvmField
    val tunnelViewModel: LazyValue = LazyFactory2.create(AwS520S0100000_17_I1(this, 252))

    @JvmField
    val canHandleBackPressed: Boolean = true

    @JvmField
    var isFirstLaunch: Boolean = true

    @JvmField
    val referralDisposables: MutableList<Disposable2> = ArrayList()

    @JvmField
    var isViewFresh: Boolean = true

    @JvmField
    var shouldRestoreCamera: Boolean = true

    // Only created when the flag is negative
    @JvmField
    val lazyArrayKey: LazyValue? = if (FeatureFlags52.testEnvFlag < 0) LazyFactory.create(AFwS138S0000000_17_I1.`get$arr$`(110)) else null

    @JvmField
    val referralTask: ReferralTaskTracker = ReferralTaskTracker()

    @JvmField
    val lazyBridge: LazyValue = LazyFactory2.create(AwS520S0100000_17_I1(this, 253))

    @JvmField
    val cardState: VideoWidgetListener = VideoWidgetListener(this)

    @JvmField
    val stateHolder: VideoStateListener = VideoStateListener(this)

    @JvmField
    val appForegroundCallback: AppForegroundCallback = AppForegroundCallback(this)

    override fun onSurfaceChanged(width: Int, height: Int) {
    }

    override fun onStreamPrepared() {
    }

    override fun onNetworkReconnecting() {
        if (ViewUtils4.isTrue(dataChannel.get(PauseLiveChannel::class.java) as Boolean?)) {
            ToastUtils.show(2131855334, context)
            val event = EventFactory.create("livesdk_anchor_network_error")
            event.put("1", "error_type")
            event.send()
            EventFactory2.create("ttlive_reconnect_stream").report()
        }
    }

    override fun canHandleBack(): Boolean {
        return canHandleBackPressed
    }

    override fun initLiveRoom() {
        BroadcastTimeLog.record("live_page_load", System.currentTimeMillis().toString())
        PageLoadTimes.pageLoadStart = System.currentTimeMillis()
        BroadcastContext.getInstance().reset()
        var engine: LiveSettingsEntry? = null
        val config = LiveConfigHelper.obtainLiveStream(true, null, false)
        if (config != null) {
            config.addStreamListener(this)
            DataChannelGlobal.setGlobal(LiveCoreService::class.java, config)
            DataChannelGlobal.putGlobal(LiveStreamGlobalChannel::class.java, config)
            GiftRenderLogger.streamInfoProvider = AwS520S0100000_17_I1(config, 423)
            GiftRenderLogger.pushInfoProvider = AwS520S0100000_17_I1(config, 424)
            GiftRenderLogger.captureInfoProvider = AwS520S0100000_17_I1(config, 425)
            engine = config
        }
        liveBroadcastContext = engine
        val cert = findCert("bpea-460", 1476788233)
        liveBroadcastContext?.startCapture(cert)
        dataChannel.put(StartPushStreamChannel::class.java, true)
        videoWidget = VideoWidget(cardState, StreamUrlExtra(), liveBroadcastContext, stateHolder, null)
        (widgetManager.value as WidgetManager).load(videoWidget)
        view?.let { HandlerHook.viewPost(it, ARunnableS113S0100000_17_I1(this, 169)) }
        AssetDownloader.giftService().fetchGiftAnchorPanelActivityInfo(currentRoom(), dataChannel)

        val room = DataChannelGlobal.get(RoomDataKey::class.java) as Room?
        if (room != null && room.owner.secUid != null) {
            ServiceLocator7.getService(ITreasureBoxService::class.java)
                .fetchTreasureBox(room.id, room.owner.secUid, dataChannel, this, false)
            if (LiveShortTouchApiMergeSetting.enable()) {
                ServiceLocator7.getService(IShortTouchService::class.java).prefetchShortTouch(dataChannel, room.id, this)
            }
        }
    }

    override fun onActivityResultForward(requestCode: Int, resultCode: Int, intent: Intent?) {
        val fragment = interactionFragment
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, intent)
        }
    }

    override fun onFragmentCreated(savedInstanceState: Bundle?) {
        isViewFresh = true
        isFirstLaunch = true
        isLeavingPractice = false
        isGoMultiTabPage = arguments?.getBundle("extra")?.getBoolean("go_multi_tab_page") ?: false
        isLightRecordMode = arguments?.getBundle("extra")?.getBoolean("is_light_record_container_mode") ?: false
        BroadcastState.status = -10
        BroadcastState.isStarted = false
        BroadcastState.isActive = true
        dataChannel.putValue(TryModeChannel::class.java, true)
        dataChannel.putValue(RoomMockIdChannel::class.java, arguments?.getBundle("extra")?.getLong("room_mock_id"))
        val mockId = arguments?.getBundle("extra")?.getLong("room_mock_id")
        DataChannelGlobal.setGlobal(GlobalRoomMockIdChannel::class.java, mockId)
        dataChannel.put(RoomChannel::class.java, currentRoom())
        RoomInfoUtils.practiceStartTime = SystemClock.elapsedRealtime()
        TryModeMonitor.start()
        StreamStartTracker.reset()
        LiveScene.setActive(true, LiveMode.BROADCAST)
        NegativeTestManager.instance.value.start()
        GiftRenderLogger.prepare()
        BroadcastFlags.backgroundUpdated = false
        DataChannelGlobal.observe(this, this, VideoBelowBackgroundUpdateEvent::class.java, AwS551S0100000_17_I1(this, 520))
        LogReporter2.log("try_mode_broadcast_log", RequestPriority.LOW, AFwS138S0000000_17_I1.`get$arr$`(111), 58)
        System.currentTimeMillis()
        super.onFragmentCreated(savedInstanceState)
        ListenerBroadcaster3.onBroadcastCreate(this, dataChannel)
        AssetDownloader.interactionService().attach(dataChannel)
        if (!LiveDonationOptSetting.enable()) {
            (AssetDownloader.donationStickerService.value as IDonationStickerOuterService).attach(dataChannel)
        }
        AssetDownloader.decorationService().attach(dataChannel)
        AudiencePeriodTracker.start()
        LayoutInflateHelper.preload(context)
        AssetDownloader.hostAppService().preloadResources(context)
        AssetDownloader.publicScreenService().preloadPublicScreen()
        LiveResourceInstaller.LiveResource.preload()
        AssetDownloader.liveEffectService().getEffectManager().prepare()
        val channel = dataChannel
        channel.observeEvent(this, VideoGiftStartEvent::class.java, AwS551S0100000_17_I1(this, 521))
        channel.observe(this, LiveEffectCommandChannel::class.java, AwS551S0100000_17_I1(this, 522))
        channel.observe(this, AnchorBroadcastResolutionChangeEvent::class.java, AwS551S0100000_17_I1(this, 523))
        channel.observeEvent(this, LiveCenterStatusChannel::class.java, AwS551S0100000_17_I1(this, 524))
        channel.observe(this, RefreshSurfaceViewEvent::class.java, AwS551S0100000_17_I1(this, 525))
        channel.observe(this, TryModeGoLiveChannel::class.java, AwS551S0100000_17_I1(this, 526))
        channel.put(UserIsAnchorChannel::class.java, true)
        if (StringUtils5.isSame("referral_task", DataChannelGlobal.get(StringChannelKey::class.java) as String?)) {
            val tasks = AssetDownloader.localSettingService().liveActivityTasksSetting
            if (tasks != null && tasks.size > 0) {
                for (task in tasks) {
                    val type = task.type
                    if (type != null && type == 4) {
                        val disposable = Observable2.timer(task.delaySeconds, TimeUnit.SECONDS, IoScheduler.scheduler())
                            .subscribe(CallbackDispatcher5(task, 48))
                        referralDisposables.add(disposable)
                    }
                }
            }
            referralTask.start()
        }
        RxBus.getInstance().toObservable(CloseRoomEvent::class.java).observeOn(IoScheduler.scheduler())
            .bindTo(LifecycleBinder5.bind(this))
            .subscribe(CallbackDispatcher5(this, 77), LogErrorConsumer)
        addDisposable(AssetDownloader.appStateService().registerAppEnterForeBackgroundCallback(appForegroundCallback))
        PerformanceExtras.enabled = true
        BroadcastController.performanceManager.setExtraParams(PerformanceExtras.params)
        DataChannelGlobal.putGlobal(BroadcastShowOrientationBeginTime::class.java, System.currentTimeMillis())
        ServiceLocator7.getService(IPullStreamService::class.java)?.getPreloadManager()?.setScene("try_mode_broadcast")
        AvPlayerManager.init()
        ServiceLocator7.getService(IHostUser::class.java)?.reportData("broadcast")
        if (TryModeGuidanceSetting.inExperiment() && TryModeGuidanceUtils.shouldShowGuidance(dataChannel)) {
            guidanceHelper = TryModeGuidanceHelper(lifecycleScope, dataChannel)
        }
        BroadcastEventCenter.attach(dataChannel)
    }

    override fun onCreateFragmentView(inflater: LayoutInflater, container: ViewGroup?): View {
        if (FeatureFlags75.enabled) {
            // Look for the SAF host fragment among this fragment and its parents
            val hostActivity = context?.findActivity()
            var safHost: Fragment? = null
            if (if (SafSwitch.isForced()) hostActivity is SafActivity else hostActivity is SafActivity && hostActivity.enableSAF) {
                var current: Fragment? = this
                while (current != null && current !is SafFragment) {
                    current = current.parentFragment
                }
                safHost = current
            }
            if (safHost is BroadcastViewProvider) {
                val hostActivity1 = context?.findActivity()
                var provider: SafFragment? = null
                if (if (SafSwitch.isForced()) hostActivity1 is SafActivity else hostActivity1 is SafActivity && hostActivity1.enableSAF) {
                    var current: Fragment? = this
                    while (current != null) {
                        if (current is SafFragment) {
                            provider = current
                            break
                        }
                        current = current.parentFragment
                    }
                }
                broadcastViewProvider = provider as? BroadcastViewProvider
            } else if (activity is BroadcastViewProvider) {
                broadcastViewProvider = activity as? BroadcastViewProvider
            }
        } else if (activity is BroadcastViewProvider) {
            broadcastViewProvider = activity as BroadcastViewProvider
        }
        val view = LayoutInflateHelper.inflate(R.layout.grf, container)
        if (!LiveBroadcastReuseSurfaceView.getEnable()) {
            broadcastViewProvider?.contentContainer()?.setBackgroundColor(ColorUtils3.getAttrColor(R.attr.caz, view.context))
        }
        return view
    }

    override fun onCameraStateChanged(enabled: Boolean) {
    }

    override fun LLLILZ(mode: Int) {
    }

    override fun onFragmentDestroyed() {
        super.onFragmentDestroyed()
        if (isDestroyed) return
        isDestroyed = true
        if (isFirstLaunch) {
            ServiceLocator7.getService(IHostBridge::class.java).clearOpenLiveMultiTabPageParams()
        }
        ServiceLocator7.getService(IGiftService::class.java).destroyGiftBannedManager()
        LiveScene.setActive(false, LiveMode.BROADCAST)
        if (!FixBroadcastLifecycleManager.enable()) {
            if (!isGoingLive) {
                AssetDownloader.broadcastService().onEndBroadcast()
            }
            ListenerBroadcaster3.onBroadcastDestroy(true, isGoingLive)
        }
        LogReporter2.log("try_mode_broadcast_log", RequestPriority.LOW, AwS520S0100000_17_I1(this, 255), 58)
        dataChannel.removeObservers(this)
        LiveRoomCleaner.clear()
        Logger18.clearMessages(null)
        LiveMonitorSampleSetting.release()
        SampleMonitor.stop(true)
        val setting = LiveTryModeLaunchBroadcastOptSetting
        if (setting.enable() || BeautyState.current()?.keepEngine == true) {
            if (!isLeavingPractice) {
                DataChannelGlobal.remove(LiveCoreService::class.java)
            }
        }
        if (!isGoingLive) {
            if (setting.disable()) {
                if (BeautyState.current()?.keepEngine != true && !isLeavingPractice) {
                    if (!LiveTryModeReleaseSetting.enable()) {
                        LiveConfigHelper.releaseLiveStream(null, false)
                    }
                    DataChannelGlobal.remove(LiveCoreService::class.java)
                }
            }
            DataChannelGlobal.remove(RoomDataKey::class.java)
            LiveBroadcastPictureMemOpt.setAnchor(false)
            if (FixBroadcastLifecycleManager.enable()) {
                ListenerBroadcaster3.onBroadcastDestroy(true, false)
                AssetDownloader.broadcastService().onEndBroadcast()
            }
            ServiceLocator7.getService(IEffectService::class.java).getBoardsDisplayStateManager()?.release()
            ServiceLocator7.getService(IEffectService::class.java).getEffectBoardService("anchor", "")?.release()
            ServiceLocator7.getService(IEffectService::class.java).getLiveBoardsEffectHelper()?.let {
                (it as BoardSessionState).release()
            }
            BroadcastController.performanceManager.setIsAnchor(false)
            AssetDownloader.decorationService().detach()
        }
        DataChannelGlobal.removeObservers(this)
        AssetDownloader.liveEffectService().getEffectManager().release()
        try {
            AssetDownloader.giftService().clearAssets("effects")
        } catch (e: IllegalStateException) {
            Logger13.error(e.toString())
        }

        val event = EventFactory2.create("ttlive_page_destroy")
        event.tag("broadcast")
        event.report()
        val manager = BroadcastController.performanceManager
        manager.stopSampling("stream")
        manager.stopCpuMonitor()
        manager.release()
        manager.clearCache()
        manager.setFrameRate(-1.0F)
        manager.setBitrate(-1.0)
        PerformanceExtras.tags.clear()
        PerformanceExtras.params.clear()
        PerformanceExtras.enabled = false
        manager.setExtraParams(null)
        AudiencePeriodTracker.stop()
        LayoutInflateHelper.clear()
        AssetDownloader.linkMicService().release()
        DataChannelGlobal.remove(GlobalRoomMockIdChannel::class.java)
        DataChannelGlobal.remove(RoomExtraChannel::class.java)
        for (disposable in referralDisposables) {
            disposable.dispose()
        }
        pageSubscription?.dispose()
        AssetDownloader.broadcastService().releaseAccompanimentResources(true, isGoingLive)
        AssetDownloader.broadcastService().releaseBGMPlayerManager(true, isGoingLive)
        if (!isGoingLive) {
            DataChannelGlobal.setGlobal(BgmPlayingFlag::class.java, true)
        }
        GiftRenderLogger.release()
        LinkMicCleaner.clear()
        TryModeReporter.release(dataChannel)
        BroadcastEventCenter.detach(dataChannel)
        val negativeTestInfo = NegativeTestManager.instance.value
        if (NegativeTestExperiment.isEnable()) {
            Logger13.info("negative_test", "endNegativeTest--------!!!!!!")
            negativeTestInfo.executor?.shutdownNow()
            negativeTestInfo.executor = null
        }
        TryModeMonitor.stop()
        GiftRenderLogger.statsProvider = null
        GiftRenderLogger.streamInfoProvider = null
        GiftRenderLogger.pushInfoProvider = null
        GiftRenderLogger.captureInfoProvider = null

        if (GoLiveMemoryLeakOptSetting.enable()) {
            MemoryLeakFixer.clear()
            ServiceLocator7.getService(IHostPerformanceOpt::class.java).releaseMemory()
        }
        DataChannelGlobal.putGlobal(PreviewSubOnlyLiveSwitchChannel::class.java, false)
        if (AnchorPreviewFixBackDialogBugSetting.enable()) {
            PreviewContinueLiveHelper.continueLiveListener = null
        }
    }

    override fun onDestroyLiveResources() {
        if (isDestroyViewCalled) return
        isDestroyViewCalled = true
        val cacheManager = LiveCacheManager.stickerManager()
        cacheManager.setReleasing(true)
        cacheManager.unbind(dataChannel)
        cacheManager.detach(dataChannel)
        cacheManager.reset()
        cacheManager.release()
        LiveCacheManager.clearSticker()
        LiveResourceRecycler.markReleasing("LiveBroadcastFragment#onLiveDestroyView", true)
        LiveResourceRecycler.unbind(dataChannel, "LiveBroadcastFragment#onLiveDestroyView")
        LiveResourceRecycler.detach(dataChannel)
        LiveResourceRecycler.release("LiveBroadcastFragment#onLiveDestroyView")
        LiveResourceRecycler.reset(true)
        val cacheManager2 = LiveCacheManager.filterManager()
        cacheManager2.setReleasing(true)
        cacheManager2.unbind(dataChannel)
        cacheManager2.detach(dataChannel)
        cacheManager2.reset()
        cacheManager2.release(false)
        AssetDownloader.broadcastService().getUploadEffectRelatedLog()
        EditorNavigator.reset()
        val interactionFragmentLocal = interactionFragment
        if (interactionFragmentLocal != null) {
            try {
                interactionFragmentLocal.onLiveDestroy()
                val transaction = childFragmentManager.beginTransaction()
                transaction.LJIJ(interactionFragmentLocal)
                transaction.LJIILIIL()
            } catch (e: Exception) {
            }
            interactionFragment = null
            videoWidget?.destroyVideo()
        }
        liveBroadcastContext
            ?.liveStream
            ?.getAudioDeviceModule()
            ?.setAudioCaptureMute(false)
        if (LiveTryModeLaunchBroadcastOptSetting.enable() || BeautyState.current()?.keepEngine == true || !isGoingLive) {
            DataChannelGlobal.removeObservers(AvPlayerManager)
            AvPlayerManager.player?.release()
            AvPlayerManager.playerListener = null
            if (TTLSAvPlayerLazyLoadSwitch.isAvPlayerLazyLoad()) {
                AvPlayerManager.player = null
            }
            if (!isLeavingPractice) {
                LiveConfigHelper.detachLiveStream()
            }
        }
        if (!isGoingLive) {
            ServiceLocator7.getService(IHostIM::class.java).setLiveRunning(false)
            BroadcastState.isActive = false
            broadcastViewProvider?.hideOverlays()
            broadcastViewProvider?.contentContainer()?.setBackground(null)
            BroadcastViewModelOwner.viewModelStore.clear()
        }
        DataChannelGlobal.setGlobal(BroadcastFragmentChannel::class.java, null)
        disposables.dispose()
        AssetDownloader.resourceService().release(roomId)
        AssetDownloader.resourceService().retryReleaseAll()
        ServiceLocator7.getService(IGiftService::class.java).onLiveBroadcastActivityDestroyed()
        ServiceLocator7.getService(IDebugService::class.java).onDestroy()
        guidanceHelper?.let { it.dataChannel.removeObservers(it) }
    }

    override fun onFragmentPaused() {
        val tunnel = tunnelViewModel.value as BroadcastTunnelVM?
        val state = tunnel?.streamState?.value
        if (state != StreamState.STREAM_ON) {
            phoneStateReceiver.unregister(stateListener)
            if (!LiveHostTrymodePauseOpt.enable() || !isGoingLive) {
                val cert = findCert("bpea-386", 1476788484)
                liveBroadcastContext?.pauseCapture(cert)
            }
            AssetDownloader.broadcastService().pauseAccompanimentPlay(false)
            AssetDownloader.broadcastService().pauseBGM(true)
        }
        val event = EventFactory2.create("ttlive_page_pause")
        event.tag("broadcast")
        event.report()
        AudiencePeriodTracker.pause()
    }

    override fun onAudioMuteChanged() {
        liveBroadcastContext?.liveStream?.onAudioMuteChanged()
    }

    override fun onFragmentResumed() {
        AudiencePeriodTracker.resume()
        (tunnelViewModel.value as BroadcastTunnelVM?)?.streamState?.setValue(StreamState.STREAM_PAUSE)
        val filter = IntentFilter("android.intent.action.PHONE_STATE")
        phoneStateReceiver.register(stateListener, filter)
        val cert = findCert("bpea-365", 1476788233)
        val reuseCapture = PreviewStopper.enabled && AnchorReuseCameraCaptureABSetting.enable() && shouldRestoreCamera &&
            liveBroadcastContext?.liveStream?.isCapturing() == true
        liveBroadcastContext?.resumeCapture(cert, reuseCapture)
        shouldRestoreCamera = false
        val event = EventFactory2.create("ttlive_page_resume")
        event.tag("broadcast")
        event.report()
        if (ViewUtils4.isNotTrue(dataChannel.get(ECLiveStatusChangeChannel::class.java) as Boolean?)) {
            val productNumber = dataChannel.get(TtlsLiveProductNumber::class.java) as Int?
            if (productNumber == null || productNumber == 0) {
                LiveCacheManager.restoreAudio()
                if (!LiveGiftReset.isPlaying()) {
                    AssetDownloader.broadcastService().resumeAccompanimentPlay()
                    if (AssetDownloader.broadcastService().hasUsedBGMFunction()) {
                        AssetDownloader.broadcastService().resumeBGM()
                    }
                }
            }
        }
        if (ViewUtils4.isTrue(dataChannel.get(ShouldDoubleCheckAgeVerifyStatus::class.java) as Boolean?)) {
            ServiceLocator9.getInstance()
            ServiceLocator9.create(BroadcastRoomApi::class.java).requestAgeVerify()
                .subscribeOn(RequestConfig.create("try_mode_broadcast_fragment", 0, RequestPriority.NORMAL, true))
                .observeOn(IoScheduler.scheduler())
                .subscribe(CallbackDispatcher5(this, 76), ToastErrorConsumer)
            dataChannel.put(ShouldDoubleCheckAgeVerifyStatus::class.java, false)
        }
    }

    override fun onZoomChanged(newZoom: Float) {
    }

    override fun onCallStateChanged(state: String?) {
        if (TelephonyManager.EXTRA_STATE_IDLE == state) {
            liveBroadcastContext?.resumeCapture(findCert("bpea-366", 1476788233), false)
        } else if (TelephonyManager.EXTRA_STATE_OFFHOOK == state) {
            liveBroadcastContext?.pauseCapture(findCert("bpea-387", 1476788481))
        }
    }

    override fun onPlayerPrepared() {
    }

    override fun onFragmentStarted() {
        val event = EventFactory2.create("ttlive_page_start")
        event.tag("broadcast")
        event.report()
    }

    override fun onProgressUpdate(progress: Long) {
    }

    override fun onFragmentStopped() {
    }

    override fun onViewCreatedSetup(view: View) {
        ServiceLocator7.getService(IGiftService::class.java).initGiftBannedManager(null, dataChannel, true)
        if (LiveEnableFixLiveEndSetting.enable()) {
            videoWidget?.view?.let { widgetView ->
                ViewUtils.setLayoutParams(widgetView, (videoWidget?.view?.layoutParams as? FrameLayout.LayoutParams)?.apply {
                    leftMargin = 1
                    rightMargin = 1
                })
            }
        }
        BroadcastModule.VIDEO.config()
        stateListener = CallStateReceiver(this)
        AssetDownloader.giftService().resetRoomStatus(false)
        val channel = dataChannel
        channel.observe(this, DrawGuessStartGameEvent::class.java, AwS551S0100000_17_I1(this, 682))
        channel.observe(this, DrawGuessExitGameEvent::class.java, AwS551S0100000_17_I1(this, 683))
        channel.observe(this, DrawGuessFreelyStartChannel::class.java, AwS551S0100000_17_I1(this, 685))
        val handler = Logger18.mainHandler()
        val runnable = ARunnableS113S0100000_17_I1(this, 170)
        ViewUtils.postDelayed(LiveBroadcastPoorDeviceDelayDurationSetting.value(), handler, runnable)
        LazyComponent.BEAUTY.load(dataChannel, BeautyLoadCallback(this))
        ServiceLocator7.getService(IDebugService::class.java).attach(context, dataChannel, DebugScene.BROADCAST)
    }

    override fun onSurfaceTextureUpdated(width: Int, surface: String?, enabled: Boolean) {
    }

    override fun onLiveStart() {
    }

    override fun onLiveEnd() {
    }

    fun exitTryMode() {
        ListenerBroadcaster3.onFlush()
        val event = EventFactory.create("livesdk_trymode_practice_stay")
        event.put(if (RoomInfoUtils.practiceStartTime > 0L) SystemClock.elapsedRealtime() - RoomInfoUtils.practiceStartTime else -1L, "stay_duration")
        PreviewPermissionChecker.appendCommonParams(event)
        event.put("return", "quit_type")
        event.put("return_quit", "leave_from")
        event.put(DataChannelGlobal.get(HasEnterTryModeChannel::class.java), "has_enter_trymode")
        event.send()
        if (isGoMultiTabPage) {
            isLeavingPractice = true
            isFirstLaunch = false
        }
        if (TryModeSwitch.enabled) {
            val onBack = AwS520S0100000_17_I1(this, 250)
            val onFinish = AwS520S0100000_17_I1(this, 251)
            val host = CreativeToolHolder.findCreativeHost(activity)
            val navigationScene = host?.navigationScene
            if (navigationScene != null) {
                // Stops at the first scene that is not an edit scene
                val found = navigationScene.sceneList.firstOrNull { it !is EditScene }
                if (found != null) {
                    CreativeToolHolder.finishPage(this)
                    return
                }
            }
            onBack.invoke()
            CreativeToolHolder.finishPage(this)
            ViewUtils.post(BPEAHandler(Looper.getMainLooper()), ARunnableS113S0100000_17_I1(onFinish, 159))
            return
        }
        openLivePage(null)
        activity?.finish()
    }

    override fun onStreamStopped() {
    }

    fun getSwitchAnchorView(): StyledTextView? {
        if (switchAnchorView == null) {
            switchAnchorView = view?.findViewById(R.id.jw8)
        }
        return switchAnchorView
    }

    override fun onEffectChanged(liveEngine: BaseLiveEngine?, cert: Cert?) {
    }

    override fun onBeautyChanged() {
    }

    fun getContentContainer(): FrameLayout? {
        if (contentContainer == null) {
            contentContainer = view?.findViewById(R.id.lh9)
        }
        return contentContainer
    }

    fun getBottomContainer(): FrameLayout? {
        if (bottomContainer == null) {
            bottomContainer = view?.findViewById(R.id.lip)
        }
        return bottomContainer
    }

    override fun finish() {
    }

    override fun onNetworkQualityChanged(i: Int) {
    }

    override fun getFragment(): Fragment {
        return this
    }

    fun getBroadcastPageHolder(): AnimatedImageView? {
        return broadcastViewProvider?.primaryPanel()
    }

    override fun handleMessage(msg: Message): Boolean = true

    override fun handleMsg(msg: Message) {
        if (msg.what == 3) {
            val obj = HandlerHook.getMessageObj(msg.obj)
            if (obj is PromptException) {
                (obj as ApiErrorCodeException).getErrorCode()
            }
        }
    }

    fun showExitPopup(str: String) {
        val event = EventFactory.create("livesdk_trymode_practice_end_popup")
        event.withDataChannel(dataChannel)
        PreviewPermissionChecker.appendCommonParams(event)
        event.put("return_quit", "show_type")
        event.put(str, "action_type")
        event.send()
    }

    fun showPreparePopup(str: String) {
        val event = EventFactory.create("livesdk_trymode_live_prepare_leave_popup")
        event.withDataChannel(dataChannel)
        PreviewPermissionChecker.appendCommonParams(event)
        event.put(str, "action_type")
        event.send()
    }

    override fun onLocationChanged(latitude: Double, longitude: Double, accuracy: Double) {
    }

    fun openLivePage(context: Context?) {
        if (isGoMultiTabPage && !isLightRecordMode) {
            ServiceLocator7.getService(IHostBridge::class.java).startIndependentLivePage(context)
            return
        }
        ServiceLocator7.getService(IHostAction::class.java)
            .handleSchema(context, "sslocal://openRecord?enter_from=direct_shoot&tab=live", Bundle())
    }

    override fun onBackPressed(): Boolean {
        if (!isAdded) {
            return true
        }
        val hostFragments = activity?.supportFragmentManager?.fragments
        if (hostFragments != null) {
            for (fragment in hostFragments) {
                if (fragment is LiveRoomCallbacks && fragment.onBackPressed()) {
                    return true
                }
            }
        }
        for (fragment in childFragmentManager.fragments) {
            if (fragment is LiveRoomCallbacks && fragment.onBackPressed()) {
                return true
            }
        }
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        contentContainer = null
        dataChannelHolder = null
        switchAnchorView = null
        pageCallbacks = null
        gestureLayout = null
        bottomContainer = null
    }

    fun onEvent(event: CloseRoomEvent) {
        val type = event.type
        if (type != 6 && type != 8) {
            return
        }
        dataChannel.put(TryModeCloseDialogShowing::class.java, true)
        if (DataChannelGlobal.get(NoPermissionChannel::class.java) == true) {
            val builder = AlertDialogBuilder(context).apply {
                title = ResourceUtils.getString(2131855059)
                setMessage(ResourceUtils.getString(2131855058))
                setLeftButton(ResourceUtils.getString(2131857520), ActionClickListener(this@TryModeBroadcastFragment, 10))
                setRightButton(ResourceUtils.getString(2131855057), ActionClickListener(this@TryModeBroadcastFragment, 11))
                cancelable = false
                dismissListener = ADListenerS428S0100000_17_I1(this@TryModeBroadcastFragment, 7)
            }
            ViewUtils.showDialog(builder.build())
            showPreparePopup("show")
            return
        }
        val builder2 = AlertDialogBuilder(context).apply {
            title = ResourceUtils.getString(2131857521)
            setMessage(ResourceUtils.getString(2131857518))
            setLeftButton(ResourceUtils.getString(2131857520), ActionClickListener(this@TryModeBroadcastFragment, 12))
            setRightButton(ResourceUtils.getString(2131857519), ActionClickListener(this@TryModeBroadcastFragment, 13))
            cancelable = false
            dismissListener = ADListenerS428S0100000_17_I1(this@TryModeBroadcastFragment, 8)
        }
        ViewUtils.showDialog(builder2.build())
        showExitPopup("show")
    }

    override fun onStreamStart() {
        StreamStartTracker.onStreamStart()
    }

    override fun provideDataChannel(): DataChannel {
        return dataChannel
    }

    override fun onNetworkError() {
        val event = EventFactory.create("livesdk_anchor_network_error")
        event.put("2", "error_type")
        event.send()
    }

    override fun onStreamError(code: Int, subCode: Int, message: String?) {
    }

    override fun onEngineStopped(liveEngine: BaseLiveEngine?, cert: Cert?) {
    }

    override fun onRoomInfoUpdated() {
    }

    override fun onBitrateChanged(currentRate: Int) {
    }
}
