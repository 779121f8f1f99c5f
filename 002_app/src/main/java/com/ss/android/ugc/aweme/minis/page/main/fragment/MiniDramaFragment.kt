package com.ss.android.ugc.aweme.minis.page.main.fragment

import shared.ActivityCallbackRegistry
import app.ui.ActivityResultCallback
import app.ui.AdPlacement
import app.ui.AdPlacementManager
import shared.AssemLoader
import app.ui.BgColorSource
import app.ui.BridgeContext4
import app.ui.BridgeEnvironment
import shared.CheckBalanceHandler
import app.ui.ClientKeyType
import shared.CreateInterstitialAdHandler
import shared.CreateRewardedAdHandler
import app.ui.DebugClientKeyChecker
import app.ui.DebugHttpServer
import shared.DebugInfoTask
import app.ui.DebugJsbRegistry
import app.ui.DebugPageHost
import app.ui.DebugRuntimeCallback
import app.ui.DebugRuntimeHolder
import app.ui.DebugServerCallback
import shared.DebugSessionListener
import app.ui.DebugWebSocketClient
import app.ui.DebugWebSocketServerImpl
import app.ui.DegradedSkusQueryHandler
import app.ui.DevServerSource
import app.ui.DisableCaptureMethod
import app.ui.EnableCaptureMethod
import shared.EnterMinisReportSetting
import app.ui.EnterMinisReporter
import app.ui.EnterMinisSource
import app.ui.EnterMinisTracker
import app.ui.GetDramaInfoHandler
import shared.HideRibbonMethod
import shared.HostActivity
import shared.ImmersiveViewHelper
import app.ui.InternalShareServiceFactory
import shared.JsonParser
import shared.LambdaBase
import shared.LoadInterstitialAdHandler
import shared.LoadRewardedAdHandler
import app.ui.LoadState30
import shared.Logger3
import app.ui.MessageHandlerEntry
import app.ui.MetaLoadStage
import shared.MinisBaseModule
import shared.MinisCommonModule
import shared.MinisContainerModule
import shared.MinisCoreModule
import app.ui.MinisDebugRuntime
import app.ui.MinisErrorCode
import shared.MinisEventModule
import shared.MinisExtensionModule
import shared.MinisHostModule
import shared.MinisKv
import app.ui.MinisLaunchChecker
import shared.MinisMetaSource
import shared.MinisPageModule
import app.ui.MinisPageType
import shared.MinisRuntimeModule
import app.ui.MinisServerType
import app.ui.MinisSession
import app.ui.MinisSparkReporter
import shared.MinisStage
import app.ui.MinisStageName
import shared.MinisToolModule
import shared.MinisViewModule
import app.ui.MockDebugBridgeMethod
import app.ui.ModuleRegistry
import app.ui.NetworkResponseMapper
import shared.OpenAuthPageHandler
import shared.OpenBalanceHandler
import app.ui.PanelWindowAnimator
import shared.PayHandler
import app.ui.PaymentResultQueryHandler
import app.ui.PollTarget
import app.ui.ProductSearchController
import shared.RechargeHandler
import app.ui.ReportAppLogHandler
import shared.SendLogHandler
import app.ui.ShareHandler
import app.ui.ShareSourceAction
import shared.ShowInterstitialAdHandler
import shared.ShowRewardedAdHandler
import shared.SparkBindCallback
import app.ui.SparkLoadType
import shared.SparkViewBridge
import app.ui.SparkViewSource
import shared.StringUtils2
import app.ui.SubscriptionChangeHandler
import app.ui.SubscriptionCreateHandler
import app.ui.SubscriptionReactiveHandler
import shared.ViewUtils
import shared.ViewUtilsHelper

import lambda.ObserverLambda
import lambda.RunnableLambda
import lambda.RunnableLambda2

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders

import com.bytedance.lynx.hybrid.webkit.WebKitView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.minis.model.SafeArea
import com.ss.android.ugc.aweme.minis.page.debug.MiniGameDebugViewModel
import com.ss.android.ugc.aweme.minis.page.debug.MinisDebugViewModel
import com.ss.android.ugc.aweme.minis.settings.MinisConfigSettings
import com.ss.android.ugc.aweme.minis.viewmodel.MinisViewModel
import com.ss.android.ugc.bytex.pthread.base.proxy.PthreadTimer

import java.lang.ref.WeakReference
import java.net.URISyntaxException

import kotlin.jvm.internal.AFwS201S0000000_29_I1
import kotlin.jvm.internal.AwS532S0100000_29_I1
import kotlin.jvm.internal.AwS563S0100000_29_I1
import kotlin.jvm.internal.AwS590S0100000_25_I1
import kotlin.jvm.internal.AwS594S0100000_29_I1

import online.lihon.tiktok.R

import org.json.JSONArray
import org.json.JSONObject

/**
 * MiniDramaFragment - fragment hosting a Minis drama page.
 *
 * Responsibilities:
 *  - Creates the MinisViewModel matching the schema's minis stage
 *  - Sets up MinisDebugRuntime (debug mode JSB)
 *  - Starts WebSocket + HTTP debug servers for remote debugging
 *  - Registers JSB methods
 */
class MiniDramaFragment : MinisFragment() {

    companion object {
        const val _pnsPageId: String = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiglJyYgZjUtLiHELIOSp9JSQlJ2E1OiQrJCo9PGsBICE6DDctJC4VOiQrJCo9PA=="
    }

    // ===== Debug instance fields =====
    var debugRuntimeCallbackFlag: Boolean = false
    var debugInfoTimer: PthreadTimer? = null
    var debugLogView: TextView? = null
    var debugInfoView: TextView? = null
    var debugStatusView: TextView? = null
    var debugHttpServer: DebugHttpServer? = null
    var debugWebSocketServer: DebugWebSocketServerImpl? = null
    var debugWebSocketSender: DebugWebSocketClient? = null
    var hostList: JSONArray? = null
    var hostIndex: Int = 0
    var bridgeContext: BridgeContext4? = null
    var debugRuntimeInstance: MinisDebugRuntime? = null
    val debugRuntimeCallback: DebugRuntimeCallback = DebugRuntimeCallback(this)
    val debugJsbRegistry: DebugJsbRegistry = DebugJsbRegistry(this)
    val debugPageHostHolder: DebugPageHost = DebugPageHost(this)
    var webSocketPort: Int = 2999
    var httpPort: Int = 3000
    val messageHandlers: MutableMap<String, MessageHandlerEntry> = mutableMapOf()
    val debugSessionListener: AwS594S0100000_29_I1 = AwS594S0100000_29_I1(this, 28)

    override fun enableSwipeBack(): Boolean {
        return false
    }

    override fun enablePullRefresh(): Boolean {
        return false
    }

    override fun createMetaSource(viewModel: MinisViewModel?): MinisMetaSource {
        return MinisMetaSource(viewModel?.metaLiveData)
    }

    override fun onChildFragmentVisibilityChanged(dialog: Fragment, visible: Boolean) {
        super.onChildFragmentVisibilityChanged(dialog, visible)
        if (visible) {
            val currentPageType = livePlayer.pageType
            if (currentPageType == MinisPageType.CUSTOM) {
                anchorsScene = true
                val rootView = view
                if (rootView != null) {
                    ImmersiveViewHelper.applyImmersive(rootView, anchorsScene)
                }
                val activity = getHostActivity()
                activity?.runOnUiThread(RunnableLambda(this, 73))
            }
            if (this.anchorsScene) {
                val loadingView = FLAG_BITS
                if (loadingView != null) {
                    ViewUtils.setVisibility(loadingView, 8)
                }
            } else {
                val loadingView = FLAG_BITS
                if (loadingView != null) {
                    ViewUtils.setVisibility(loadingView, 0)
                }
            }
            if (this.loadState == LoadState30.LOAD_SUCCESS || this.loadState == LoadState30.LOAD_FAILED) {
                val activity = getHostActivity()
                val navigationBarView = activity?.window?.decorView?.findViewById<View>(android.R.id.navigationBarBackground)
                if (navigationBarView != null) {
                    ViewUtils.setVisibilityOf(8, navigationBarView)
                }
            }
        } else {
            if (this.loadState == LoadState30.LOAD_SUCCESS || this.loadState == LoadState30.LOAD_FAILED) {
                val activity = getHostActivity()
                val navigationBarView = activity?.window?.decorView?.findViewById<View>(android.R.id.navigationBarBackground)
                if (navigationBarView != null) {
                    ViewUtils.setVisibilityOf(0, navigationBarView)
                }
            }
        }
    }

    override fun onPageReady() {
    }

    override fun getBackgroundDrawable(bgColorSource: BgColorSource, hasNoImageBg: Boolean, hasDefaultBg: Boolean): Int {
        if (bgColorSource == BgColorSource.DEFAULT) {
            if (!hasNoImageBg) {
                return R.drawable.cuq
            }
        } else if (!hasDefaultBg) {
            return R.drawable.cuo
        }
        return R.drawable.cup
    }

    override fun registerActivityCallback() {
        val activity = getHostActivity()
        if (activity != null) {
            val callback = ActivityResultCallback(this)
            ActivityCallbackRegistry.register(activity as HostActivity, callback)
        }
    }

    fun connectWebSocket(host: String, port: String) {
        try {
            val uriStr = "ws://" + "$host:$port"
            debugWebSocketSender = DebugWebSocketClient(uriStr)
            val server = debugWebSocketServer
            bridgeContext = BridgeContext4(server, debugSessionListener)
            val debugRuntime = MinisDebugRuntime(server)
            debugRuntimeInstance = debugRuntime
            "onMinisDebugRuntimeInstanceCreated, minisDebugRuntime:$debugRuntime".toString()
            MinisSession.debugRuntimeRef = WeakReference(debugRuntime)
            val wsClient = debugWebSocketSender
            if (wsClient != null) {
                wsClient.messageListener = DebugSessionListener(this, port)
                wsClient.connect()
            }
            val activity = getHostActivity()
            activity?.runOnUiThread(RunnableLambda(this, 40))
        } catch (e: URISyntaxException) {
        }

        val jsbRegistryWeakRef = WeakReference(debugJsbRegistry)
        WeakReference(this)
        val activityRef = getHostActivity()
        if (activityRef != null) {
            val activityWeakRef = WeakReference(activityRef)
            val bridgeCtx2 = bridgeContext
            if (bridgeCtx2 != null) {
                val openAuthHandler = OpenAuthPageHandler(activityWeakRef, bridgeCtx2, jsbRegistryWeakRef, false, null)
                openAuthHandler.registerMethod("jumpOpenAuthPage", AwS594S0100000_29_I1(openAuthHandler, 115), openAuthHandler)
                val sendLogHandler = SendLogHandler(activityWeakRef, bridgeCtx2)
                sendLogHandler.registerMethod("minis.sendLog", AwS590S0100000_25_I1(sendLogHandler, 202), sendLogHandler)
                val payHandler = PayHandler(activityWeakRef, bridgeCtx2, false, null)
                payHandler.registerMethod("minis.pay", AwS590S0100000_25_I1(payHandler, 279), payHandler)
                val checkBalanceHandler = CheckBalanceHandler(activityWeakRef, bridgeCtx2, null)
                checkBalanceHandler.registerMethod("minis.checkBalance", AwS590S0100000_25_I1(checkBalanceHandler, 282), checkBalanceHandler)
                val openBalanceHandler = OpenBalanceHandler(activityWeakRef, bridgeCtx2, false, null)
                openBalanceHandler.registerMethod("minis.openBalance", AwS590S0100000_25_I1(openBalanceHandler, 276), openBalanceHandler)
                val rechargeHandler = RechargeHandler(activityWeakRef, bridgeCtx2, false, null)
                rechargeHandler.registerMethod("minis.recharge", AwS590S0100000_25_I1(rechargeHandler, 278), rechargeHandler)
                val degradedSkusHandler = DegradedSkusQueryHandler(activityWeakRef, bridgeCtx2)
                degradedSkusHandler.registerMethod("minis.paymentPanelShow", AwS590S0100000_25_I1(degradedSkusHandler, 284), degradedSkusHandler)
                val paymentResultHandler = PaymentResultQueryHandler(activityWeakRef, bridgeCtx2)
                paymentResultHandler.registerMethod("minis.paymentPanelCreateOrder", AwS590S0100000_25_I1(paymentResultHandler, 280), paymentResultHandler)
                val subscriptionCreateHandler = SubscriptionCreateHandler(activityWeakRef, bridgeCtx2)
                subscriptionCreateHandler.registerMethod("minis.subscriptionCreate", AwS590S0100000_25_I1(subscriptionCreateHandler, 283), subscriptionCreateHandler)
                val subscriptionChangeHandler = SubscriptionChangeHandler(activityWeakRef, bridgeCtx2)
                subscriptionChangeHandler.registerMethod("minis.subscriptionChange", AwS590S0100000_25_I1(subscriptionChangeHandler, 281), subscriptionChangeHandler)
                val subscriptionReactiveHandler = SubscriptionReactiveHandler(activityWeakRef, bridgeCtx2)
                subscriptionReactiveHandler.registerMethod("minis.subscriptionReactive", AwS590S0100000_25_I1(subscriptionReactiveHandler, 277), subscriptionReactiveHandler)
                val hideRibbonMethod = HideRibbonMethod(activityWeakRef, bridgeCtx2)
                hideRibbonMethod.registerMethod("minis.hideRibbon", AwS590S0100000_25_I1(hideRibbonMethod, 285), hideRibbonMethod)
                val productSearchController = ProductSearchController(activityWeakRef, bridgeCtx2)
                productSearchController.registerMethod("minis.showSurfaceCoupon", AwS594S0100000_29_I1(productSearchController, 101), productSearchController)
                val pollTarget = PollTarget(activityWeakRef, bridgeCtx2)
                pollTarget.registerMethod("minis.prefetch", AwS594S0100000_29_I1(pollTarget, 66), pollTarget)
                val shareHandler = ShareHandler(activityWeakRef, bridgeCtx2)
                shareHandler.registerMethod("minis.share", AwS590S0100000_25_I1(shareHandler, 203), shareHandler)
                val mockDebugBridge = MockDebugBridgeMethod(activityWeakRef, bridgeCtx2)
                mockDebugBridge.registerMethod("minis.setNavigationBarColor", AwS590S0100000_25_I1(mockDebugBridge, 265), mockDebugBridge)
                val enableCaptureMethod = EnableCaptureMethod(activityWeakRef, bridgeCtx2)
                enableCaptureMethod.registerMethod("minis.enableCapture", AwS590S0100000_25_I1(enableCaptureMethod, 201), enableCaptureMethod)
                val disableCaptureMethod = DisableCaptureMethod(activityWeakRef, bridgeCtx2)
                disableCaptureMethod.registerMethod("minis.disableCapture", AwS590S0100000_25_I1(disableCaptureMethod, 206), disableCaptureMethod)
                val createRewardedAdHandler = CreateRewardedAdHandler(activityWeakRef, bridgeCtx2, false, null, null)
                createRewardedAdHandler.registerMethod("minis.createRewardedVideoAd", AwS594S0100000_29_I1(createRewardedAdHandler, 78), createRewardedAdHandler)
                val showRewardedAdHandler = ShowRewardedAdHandler(activityWeakRef, bridgeCtx2, false, null, null, null)
                showRewardedAdHandler.registerMethod("minis.rewardedVideoAdShow", AwS594S0100000_29_I1(showRewardedAdHandler, 77), showRewardedAdHandler)
                val loadRewardedAdHandler = LoadRewardedAdHandler(activityWeakRef, bridgeCtx2, false, null, null)
                loadRewardedAdHandler.registerMethod("minis.loadRewardedVideoAd", AwS594S0100000_29_I1(loadRewardedAdHandler, 75), loadRewardedAdHandler)
                val createInterstitialAdHandler = CreateInterstitialAdHandler(activityWeakRef, bridgeCtx2, false, null, null)
                createInterstitialAdHandler.registerMethod("minis.createInterstitialAd", AwS594S0100000_29_I1(createInterstitialAdHandler, 76), createInterstitialAdHandler)
                val showInterstitialAdHandler = ShowInterstitialAdHandler(activityWeakRef, bridgeCtx2, false, null, null, null)
                showInterstitialAdHandler.registerMethod("minis.interstitialAdShow", AwS594S0100000_29_I1(showInterstitialAdHandler, 79), showInterstitialAdHandler)
                val loadInterstitialAdHandler = LoadInterstitialAdHandler(activityWeakRef, bridgeCtx2, false, null, null)
                loadInterstitialAdHandler.registerMethod("minis.loadInterstitialAd", AwS594S0100000_29_I1(loadInterstitialAdHandler, 74), loadInterstitialAdHandler)
                val getDramaInfoHandler = GetDramaInfoHandler(bridgeCtx2)
                getDramaInfoHandler.registerMethod("minis.getDramaInfo", AwS594S0100000_29_I1(getDramaInfoHandler, 73), getDramaInfoHandler)
                val reportAppLogHandler = ReportAppLogHandler(bridgeCtx2)
                reportAppLogHandler.registerMethod("x.reportAppLog", AwS590S0100000_25_I1(reportAppLogHandler, 262), reportAppLogHandler)
            }
        }
    }

    fun startDebugServers() {
        val port = httpPort
        if (port > 50000) return

        val activity = getHostActivity() ?: return
        val serverType = MinisServerType.MINIS_SERVER
        val callback = DebugServerCallback(this)
        val httpServerInstance = DebugHttpServer(port, activity as HostActivity, serverType, callback)
        debugHttpServer = httpServerInstance
        try {
            httpServerInstance.start()
        } catch (e: Exception) {
            // Port unavailable: retry on a higher one
            httpPort += 100
            startDebugServers()
            return
        }

        try {
            val hosts = DevServerSource.getHostAddresses()
            val hostStr = if (hosts.size == 1) ListProtector.get(hosts, 0) as String else hosts.toString()
            val debugInfo = StringBuilder().append("IP: ").append(hostStr).append(" \nPort 1: ").append(httpPort)
                .append(" \nPort 2: ").append(webSocketPort).append(" \n").toString()

            val holder = debugInfoHolder
            if (holder != null) {
                holder.activity?.runOnUiThread(RunnableLambda2(holder, debugInfo, 1))
            }

            hostList = null
            hostIndex = 0

            val editModel = this.editModel
            val hostParam: String = editModel?.paramsMap?.get("host") ?: ""
            val hostListParam: String = editModel?.paramsMap?.get("host_list") ?: ""
            val portParam: String = editModel?.paramsMap?.get("port") ?: ""

            if (hostListParam.length > 0) {
                hostList = JSONArray(hostListParam)
            }

            if (hostList == null) {
                if (StringUtils2.isNotEmpty(hostParam)) {
                    connectWebSocket(hostParam, portParam)
                }
            } else {
                if (StringUtils2.isNotEmpty(hostParam)) {
                    hostList?.put(hostParam)
                }
                val list = hostList
                if (list != null && list.length() > hostIndex) {
                    val hostObj = list[hostIndex]
                    hostIndex++
                    connectWebSocket(hostObj.toString(), portParam)
                }
            }
        } catch (e: URISyntaxException) {
        }
    }

    override fun bindDebugMetaUpdate() {
        if (editModel?.minisStage == MinisStage.MINIS_STAGE_DEBUG &&
            MinisConfigSettings.getInstance().debug?.fetchMetaWithDebugMetaUpdateJsb == true
        ) {
            DebugRuntimeHolder.callbackRef = WeakReference(debugRuntimeCallback)
        }
    }

    override fun getBridgeEnvironment(): BridgeEnvironment? {
        return debugJsbRegistry
    }

    override fun onPageCreated() {
        val activity = getHostActivity() ?: return
        anchorsScene = false
        val rootView = view
        if (rootView != null) {
            ImmersiveViewHelper.resetImmersive(rootView, anchorsScene)
        }
        prepareWindow()
        val hostActivity = activity as HostActivity
        val animator = PanelWindowAnimator(hostActivity)
        panelAnimator = animator
        animator.setup()
        MinisSession.setActivity(activity)
        MinisSession.setFragment(this)
        editModel = parseSchemaData()
        originalSchemaData = editModel
        val globalStartType = EnterMinisReportSetting.level.value.toInt()
        if (globalStartType > 0) {
            val source = EnterMinisSource.ENTER_MINIS
            val schemaData = editModel
            val enterFrom = if (schemaData != null) schemaData.getEnterFrom() else ""
            EnterMinisTracker.track(source, enterFrom)
            EnterMinisReporter.report()
        }
        MinisSession.setSchemaData(editModel)
        MinisSession.setLoadTracker(loadTracker)

        if (editModel?.minisStage != MinisStage.MINIS_STAGE_DEBUG) {
            viewModel = ViewModelProviders.of(this).get(MinisViewModel::class.java)
        } else if (!DebugClientKeyChecker.isMiniGame(editModel?.clientKey)) {
            viewModel = ViewModelProviders.of(this).get(MinisDebugViewModel::class.java)
        } else {
            viewModel = ViewModelProviders.of(this).get(MiniGameDebugViewModel::class.java)
        }
        viewModel?.bindLaunchParams(launchParams)

        val tracker = loadTracker
        if (tracker != null) {
            val stage = tracker.getStage(MinisStageName.ACTIVITY_CREATE)
            if (stage != null) {
                stage.setEndTime(System.currentTimeMillis())
                stage.setSuccess(true)
                loadTracker?.recordStage(stage)
            }
        }
        initContainer()
        val sparkViewSource = createSparkView()
        MinisSession.setSparkView(debugScoreView)
        cardState.bind(debugScoreView, sparkConfig, SparkBindCallback(this))
        MinisSession.setSparkView(debugScoreView)
        registerBridges()
        "bindViewModel, minisViewModel:$viewModel".toString()
        viewModel?.let { vm ->
            vm.metaLiveData?.observe(viewLifecycleOwner, ObserverLambda(this, 41))
        }

        if (editModel?.minisStage == MinisStage.MINIS_STAGE_MINIS_DEBUG) {
            startWebSocketServer()
        } else {
            initMetaData(sparkViewSource)
            val ttclid = editModel?.getTtoclid()
            if (sparkViewSource.isHotLoad) {
                val logParams = JSONObject()
                logParams.put("ttoclid", ttclid)
                logParams.put("isHotLoad", true)
                MinisSparkReporter.dispatchLaunchInfo(debugScoreView, logParams)
            }
            val loadType = sparkViewSource.loadType
            if (loadType == SparkLoadType.HOT_LOAD || loadType == SparkLoadType.MAIN_FRAME_PRELOAD) {
                SparkViewBridge.onPreloaded(debugScoreView)
            }
            if (!actionBarView.canOpen(editModel)) {
                onLoadFailed(MinisErrorCode.ERROR_CANNOT_OPEN_MINIS, 102, null)
            }
            if (hostHolder == null) {
                ViewUtilsHelper.bind(hostActivity, hostActivity)
            }
        }
        super.onPageCreated()
    }

    fun startWebSocketServer() {
        setPreloadLoading(false)
        if (webSocketPort > 50000) return

        val server = DebugWebSocketServerImpl(
            webSocketPort,
            AFwS201S0000000_29_I1.`get$arr$`(119),
            AwS532S0100000_29_I1(this, 804),
            AwS563S0100000_29_I1(this, 157),
            AwS594S0100000_29_I1(this, 27),
            AFwS201S0000000_29_I1.`get$arr$`(214)
        )
        debugWebSocketServer = server
        try {
            server.start()
        } catch (e: Exception) {
        }
    }

    fun registerBridges() {
        actionBarView.reset()
        ModuleRegistry.register(MinisCoreModule::class.java)
        ModuleRegistry.register(MinisBaseModule::class.java)
        ModuleRegistry.register(MinisCommonModule::class.java)
        ModuleRegistry.register(MinisRuntimeModule::class.java)
        ModuleRegistry.register(MinisHostModule::class.java)
        ModuleRegistry.register(MinisContainerModule::class.java)
        ModuleRegistry.register(MinisPageModule::class.java)
        ModuleRegistry.register(MinisViewModule::class.java)
        ModuleRegistry.register(MinisEventModule::class.java)
        ModuleRegistry.register(MinisExtensionModule::class.java)
        ModuleRegistry.register(MinisToolModule::class.java)
        if (editModel?.minisStage == MinisStage.MINIS_STAGE_DEBUG &&
            MinisConfigSettings.getInstance().debug?.fetchMetaWithDebugMetaUpdateJsb == true
        ) {
            DebugRuntimeHolder.callbackRef = WeakReference(debugRuntimeCallback)
            ModuleRegistry.register(DebugRuntimeHolder::class.java)
        }
    }

    fun showDebugInfo(show: Boolean) {
        val layout: FrameLayout? = rootContainer?.findViewById(R.id.p5i)
        if (show) {
            if (layout != null) {
                ViewUtils.changeVisibility(0, layout)
            }
            debugRuntimeCallbackFlag = true
            if (debugInfoTimer == null) {
                val timer = PthreadTimer("MinisDramaDebugInfoTimer", true)
                debugInfoTimer = timer
                timer.schedule(DebugInfoTask(this), 0L, 1000L)
            }
        } else {
            if (layout != null) {
                ViewUtils.changeVisibility(8, layout)
            }
            debugRuntimeCallbackFlag = false
            debugInfoTimer?.cancel()
            debugInfoTimer?.purge()
            debugInfoTimer = null
        }
        val clientKeyType = viewModel?.metaLiveData?.value?.data?.clientKeyType
        val sandboxOrdinal = ClientKeyType.CLIENT_KEY_TYPE_SANDBOX.ordinal
        if (clientKeyType != null && clientKeyType == sandboxOrdinal) {
            MinisKv.getDebugStore().storeBoolean("IS_NATIVE_GAME_DEBUG_ENABLE_STATISTICS_LAYER", show)
        }
    }

    override fun forceDarkMode(): Boolean? {
        return null
    }

    override fun getCurrentUrl(): String? {
        return debugScoreView?.kitView?.let { kv ->
            if (kv is WebKitView) (kv as WebView).url else null
        }
    }

    override fun enableAutoRotate(): Boolean {
        return false
    }

    override fun getPageCallback(): LambdaBase? {
        return debugPageHostHolder
    }

    override fun onHostEvent(eventType: Int, isPropertySync: Boolean): Boolean {
        return handleEvent(eventType)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AssemLoader.load(this, block = AwS563S0100000_29_I1(this, 158))
    }

    override fun onDestroy() {
        super.onDestroy()
        debugInfoTimer?.cancel()
        debugInfoTimer?.purge()
        debugInfoTimer = null
        try {
            debugHttpServer?.stop()
        } catch (e: Exception) {
            Logger3.e("minis-MiniDramaFragment", "stopDebugServers, stop httpServer failed", e)
        }
        debugHttpServer = null
        try {
            debugWebSocketServer?.stop(0, "")
        } catch (e: Exception) {
            Logger3.e("minis-MiniDramaFragment", "stopDebugServers, stop webSocketServer failed", e)
        }
        debugWebSocketServer = null
        try {
            debugWebSocketSender?.close()
        } catch (e: Exception) {
            Logger3.e("minis-MiniDramaFragment", "stopDebugServers, close webSocketSender failed", e)
        }
        debugWebSocketSender = null
        bridgeContext = null
        debugRuntimeInstance = null
        webSocketPort = 2999
        httpPort = 3000
    }

    override fun reloadPage() {
        super.reloadPage()
        val url = getCurrentUrl()
        val pageInfo = actionBarView.resolvePageInfo(url)
        val vm = viewModel
        val normalizedData = vm?.metaLiveData?.value?.let { networkResponse ->
            NetworkResponseMapper.map(networkResponse)
        }
        SparkViewBridge.onHotReload(debugScoreView, normalizedData, pageInfo)
        initMetaData(SparkViewSource(true, SparkLoadType.HOT_LOAD))
        val ttclidStr = editModel?.getTtoclid()
        val logParams = JSONObject()
        logParams.put("ttoclid", ttclidStr)
        logParams.put("isHotLoad", true)
        MinisSparkReporter.dispatchLaunchInfo(debugScoreView, logParams)
    }

    override fun initMetaData(sparkViewSource: SparkViewSource) {
        val interstitialPlacement = AdPlacement.MINIS_AD_PLACEMENT_INTERSTITIAL
        AdPlacementManager.clear(interstitialPlacement)
        val rewardPlacement = AdPlacement.MINIS_AD_PLACEMENT_REWARD
        AdPlacementManager.clear(rewardPlacement)
        resetLoadState()
        "initMetaData, sparkView instance sparkViewSource:$sparkViewSource".toString()
        val metaLoadStage = MetaLoadStage(MinisStageName.META_LOAD, false)

        val logPbMap = MinisSession.schemaData?.let { data ->
            val logPb = data.toQueryMap()
            val mutableMap = LinkedHashMap<String, String>()
            mutableMap.putAll(logPb)
            mutableMap
        }
        setLoadState(null, false)
        val clientKey = editModel?.clientKey
        InternalShareServiceFactory.get().getPanelService().preload(
            "minis_client_key:$clientKey",
            ShareSourceAction.SOURCE_ACTION_MINIS_PANEL.value,
            null
        )
        SparkViewBridge.onSparkViewSource(debugScoreView, sparkViewSource)

        when (sparkViewSource.loadType) {
            SparkLoadType.NEW_CREATE -> {
                setPreloadLoading(false)
                metaLoadStage.setStartTime(System.currentTimeMillis())
                loadTracker?.recordStage(metaLoadStage)
                requestMeta(logPbMap)
            }
            SparkLoadType.HOT_LOAD -> {
                if (DebugClientKeyChecker.isMiniGame(editModel?.clientKey)) {
                    setLoadState(LoadState30.MAINFRAME_LOAD_SUCCESS, false)
                } else {
                    setLoadState(LoadState30.LOAD_START, false)
                }
                viewModel?.loadMeta(editModel, this, logPbMap, AFwS201S0000000_29_I1.`get$arr$`(165))
                metaLoadStage.setStartTime(System.currentTimeMillis())
                loadTracker?.recordStage(metaLoadStage)
                SparkViewBridge.bindViewModel(debugScoreView, viewModel)
            }
            SparkLoadType.MAIN_FRAME_PRELOAD -> {
                setPreloadLoading(true)
                metaLoadStage.setStartTime(System.currentTimeMillis())
                loadTracker?.recordStage(metaLoadStage)
                requestMeta(logPbMap)
            }
        }
    }

    override fun onSafeAreaChanged(safeArea: SafeArea?) {
        if (livePlayer.pageType != MinisPageType.CUSTOM) return
        val gbPropsFiltered = MinisConfigSettings.getInstance()
        if (!gbPropsFiltered.supportedGlobalProps.contains("capsuleButtonLayout")) return

        if (safeArea != null) {
            val safeAreaJson = JsonParser.toJson(safeArea)
            val layoutData: Any
            try {
                layoutData = JSONObject(safeAreaJson)
            } catch (e: Exception) {
                return
            }
            val payload = mutableMapOf<String, Any>()
            payload["capsuleButtonLayout"] = layoutData
            SparkViewBridge.updateGlobalProps(debugScoreView, payload)
        }
    }
}
