package com.ss.android.ugc.aweme.live

import app.ui.ActivityAnimUtils
import app.ui.ActivityBinder
import app.ui.ActivityHelper
import app.ui.ActivityHost
import app.ui.ActivityResultListener
import app.ui.AiSummarySettingHolder
import app.ui.AnimatedImageView
import app.ui.AppLogCacheHelper
import app.ui.BackPressHandler4
import app.ui.BackPressListener2
import app.ui.BlockLogMonitor
import app.ui.BottomLayerManager
import app.ui.BroadcastCallback
import app.ui.BroadcastDelayConfig
import app.ui.BroadcastRootState
import app.ui.BroadcastServiceEvent
import app.ui.BroadcastSessionState
import app.ui.BroadcastStateCallbackKey
import app.ui.BroadcastStateListener
import app.ui.BroadcastStateListenersKey
import app.ui.BroadcastViewProvider
import app.ui.ChatPermissionChecker
import app.ui.ContextUtils
import app.ui.ContinueLiveResumeCallback
import app.ui.CountDownAnimTask
import app.ui.CountDownDigitView
import app.ui.CountDownLayout
import app.ui.CountDownTask
import app.ui.CoroutineLauncher
import app.ui.CreativeHostFragment
import app.ui.CreativeToolHolder
import app.ui.DebugFlags15
import app.ui.DelayedExecutor2
import app.ui.DiContainer
import app.ui.DisplayListener
import app.ui.DisplayRotationSetting
import app.ui.Dispatchers2
import app.ui.DowngradeState
import app.ui.EditSurfaceListener
import app.ui.EditTextUtils
import app.ui.EmptyExtras
import app.ui.EncodedText
import app.ui.EnterSource
import app.ui.EnterSourceUtils
import app.ui.ErrorLogger2
import app.ui.EventMonitor
import app.ui.FragmentHolder7
import app.ui.GlobalCoroutineScope
import app.ui.GuestLayoutContainerHelper
import app.ui.InsetsPolicy
import app.ui.IntentDispatcher
import app.ui.JobUtils
import app.ui.LayoutInflateHelper
import app.ui.LiveBroadcastSurfaceViewController
import app.ui.LivePreferences
import app.ui.LiveRootFragmentHost
import app.ui.LivingTimestampStore
import app.ui.LoadingView3
import app.ui.Logger13
import app.ui.Logger5
import app.ui.LookupValue716
import app.ui.MainDispatcher
import app.ui.MainHandler2
import app.ui.MapUtils2
import app.ui.MaterialSelectHost
import app.ui.MemoryLevel
import app.ui.MemoryTriggerHolder
import app.ui.ParentSceneProvider
import app.ui.PreviewConfig2
import app.ui.PreviewEvent
import app.ui.PreviewLivePageKey
import app.ui.PreviewMemoryCleaner
import app.ui.PreviewRoomKey
import app.ui.PreviewSurfaceView
import app.ui.RecordSurfaceProvider
import app.ui.ReentryHandler
import app.ui.ReentryHost
import app.ui.ReentryReporter
import app.ui.ReportHelper
import app.ui.ResourceUtils
import app.ui.ReuseSurfaceApi
import app.ui.RoomDataKey
import app.ui.SceneRegistry
import app.ui.SceneType
import app.ui.ServiceLauncher
import app.ui.ServiceLocator7
import app.ui.StrictModeMonitor
import app.ui.StringBuilderUtils
import app.ui.Subscribe
import app.ui.SurfaceListener3
import app.ui.SurfaceProvider
import app.ui.SurfaceViewController
import app.ui.ThreadMode2
import app.ui.TryModeChecker
import app.ui.ViewInsetsHelper
import app.ui.ViewParentUtils
import app.ui.ViewUtils
import app.ui.ViewUtils4

import Y.ARunnableS113S0100000_17_I1
import Y.ARunnableS135S0100000_39_I1

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.hardware.display.DisplayManager
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.os.Parcelable
import android.util.Log
import android.view.Display
import android.view.LayoutInflater
import android.view.Surface
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner

import com.bytedance.android.live.ai.api.pitaya.LivePitayaEnv
import com.bytedance.android.live.broadcast.api.IBroadcastService
import com.bytedance.android.live.liveinteract.competition.service.ILiveCompetitionExternalService
import com.bytedance.android.livesdk.comp.api.performance.IPerformanceService
import com.bytedance.android.livesdk.dataChannel.CreateVideoRoomSuccessEvent
import com.bytedance.android.livesdk.dataChannel.RemoveRootFragmentEvent
import com.bytedance.android.livesdk.dataChannel.StartVideoLiveBroadcastFailEvent
import com.bytedance.android.livesdk.internal.Live
import com.bytedance.android.livesdk.livesetting.broadcast.AnchorDelayBlockBackAbilitySetting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveBroadcastCountDownDigitAnimationSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveBroadcastUseTTlhFinishContainerDirectly
import com.bytedance.android.livesdk.livesetting.broadcast.TryModeGuidanceSetting
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LinkMicMgPreviewLivePageSetting
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.PlaybookOnNewIntentBugfixEnabledSettings
import com.bytedance.android.livesdk.livesetting.other.LiveBroadcastBgFgsV3Setting
import com.bytedance.android.livesdk.livesetting.performance.LiveBroadcastHostUseTTLH
import com.bytedance.android.livesdk.livesetting.performance.LiveBroadcastLogBlockOpt
import com.bytedance.android.livesdk.livesetting.performance.LiveBroadcastReuseSurfaceView
import com.bytedance.android.livesdk.livesetting.performance.LiveHostApplogOpt
import com.bytedance.android.livesdk.livesetting.performance.LiveHostDowngradeLegoTaskSettings
import com.bytedance.android.livesdk.performance.memory.BroadcastMemoryCleanersEnableSetting
import com.bytedance.android.livesdk.performance.memory.MemoryTriggerSetting
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.IHostAction
import com.bytedance.android.livesdkapi.host.IHostCreativeTool
import com.bytedance.applog.util.BlockHelper
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.getSafFragmentManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.live.smoothhost.LiveMultiTabWrapperActivity
import com.ss.android.ugc.aweme.live.smoothhost.`RootBroadcastCountDownAnimView$startCountDown$1`
import com.ss.android.ugc.aweme.live.smoothhost.`RootBroadcastCountDownView$startCountDown$1`
import com.ss.android.ugc.aweme.live.strategy.LegoTaskDowngradeStrategy
import com.ss.android.ugc.aweme.services.ICreativeSAAService
import com.ss.android.ugc.aweme.services.effect.IEffectDeletableCheckerService
import com.ss.android.ugc.aweme.tools.integration.plugin.integration.api.CreativeToolsPluginService

import kotlin.jvm.internal.AFwS165S0000000_39_I1
import kotlin.jvm.internal.AFwS221S0000000_41_I1
import kotlin.jvm.internal.AwS261S0300000_39_I1
import kotlin.jvm.internal.AwS435S0200000_39_I1
import kotlin.jvm.internal.AwS542S0100000_39_I1
import kotlin.jvm.internal.AwS573S0100000_39_I1

import online.lihon.tiktok.R

import org.json.JSONObject

import java.util.ArrayList

class LiveBroadcastRootFragment : BaseLiveSdkSceneFragment(), LiveRootFragmentHost, MaterialSelectHost,
    BroadcastViewProvider, ParentSceneProvider, SurfaceListener3, EditSurfaceListener, SurfaceViewController,
    ReentryHost {

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiklPyHELIOSp9BCw6LA0hJyQoKi4gPBcjJjsVOiQrJCo9PA=="
    }

    val logTag = "LiveBroadcastRootFragment"

    var liveBroadcastFragment: FragmentHolder7? = null

    var backPressHandler: BackPressHandler4? = null

    var bottomLayerManager: BottomLayerManager? = null

    var blockLogMonitor: BlockLogMonitor? = null

    var applogOptimizer: AppLogCacheHelper? = null

    var isOneTapGoLive: Boolean = false

    var released = false

    var isTryMode = false

    var rootView: View? = null
    var contentGroup: ViewGroup? = null
    var previewLayout: FrameLayout? = null

    var recordSurfaceController: PreviewSurfaceView? = null

    var recordSurfaceProvider: RecordSurfaceProvider? = null

    var liveSurfaceProvider: SurfaceProvider? = null

    var reuseSurfaceApi: ReuseSurfaceApi? = null

    var oldSurfaceView: SurfaceView? = null

    var surfaceStubView: View? = null

    var savedLayoutParams: ViewGroup.LayoutParams? = null

    var savedOutlineProvider: ViewOutlineProvider? = null

    var savedClipToOutline: Boolean? = null

    var reuseSurfaceController: LiveBroadcastSurfaceViewController? = null

    var isOverlayShown: Boolean = false

    var countDownView: CountDownDigitView? = null

    var countDownAnimView: CountDownLayout? = null

    var loadingView: LoadingView3? = null

    var isSurfaceReady: Boolean = false

    var pendingBackBlock = false

    var canBack = false

    var keepSurface: Boolean = false

    var displayRotation = 0
    var displayManager: DisplayManager? = null
    var displayListener: DisplayListener? = null

    val activityResultListeners = ArrayList<ActivityResultListener>()

    val reentryHandler = ReentryHandler(this)

    var needsSurfaceInit = true

    val lowBatteryEnabled: Boolean = true

    val mainHandler: BPEAHandler =
        BPEAHandler(Looper.myLooper() ?: Looper.getMainLooper())

    init {
        registerPageCallback(AFwS221S0000000_41_I1.`get$arr$`(19))
    }

    var broadcastCallback: BroadcastCallback? = BroadcastCallback(this)

    val delayedRunnable: ARunnableS113S0100000_17_I1 =
        ARunnableS113S0100000_17_I1(this, 161)

    val downgradeState: DowngradeState = DowngradeState.INSTANCE

    override fun isAlive(): Boolean {
        if (isAdded) {
            val activity = activity
            if (activity == null || !activity.isFinishing) {
                return true
            }
        }
        return false
    }

    fun initSurfaceProviders() {
        val args = arguments
        val isLightMode = args?.getBoolean("is_light_record_container_mode") ?: false
        if (activity !is LiveBroadcastSurfaceViewController && !isLightMode) {
            val creativeToolHost = CreativeToolHolder.tool
            if (creativeToolHost != null && creativeToolHost.isCreativeContainerEnabled()) {
                val liveDiContainer = findDiContainer()
                recordSurfaceProvider = liveDiContainer?.get(RecordSurfaceProvider::class.java, null)
                if (LiveBroadcastHostUseTTLH.getEnable()) {
                    try {
                        liveSurfaceProvider = liveDiContainer?.get(SurfaceProvider::class.java, null)
                    } catch (e: Exception) {
                        // ignored
                    }
                }
            } else {
                val hostCompat = activity
                if (hostCompat != null) {
                    val resolvedCompat = ContextUtils.findActivity(hostCompat)
                    if (resolvedCompat != null && ActivityHelper.hasScope(resolvedCompat)) {
                        recordSurfaceProvider = activity?.let { compat ->
                            ActivityHelper.scopeOf(compat).getContainer()
                        }?.get(RecordSurfaceProvider::class.java, null)
                        if (LiveBroadcastHostUseTTLH.getEnable()) {
                            try {
                                liveSurfaceProvider = activity?.let { compat ->
                                    ActivityHelper.scopeOf(compat).getContainer()
                                }?.get(SurfaceProvider::class.java, null)
                            } catch (e: Exception) {
                                // ignored
                            }
                        }
                    }
                }
            }
        }

        if (LiveBroadcastReuseSurfaceView.getEnableRecordPage()) {
            val provider = recordSurfaceProvider
            recordSurfaceController = provider
            provider?.addSurfaceCallback(this)
        }

        if (LiveBroadcastHostUseTTLH.getEnable()) {
            reuseSurfaceApi = liveSurfaceProvider
        }

        if (LiveBroadcastReuseSurfaceView.getEnableIndependentPage()) {
            if (isLightMode) {
                val diContainer = findDiContainer()
                reuseSurfaceController =
                    diContainer?.find(null, LiveBroadcastSurfaceViewController::class.java) as LiveBroadcastSurfaceViewController?
                if (reuseSurfaceController == null) {
                    Logger5.reportError(
                        StringBuilderUtils.build(
                            StringBuilderUtils.obtain()
                                .append("[LightRecordMode]can not found ILiveBroadcastSurfaceViewController, ")
                                .append(CreativeToolHolder.tool?.getCreativeHost(activity))
                        )
                    )
                }
            } else {
                val liveBroadcastSurfaceViewController = activity
                reuseSurfaceController = liveBroadcastSurfaceViewController as? LiveBroadcastSurfaceViewController
            }
        }

        if (LiveBroadcastReuseSurfaceView.getEnable()) {
            findSurfaceView()?.setZOrderMediaOverlay(true)
        }
    }

    fun computeDisplayRotation(): Int {
        val display: Display?
        if (Build.VERSION.SDK_INT >= 30) {
            val a = activity ?: return 0
            display = a.display
        } else {
            val a = activity ?: return 0
            val windowManager = a.windowManager ?: return 0
            display = EditTextUtils.getDefaultDisplay(
                windowManager,
                EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOahdZqA8DvnvqwrRO6ZqM5OHFQZxb9ogIQ9OY2zE1QQQApJOdynz/QpQQloRhtyo0ZwLbl5Pxfagw==", null)
            )
        }
        return display?.rotation ?: 0
    }

    fun addLiveBroadcastFragment(arguments: Bundle?) {
        val perform = ServiceLocator7.getService(IPerformanceService::class.java)
        perform?.onBroadcastStart()

        scheduleEnableBack()

        liveBroadcastFragment = Live.getService().createLiveBroadcastFragment(
            context,
            broadcastCallback,
            arguments
        )

        val fm = getSafFragmentManager(this)
        fm?.let {
            liveBroadcastFragment?.fragment?.let { fragment ->
                if (isPreviewLivePage()) {
                    val trans = fm.LJIIJ()
                    trans.LJIJI(R.id.j03, fragment, null)
                    trans.LJIIJJI()
                } else {
                    val trans = fm.LJIIJ()
                    trans.LJIJI(R.id.j03, fragment, null)
                    trans.LJIIJ()
                }
            }
        }

        Live.getService().preloadLiveStream(
            context,
            isOneTapGoLive,
            arguments?.getBoolean("is_try_mode", false) == true
        )

        val broadcastActivity = if (DebugFlags15.enabled) context else activity
        broadcastActivity?.let {
            Live.getService().setBroadcastActivity(it)
        }

        if (needsSurfaceInit) {
            if (!LiveBroadcastReuseSurfaceView.getEnable()) {
                needsSurfaceInit = false

                if (!LiveBroadcastReuseSurfaceView.getEnableRecordPage()) {
                    ActivityAnimUtils.containerOfActivity(activity)?.bindSurface(null)
                }

                if (!LiveBroadcastReuseSurfaceView.getEnableIndependentPage()) {
                    (activity as? LiveMultiTabWrapperActivity)?.let {
                        it.releaseSurface()
                    }
                }
            }
        }
    }

    fun isPreviewLivePage(): Boolean {
        return ViewUtils4.isTrue(DataChannelGlobal.instance.get(PreviewLivePageKey::class.java) as Boolean?)
    }

    override fun rebuildBroadcast(arguments: Bundle?): Boolean {
        prepareScene()
        initSurfaceProviders()
        initVideoLiveBottomUILayerManager(findSurfaceView(), true)
        addLiveBroadcastFragment(arguments ?: getArguments())
        return liveBroadcastFragment != null
    }

    fun scheduleEnableBack() {
        if (AnchorDelayBlockBackAbilitySetting.INSTANCE.enable()) {
            DelayedExecutor2.postDelayed(ARunnableS135S0100000_39_I1(this, 44), 1000L)
        } else {
            canBack = true
        }
    }

    override fun finishShell() {
        if (!LiveBroadcastUseTTlhFinishContainerDirectly.getEnable()) {
            closeContainerPage()
        } else {
            val container = getRootScene()?.let { scene -> ActivityAnimUtils.containerOfScene(scene) }
            val tag = logTag
            val message = StringBuilderUtils.build(
                StringBuilderUtils.obtain().append("finishShell() creativeContainer: ").append(container)
            )
            Logger13.info(tag, message)
            if (container != null) {
                container.finish()
            } else {
                closeContainerPage()
            }
        }
    }

    override fun getPageType(): Int = 1

    fun closeContainerPage() {
        val creative = pluggableSpi(ICreativeSAAService::class.java)
        if (creative != null) {
            val res = creative.creativeContainerPageWrapper(activity)
            if (res != null) {
                val containerLifecycleOwner = res.getLifecycleOwner()
                if (containerLifecycleOwner != null) {
                    ServiceLauncher.launch(
                        containerLifecycleOwner,
                        ThreadMode2.MAIN,
                        AwS542S0100000_39_I1(this, 89)
                    )
                    return
                }
            }
        }

        activity?.let { activityCompat ->
            ServiceLauncher.launch(
                activityCompat,
                ThreadMode2.MAIN,
                AwS542S0100000_39_I1(this, 90)
            )
            return
        }
        finish()
    }

    fun findDiContainer(): DiContainer? {
        val host = CreativeToolHolder.tool?.getCreativeHost(activity)
        if (host is CreativeHostFragment && ActivityHelper.hasFragmentScope(host)) {
            return ActivityHelper.fragmentScopeOf(host).getContainer()
        }
        if (host is FragmentActivity && ActivityHelper.hasScope(host)) {
            return ActivityHelper.scopeOf(host).getContainer()
        }
        val hostCompat = activity
        if (hostCompat != null) {
            val resolvedCompat = ContextUtils.findActivity(hostCompat)
            if (resolvedCompat != null && ActivityHelper.hasScope(resolvedCompat)) {
                val activityCompat = activity
                if (activityCompat != null) {
                    return ActivityHelper.scopeOf(activityCompat).getContainer()
                }
            }
        }
        return null
    }

    override fun onNewIntent(bundle: Bundle?) {
        super.onNewIntent(bundle)
        needsSurfaceInit = true
        Logger13.info(logTag, "rootFragment onNewIntent")
        if (bundle != null) {
            IntentDispatcher.dispatch(context, this, bundle)
            isOneTapGoLive = bundle.getBoolean("is_one_tap_go_live", false)
            val requestPage = bundle.getString("request_page")
            Logger13.info(
                logTag,
                StringBuilderUtils.build(StringBuilderUtils.obtain().append("onNewIntent :").append(requestPage))
            )
            if (!isOneTapGoLive && "live_end_page" != requestPage && "live_recap" != requestPage
                && "try_mode" != requestPage
            ) {
                if (bundle.getBoolean("broadcast_reentry_continue", false)) {
                    isOverlayShown = false
                    rebuildBroadcast(bundle)
                }
            } else {
                ServiceLocator7.getService(IBroadcastService::class.java).setGoLiveFullChainLogParams(10, null, 0)
                isOverlayShown = false
                Live.getService().setRequestPage(requestPage)
                prepareScene()
                initSurfaceProviders()
                initVideoLiveBottomUILayerManager(findSurfaceView(), true)
                addLiveBroadcastFragment(bundle)
            }

            val handler = reentryHandler
            if (bundle.getBoolean("broadcast_click_notification", false)) {
                handler.isLivePause = bundle.getBoolean("is_live_pause", false)
                handler.isPreStart = bundle.getBoolean("broadcast_pre_start", false)
                handler.enterSource = EnterSourceUtils.fromBundle(bundle)
                handler.pendingReport = true
                if (handler.resumeResult == true) {
                    ReentryHandler.logReentry(handler.getReentryTag())
                    handler.clearReentry()
                } else {
                    handler.resumeResult = null
                    if (handler.isResuming) {
                        ReentryHandler.logReentry(handler.getReentryTag())
                    } else {
                        val setting = LiveBroadcastBgFgsV3Setting.INSTANCE
                        if (!setting.config().isReentryEnabled()) {
                            Live.getService().stopVideoBroadcastService()
                        } else {
                            val tag = handler.getReentryTag()
                            if (handler.host.hasBroadcastContent()) {
                                handler.reporter.onReentry(
                                    handler.host.getCurrentRoom(), tag, true, BroadcastSessionState.snapshot()
                                )
                            } else {
                                val room = handler.host.getCurrentRoom()
                                if (room != null && room.id > 0L) {
                                    ReentryHandler.logReentry(tag)
                                    val rebuilt = handler.host.rebuildBroadcast(bundle)
                                    Live.getService().stopVideoBroadcastService()
                                    handler.reporter.onReentry(room, tag, rebuilt, BroadcastSessionState.snapshot())
                                    if (rebuilt) {
                                        Live.getService().reportLiveTakeOnPushResume(room)
                                    }
                                } else {
                                    val hostContext = handler.host.getHostContext()
                                    if (hostContext == null) {
                                        handler.host.onRoomMissing()
                                    } else {
                                        val continueLive = (setting.config().flags and 8) != 0
                                        ReentryHandler.logReentry(tag)
                                        val snapshot = BroadcastSessionState.snapshot()
                                        handler.isResuming = true
                                        Live.getService().resumeContinueLiveFromNotification(
                                            hostContext,
                                            ContinueLiveResumeCallback(handler, tag, continueLive, snapshot)
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }

            if (PlaybookOnNewIntentBugfixEnabledSettings.INSTANCE.isEnable()) {
                val parcelable = bundle.getParcelable<Parcelable>("preview_page_active_playbook")
                if (parcelable != null) {
                    val arguments = arguments
                    if (arguments != null) {
                        ViewUtils.putParcelable(arguments, "preview_page_active_playbook", parcelable)
                    }
                }
            }
        }
    }

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        Logger13.info(logTag, "rootFragment onActivityCreated")
        val args = arguments
        if (args != null) {
            isOneTapGoLive = args.getBoolean("is_one_tap_go_live", false)
            isTryMode = args.getBoolean("is_try_mode", false)
        }

        val handler = reentryHandler
        if (!handler.isColdNotificationReentry()) {
            val hostArguments = handler.host.getHostArguments()
            if (hostArguments != null && hostArguments.getBoolean("broadcast_click_notification", false)) {
                val config = LiveBroadcastBgFgsV3Setting.INSTANCE.config()
                if ((config.flags and 1) != 0 && config.isReentryEnabled() && !handler.host.hasBroadcastContent()) {
                    val room = handler.host.getCurrentRoom()
                    if (room != null && room.id > 0L) {
                        handler.enterSource = EnterSourceUtils.fromBundle(hostArguments)
                        Logger13.info(
                            "BroadcastPushReentry",
                            "notif click reentry: shell rebuilt, room valid, rebuild in place"
                        )
                        ReentryHandler.markReentry()
                        handler.pendingReport = true
                        handler.isLivePause = hostArguments.getBoolean("is_live_pause", false)
                        handler.isPreStart = hostArguments.getBoolean("broadcast_pre_start", false)
                        ReentryHandler.logReentry(handler.getReentryTag())
                        Live.getService().stopVideoBroadcastService()
                        handler.rebuiltInPlace = true
                    }
                }
            }
        } else {
            val hostContext = handler.host.getHostContext()
            if (hostContext != null) {
                Logger13.info("BroadcastPushReentry", "cold notif click reentry: room is null, recover via spi")
                handler.enterSource = EnterSourceUtils.fromBundle(handler.host.getHostArguments())
                ReentryHandler.markReentry()
                handler.pendingReport = true
                handler.recoverViaSpi(hostContext)
                return
            }
        }

        if (Live.getService().getRequestControl() != null && StrictModeMonitor.enabled) {
            StrictModeMonitor.active = false
            StrictModeMonitor.report(
                "broadcast_create_room_strict",
                StrictModeMonitor.config,
                AFwS165S0000000_39_I1.`get$arr$`(173)
            )
        }

        val currentRoom = if (isOneTapGoLive) {
            DataChannelGlobal.instance.get(PreviewRoomKey::class.java)
        } else {
            DataChannelGlobal.instance.get(RoomDataKey::class.java)
        }
        if (currentRoom == null && !isPreviewLivePage()) {
            Logger13.error(
                logTag,
                StringBuilderUtils.build(StringBuilderUtils.obtain().append("currentRoom is null. ").append(this))
            )
            val relaunchHandler = reentryHandler
            if (relaunchHandler.isBackgroundRelaunch()) {
                val lastTimestamp = LivingTimestampStore.getLastTimestamp()
                if (lastTimestamp > 0L) {
                    val timeout = LiveBroadcastBgFgsV3Setting.INSTANCE.config().reentryTimeout * 1000L
                    if (System.currentTimeMillis() - lastTimestamp <= timeout) {
                        val hostContext = relaunchHandler.host.getHostContext()
                        if (hostContext != null) {
                            Logger13.info("BroadcastPushReentry", "bg relaunch reentry: room is null, recover via spi")
                            ReentryHandler.markReentry()
                            relaunchHandler.enterSource = EnterSource.BG_RELAUNCH
                            relaunchHandler.pendingReport = true
                            relaunchHandler.recoverViaSpi(hostContext)
                            return
                        }
                    }
                }
            }
            handleEmptyRoom()
            return
        }

        val relaunchHandler = reentryHandler
        if (relaunchHandler.isBackgroundRelaunch() && BroadcastSessionState.isAlive()
            && BroadcastSessionState.sessionCount > 0 && !relaunchHandler.host.hasBroadcastContent()
        ) {
            val room = relaunchHandler.host.getCurrentRoom()
            if (room != null && room.id > 0L) {
                val sessionRoomId = BroadcastSessionState.roomId
                if (room.id == sessionRoomId) {
                    Logger13.info(
                        "BroadcastPushReentry",
                        "bg relaunch reentry: session alive, room valid, rebuild in place"
                    )
                    ReentryHandler.markReentry()
                    relaunchHandler.enterSource = EnterSource.BG_RELAUNCH
                    relaunchHandler.pendingReport = true
                    ReentryHandler.logReentry(relaunchHandler.getReentryTag())
                    Live.getService().stopVideoBroadcastService()
                    relaunchHandler.rebuiltInPlace = true
                }
            }
        }

        val summarySettingHolder = AiSummarySettingHolder.get()
        if (isTryMode && summarySettingHolder != null) {
            summarySettingHolder.useDarkBackground = !TryModeChecker.isSupported()
                || LivePreferences.tryModeGuideShown.getValue()
                || !TryModeGuidanceSetting.INSTANCE.hasEnhanceBubble()
        }

        SceneRegistry.register(this, SceneType.BROADCAST)
        prepareScene()
        initSurfaceProviders()
        initVideoLiveBottomUILayerManager(findSurfaceView(), true)

        if (isPreviewLivePage()) {
            if (LinkMicMgPreviewLivePageSetting.INSTANCE.showLayoutInPreviewLivePage()) {
                if (previewLayout == null) {
                    val container = getView() ?: rootView
                    previewLayout = container?.findViewById<FrameLayout>(R.id.ui2)
                }
                val layout = previewLayout
                if (layout != null) {
                    GuestLayoutContainerHelper.show(layout.context, null, layout, logTag)
                }
            }
            val onCountDownFinished = AwS542S0100000_39_I1(this, 92)
            if (LiveBroadcastCountDownDigitAnimationSetting.INSTANCE.enable()) {
                val ctx = context
                if (ctx != null) {
                    val animView = CountDownLayout(ctx, null)
                    animView.setBackgroundResource(R.drawable.drn)
                    val size = ResourceUtils.dp2px(100).toInt()
                    val params = FrameLayout.LayoutParams(size, size)
                    params.gravity = 17
                    ViewParentUtils.detach(animView)
                    animView.layoutParams = params
                    countDownAnimView = animView
                    contentGroup?.addView(animView)
                    animView.setCountDownListener(AwS261S0300000_39_I1(onCountDownFinished, this, animView, 4))
                    lifecycle.addObserver(`RootBroadcastCountDownAnimView$startCountDown$1`(animView))
                    animView.countDownJob?.LIZ(null)
                    Dispatchers2.instance
                    animView.countDownJob = CoroutineLauncher.launch(
                        GlobalCoroutineScope.INSTANCE, MainDispatcher.dispatcher, null,
                        CountDownAnimTask(animView, null), 2
                    )
                }
            } else {
                val inflated = LayoutInflateHelper.inflate(R.layout.g95, contentGroup, false, context)
                countDownView = inflated as? CountDownDigitView
                val digitView = countDownView
                if (digitView != null) {
                    val size = ResourceUtils.dp2px(100).toInt()
                    val params = FrameLayout.LayoutParams(size, size)
                    params.gravity = 17
                    ViewParentUtils.detach(digitView)
                    digitView.layoutParams = params
                    contentGroup?.addView(digitView)
                    digitView.setCountDownListener(AwS435S0200000_39_I1(onCountDownFinished, this, 27))
                    lifecycle.addObserver(`RootBroadcastCountDownView$startCountDown$1`(digitView))
                    digitView.countFrom = 3
                    digitView.countDownJob?.LIZ(null)
                    Dispatchers2.instance
                    digitView.countDownJob = CoroutineLauncher.launch(
                        GlobalCoroutineScope.INSTANCE, MainDispatcher.dispatcher, null,
                        CountDownTask(digitView, null), 2
                    )
                }
            }
        } else {
            addLiveBroadcastFragment(getArguments())
        }

        LivePitayaEnv.register(this)

        val delayValue = BroadcastDelayConfig.delaySeconds
        if ((delayValue.getValue() as Number).toInt() >= 0) {
            val handlerForDelay = mainHandler
            val runnable = downgradeState
            var delaySeconds = (delayValue.getValue() as Number).toInt()
            if (delaySeconds < 0) {
                delaySeconds = 0
            } else if (delaySeconds > 60) {
                delaySeconds = 60
            }
            ViewUtils.postDelayed(delaySeconds * 1000, handlerForDelay, runnable)
        }

        BroadcastRootState.isActive = true
        val resumeHandler = reentryHandler
        val hasContent = hasBroadcastContent()
        if (resumeHandler.rebuiltInPlace) {
            resumeHandler.rebuiltInPlace = false
            resumeHandler.resumeResult = hasContent
        }
    }

    override fun onCreate(bundle: Bundle?) {
        if ((LiveBroadcastBgFgsV3Setting.INSTANCE.config().flags and 0x40) != 0) {
            EmptyExtras.extras
        }

        super.onCreate(bundle)
        getArguments()?.let { isOneTapGoLive = it.getBoolean("is_one_tap_go_live", false) }
        if (!reentryHandler.isColdNotificationReentry()) {
            ServiceLocator7.getService(IBroadcastService::class.java).setGoLiveFullChainLogParams(10, null, 0)
        }
        displayRotation = computeDisplayRotation()
        if (DisplayRotationSetting.isEnabled()) {
            val ctx = context
            val service = if (ctx != null) ViewUtils.getSystemService(ctx, "display") else null
            val manager = service as? DisplayManager
            displayManager = manager
            val listener = DisplayListener(this)
            displayListener = listener
            manager?.registerDisplayListener(listener, null)
        }
        needsSurfaceInit = true
        if (LiveHostDowngradeLegoTaskSettings.getDowngradeOnlyVideoType()) {
            LegoTaskDowngradeStrategy("LiveHost", this).execute()
        }

        activity?.window?.let { win ->
            val summarySettingHolder = AiSummarySettingHolder.get()
            if (summarySettingHolder != null && summarySettingHolder.useDarkBackground) {
                win.setBackgroundDrawableResource(R.drawable.aqe)
            } else {
                win.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            }
        }

        if (LiveBroadcastLogBlockOpt.enable()) {
            blockLogMonitor = BlockLogMonitor()
            blockLogMonitor!!.start()
        }

        if (LiveHostApplogOpt.isEnabled()) {
            applogOptimizer = AppLogCacheHelper()
            applogOptimizer!!.enable()
        }

        // Replace the saved fragments state with an empty bundle
        bundle?.let { savedState ->
            val registryBundle = savedState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key")
            registryBundle?.let {
                ViewUtils.putBundle(it, Bundle(), "android:support:fragments")
            }
        }

        val checker = pluggableSpi(IEffectDeletableCheckerService::class.java)
        checker?.needAbortCleanup()

        val global = DataChannelGlobal.instance
        @Suppress("UNCHECKED_CAST")
        val stateCallback = global.get(BroadcastStateCallbackKey::class.java) as ((Int) -> Unit)?
        stateCallback?.invoke(1)

        @Suppress("UNCHECKED_CAST")
        val stateListeners = global.get(BroadcastStateListenersKey::class.java) as List<BroadcastStateListener>?
        if (stateListeners != null) {
            for (listener in stateListeners) {
                listener.onBroadcastState(1)
            }
        }

        DataChannelGlobal.instance.observe(
            this, this,
            CreateVideoRoomSuccessEvent::class.java,
            AwS573S0100000_39_I1(this, 57)
        )
        DataChannelGlobal.instance.observe(
            this, this,
            StartVideoLiveBroadcastFailEvent::class.java,
            AwS573S0100000_39_I1(this, 58)
        )
        DataChannelGlobal.instance.observe(
            this, this,
            RemoveRootFragmentEvent::class.java,
            AwS573S0100000_39_I1(this, 59)
        )

        if (MemoryTriggerSetting.isEnabled()) {
            val trigger = MemoryTriggerHolder.trigger
            trigger?.attach(context, this)

            if (BroadcastMemoryCleanersEnableSetting.isClearNetDataPipelineCacheEnabledInLivePreview()
                && trigger != null
            ) {
                val level = MemoryLevel.CRITICAL
                trigger.registerCleaner(
                    "preview_netDataPipeline",
                    level,
                    level,
                    PreviewEvent.PREVIEW,
                    PreviewMemoryCleaner(this)
                )
                trigger.refresh()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View? = ViewUtils.inflate(inflater, R.layout.dgc, container, false)
        rootView = view
        contentGroup = view as? ViewGroup

        runCatching {
            if (view != null) {
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this@LiveBroadcastRootFragment)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this@LiveBroadcastRootFragment)
                val hostActivity = activity
                ActivityBinder.bind(hostActivity as? ActivityHost)
            }
        }

        return view
    }

    override fun onStart() {
        super.onStart()

        if (LiveBroadcastReuseSurfaceView.getEnableRecordPage()) {
            recordSurfaceController?.addSurfaceCallback(this)
        }

        if (LiveBroadcastReuseSurfaceView.getEnable()) {
            val competitionService = ServiceLocator7.getService(ILiveCompetitionExternalService::class.java)
            val isTakeTheStage = competitionService.getIsTakeTheStageMode()
            if (!isTakeTheStage) {
                showSurfaceView()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        ServiceLocator7.getService(IBroadcastService::class.java).setGoLiveFullChainLogParams(11, null, 0)

        val handler = reentryHandler
        if (handler.pendingReport) {
            ReentryReporter.reportResume(
                handler.host.getCurrentRoom(),
                handler.getReentryTag(),
                handler.isLivePause,
                handler.isPreStart,
                handler.enterSource == EnterSource.RECALL_PUSH
            )
            handler.clearReentry()
            handler.pendingReport = false
            handler.isLivePause = false
            handler.isPreStart = false
        }

        val compressed = LiveBroadcastReuseSurfaceView.getEnableRecordPage()
        if (!compressed) {
            activity?.let { act ->
                ServiceLocator7.getService(IHostCreativeTool::class.java).notifyBroadcastResumed(act)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (Build.VERSION.SDK_INT >= 35) {
            ViewInsetsHelper.applyInsets(view, InsetsPolicy.INSTANCE)
        }
    }

    override fun onBackPressed(): Boolean {
        if (isPreviewLivePage() && !canBack) {
            val message = StringBuilderUtils.build(
                StringBuilderUtils.obtain().append("Intercept onBackPressed canBack=").append(canBack)
            )
            Logger13.info(logTag, message)
            return true
        }
        Logger13.info(logTag, "no Intercept onBackPressed")

        if (ViewUtils4.isTrue(backPressHandler?.onBackPressed())) {
            return true
        }

        if (ViewUtils4.isTrue(liveBroadcastFragment?.onBackPressed())) {
            return true
        }

        return super.onBackPressed()
    }

    override fun onDestroy() {
        Logger13.info(
            logTag, StringBuilderUtils.build(
                StringBuilderUtils.obtain()
                    .append("rootFragment onDestroy").append(this)
            )
        )
        val result = runCatching {
            if (DisplayRotationSetting.isEnabled()) {
                displayManager?.unregisterDisplayListener(displayListener)
            }
            super.onDestroy()
            release()
        }
        val e = result.exceptionOrNull()
        if (e != null) {
            val logName = logTag
            val message = StringBuilderUtils.build(
                StringBuilderUtils.obtain().append("onDestroy error. ").append(e)
            )
            Logger13.error(logName, message)
            val exception = JSONObject().also {
                it.put("scene", "LiveBroadcastRootFragment#onDestroy")
            }
            val logExtra = JSONObject()
            val category = JSONObject().also {
                it.put("trace", Log.getStackTraceString(Exception()))
            }
            ErrorLogger2.monitor("ttlive_live_host_common_exception_collector", exception, logExtra, category)
        }
    }

    fun release() {
        if (released) return

        val monitor = blockLogMonitor
        if (monitor != null) {
            MainHandler2.getHandler().removeCallbacks(monitor.timeoutRunnable)
            JobUtils.cancel(monitor.job, null)
            if (monitor.blocking.get()) {
                monitor.blocking.set(false)
                BlockHelper.endBlock()
                BlockHelper.setBlockInterval(monitor.originalInterval)
            }
            blockLogMonitor = null
        }
        if (applogOptimizer != null) {
            AppLogCacheHelper.disable()
            applogOptimizer = null
        }
        released = true

        broadcastCallback = null
        Live.getService().setBroadcastActivity(null)

        val global = DataChannelGlobal.instance
        @Suppress("UNCHECKED_CAST")
        val stateCallback = global.get(BroadcastStateCallbackKey::class.java) as ((Int) -> Unit)?
        stateCallback?.invoke(0)
        @Suppress("UNCHECKED_CAST")
        val stateListeners = global.get(BroadcastStateListenersKey::class.java) as List<BroadcastStateListener>?
        if (stateListeners != null) {
            for (listener in stateListeners) {
                listener.onBroadcastState(0)
            }
        }
        val channel = DataChannelGlobal.instance
        channel.remove(PreviewConfig2::class.java)

        mainHandler.removeCallbacksAndMessages(null)

        LivePitayaEnv.unregister(this)
        SceneRegistry.unregister(this, SceneType.BROADCAST)
        ReportHelper.clear()
        BroadcastRootState.isActive = false

        channel.removeObservers(this)
    }

    override fun getParentSceneTypes(): List<Int> = listOf(11)

    override fun hideSurfaceView() {
        val view = findSurfaceView()
        if (view != null) {
            ViewUtils4.hide(view)
        }
    }

    override fun onSurfaceCreated(surface: Surface?) {
    }

    override fun hideAllSurfaces() {
        val view = recordSurfaceProvider?.getSurfaceView()
        view?.let { holder ->
            ViewUtils4.hide(holder)
        }
        val currentSurface = findSurfaceView()
        if (currentSurface != null) {
            ViewUtils.setVisibility(8, currentSurface)
        }
    }

    override fun shouldKeepSurface(): Boolean = keepSurface

    override fun resetSurfaceSize() {
        val holder = recordSurfaceController?.getSurfaceView()?.holder
        holder?.setSizeFromLayout()

        val active = recordSurfaceController
        active?.setSurfaceCallback(this)
    }

    override fun onSurfaceChanged(width: Int, height: Int, surface: Surface?) {
    }

    override fun onSurfaceDestroyed() {
    }

    /**
     * Returns the first available surface view: the reuse API's, then the reuse controller's, then the
     * locally inflated one.
     */
    fun findSurfaceView(): SurfaceView? {
        Logger13.info(
            logTag, StringBuilderUtils.build(
                StringBuilderUtils.obtain()
                    .append("liveAnchorReuseSurfaceApiComponent: ").append(reuseSurfaceApi)
                    .append(", reuseSurfaceController: ").append(reuseSurfaceController)
                    .append(", oldSurfaceView: ").append(oldSurfaceView)
            )
        )
        reuseSurfaceApi?.getSurfaceView()?.let { return it }
        reuseSurfaceController?.provideSurfaceView()?.let { return it }
        return oldSurfaceView
    }

    override fun saveSurfaceState() {
        if (LiveBroadcastReuseSurfaceView.getEnableRecordPage()) {
            savedLayoutParams = findSurfaceView()?.parent.let { parent ->
                (parent as? ViewGroup)?.layoutParams
            }
            savedOutlineProvider = findSurfaceView()?.outlineProvider
            savedClipToOutline = findSurfaceView()?.clipToOutline
        }
    }

    override fun restoreSurfaceState() {
        if (LiveBroadcastReuseSurfaceView.getEnableRecordPage()) {
            savedLayoutParams?.let { params ->
                val view = findSurfaceView()
                val parent = view?.parent
                val viewGroup = parent as? ViewGroup
                if (viewGroup != null) {
                    ViewUtils.setLayoutParams(params, viewGroup)
                }
                savedLayoutParams = null
            }
            savedOutlineProvider?.let { provider ->
                val view = findSurfaceView()
                view?.setOutlineProvider(provider)
                savedOutlineProvider = null
            }
            savedClipToOutline?.let { clipToOutline ->
                val view = findSurfaceView()
                view?.setClipToOutline(clipToOutline)
                savedClipToOutline = null
            }
        }
    }

    override fun showSurfaceView() {
        val view = findSurfaceView()
        if (view != null) {
            ViewUtils4.show(view)
        }
    }

    override fun getHostContext(): Context? {
        return getContext() ?: activity
    }

    override fun showFullScreenLayer() {
        initVideoLiveBottomUILayerManager(null as? SurfaceView, false)
        bottomLayerManager?.showFullScreenLayer()
    }

    override fun getFirstAnimatedView(): AnimatedImageView? {
        initVideoLiveBottomUILayerManager(null as? SurfaceView, false)
        return bottomLayerManager?.firstAnimatedView
    }

    fun initVideoLiveBottomUILayerManager(oldSurfaceView: SurfaceView?, init: Boolean) {
        if (!init && bottomLayerManager != null) {
            return
        }
        if (getView() == null && rootView == null) {
            return
        }
        val v = getView() ?: rootView
        val container = v?.findViewById<FrameLayout>(R.id.cmn)
        val tag = logTag
        val msg = StringBuilderUtils.build(
            StringBuilderUtils.obtain().append("initVideoLiveBottomUILayerManager: surfaceview: ")
                .append(oldSurfaceView)
                .append(
                    ", (!LiveBroadcastReuseSurfaceView.enable && oldSurfaceView == null): "
                )
                .append(!LiveBroadcastReuseSurfaceView.getEnable() && this.oldSurfaceView == null)
        )
        Logger13.info(tag, msg)

        if (!LiveBroadcastReuseSurfaceView.getEnable() && this.oldSurfaceView == null || oldSurfaceView == null) {
            EmptyExtras.extras
            if (surfaceStubView == null) {
                val stub = container?.findViewById<ViewStub>(R.id.xvz)
                surfaceStubView = stub?.let { s -> ViewUtils.inflateStub(s) }
            }

            val surfaceViewStub = surfaceStubView
            val surfaceView = surfaceViewStub?.findViewById<SurfaceView>(R.id.jju)
            this.oldSurfaceView = surfaceView
            ViewUtils4.hide(surfaceView)
        }

        val layerManager = BottomLayerManager()
        bottomLayerManager = layerManager
        if (container != null) {
            var surface = oldSurfaceView
            var hasSurface = true
            if (surface == null) {
                surface = this.oldSurfaceView
                hasSurface = false
            }
            layerManager.attach(container, surface, hasSurface)
        }
    }

    override fun getExtraLayerView(): View? {
        initVideoLiveBottomUILayerManager(null as? SurfaceView, false)
        return null
    }

    override fun removeBackPressListener(listener: BackPressListener2?) {
    }

    override fun isStandalone(): Boolean = false

    override fun getBottomLayerView(): View? {
        initVideoLiveBottomUILayerManager(null as? SurfaceView, false)
        return bottomLayerManager?.bottomLayerView
    }

    override fun addBackPressListener(listener: BackPressListener2?) {
    }

    override fun onPreviewReady() {
    }

    override fun getTopLayerView(): View? {
        initVideoLiveBottomUILayerManager(null as? SurfaceView, false)
        return bottomLayerManager?.topLayerView
    }

    override fun getSecondAnimatedView(): AnimatedImageView? {
        initVideoLiveBottomUILayerManager(null as? SurfaceView, false)
        return bottomLayerManager?.secondAnimatedView
    }

    override fun isLowBatteryEnabled(): Boolean = lowBatteryEnabled

    override fun getBroadcastSurfaceView(): SurfaceView? {
        val view: SurfaceView?
        if (LiveBroadcastReuseSurfaceView.getEnable()) {
            view = findSurfaceView()
        } else {
            view = null
            initVideoLiveBottomUILayerManager(null as? SurfaceView, false)
            val manager = bottomLayerManager
            if (manager != null) {
                return manager.surfaceView
            }
        }
        return view
    }

    override fun getCoverImageView(): ImageView? {
        initVideoLiveBottomUILayerManager(null as? SurfaceView, false)
        return bottomLayerManager?.coverImageView
    }

    override fun onResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        for (listener in activityResultListeners) {
            if (listener.onActivityResult(requestCode, resultCode, data)) {
                return true
            }
        }
        return super.onResult(requestCode, resultCode, data)
    }

    override fun addActivityResultListener(listener: ActivityResultListener) {
        activityResultListeners.add(listener)
    }

    override fun removeActivityResultListener(listener: ActivityResultListener) {
        activityResultListeners.remove(listener)
    }

    override fun getHostArguments(): Bundle? = arguments

    override fun getPreviewSurfaceView(): SurfaceView? = findSurfaceView()

    override fun hasBroadcastContent(): Boolean =
        liveBroadcastFragment != null || countDownView != null || countDownAnimView != null

    override fun getSurfaceParent(): ViewGroup? {
        val p = findSurfaceView()
        val parentView = p?.parent
        return parentView as? ViewGroup
    }

    override fun onWindowFocusChanged(z: Boolean) {
    }

    override fun setBackPressListener(listener: BackPressListener2?) {
    }

    @Subscribe
    fun onEvent(event: BroadcastServiceEvent) {
        if (Live.getService() != null) {
            Live.getService().handleBroadcastEvent()
        }
    }

    override fun onRoomMissing() {
        handleEmptyRoom()
    }

    fun handleEmptyRoom() {
        Live.getService().stopVideoBroadcastService()

        if (DebugFlags15.enabled) {
            EventMonitor.instance.report(
                -1, "ttlive_broadcast_action_all", MapUtils2.mapOf(
                    "action" to "broadcast_empty_room",
                    "is_one_tap_go_live" to if (isOneTapGoLive) "1" else "0",
                    "is_try_mode" to if (isTryMode) "1" else "0"
                )
            )

            if (LiveBroadcastBgFgsV3Setting.INSTANCE.config().isReentryEnabled()) {
                if (BroadcastSessionState.previewFired) {
                    Logger13.warn(logTag, "gotoIndependentLivePreview skipped, already fired in this session")
                    finishShell()
                    return
                }

                val hostCompat = activity
                if (hostCompat == null) {
                    Logger13.warn(logTag, "gotoIndependentLivePreview abort, no activity")
                    finishShell()
                    return
                }

                val pluginHost = pluggableSpi(CreativeToolsPluginService::class.java)
                val isPluginHost = pluginHost != null && pluginHost.isPluginEnabled()
                val isPluginReady = !isPluginHost || pluginHost!!.ensurePluginLoaded(hostCompat, "anchor_schema", true)

                val useTTlh = LookupValue716.lazyFlag.getValue() as Boolean
                val permissionCheckReady = !useTTlh || ChatPermissionChecker.check(hostCompat, true)

                if (!isPluginReady || !permissionCheckReady) {
                    Logger13.warn(logTag, "gotoIndependentLivePreview abort, plugin not ready")
                    finishShell()
                    return
                }

                try {
                    val route = SmartRouter.buildRoute(hostCompat, "//live_multi_tab")
                    val extras = reentryHandler.enterSource
                    val extrasWithEnterFrom = EnterSourceUtils.buildParams(extras?.getEnterFrom())
                    route.withParam(extrasWithEnterFrom)
                    route.open()
                } catch (e: Exception) {
                    Logger13.logException(logTag, e)
                    ServiceLocator7.getService(IHostAction::class.java).handleSchema(
                        hostCompat, reentryHandler.getFallbackSchema(), Bundle()
                    )
                }
                BroadcastSessionState.previewFired = true
                finishShell()
            } else {
                finishShell()
                ViewUtils.post(BPEAHandler(Looper.getMainLooper()), ARunnableS135S0100000_39_I1(this, 45))
            }
        } else {
            ServiceLocator7.getService(IHostAction::class.java).handleSchema(
                context, reentryHandler.getFallbackSchema(), Bundle()
            )

            EventMonitor.instance.report(
                -1, "ttlive_broadcast_action_all", MapUtils2.mapOf(
                    "action" to "broadcast_empty_room",
                    "is_one_tap_go_live" to if (isOneTapGoLive) "1" else "0",
                    "is_try_mode" to if (isTryMode) "1" else "0"
                )
            )

            finishShell()
        }
    }

    override fun getCurrentRoom(): Room? {
        val room = if (isOneTapGoLive) {
            DataChannelGlobal.instance.get(PreviewRoomKey::class.java) as Room?
        } else {
            DataChannelGlobal.instance.get(RoomDataKey::class.java) as Room?
        }
        if (LiveBroadcastBgFgsV3Setting.INSTANCE.enable()) {
            if (!Room.isValid(room)) return null
            val ownerId = room?.ownerUserId ?: 0L
            val currentUserId = UserService.getInstance().user().currentUserId
            if (ownerId > 0 && currentUserId > 0 && ownerId != currentUserId) return null
        }
        return room
    }

    override fun getLayerContainer(): ViewGroup? {
        initVideoLiveBottomUILayerManager(null as? SurfaceView, false)
        return bottomLayerManager?.layerContainer
    }

}
