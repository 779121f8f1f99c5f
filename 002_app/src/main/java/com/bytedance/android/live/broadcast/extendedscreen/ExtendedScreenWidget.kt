package com.bytedance.android.live.broadcast.extendedscreen

import app.ui.AlphaEvent
import app.ui.ColorUtils3
import app.ui.DelayedExecutor
import app.ui.DimensionUtils2
import app.ui.DisplaySourceOptionHost
import app.ui.Disposable3
import app.ui.EventBus7
import app.ui.ExtendedScreenInsetsListener
import app.ui.ExtendedScreenListener
import app.ui.GestureEventDispatcher
import app.ui.GiftPanelHandler
import app.ui.GiftPanelView
import app.ui.LambdaBase
import app.ui.LazyFactory2
import app.ui.LazyValue
import app.ui.LinkModeChecker
import app.ui.LiveModeChecker
import app.ui.LiveModeExtractor
import app.ui.LivePlayChecker
import app.ui.PovLayoutHelper
import app.ui.PreviewContainerView
import app.ui.ResourceUtils
import app.ui.ScreenUtils6
import app.ui.ServiceLocator7
import app.ui.SizeChangeNotifier
import app.ui.StyledTextView
import app.ui.SubWidgetEventListener
import app.ui.TimeFormatter2
import app.ui.ViewConfig4
import app.ui.ViewInsetsHelper
import app.ui.ViewUtils
import app.ui.ViewUtils4
import app.ui.VisibilityState3
import app.ui.WidgetSlot

import Y.ARunnableS118S0100000_22_I1
import Y.AfS174S0100000_17_I1

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.bytedance.android.live.broadcast.api.AddDisplaySourceOptionEvent
import com.bytedance.android.live.broadcast.api.DisplaySourceOptionsChannel
import com.bytedance.android.live.broadcast.api.IBroadcastService
import com.bytedance.android.live.gift.ExtendedGiftTrayHeightChange
import com.bytedance.android.live.gift.IGiftService
import com.bytedance.android.live.liveinteract.api.LinkGuestCountChangeChannel
import com.bytedance.android.live.liveinteract.api.MultiCoHostAcceptInvitationEvent
import com.bytedance.android.live.liveinteract.api.MultiLiveRTCLayoutChannel
import com.bytedance.android.live.liveinteract.api.VoiceChatLayoutChannel
import com.bytedance.android.live.publicscreen.api.IPublicScreenContextWidget
import com.bytedance.android.live.publicscreen.api.IPublicScreenHolderWidget
import com.bytedance.android.live.publicscreen.api.IPublicScreenService
import com.bytedance.android.live.setting.LiveExtendedScreenUiOptimizeSetting
import com.bytedance.android.live.setting.LiveMinusOneScreenTipsInFeedSetting
import com.bytedance.android.livesdk.api.revenue.crm.CRMGoalChannel
import com.bytedance.android.livesdk.api.revenue.crm.FullScreenCsCompanionSetting
import com.bytedance.android.livesdk.api.revenue.crm.ICRMGoalService
import com.bytedance.android.livesdk.api.revenue.crm.LiveHideCrmTipsWidgetSetting
import com.bytedance.android.livesdk.broadcast.BroadcastService
import com.bytedance.android.livesdk.dataChannel.LiveExtendScreenCloseEvent
import com.bytedance.android.livesdk.dataChannel.LiveExtendScreenLiveStudioOpenEvent
import com.bytedance.android.livesdk.dataChannel.LiveExtendedScreenMarkViewGuideTouchEvent
import com.bytedance.android.livesdk.dataChannel.LiveModeChannel
import com.bytedance.android.livesdk.dataChannel.OpenExtendedScreenChannel
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.livesetting.broadcast.GameDualDeviceAndExtendScreenLoadOptEnable
import com.bytedance.android.livesdk.livesetting.broadcast.OptimizeEffectGestureSetting
import com.bytedance.android.livesdk.livesetting.publicscreen.LiveExtendedScreenGiftOptimizeSetting
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.ies.sdk.widgets.LiveRecyclableWidget
import com.bytedance.ies.sdk.widgets.LiveWidgetNonOpProvider
import com.bytedance.ies.sdk.widgets.WidgetCreateTimeUtil

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AFwS189S0000000_22_I1
import kotlin.jvm.internal.AwS520S0100000_17_I1
import kotlin.jvm.internal.AwS525S0100000_22_I1
import kotlin.jvm.internal.AwS556S0100000_22_I1

import online.lihon.tiktok.R

class ExtendedScreenWidget : LiveRecyclableWidget(), DisplaySourceOptionHost {
    var room: Room? = null
    var gestureLayout: SizeChangeNotifier? = null
    var slideLayout: ExtendedScreenListener? = null
    var isDataReady: Boolean = false
    var isHidden: Boolean = false
    var isFinishing: Boolean = false
    var isPaused: Boolean = false
    var isRegistered: Boolean = false
    var isAnimating: Boolean = false
    var extraMargin: Int = 0
    var publicScreenHolderWidget: IPublicScreenHolderWidget? = null
    var isGuideShown: Boolean = false
    var publicScreenContextWidget: IPublicScreenContextWidget? = null
    var scrollListener: LambdaBase? = null
    var guideController: GestureEventDispatcher? = null
    var giftPanelHandler: GiftPanelHandler? = null
    var isBound: Boolean = false
    var topMarginValue: Int = 0
    var disposable: Disposable3? = null
    var startTime: Long = 0L
    val createTimeUtil: WidgetCreateTimeUtil = WidgetCreateTimeUtil(null as String?)
    val defaultHeight: Int = ScreenUtils6.getScreenHeight()
    var trayState: VisibilityState3 = VisibilityState3.HIDE
    var drawMode: String = "draw"
    val tipsView: LazyValue = LazyFactory2.create(AwS525S0100000_22_I1(this, 84))
    val publicScreenContainer: LazyValue = LazyFactory2.create(AwS525S0100000_22_I1(this, 82))
    val titleStyle: LazyValue = LazyFactory2.create(AwS525S0100000_22_I1(this, 76))
    val previewContainer: LazyValue = LazyFactory2.create(AwS525S0100000_22_I1(this, 83))
    val topContainer: LazyValue = LazyFactory2.create(AwS525S0100000_22_I1(this, 85))
    val publicScreenTipsView: LazyValue = LazyFactory2.create(AwS525S0100000_22_I1(this, 77))
    val giftPanelView: LazyValue = LazyFactory2.create(AwS525S0100000_22_I1(this, 78))
    val marginAnimator: LazyValue = LazyFactory2.create(AwS525S0100000_22_I1(this, 79))
    val hideRunnable: ARunnableS118S0100000_22_I1 = ARunnableS118S0100000_22_I1(this, 18)
    val displaySourceOptions: MutableList<WidgetSlot> = ArrayList()
    val giftTrayView: LazyValue = LazyFactory2.create(AwS525S0100000_22_I1(this, 80))

    fun getCrmGoalFlag(): Int {
        val value = FullScreenCsCompanionSetting.getValue(null)
        if (value > 0) {
            val goalTop100Flag = dataChannel.get(CRMGoalChannel::class.java) as Int?
            if (goalTop100Flag == null || goalTop100Flag != 100) {
                return 1
            }
        }
        return 0
    }

    fun getRoomElapsedTime(): Long {
        val dc = this.dataChannel
        val roomObj = dc?.get(RoomChannel::class.java) as Room?
        val durationMillis = (roomObj?.createTime ?: 0L) * 1000
        val now = TimeFormatter2.currentTimeMillis()
        val elapsed = now - durationMillis
        return if (elapsed >= 0L) elapsed else 0L
    }

    fun getExtendedView(): GiftPanelView {
        return giftPanelView.getValue() as GiftPanelView
    }

    fun setupSubWidgets() {
        // Register this widget with the broadcast service under the room id
        this.room?.let { currentRoom ->
            val roomId = currentRoom.getId()
            val service = ServiceLocator7.getService(IBroadcastService::class.java)
            if (service is BroadcastService) {
                service.extendedScreenWidgets.put(roomId, this)
            }
        }
        val broadcastService = ServiceLocator7.getService(IBroadcastService::class.java)
        broadcastService.getOnExtendedScreenRegistryReadyListeners().forEach { it.onRegistryReady() }
        this.dataChannel?.put(
            DisplaySourceOptionsChannel::class.java,
            this.displaySourceOptions
        )

        val timeUtil = createTimeUtil
        val platformExecutor = DelayedExecutor.INSTANCE
        val widgetProvider = LiveWidgetNonOpProvider.getInstance()
        val playChecker = LivePlayChecker.fromContext(context)
        enableSubWidgetManager(timeUtil, platformExecutor, widgetProvider, playChecker)

        val publicScreenService = ServiceLocator7.getService(IPublicScreenService::class.java)
        val currentDataChannel = this.dataChannel
        val tipsTextView = tipsView.getValue() as TextView
        val previewContainerView = previewContainer.getValue() as PreviewContainerView
        val currentLiveMode = this.dataChannel?.get(LiveModeChannel::class.java) as LiveMode?
        val isOpenVideoMode = currentLiveMode?.let { LiveModeChecker.isVideoMode(it) } ?: false
        val widgetConfig = ViewConfig4(this)
        publicScreenService.initExtendedScreen(
            this,
            currentDataChannel,
            tipsTextView,
            previewContainerView,
            isOpenVideoMode,
            widgetConfig
        )

        val setting = LiveExtendedScreenGiftOptimizeSetting
        if (setting.removeGiftTray()) {
            val trayView = giftTrayView.getValue() as View
            val layoutParams = trayView.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.height = 0
            layoutParams.topMargin = 0
            ViewUtils.setLayoutParams(trayView, layoutParams)
            ViewUtils.setVisibility(View.GONE, giftTrayView.getValue() as View)

            val giftPanel = getExtendedView()
            val panelLayoutParams = giftPanel.layoutParams as ViewGroup.MarginLayoutParams
            panelLayoutParams.topMargin = 0
            ViewUtils.setLayoutParams(giftPanel, panelLayoutParams)
        }

        val flag = FullScreenCsCompanionSetting.getValue(this.dataChannel)
        if (flag > 0) {
            val hideTips = LiveMinusOneScreenTipsInFeedSetting.isTipsInFeedEnabled() || LiveHideCrmTipsWidgetSetting.getValue() != 0
            if (!hideTips) {
                val crmService = ServiceLocator7.getService(ICRMGoalService::class.java)
                subWidgetManager.load(R.id.zyk, crmService.getCrmGoalWidget())
                val giftPanel = getExtendedView()
                val panelLayoutParams = giftPanel.layoutParams as ViewGroup.MarginLayoutParams
                panelLayoutParams.topMargin = 0
                ViewUtils.setLayoutParams(giftPanel, panelLayoutParams)
            }
            this.dataChannel.observeEvent(this, ExtendedGiftTrayHeightChange::class.java, AwS556S0100000_22_I1(this, 60))
        }

        val publicScreenContainerView = publicScreenContainer.getValue() as View
        val publicScreenWidgetInstance = ServiceLocator7.getService(IPublicScreenService::class.java).getPublicScreenWidget()
        publicScreenHolderWidget = subWidgetManager.load(publicScreenContainerView, publicScreenWidgetInstance)

        subWidgetManager.addRecyclableWidgetEventListener(SubWidgetEventListener(this))

        val isGiftTrayOptimize = LiveExtendedScreenUiOptimizeSetting.giftTrayOptimize(this.dataChannel)
        if (!isGiftTrayOptimize && !setting.removeGiftTray()) {
            subWidgetManager.load(giftTrayView.getValue() as View, ServiceLocator7.getService(IGiftService::class.java).getExtendScreenGiftTrayWidget())
        }

        val tipsScreenService = ServiceLocator7.getService(IPublicScreenService::class.java)
        subWidgetManager.load(publicScreenTipsView.getValue() as View, tipsScreenService.getPublicScreenTipsWidget())
    }

    fun clearGestureLayout() {
        this.gestureLayout = null
        this.guideController?.let { controller ->
            val handler = this.giftPanelHandler
            controller.removeHandler(handler)
        }
        this.slideLayout?.let { layout ->
            layout.detectLayout = null
            layout.scrollCallback = null
        }
    }

    fun setGestureLayout(layout: SizeChangeNotifier) {
        this.gestureLayout = layout
        this.guideController?.let { controller ->
            val handler = this.giftPanelHandler
            controller.addHandler(handler)
        }
        this.slideLayout?.let { slideLayout ->
            slideLayout.setGestureDetectLayout(this.gestureLayout)
            slideLayout.setOnScrollListener(this.scrollListener as Function1<Any?, Unit>?)
        }
    }

    override fun addDisplaySourceOption(slot: WidgetSlot?) {
        this.dataChannel?.post(AddDisplaySourceOptionEvent::class.java, slot)
    }

    fun animateTopMargin(target: Int) {
        val params = getExtendedView().layoutParams as? ViewGroup.MarginLayoutParams
        val topMargin = params?.topMargin ?: 0
        if (topMargin == target) {
            return
        }
        (marginAnimator.getValue() as ValueAnimator).cancel()
        (marginAnimator.getValue() as ValueAnimator).setIntValues(topMargin, target)
        (marginAnimator.getValue() as ValueAnimator).start()
    }

    override fun getLayoutId(): Int = R.layout.i81

    override fun onInit(args: Array<Any?>) {
        slideLayout = findViewById(R.id.zyu) as ExtendedScreenListener?
        val crmTop100Flag = FullScreenCsCompanionSetting.getValue(this.dataChannel)
        if (crmTop100Flag > 0) {
            slideLayout?.let { view ->
                val paddingLeft = view.paddingLeft
                val paddingTop = view.paddingTop
                val paddingRight = view.paddingRight
                val paddingBottom = DimensionUtils2.dpToPx(4)
                view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
            }
            (titleStyle.getValue() as StyledTextView).applyTextStyle(R.style.a9h)
        }
        val uiOptimizeSetting = LiveExtendedScreenUiOptimizeSetting
        val topMargin = when {
            uiOptimizeSetting.hideFirstRow(dataChannel) -> DimensionUtils2.dpToPx(1)
            uiOptimizeSetting.hideSecondRow(dataChannel) -> DimensionUtils2.dpToPx(40)
            else -> DimensionUtils2.dpToPx(78)
        }
        topMarginValue = topMargin
        if (topMargin > 0) {
            val container = topContainer.getValue() as View
            val params = container.layoutParams as ViewGroup.MarginLayoutParams
            val basePadding = if (LinkModeChecker.isImmersiveMode(LiveModeExtractor.fromDataChannel(dataChannel))) {
                ResourceUtils.getStatusBarHeight()
            } else {
                0
            }
            params.topMargin = this.topMarginValue + basePadding
            ViewUtils.setLayoutParams(container, params)
        }
        ColorUtils3.getColor(R.attr.f2c, context)
        val dc = dataChannel
        room = dc.get(RoomChannel::class.java) as Room?
        guideController = GestureEventDispatcher(dc)

        val layout = slideLayout
        val exclusionRatio = if (OptimizeEffectGestureSetting.enable()) 2 else 7
        giftPanelHandler = GiftPanelHandler(gestureLayout, exclusionRatio, AwS556S0100000_22_I1(layout, 61))

        dc.observeEvent(this, LiveExtendedScreenMarkViewGuideTouchEvent::class.java, AwS556S0100000_22_I1(this, 62))

        if (LinkModeChecker.isImmersiveMode(LiveModeExtractor.fromDataChannel(dc))) {
            ViewInsetsHelper.setOnApplyWindowInsetsListener(contentView, ExtendedScreenInsetsListener(this))
            PovLayoutHelper.requestApplyInsets(contentView)
        }
    }

    override fun onLoad(args: Array<Any?>) {
        hide()
        guideController?.addHandler(giftPanelHandler)
        slideLayout?.setGestureDetectLayout(gestureLayout)
        val listener = AwS556S0100000_22_I1(this, 63)
        scrollListener = listener
        slideLayout?.let { layout ->
            layout.setOnScrollListener(listener)
            layout.setOnSlideBackToMainAfterDrag(AwS525S0100000_22_I1(this, 81))
            layout.setOnScrollInterceptor(AwS520S0100000_17_I1(this, 36))
        }
        val currentRoom = room
        val isGameLive = currentRoom?.let { LinkModeChecker.isGameLive(it) }
        if (ViewUtils4.isTrue(isGameLive) || !GameDualDeviceAndExtendScreenLoadOptEnable.enableExtendScreenLoadOp()) {
            setupSubWidgets()
        }
        val dc = dataChannel
        dc.observe(this, LinkGuestCountChangeChannel::class.java, AwS556S0100000_22_I1(this, 5))
        dc.observe(this, MultiLiveRTCLayoutChannel::class.java, AwS556S0100000_22_I1(this, 6))
        dc.observeEvent(this, LiveExtendScreenCloseEvent::class.java, AwS556S0100000_22_I1(this, 7))
        dc.observe(this, VoiceChatLayoutChannel::class.java, AwS556S0100000_22_I1(this, 8))
        dc.observe(this, MultiCoHostAcceptInvitationEvent::class.java, AwS556S0100000_22_I1(this, 9))
        dc.observe(this, LiveExtendScreenLiveStudioOpenEvent::class.java, AwS556S0100000_22_I1(this, 10))
        EventBus7.getInstance().register(this, AlphaEvent::class.java)
            .subscribe(AfS174S0100000_17_I1(this, 4))
        DataChannelGlobal.INSTANCE.observeEvent(this, this, OpenExtendedScreenChannel::class.java, AwS556S0100000_22_I1(this, 11))
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
    }

    override fun onUnload() {
        if (LiveExtendedScreenGiftOptimizeSetting.giftTraySpaceOptimize()) {
            HandlerHook.viewRemoveCallbacks(getExtendedView(), hideRunnable)
            (marginAnimator.getValue() as ValueAnimator).cancel()
            val giftPanel = getExtendedView()
            val panelLayoutParams = giftPanel.layoutParams as ViewGroup.MarginLayoutParams
            panelLayoutParams.topMargin = 0
            ViewUtils.setLayoutParams(giftPanel, panelLayoutParams)
        }
        disposable?.dispose()
        disposable = null
        isBound = false
        slideLayout?.release()
        guideController?.let { controller ->
            controller.removeHandler(giftPanelHandler)
        }
        scrollListener = AFwS189S0000000_22_I1.`get$arr$`(10)
        guideController = null
        giftPanelHandler = null
        room?.let { currentRoom ->
            val roomId = currentRoom.getId()
            val service = ServiceLocator7.getService(IBroadcastService::class.java)
            if (service is BroadcastService) {
                service.extendedScreenWidgets.remove(roomId)
            }
        }
        DataChannelGlobal.INSTANCE.removeObservers(this)
    }
}
