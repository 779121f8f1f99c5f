package app.ui

import Y.ACListenerS403S0100000_17_I1
import Y.ARunnableS113S0100000_17_I1
import Y.ARunnableS68S0200000_17_I1
import Y.ATListenerS355S0100000_17_I1
import Y.AfS174S0100000_17_I1

import android.view.MotionEvent
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import com.bytedance.android.live.billboard.IBillboardService
import com.bytedance.android.live.broadcast.api.LiveSetEffectResourceIdSourceParamData
import com.bytedance.android.live.broadcast.api.PanelLayoutTypeChangeEvent
import com.bytedance.android.live.broadcast.api.PreviewBillboardDraggingChannel
import com.bytedance.android.live.broadcast.api.PreviewBoardPlaceHolderVisibility
import com.bytedance.android.live.broadcast.api.PreviewCoverEditVisibilityChannel
import com.bytedance.android.live.broadcast.api.PreviewLiveTabCapsuleColorThemeChangeEvent
import com.bytedance.android.live.broadcast.api.ResetLivePreviewSurfaceViewLayout
import com.bytedance.android.live.broadcast.model.RoomCreateInfo
import com.bytedance.android.live.broadcast.preview.PreviewWidget
import com.bytedance.android.live.effect.api.IEffectService
import com.bytedance.android.livesdk.broadcast.LiveGoalFeatureEnableChannel
import com.bytedance.android.livesdk.broadcast.LivePreviewWidgetsLoaded
import com.bytedance.android.livesdk.broadcast.PreviewBottomBubbleShowEvent
import com.bytedance.android.livesdk.broadcast.PreviewBottomFunctionHideFakeEffectsEvent
import com.bytedance.android.livesdk.broadcast.PreviewBottomFunctionVisibilityEvent
import com.bytedance.android.livesdk.broadcast.PreviewHideLiveModeChannel
import com.bytedance.android.livesdk.broadcast.PreviewInteractHasEntranceEvent
import com.bytedance.android.livesdk.broadcast.PreviewLiveModeIndicatorVisibilityChannel
import com.bytedance.android.livesdk.broadcast.PreviewStartLiveVisibilityEvent
import com.bytedance.android.livesdk.broadcast.PreviewWidgetLoadControlEvent
import com.bytedance.android.livesdk.broadcast.RestartLiveChannel
import com.bytedance.android.livesdk.broadcast.StartLiveSuccessChannel
import com.bytedance.android.livesdk.broadcast.preview.modecontainer.PreviewWidgetLoadSetting
import com.bytedance.android.livesdk.broadcast.preview.widget.LiveGoalPreviewButtonRevisionWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.ManageModeIntroductionWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewBeautyRevisionWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewBillboardOverlayWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewCloseWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewCommercialRevisionWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewCommercialWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewCoverEditWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewCustomPollRevisionWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewECIndependentRevisionWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewFilterStyleWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewGuestLayoutRootWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewGuestLayoutZoomSurfaceWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewInviteGuestWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewLayoutToolWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewPromoteRevisionWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewReverseCameraRevisionWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewRevisionCoverTitleWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewRevisionCustomBaseWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewRevisionCustomFiveWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewRevisionCustomFourWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewRevisionCustomOneWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewRevisionCustomThreeWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewRevisionCustomTwoWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewRevisionEcBillBoardWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewRevisionEcCouponWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewRevisionEcGiveawayWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewRevisionEcMoreToolsWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewRevisionMoreWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewRevisionPracticeModelEntranceWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewShoppingManageLiveWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewShowLocationWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewStickerHintWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewStickerRevisionWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewStickerWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewSubscriptionRevisionWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewSubscriptionWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewViewerWishesRevisionWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.TryModeIntroductionWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.adreport.PreviewAdReportWebWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.boards.LiveBoardsRevisionWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.boards.LiveBoardsWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.livegoal.PreviewLiveGoalEffectWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.playbook.PreviewInteractRevisionWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.playbook.PreviewPlaybookRevisionWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.revision.PreviewBannerWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.revision.PreviewCampaignCenterWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.revision.PreviewDecouplingCenterWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.revision.PreviewLIVECenterWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.serviceplus.PreviewServicePlusRevisionWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.setting.PreviewSettingRevisionWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.share.PreviewShareRevisionWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.startlive.LiveTryModeUseTTLHSplitSetting
import com.bytedance.android.livesdk.broadcast.preview.widget.startlive.PreviewPracticeLiveWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.startlive.PreviewStartLiveWidget
import com.bytedance.android.livesdk.comp.api.decoration.ILiveEventStickerService
import com.bytedance.android.livesdk.dataChannel.AccessRecallVisibilityChannel
import com.bytedance.android.livesdk.dataChannel.BasePreviewWidgetVisibilityChannel
import com.bytedance.android.livesdk.dataChannel.BillboardOverlayVisibilityChannel
import com.bytedance.android.livesdk.dataChannel.BlockVisibilityChannel
import com.bytedance.android.livesdk.dataChannel.EffectDialogShowChannel
import com.bytedance.android.livesdk.dataChannel.LiveEventStickerDraggingChannel
import com.bytedance.android.livesdk.dataChannel.LiveGoalDialogShowChannel
import com.bytedance.android.livesdk.dataChannel.MultiGuestSettingPanelVisibilityChannel
import com.bytedance.android.livesdk.dataChannel.PreviewBulletinEditVisibilityChannel
import com.bytedance.android.livesdk.dataChannel.PreviewMoreLessVisibilityChannel
import com.bytedance.android.livesdk.dataChannel.PreviewNonSimpleModeComponentChannel
import com.bytedance.android.livesdk.dataChannel.PreviewShoppingManageShowChannel
import com.bytedance.android.livesdk.dataChannel.PreviewTryModeShowChannel
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.dataChannel.RoomCreateInfoChannel
import com.bytedance.android.livesdk.dataChannel.StickerDialogShowChannel
import com.bytedance.android.livesdk.livesetting.broadcast.AnchorFixPreviewAllButtonDisappearABSetting
import com.bytedance.android.livesdk.livesetting.broadcast.AnchorPreviewNoPermissionOptABSetting
import com.bytedance.android.livesdk.livesetting.broadcast.AnchorPreviewUniformStyleABSetting
import com.bytedance.android.livesdk.livesetting.broadcast.BroadcastPreviewBatchLoadSetting
import com.bytedance.android.livesdk.livesetting.broadcast.HostAddLocationSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveBroadcastPreviewSurfaceRatioFix
import com.bytedance.android.livesdk.livesetting.broadcast.LiveLOP0OptSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LivePreviewFocusGuideAnimDelaySetting
import com.bytedance.android.livesdk.livesetting.broadcast.PreviewEnterFpsOptSetting
import com.bytedance.android.livesdk.livesetting.broadcast.PreviewRevisionPageStyleABSetting
import com.bytedance.android.livesdk.livesetting.broadcast.SupportBillboardOverlaySetting
import com.bytedance.android.livesdk.livesetting.effect.LiveEffectFaceDetectAllowlistSetting
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestAddAutoAcceptInGoLivePageSetting
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.BugFixSurfaceViewResumeSetting
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LinkMicMgPreviewLivePageSetting
import com.bytedance.android.livesdk.livesetting.performance.LiveGoal2GreenScreenSetting
import com.bytedance.android.livesdk.livesetting.performance.LivePreviewMemLeakOpt
import com.bytedance.android.livesdk.livesetting.watchlive.HideEffectEntrySetting
import com.bytedance.android.livesdk.ui.BaseFragment
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.IHostAction
import com.bytedance.android.livesdkapi.host.IHostCreativeTool
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.collections.ListProtector

import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.AFwS180S0000000_17_I1
import kotlin.jvm.internal.AwS393S0200000_28_I1
import kotlin.jvm.internal.AwS520S0100000_17_I1
import kotlin.jvm.internal.AwS551S0100000_17_I1
import kotlin.jvm.internal.AwS582S0100000_17_I1
import kotlin.reflect.KClass
import kotlin.text.v

import online.lihon.tiktok.R

import webcast.data.BottomContainerComponent

class VideoModeContainer(
    val previewMode: Int,
    val hostFragment: Fragment
) : BaseContainer2(
    hostFragment.requireContext(),
    if (PreviewEnterFpsOptSetting.enable()) R.layout.hrq else R.layout.hrp
), BattleStateListener {

    var liveEventStickerContainerFromXml: PreviewContainerView? = null
        get() {
            if (field == null) field = findViewById(R.id.nm7)
            return field
        }
    var stickerContainerFromXml: FrameLayout? = null
        get() {
            if (field == null) field = findViewById(R.id.x9u)
            return field
        }
    var filterStyleContainerFromXml: PreviewContainerView? = null
        get() {
            if (field == null) field = findViewById(R.id.idr)
            return field
        }
    var gestureMagicTipContainerFromXml: PreviewContainerView? = null
        get() {
            if (field == null) field = findViewById(R.id.jaz)
            return field
        }
    var liveGoalEffectContainerFromXml: PreviewContainerView? = null
        get() {
            if (field == null) field = findViewById(R.id.nna)
            return field
        }
    var previewAdReportWebContainerFromXml: PreviewContainerView? = null
        get() {
            if (field == null) field = findViewById(R.id.sp6)
            return field
        }
    var billboardOverlayContainerFromXml: PreviewContainerView? = null
        get() {
            if (field == null) field = findViewById(R.id.c6u)
            return field
        }
    var bulltinEditContainerFromXml: PreviewContainerView? = null
        get() {
            if (field == null) field = findViewById(R.id.dc_)
            return field
        }
    var liveBoardTipWidgetContainerFromXml: PreviewContainerView? = null
        get() {
            if (field == null) field = findViewById(R.id.nit)
            return field
        }
    var boardsDisplayViewWidgetContainerFromXml: PreviewContainerView? = null
        get() {
            if (field == null) field = findViewById(R.id.cc8)
            return field
        }
    var goLiveLoadingViewFromXml: GoLiveLoadingView? = null
        get() {
            if (field == null) field = findViewById(R.id.jjr)
            return field
        }
    var startLiveContainerFromXml: PreviewContainerView? = null
        get() {
            if (field == null) field = findViewById(R.id.x3s)
            return field
        }

    var widgetCount: Int = 0
    var hasSurface: Boolean = false
    var lastRequestTime: Long = 0
    var isBottomSheetShown: Boolean = false
    var livePreviewView: BroadcastStatusBar? = null
    var autoHideTimer: Disposable3? = null
    var focusGuideJob: Job? = null
    var lastTouchTime: Long = 0
    var surfaceViewController: SurfaceViewController? = null
    var loadPracticeCapsule: Boolean = false
    var styleMode: Int = 0
    var bottomPanelShown: Boolean = false
    private var livePreviewBridge: BoolStateSink? = null
    var splitTopHeight: Float = 0.0f
    var splitBottomHeight: Float = 0.0f
    var splitInitialized: Boolean = false
    var isBottomFiltered: Boolean = false
    var hasExtraItem: Boolean = false
    var batchLoader: BatchWidgetLoader? = null
    private var videoSelect: Boolean = false
    var lastTouchX: Float = 0.0f
    var lastTouchY: Float = 0.0f
    var lastMoveTime: Long = 0
    var touchDownX: Float = 0.0f
    var touchDownY: Float = 0.0f

    var shouldLayoutSurface: Boolean = true
    val widgetClasses: MutableList<KClass<out PreviewWidget>> = ArrayList()
    val dataChannel: DataChannel? = ChannelHelper.getDataChannel(hostFragment)
    val liveParamsLazy: Lazy<Any?> = lazy(AwS520S0100000_17_I1(this, 449))
    val gestureHandler: EffectGestureHandler = EffectGestureHandler(context, dataChannel, 1)
    val liveFilterController: LiveFilterManager<out LiveEffect>? = LiveCacheManager.getFilterManager()
    var lastFilterPos: Int
    val bottomTabContainer: ViewGroup?
    val refreshRunnable: ARunnableS113S0100000_17_I1
    val faceDetector: FaceDetectForEffectV2
    val liveParamsSetter: LiveParamsCallback
    var defaultSource: String?
    val widgetLoadListener: LiveModeCallback
    val handledEvents: MutableSet<PreviewEventType2>
    val widgetStateListener: BoardsWidgetCallback
    private var firstEnterVideoMode: Boolean
    var zoomStatus: Boolean
    val layoutChangeListener: ACListenerS403S0100000_17_I1
    var touchDownMoreWidgetHit: Boolean?

    var closeContainer: PreviewContainerView? = null
    var guestLayoutContainer: PreviewContainerView? = null
    var zoomSurfaceContainer: PreviewContainerView? = null
    var inviteGuestContainer: PreviewContainerView? = null
    var surfaceRootContainer: ViewGroup? = null
    var surfaceContainer: ViewGroup? = null
    var bannerContainer: PreviewContainerView? = null
    var decouplingCenterContainer: PreviewContainerView? = null
    var campaignCenterContainer: PreviewContainerView? = null
    var liveCenterContainer: PreviewContainerView? = null
    var tryModeContainer: PreviewContainerView? = null
    var practiceLiveContainer: PreviewContainerView? = null
    var manageModeContainer: PreviewContainerView? = null
    var shoppingManageContainer: PreviewContainerView? = null
    var rootLayout: ConstraintLayout? = null
    var anchorView: View? = null
    var moreContainer: PreviewContainerView? = null
    var coverTitleContainer: PreviewContainerView? = null
    var locationContainer: PreviewContainerView? = null
    var coverEditContainer: PreviewContainerView? = null
    private var flowLayout: TagLayout2? = null
    var practiceAnchorContainer: PreviewContainerView? = null
    var ecBillboardContainer: PreviewContainerView? = null
    var legacyStickerPanel: StickerPanelView? = null
    var panelViewHolder: PanelViewHolder? = null
    var billboardContainer: PreviewContainerView? = null
    var magicGestureHelper: PreviewTimerCallback? = null
        private set
    var widgetStateManager: WidgetStateManager? = null
        private set
    var dispatcher: GestureEventDispatcher? = null
        private set
    var atLiveModeHelper: LiveModeGestureHandler? = null
        private set
    var atTouchEventHelper: TouchEventGestureHandler? = null
        private set
    var surfaceTopView: View? = null
        private set
    var surfaceBottomView: View? = null
        private set

    private val liveParamsListener: PreviewController3?
        get() = liveParamsLazy.value as PreviewController3?

    private val titleChannel: Set<KClass<out BasePreviewWidgetVisibilityChannel>>
        get() {
            if (shouldUsePracticeLayout()) {
                return mutableSetOf(
                    StickerDialogShowChannel::class, EffectDialogShowChannel::class, LiveGoalDialogShowChannel::class
                )
            }
            return mutableSetOf(
                StickerDialogShowChannel::class, EffectDialogShowChannel::class,
                LiveGoalDialogShowChannel::class, PreviewNonSimpleModeComponentChannel::class
            )
        }

    val weakY: Int
        get() {
            val location = IntArray(2)
            flowLayout?.getLocationOnScreen(location)
            return location[1]
        }

    init {
        val screenOffset = if (ResourceUtils.isRtl()) -ResourceUtils.getScreenWidth() else ResourceUtils.getScreenWidth()
        lastFilterPos = -100
        bottomTabContainer = findViewById(R.id.b01)
        refreshRunnable = ARunnableS113S0100000_17_I1(this, 184)
        faceDetector = FaceDetectForEffectV2(this)
        liveParamsSetter = LiveParamsCallback(this)
        defaultSource = PreviewSource.DEFAULT.value
        widgetLoadListener = LiveModeCallback(this)
        handledEvents = LinkedHashSet()
        widgetStateListener = BoardsWidgetCallback(this)
        firstEnterVideoMode = true
        zoomStatus = true
        layoutChangeListener = ACListenerS403S0100000_17_I1(this, 7)
        touchDownMoreWidgetHit = false
        // A restarted live session only needs the start-live button, so skip the full setup
        if (ViewUtils4.isNotTrue(DataChannelGlobal.LLJJIJI.Rk0(RestartLiveChannel::class.java) as Boolean?)) {
            BottomComponentRegistry.promoteEnabled = PromoteSwitchHelper.getSwitchState(dataChannel) == SwitchState.ON
            if (!PreviewStopper.isEnabled()) {
                registerLiveParamsCallbacks()
                initEffectManager()
            }
            if (LiveGoal2GreenScreenSetting.enable) {
                ServiceLocator.getService(IEffectService::class.java).getLiveGoalEffectHelper()
                GoLivePreviewWidget.dataChannel = dataChannel
                GoLivePreviewWidget.isPreview = true
                val room = dataChannel?.Rk0(RoomChannel::class.java) as Room?
                val isOwner = room != null &&
                        room.getOwnerUserId() == UserService.getInstance().user().getCurrentUserId()
                GoLivePreviewWidget.updateEffect(AFwS180S0000000_17_I1.`get$arr$`(228), isOwner)
                LiveCacheManager.getLiveGoalManager().bindDataChannel(dataChannel)
            }
            val statusBarSpace = findViewById<View>(R.id.x5o)
            ViewUtils4.setTopMargin(ResourceUtils.getStatusBarHeight(), statusBarSpace)
            closeContainer = findViewById(R.id.eag)
            if (LinkMicMgPreviewLivePageSetting.enable() || MultiGuestAddAutoAcceptInGoLivePageSetting.enable()) {
                guestLayoutContainer = findViewById(R.id.jrr)
                zoomSurfaceContainer = findViewById(R.id.jrs)
            }
            inviteGuestContainer = findViewById(R.id.lly)
            if (LinkMicMgPreviewLivePageSetting.showInviteGuestInPreviewLivePage()) {
                inviteGuestContainer?.let {
                    ViewVisibility.applyVisibility(0, it)
                }
            }
            surfaceRootContainer = findViewById(R.id.zg2)
            surfaceContainer = findViewById(R.id.zke)
            bannerContainer = findViewById(R.id.bwl)
            decouplingCenterContainer = findViewById(R.id.nkp)
            campaignCenterContainer = findViewById(R.id.dht)
            liveCenterContainer = findViewById(R.id.nk4)
            tryModeContainer = findViewById(R.id.snu)
            practiceLiveContainer = findViewById(R.id.snv)
            manageModeContainer = findViewById(R.id.wc0)
            shoppingManageContainer = findViewById(R.id.wc1)
            val layout = findViewById<ConstraintLayout>(R.id.qol)
            rootLayout = layout
            layout?.addOnLayoutChangeListener(layoutChangeListener)
            anchorView = findViewById(R.id.iu5)
            moreContainer = findViewById(R.id.pb4)
            coverTitleContainer = findViewById(R.id.ff_)
            locationContainer = findViewById(R.id.wds)
            coverEditContainer = findViewById(R.id.feo)
            flowLayout = findViewById(R.id.vvp)
            practiceAnchorContainer = findViewById(R.id.snz)
            ecBillboardContainer = findViewById(R.id.grv)
            if (!PreviewEnterFpsOptSetting.enable()) {
                legacyStickerPanel = findViewById(R.id.x3u)
                panelViewHolder = findViewById(R.id.cjm)
            }
            billboardContainer = findViewById(R.id.eud)
            anchorView?.let {
                ViewUtils4.setThrottledClickListener(500L, it, AFwS180S0000000_17_I1.`get$arr$`(94))
            }
            updateWidgetSizes()
            if (dataChannel != null) {
                dataChannel.x53(hostFragment, PreviewMoreLessVisibilityChannel::class.java, AwS551S0100000_17_I1(this, 741))
            }
            setOnTouchListener(ATListenerS355S0100000_17_I1(this, 10))
            magicGestureHelper = ServiceLocator.getService(IEffectService::class.java)
                .createMagicGestureEffectAnchorHelper(dataChannel, this, null)
            val stateManager = WidgetStateManager()
            widgetStateManager = stateManager
            if (dataChannel != null) {
                dataChannel.x53(hostFragment, RoomCreateInfoChannel::class.java, AwS393S0200000_28_I1(dataChannel, stateManager, 4))
            }
            StreamResolutionRegistry.holder = StreamResolutionHolder(hostFragment)
            JsEventBus.register("live_goal_update_event", this)
            if (dataChannel != null && hostFragment is BaseFragment) {
                val eventDispatcher = GestureEventDispatcher(dataChannel)
                dispatcher = eventDispatcher
                val liveModeHelper = LiveModeGestureHandler(context, dataChannel, 3, hostFragment)
                atLiveModeHelper = liveModeHelper
                val touchEventHelper = TouchEventGestureHandler(context, dataChannel, screenOffset, hostFragment)
                atTouchEventHelper = touchEventHelper
                eventDispatcher.addHandler(gestureHandler)
                eventDispatcher.addHandler(liveModeHelper)
                eventDispatcher.addHandler(touchEventHelper)
            }
            if (!PreviewEnterFpsOptSetting.enable()) {
                tryShowFocusGuide()
            }
            surfaceTopView = findViewById(R.id.xvu)
            surfaceBottomView = findViewById(R.id.xvo)
            goLiveLoadingViewFromXml?.apply {
                setLifecycleOwner(hostFragment)
                setDataChannel(dataChannel)
            }
            if (dataChannel != null) {
                dataChannel.u53(hostFragment, PreviewWidgetLoadControlEvent::class.java, AwS551S0100000_17_I1(this, 729))
            }
            atLiveModeHelper?.modeSwitchListener = ModeSwitchListener(this)
            if (dataChannel != null) {
                if (!BroadcastPreviewBatchLoadSetting.enable()) {
                    dataChannel.x53(hostFragment, RoomCreateInfoChannel::class.java, AwS551S0100000_17_I1(this, 742))
                }
                dataChannel.x53(hostFragment, PreviewHideLiveModeChannel::class.java, AwS551S0100000_17_I1(this, 730))
                dataChannel.u53(hostFragment, BillboardOverlayVisibilityChannel::class.java, AwS551S0100000_17_I1(this, 731))
                dataChannel.u53(
                    hostFragment, MultiGuestSettingPanelVisibilityChannel::class.java,
                    AwS551S0100000_17_I1(this, 732)
                )
                dataChannel.u53(hostFragment, PreviewBoardPlaceHolderVisibility::class.java, AwS551S0100000_17_I1(this, 733))
                dataChannel.u53(hostFragment, LiveEventStickerDraggingChannel::class.java, AwS551S0100000_17_I1(this, 734))
                dataChannel.u53(hostFragment, PreviewCoverEditVisibilityChannel::class.java, AwS551S0100000_17_I1(this, 735))
                dataChannel.u53(hostFragment, PreviewBillboardDraggingChannel::class.java, AwS551S0100000_17_I1(this, 716))
                dataChannel.x53(hostFragment, StickerDialogShowChannel::class.java, AwS551S0100000_17_I1(this, 717))
                dataChannel.x53(hostFragment, EffectDialogShowChannel::class.java, AwS551S0100000_17_I1(this, 718))
                dataChannel.x53(hostFragment, LiveGoalDialogShowChannel::class.java, AwS551S0100000_17_I1(this, 719))
                dataChannel.u53(hostFragment, LiveGoalFeatureEnableChannel::class.java, AFwS180S0000000_17_I1.`get$arr$`(91))
                dataChannel.u53(
                    hostFragment, PreviewLiveTabCapsuleColorThemeChangeEvent::class.java,
                    AwS551S0100000_17_I1(this, 721)
                )
                dataChannel.x53(
                    hostFragment, PreviewNonSimpleModeComponentChannel::class.java,
                    AwS551S0100000_17_I1(this, 722)
                )
                dataChannel.x53(hostFragment, PreviewStartLiveVisibilityEvent::class.java, AwS551S0100000_17_I1(this, 723))
                dataChannel.x53(
                    hostFragment, PreviewBottomFunctionVisibilityEvent::class.java,
                    AwS551S0100000_17_I1(this, 724)
                )
                dataChannel.x53(
                    hostFragment, PreviewBottomFunctionHideFakeEffectsEvent::class.java,
                    AwS551S0100000_17_I1(this, 725)
                )
                dataChannel.u53(hostFragment, PanelLayoutTypeChangeEvent::class.java, AwS551S0100000_17_I1(this, 726))
                dataChannel.u53(
                    hostFragment, LiveSetEffectResourceIdSourceParamData::class.java,
                    AwS551S0100000_17_I1(this, 728)
                )
                val enterFromEffect = dataChannel.Rk0(NameDefaultTypeToken::class.java) as String?
                if (enterFromEffect != null && enterFromEffect.length != 0) {
                    loadEnterFromEffect(enterFromEffect)
                }
            }
            PreviewStartupHelper.init()
            if (dataChannel != null) {
                EventBus5.instance.bind(hostFragment, dataChannel)
            }
            if (!LiveTryModeUseTTLHSplitSetting.enable()) {
                TryModePreloader.preload(hostFragment)
            }
            Logger13.log("KDeeplink", "enterFrom: ${EnterFromHolder.enterFrom}")
            var openKaraoke = EnterFromHolder.enterFrom == "h5_karaoke"
            if (!openKaraoke) {
                val karaokeModule = ServiceLocator.getService(IEffectService::class.java).getKaraokeModule()
                openKaraoke = karaokeModule != null && (karaokeModule as KaraokeModuleImpl).isActive
            }
            if (openKaraoke) {
                ViewUtils4.runDelayed(1000L, AwS520S0100000_17_I1(this, 450))
            }
        }
    }

    val showRunnable: ARunnableS113S0100000_17_I1 = ARunnableS113S0100000_17_I1(this, 185)
    val INTERVAL: AwS551S0100000_17_I1 = AwS551S0100000_17_I1(this, 720)

    override fun onWidgetsLoaded() {
        val loadStats = dataChannel?.Rk0(BgmSongInfoTypeToken::class.java) as BgmSongInfo?
        if (loadStats != null && loadStats.loadCost == 0L) {
            loadStats.loadCost = System.currentTimeMillis() - loadStats.startTime
        }
        dataChannel?.y53(LivePreviewWidgetsLoaded::class.java)
        if (PreviewEnterFpsOptSetting.enable()) {
            tryShowFocusGuide()
        }
    }

    override fun onDestroy() {
        batchLoader?.reset(true)
        loadingTokens.remove("batch_widget_load_token")
        batchLoader = null
        livePreviewBridge = null
        rootLayout?.removeOnLayoutChangeListener(layoutChangeListener)
        widgetClasses.clear()
        widgetStateManager?.let {
            (it.scopeLazy.value as TaskScope).cancelAll()
        }
        WidgetVisibilityCache.visibilityMap.clear()
        WidgetVisibilityCache.getPendingItems().clear()
        magicGestureHelper?.let {
            (it as PreviewTimerCallbackImpl).release()
        }
        dispatcher?.removeHandler(gestureHandler)
        dispatcher?.removeHandler(atTouchEventHelper)
        dispatcher?.removeHandler(atLiveModeHelper)
        LinkMicCacheHelper.unregister(EffectEventHandler.instance)
        LiveCacheManager.getEffectManager().removeListener(faceDetector)
        val startLiveSuccess = (dataChannel?.Rk0(StartLiveSuccessChannel::class.java) as Pair<*, *>?)?.first as Boolean?
        if (ViewUtils4.isNotTrue(startLiveSuccess)) {
            // Leaving the preview without going live: reset guide state and release effect resources
            if (livePreviewView != null) {
                PreviewResetHelper.delayMs = 500
                PreviewResetHelper.isShowing = false
                PreviewResetHelper.isFinished = false
                PreviewResetParams.firstStepDone = false
                PreviewResetParams.secondStepDone = false
                PreviewResetParams.thirdStepDone = false
            }
            EventBus5.instance.setActive(false)
            AssetDownloader.effectService().onLeavePreview()
            LiveCacheManager.getEffectManager().release()
            ServiceLocator.getService(IHostCreativeTool::class.java).Zg2()
            ServiceLocator.getService(IHostCreativeTool::class.java).releaseGalleryModule()
            AssetDownloader.effectService().releasePanelResource(false)
            val liveEffectRestoreManager = AssetDownloader.effectService().getLiveEffectRestoreManager()
            (liveEffectRestoreManager as LiveEffectRestoreManagerImpl).restore(dataChannel)
            LiveCacheManager.getStickerManager().release()
            LiveCacheManager.getFilterComposer().clear(true)
            LiveCacheManager.getBeautyManager().release(false)
            EffectResourceCleaner.clear()
            ServiceLocator.getService(IEffectService::class.java).getBoardsDisplayStateManager()?.reset()
            ServiceLocator.getService(IEffectService::class.java).getEffectBoardService("anchor", "")?.release()
        } else {
            livePreviewView?.onGuideFinished = null
            AssetDownloader.effectService().composerManagerB().reset()
        }
        autoHideTimer?.dispose()
        focusGuideJob?.cancel(null)
        JsEventBus.unregister("live_goal_update_event", this)
        PreviewGuideTracker.reset()
        atLiveModeHelper?.release()
        if (LivePreviewMemLeakOpt.enable()) {
            liveParamsListener?.setParamsCallback(null)
            liveParamsListener?.setModeCallback(null)
        }
        if (BugFixSurfaceViewResumeSetting.isEnable() &&
            LinkMicMgPreviewLivePageSetting.showLayoutInPreviewLivePage()
        ) {
            val panelLayout = AssetDownloader.linkMicService().cc0()
            if (panelLayout != null && panelLayout.getPanelLayoutType() == 1) {
                surfaceViewController?.resetSurfaceLayout()
            }
        }
    }

    override fun onSelect() {
        videoSelect = true
        loadPracticeCapsule = false
        if (DataChannelGlobal.LLJJIJI.Rk0(RestartLiveChannel::class.java) == true) {
            PreviewWidgetRegistry.showWidget(PreviewStartLiveWidget::class, startLiveContainerFromXml, arrayOf(), true)
            return
        }
        if (!BroadcastPreviewBatchLoadSetting.enable()) {
            PreviewWidgetRegistry.showWidget(
                PreviewStartLiveWidget::class, startLiveContainerFromXml,
                arrayOf(StickerDialogShowChannel::class, EffectDialogShowChannel::class, LiveGoalDialogShowChannel::class),
                true
            )
            if (AnchorPreviewNoPermissionOptABSetting.enable() && previewMode == 3) {
                val layoutParams = anchorView?.layoutParams
                var params: ConstraintLayout.LayoutParams? = null
                if (layoutParams is ConstraintLayout.LayoutParams) {
                    params = layoutParams
                    practiceAnchorContainer?.let { params.bottomToTop = it.id }
                }
                anchorView?.let { ViewUtils.setLayoutParams(it, params) }
                PreviewWidgetRegistry.showWidget(
                    PreviewRevisionPracticeModelEntranceWidget::class, practiceAnchorContainer,
                    arrayOf(StickerDialogShowChannel::class, EffectDialogShowChannel::class, LiveGoalDialogShowChannel::class),
                    true
                )
                loadPracticeCapsule = true
            }
            if (!AnchorPreviewNoPermissionOptABSetting.enable() || previewMode != 3) {
                PreviewWidgetRegistry.showWidget(
                    PreviewRevisionMoreWidget::class, moreContainer,
                    arrayOf(StickerDialogShowChannel::class, EffectDialogShowChannel::class, LiveGoalDialogShowChannel::class),
                    true
                )
            }
            addWidgets(source = "on_select")
        }
        LivePropState.previewSelectTime.set(System.currentTimeMillis())
        if (BroadcastPreviewBatchLoadSetting.enable()) {
            if (batchLoader == null) {
                batchLoader = BatchWidgetLoader(PreviewWidgetLoadSetting.getValue(), AwS520S0100000_17_I1(this, 451))
            }
            loadingTokens.add("batch_widget_load_token")
            batchLoader?.let {
                val batchSpec = createBatchLoader()
                it.reset(true)
                it.stopped = false
                it.start(0, 0L, batchSpec.actions)
            }
        } else {
            PreviewWidgetRegistry.showWidget(
                PreviewCloseWidget::class, closeContainer,
                arrayOf(StickerDialogShowChannel::class, EffectDialogShowChannel::class, LiveGoalDialogShowChannel::class),
                true
            )
            val mode = previewMode
            if (mode == 2) {
                PreviewWidgetRegistry.showWidget(
                    ManageModeIntroductionWidget::class, manageModeContainer,
                    arrayOf(StickerDialogShowChannel::class, EffectDialogShowChannel::class, LiveGoalDialogShowChannel::class),
                    true
                )
                PreviewWidgetRegistry.showWidget(
                    PreviewShoppingManageLiveWidget::class, shoppingManageContainer,
                    arrayOf(StickerDialogShowChannel::class, EffectDialogShowChannel::class, LiveGoalDialogShowChannel::class),
                    true
                )
                hideCoverTitle()
            } else if (mode != 1 && mode != 3) {
                PreviewWidgetRegistry.showWidget(
                    TryModeIntroductionWidget::class, tryModeContainer,
                    arrayOf(
                        StickerDialogShowChannel::class, EffectDialogShowChannel::class,
                        LiveGoalDialogShowChannel::class, PreviewTryModeShowChannel::class
                    ),
                    true
                )
                PreviewWidgetRegistry.showWidget(
                    PreviewPracticeLiveWidget::class, practiceLiveContainer,
                    arrayOf(
                        StickerDialogShowChannel::class, EffectDialogShowChannel::class,
                        LiveGoalDialogShowChannel::class, PreviewTryModeShowChannel::class
                    ),
                    true
                )
                PreviewWidgetRegistry.showWidget(
                    ManageModeIntroductionWidget::class, manageModeContainer,
                    arrayOf(
                        StickerDialogShowChannel::class, EffectDialogShowChannel::class,
                        LiveGoalDialogShowChannel::class, PreviewShoppingManageShowChannel::class
                    ),
                    true
                )
                PreviewWidgetRegistry.showWidget(
                    PreviewShoppingManageLiveWidget::class, shoppingManageContainer,
                    arrayOf(
                        StickerDialogShowChannel::class, EffectDialogShowChannel::class,
                        LiveGoalDialogShowChannel::class, PreviewShoppingManageShowChannel::class
                    ),
                    true
                )
                PreviewWidgetRegistry.showWidget(
                    PreviewBannerWidget::class, bannerContainer,
                    arrayOf(
                        StickerDialogShowChannel::class, EffectDialogShowChannel::class,
                        LiveGoalDialogShowChannel::class, PreviewNonSimpleModeComponentChannel::class
                    ),
                    true
                )
                PreviewWidgetRegistry.showWidgetWithChannels(PreviewRevisionCoverTitleWidget::class, coverTitleContainer, titleChannel)
                if (HostAddLocationSetting.enable()) {
                    PreviewWidgetRegistry.showWidgetWithChannels(PreviewShowLocationWidget::class, locationContainer, titleChannel)
                }
            } else {
                if (!AnchorPreviewNoPermissionOptABSetting.enable() || previewMode != 3) {
                    PreviewWidgetRegistry.showWidget(
                        TryModeIntroductionWidget::class, tryModeContainer,
                        arrayOf(StickerDialogShowChannel::class, EffectDialogShowChannel::class, LiveGoalDialogShowChannel::class),
                        true
                    )
                    PreviewWidgetRegistry.showWidget(
                        PreviewPracticeLiveWidget::class, practiceLiveContainer,
                        arrayOf(StickerDialogShowChannel::class, EffectDialogShowChannel::class, LiveGoalDialogShowChannel::class),
                        true
                    )
                }
                if (shouldUsePracticeLayout()) {
                    PreviewWidgetRegistry.showWidgetWithChannels(PreviewRevisionCoverTitleWidget::class, coverTitleContainer, titleChannel)
                    if (HostAddLocationSetting.enable()) {
                        PreviewWidgetRegistry.showWidgetWithChannels(PreviewShowLocationWidget::class, locationContainer, titleChannel)
                    }
                }
                hideCoverTitle()
            }
            if (!PreviewController3Provider.isLimitedMode()) {
                PreviewWidgetRegistry.showWidget(
                    PreviewDecouplingCenterWidget::class, decouplingCenterContainer,
                    arrayOf(StickerDialogShowChannel::class, EffectDialogShowChannel::class, LiveGoalDialogShowChannel::class),
                    true
                )
                PreviewWidgetRegistry.showWidget(
                    PreviewCampaignCenterWidget::class, campaignCenterContainer,
                    arrayOf(StickerDialogShowChannel::class, EffectDialogShowChannel::class, LiveGoalDialogShowChannel::class),
                    true
                )
                PreviewWidgetRegistry.showWidget(
                    PreviewLIVECenterWidget::class, liveCenterContainer,
                    arrayOf(StickerDialogShowChannel::class, EffectDialogShowChannel::class, LiveGoalDialogShowChannel::class),
                    true
                )
            } else if (AnchorPreviewNoPermissionOptABSetting.enable()) {
                PreviewWidgetRegistry.showWidget(
                    PreviewLIVECenterWidget::class, liveCenterContainer,
                    arrayOf(StickerDialogShowChannel::class, EffectDialogShowChannel::class, LiveGoalDialogShowChannel::class),
                    true
                )
            }
            val liveEventStickerWidget =
                (AssetDownloader.liveEventStickerServiceLazy.value as ILiveEventStickerService).gk1()
            if (liveEventStickerWidget is KClass<*>) {
                PreviewWidgetRegistry.showWidget(liveEventStickerWidget, liveEventStickerContainerFromXml, arrayOf(), true)
            }
            PreviewWidgetRegistry.showWidget(PreviewFilterStyleWidget::class, filterStyleContainerFromXml, arrayOf(), true)
            PreviewWidgetRegistry.showWidget(PreviewStickerHintWidget::class, gestureMagicTipContainerFromXml, arrayOf(), true)
            addAdReportWidget()
            if (LiveGoal2GreenScreenSetting.enable) {
                PreviewWidgetRegistry.showWidget(
                    PreviewLiveGoalEffectWidget::class, liveGoalEffectContainerFromXml,
                    arrayOf(LiveGoalDialogShowChannel::class), true
                )
            }
            if (SupportBillboardOverlaySetting.enable()) {
                PreviewWidgetRegistry.showWidget(
                    PreviewBillboardOverlayWidget::class, billboardOverlayContainerFromXml, arrayOf(), true
                )
            }
            val billboardWidget = ServiceLocator.getService(IBillboardService::class.java).iX1()
            if (billboardWidget is KClass<*>) {
                PreviewWidgetRegistry.showWidget(
                    billboardWidget, billboardContainer,
                    arrayOf(StickerDialogShowChannel::class, EffectDialogShowChannel::class, LiveGoalDialogShowChannel::class),
                    true
                )
            }
            val bulletinEditWidget = AssetDownloader.decorationService().qX2().getBulletinEditWidget()
            if (bulletinEditWidget is KClass<*>) {
                PreviewWidgetRegistry.showWidget(
                    bulletinEditWidget, bulltinEditContainerFromXml,
                    arrayOf(PreviewBulletinEditVisibilityChannel::class), true
                )
            }
            val liveBoardTipWidget = AssetDownloader.decorationService().qX2().getLiveBoardTipWidget()
            if (liveBoardTipWidget is KClass<*>) {
                PreviewWidgetRegistry.showWidget(liveBoardTipWidget, liveBoardTipWidgetContainerFromXml, arrayOf(), true)
            }
            val boardsDisplayViewWidget = AssetDownloader.decorationService().qX2().getBoardsDisplayViewWidget()
            if (boardsDisplayViewWidget is KClass<*>) {
                PreviewWidgetRegistry.showWidget(
                    boardsDisplayViewWidget, boardsDisplayViewWidgetContainerFromXml, arrayOf(), true
                )
            }
            PreviewWidgetRegistry.showWidget(PreviewCoverEditWidget::class, coverEditContainer, arrayOf(), true)
            var ecBillboardWidget: KClass<*>? = null
            try {
                ecBillboardWidget = AssetDownloader.ecommerceService().getECBillboardSlotWidgetClass().kotlin
            } catch (e: Exception) {
            }
            if (ecBillboardWidget != null) {
                PreviewWidgetRegistry.showWidget(ecBillboardWidget, ecBillboardContainer, arrayOf(), true)
            }
            loadGuestWidgets()
        }
        if (AnchorPreviewUniformStyleABSetting.enable()) {
            applyBackgroundStyle()
        }
        if (PreviewRevisionPageStyleABSetting.isWeakPackage()) {
            rootLayout?.let {
                ViewUtils.setVisibility(0, it)
            }
            (PreviewWidgetRegistry.getWidget(PreviewRevisionMoreWidget::class) as PreviewRevisionMoreWidget?)?.let { widget ->
                widget.LLJJJJ = AwS520S0100000_17_I1(this, 452)
            }
        }
        livePreviewView?.let {
            ViewUtils4.hide(it.guideView)
        }
        if (LiveBroadcastPreviewSurfaceRatioFix.enable() && PreviewStopper.isEnabled()) {
            // 调整ttlh分辨率
            val resizeHelper = ImmersionBarHelper2
            val ctx = context
            val bottomView = surfaceBottomView
            val topView = surfaceTopView
            val captureConfig = CaptureConfigHolder.config
            val ratio: Float = if (captureConfig.hasMode(2)) {
                captureConfig.getAspectRatio()
            } else {
                ImmersionBarHelper2.calculateRatio(ScreenUtils.getRealWidth(ctx), ScreenUtils.getRealHeight(ctx))
            }
            Logger13.log(
                "BroadcastSurfaceResizeHelper",
                "resizeSurfaceWithTTLHResolution adapt ttlh resolution, new: $ratio, " +
                        "last go live ratio: ${BannerSettings2.lastGoLiveRatio.current()}"
            )
            resizeHelper.resizeSurface(ctx, null, bottomView, topView, true, ratio)
        } else {
            ImmersionBarHelper2.resizeSurface(context, null, surfaceBottomView, surfaceTopView)
        }
        val extraParams = PreviewUrlBuilder.build(0, 0, 0, 0, true, context, true)
        LiveCacheManager.getEffectManager().updateExtraParams(extraParams)
    }

    override fun onUnselect() {
        videoSelect = false
        firstEnterVideoMode = false
        isBottomFiltered = false
        handledEvents.clear()
        batchLoader?.reset(true)
        loadingTokens.remove("batch_widget_load_token")
    }

    fun loadEnterFromEffect(s: String?) {
        if (s == null) {
            return
        }
        AssetDownloader.effectService().getLiveGoalEffectHelper()
        GoLivePreviewWidget.prepare()
        ActionLambda.launch(CoroutineScopeFactory.create(Dispatchers2.io), null, null, ComposeBlock(s, this, null), 3)
    }

    fun addAdReportWidget() {
        if (AdReportHelper.getReportInfo(dataChannel) != null) {
            PreviewWidgetRegistry.showWidget(
                PreviewAdReportWebWidget::class, previewAdReportWebContainerFromXml, arrayOf(), true
            )
        }
    }

    fun updateWidgetSizes() {
        val contentWidth = PreviewSizeHelper.getContentWidth()
        if (AnchorPreviewNoPermissionOptABSetting.enable() && previewMode == 3) {
            val itemWidth = (contentWidth - 28) / 5
            ViewUtils4.setWidth(ResourceUtils.dp2px(itemWidth).toInt() * 3, flowLayout)
        } else {
            ViewUtils4.setWidth(ResourceUtils.dp2px(contentWidth - 28).toInt(), flowLayout)
            practiceAnchorContainer?.let { ViewUtils4.setHeight(0, it) }
        }
        val itemWidth = (contentWidth - 28) / 5
        for (widgetClass in widgetClasses) {
            PreviewWidgetRegistry.getWidget(widgetClass)?.view?.let {
                ViewUtils4.setWidth(ResourceUtils.dp2px(itemWidth).toInt(), it)
            }
        }
        ViewUtils4.setWidth(ResourceUtils.dp2px(PreviewSizeHelper.getTopBarWidth()).toInt(), rootLayout)
        ViewUtils4.setWidth(ResourceUtils.dp2px(PreviewSizeHelper.getTopBarWidth()).toInt(), inviteGuestContainer)
        (PreviewWidgetRegistry.getWidget(PreviewStartLiveWidget::class) as PreviewStartLiveWidget?)?.S()
        if (PreviewSizeHelper.isLargeScreen()) {
            val layoutParams = bannerContainer?.layoutParams as? ConstraintLayout.LayoutParams
            val alignEnd = PreviewSizeHelper.isLargeScreen() && PreviewSizeHelper.isBannerAlignEnd()
            if (layoutParams != null) {
                layoutParams.width = if (alignEnd) ResourceUtils.dp2px(PreviewSizeHelper.getBannerWidth()).toInt() else -1
                layoutParams.horizontalBias = if (alignEnd) 1.0f else 0.5f
            }
            bannerContainer?.let {
                ViewLayoutHelper.prepare(it)
                it.layoutParams = layoutParams
            }
            (PreviewWidgetRegistry.getWidget(PreviewBannerWidget::class) as PreviewBannerWidget?)?.V()
        }
    }

    fun applyBackgroundStyle() {
        if (previewMode == 3 || previewMode == 1) return
        val applyColors = AwS582S0100000_17_I1(this, 33)
        when (styleMode) {
            1 -> {
                applyColors.invoke(ColorUtils3.resolveColor(R.attr.etr, context), null)
                rootLayout?.setBackgroundResource(R.drawable.fez)
            }

            else -> {
                val startColor = ColorUtils3.resolveColor(R.attr.f2d, context)
                val endColor = ColorUtils3.resolveColor(R.attr.f2e, context)
                applyColors.invoke(startColor, endColor)
                rootLayout?.setBackgroundResource(R.drawable.fey)
            }
        }
    }

    fun createBatchLoader(): BatchSpec {
        val firstPhase = AwS520S0100000_17_I1(this, 446)
        val secondPhase = AwS520S0100000_17_I1(this, 447)
        val thirdPhase = AwS520S0100000_17_I1(this, 448)
        val actions = mutableListOf(LazyAction(LazyPhase.P0, firstPhase))
        actions.add(LazyAction(LazyPhase.P1, secondPhase))
        actions.add(LazyAction(LazyPhase.P2, thirdPhase))
        return BatchSpec(actions)
    }

    fun onPreviewEvent(type: PreviewEventType2) {
        if (!handledEvents.add(type)) return
        when (type) {
            PreviewEventType2.BULLETIN_EDIT -> {
                val bulletinEditWidget = AssetDownloader.decorationService().qX2().getBulletinEditWidget()
                if (bulletinEditWidget is KClass<*>) {
                    PreviewWidgetRegistry.showWidget(
                        bulletinEditWidget, bulltinEditContainerFromXml,
                        arrayOf(PreviewBulletinEditVisibilityChannel::class), true
                    )
                }
            }

            else -> {}
        }
    }

    fun filterBottomComponents(comps: List<BottomContainerComponent>) {
        if (isBottomFiltered) return
        isBottomFiltered = true

        val promoteOn = PromoteSwitchHelper.getSwitchState(dataChannel) == SwitchState.ON
        val privateAccount = ServiceLocator.getService(IHostAction::class.java).isPrivateAccount()
        val info = dataChannel?.Rk0(RoomCreateInfoChannel::class.java) as RoomCreateInfo?
        val showEcIcon = info?.goLiveEcIconInfo?.independentDisplayEcIcon == true

        val filtered = ArrayList<BottomContainerComponent>()
        for (component in comps) {
            when (component.type) {
                11 -> if (privateAccount) continue
                15 -> if (!promoteOn) continue
                21 -> if (!showEcIcon) continue
            }
            filtered.add(component)
        }
        BottomComponentRegistry.setCurrentComponents(filtered)
        dataChannel?.y53(PreviewBottomBubbleShowEvent::class.java)

        if (filtered.isNotEmpty()) {
            val cached = BottomComponentRegistry.getCachedComponents()
            var unchanged = false
            if (cached != null && filtered.size == cached.size) {
                unchanged = true
                for (i in 0 until filtered.size) {
                    if ((ListProtector.get(filtered, i) as BottomContainerComponent).type !=
                        (ListProtector.get(cached, i) as BottomContainerComponent).type
                    ) {
                        unchanged = false
                        break
                    }
                }
            }
            if (!unchanged) {
                MainHandler2.postDelayed(ARunnableS68S0200000_17_I1(this, filtered, 33), 2000L)
            }
            BottomComponentRegistry.saveComponents(filtered)
        }
    }

    fun setBottomTabVisible(visible: Boolean) {
        if (visible) {
            if (bottomTabContainer!!.visibility != 0) {
                ViewUtils4.show(bottomTabContainer)
                PreviewController3Provider.from(dataChannel)?.showBottomTab()
                dataChannel?.k00(PreviewLiveModeIndicatorVisibilityChannel::class.java, true)
            }
        } else if (bottomTabContainer!!.visibility == 0) {
            ViewUtils4.hide(bottomTabContainer)
            PreviewController3Provider.from(dataChannel)?.hideBottomTab()
            dataChannel?.k00(PreviewLiveModeIndicatorVisibilityChannel::class.java, false)
        }
    }

    fun tryShowFocusGuide() {
        val focusGuideShown = BannerSettings2.focusGuideShown
        if (ViewUtils4.isNullOrFalse(focusGuideShown.get())) {
            if (ViewUtils4.isNullOrFalse(dataChannel?.Rk0(PreviewFocusGuideFlag::class.java) as Boolean?)) {
                dataChannel?.d41(PreviewFocusGuideFlag::class.java, true)
                TooltipManager.canShow = false
                val delayMs = LivePreviewFocusGuideAnimDelaySetting.delayMs
                if (delayMs > 0) {
                    focusGuideJob = ViewUtils4.launchWithLifecycle(
                        hostFragment, null, FocusGuideCoroutine(delayMs, this, null), 3
                    )
                } else {
                    autoHideTimer = Observable2.timer(3L, TimeUnit.SECONDS).observeOn(IoScheduler.scheduler())
                        .compose(ActionBinder.bindTo(hostFragment))
                        .subscribe(AfS174S0100000_17_I1(this, 83)) as Disposable3
                }
                focusGuideShown.set(true)
            }
        }
        if (livePreviewView == null) {
            val statusBar = BroadcastStatusBar(context)
            livePreviewView = statusBar
            statusBar.setDataChannel(dataChannel)
            addView(livePreviewView, FrameLayout.LayoutParams(-1, -1))
        }
    }

    fun initEffectManager() {
        val effectManager = LiveCacheManager.getEffectManager()
        Logger13.log("EffectMonitor#PreviewInit", effectManager.toString())
        val config = ComposerConfig()
        config.mode = EffectPanelKeys.composerMode
        config.scene = "broadcast"
        val controller = PreviewController3Provider.from(dataChannel)
        config.composerHandler = AssetDownloader.effectService().getComposerHandler(controller)
        effectManager.init(ComposerInitParams(config))
        effectManager.addListener(faceDetector)
        LiveCacheManager.initEffectServices()
        val channel = dataChannel ?: return
        val fragment = hostFragment
        context
        LiveEffectRestoreManagerImpl.prepare(channel, fragment, true)
    }

    fun loadGuestWidgets() {
        var surfaceParent: ViewGroup? = null
        if (!loadPracticeCapsule) {
            val layoutParams = anchorView?.layoutParams
            var params: ConstraintLayout.LayoutParams? = null
            if (layoutParams is ConstraintLayout.LayoutParams) {
                params = layoutParams
                inviteGuestContainer?.let { params.bottomToTop = it.id }
            }
            anchorView?.let { ViewUtils.setLayoutParams(it, params) }
            PreviewWidgetRegistry.showWidget(
                PreviewInviteGuestWidget::class, inviteGuestContainer,
                arrayOf(StickerDialogShowChannel::class, EffectDialogShowChannel::class, LiveGoalDialogShowChannel::class),
                true
            )
        }
        if (LinkMicMgPreviewLivePageSetting.enable() || MultiGuestAddAutoAcceptInGoLivePageSetting.enable()) {
            PreviewWidgetRegistry.showWidget(
                PreviewGuestLayoutRootWidget::class, guestLayoutContainer,
                arrayOf(StickerDialogShowChannel::class, EffectDialogShowChannel::class, LiveGoalDialogShowChannel::class),
                true
            )
            if (LinkMicMgPreviewLivePageSetting.showLayoutInPreviewLivePage()) {
                PreviewWidgetRegistry.showWidget(
                    PreviewGuestLayoutZoomSurfaceWidget::class, zoomSurfaceContainer,
                    arrayOf(StickerDialogShowChannel::class, EffectDialogShowChannel::class, LiveGoalDialogShowChannel::class),
                    true
                )
                val surfaceView: SurfaceView? = surfaceViewController?.getSurfaceView()
                val zoomWidget =
                    PreviewWidgetRegistry.getWidget(PreviewGuestLayoutZoomSurfaceWidget::class) as PreviewGuestLayoutZoomSurfaceWidget?
                if (zoomWidget != null) {
                    val paramsListener = liveParamsListener
                    val zoomAnchor = findViewById<View>(R.id.jt0)
                    zoomWidget.LLJJIJI = this
                    zoomWidget.LLJJJ = paramsListener
                    zoomWidget.LLJJJJJIL = zoomAnchor
                    zoomWidget.LLJJJJLIIL = surfaceView
                }
                surfaceParent = surfaceViewController?.getSurfaceParent()
                // Hand the camera surface over to the guest layout only once
                if (surfaceView != null && surfaceParent != null && shouldLayoutSurface) {
                    dataChannel?.d41(SurfaceLayoutChannel::class.java, SurfaceViewHolder(surfaceView, surfaceParent))
                    shouldLayoutSurface = false
                }
                dataChannel?.u53(hostFragment, ResetLivePreviewSurfaceViewLayout::class.java, AwS551S0100000_17_I1(this, 727))
            }
        }
    }

    fun loadEssentialWidgets() {
        PreviewWidgetRegistry.showWidget(
            PreviewStartLiveWidget::class, startLiveContainerFromXml,
            arrayOf(StickerDialogShowChannel::class, EffectDialogShowChannel::class, LiveGoalDialogShowChannel::class),
            true
        )
        PreviewWidgetRegistry.showWidget(
            PreviewCloseWidget::class, closeContainer,
            arrayOf(StickerDialogShowChannel::class, EffectDialogShowChannel::class, LiveGoalDialogShowChannel::class),
            true
        )
        val mode = previewMode
        if (mode == 0 || mode == 1 && shouldUsePracticeLayout()) {
            PreviewWidgetRegistry.showWidgetWithChannels(PreviewRevisionCoverTitleWidget::class, coverTitleContainer, titleChannel)
            if (HostAddLocationSetting.enable()) {
                val info = RoomCreateInfoHolder.info
                if (info != null) {
                    // Only show the location entry when the server config lists it above the go-live button
                    val locationComponent = info.liveGoLivePageContainer?.aboveGoLiveButtonContainer
                        ?.firstOrNull { it.type == 25 }
                    if (locationComponent != null) {
                        PreviewWidgetRegistry.showWidgetWithChannels(PreviewShowLocationWidget::class, locationContainer, titleChannel)
                    }
                } else {
                    PreviewWidgetRegistry.showWidgetWithChannels(PreviewShowLocationWidget::class, locationContainer, titleChannel)
                }
            }
        }
        if (AnchorPreviewNoPermissionOptABSetting.enable() && previewMode == 3) {
            val layoutParams = anchorView?.layoutParams
            var params: ConstraintLayout.LayoutParams? = null
            if (layoutParams is ConstraintLayout.LayoutParams) {
                params = layoutParams
                practiceAnchorContainer?.let { params.bottomToTop = it.id }
            }
            anchorView?.let { ViewUtils.setLayoutParams(it, params) }
            PreviewWidgetRegistry.showWidget(
                PreviewRevisionPracticeModelEntranceWidget::class, practiceAnchorContainer,
                arrayOf(StickerDialogShowChannel::class, EffectDialogShowChannel::class, LiveGoalDialogShowChannel::class),
                true
            )
            loadPracticeCapsule = true
        }
        val currentMode = previewMode
        if (currentMode == 1 || currentMode == 3 || currentMode == 2) {
            hideCoverTitle()
        }
        addAdReportWidget()
    }

    fun hideCoverTitle() {
        if (previewMode == 1 && shouldUsePracticeLayout()) return
        rootLayout?.let {
            it.setBackground(null)
            it.setMinHeight(0)
            it.setPadding(0, 0, 0, 0)
        }
        PreviewWidgetRegistry.removeWidget(PreviewRevisionCoverTitleWidget::class)
        PreviewWidgetRegistry.removeWidget(PreviewShowLocationWidget::class)
        coverTitleContainer?.let { ViewUtils4.setHeight(0, it) }
        locationContainer?.let { ViewUtils4.setHeight(0, it) }
    }

    fun registerLiveParamsCallbacks() {
        if (ViewUtils4.isNotTrue(DataChannelGlobal.LLJJIJI.Rk0(RestartLiveChannel::class.java) as Boolean?)) {
            liveParamsListener?.setParamsCallback(liveParamsSetter)
            liveParamsListener?.setModeCallback(widgetLoadListener)
        }
    }

    fun checkFaceDetectEffect(): Boolean {
        val effects: Map<String, Map<String, LiveEffect>> = LiveCacheManager.getEffectManager().getCurrentEffects()
        val panelKey = EffectPanelKeys.livePanel
        if (effects.containsKey(panelKey)) {
            val panelEffects = effects[panelKey]
            if (panelEffects != null && panelEffects.isNotEmpty()) {
                val currentEffects = effects[panelKey]
                if (currentEffects != null) {
                    val effectList = currentEffects.values.toList()
                    val tags = ArrayList<String>()
                    for (effect in effectList) {
                        tags.addAll(effect.yt())
                    }
                    if (tags.isNotEmpty()) {
                        for (tag in tags) {
                            val allowlist = LiveEffectFaceDetectAllowlistSetting.ALLOWLIST
                            for (allowed in allowlist) {
                                if (v.LJJIIZI(tag, allowed, false)) {
                                    hostFragment.activity?.runOnUiThread(ARunnableS113S0100000_17_I1(this, 182))
                                    return true
                                }
                            }
                        }
                    }
                    hostFragment.activity?.runOnUiThread(ARunnableS113S0100000_17_I1(this, 183))
                }
            }
        }
        return false
    }

    fun updateRootLayoutVisibility() {
        val stickerClosed = if (dataChannel != null) dataChannel.Rk0(StickerDialogShowChannel::class.java) == false else false
        val effectClosed = if (dataChannel != null) dataChannel.Rk0(EffectDialogShowChannel::class.java) == false else false
        val goalClosed = if (dataChannel != null) dataChannel.Rk0(LiveGoalDialogShowChannel::class.java) == false else false
        val allShown = !stickerClosed && !effectClosed && !goalClosed
        rootLayout?.let {
            ViewUtils.setVisibility(if (!allShown) 4 else 0, it)
        }
    }

    fun addWidgets(components: List<BottomContainerComponent>? = null, source: String = "") {
        var list = components
        Logger13.log(
            "VideoModeContainer_addWidget",
            "${list?.size ?: 0}, continueLoad: ${false}, source: $source"
        )
        widgetCount = 0
        val flowLayout = flowLayout
        val info = dataChannel?.Rk0(RoomCreateInfoChannel::class.java) as RoomCreateInfo?
        val sellerPreLiveExpGroup = info?.sellerPreLiveExpGroup ?: 0
        val isSellerExp = sellerPreLiveExpGroup > 1
        if (flowLayout != null) {
            ViewUtils.removeAllViews(flowLayout)
        }
        if (list == null || list.isEmpty()) {
            Logger13.log("VideoModeContainer_addWidget", "result list is empty")
            list = BottomComponentRegistry.getCachedComponents()
        }
        BottomComponentRegistry.customSlotTypes.clear()
        val panelLayoutType = dataChannel?.Rk0(PanelLayoutTypeChangeEvent::class.java) as Int?
        val hasPanelLayout = (panelLayoutType == null || panelLayoutType != 1) &&
                dataChannel != null && dataChannel.Rk0(PanelLayoutTypeChangeEvent::class.java) != null
        val insertIndex = (if (list != null) {
            (ViewUtils4.findLastIndexed(list, AFwS180S0000000_17_I1.`get$arr$`(93)).second as Number).toInt()
        } else {
            3
        }) + 1
        if (LinkMicMgPreviewLivePageSetting.enable() && hasPanelLayout) {
            val withLayoutTool = if (list != null) ArrayList(list) else ArrayList()
            if (withLayoutTool.size >= 4) {
                val layoutTool = BottomContainerComponent()
                layoutTool.type = 24
                ListProtector.add(withLayoutTool, insertIndex, layoutTool)
                hasExtraItem = true
                list = withLayoutTool
            } else {
                hasExtraItem = false
            }
        } else {
            hasExtraItem = false
        }
        BottomComponentRegistry.setCurrentComponents(list)
        var hasInteractEntrance = false
        list?.forEachIndexed { index, component ->
            val containerView = PreviewContainerView(context)
            flowLayout?.addView(containerView, createTopMarginParams(component.type))
            if (!isSellerExp) {
                AnchorFixPreviewAllButtonDisappearABSetting.enable()
            }
            if (BottomComponentRegistry.builtInTypes.contains(component.type)) {
                when (component.type) {
                    4 -> {
                        PreviewWidgetRegistry.showWidgetWithChannels(
                            PreviewReverseCameraRevisionWidget::class, containerView, collectHideChannels(index, component.type)
                        )
                        widgetClasses.add(PreviewReverseCameraRevisionWidget::class)
                    }

                    5 -> {
                        PreviewWidgetRegistry.showWidgetWithChannels(
                            PreviewBeautyRevisionWidget::class, containerView, collectHideChannels(index, component.type)
                        )
                        widgetClasses.add(PreviewBeautyRevisionWidget::class)
                    }

                    6 -> {
                        PreviewWidgetRegistry.showWidgetWithChannels(
                            PreviewStickerRevisionWidget::class, containerView, collectHideChannels(index, component.type)
                        )
                        widgetClasses.add(PreviewStickerRevisionWidget::class)
                    }

                    7 -> {
                        PreviewWidgetRegistry.showWidgetWithChannels(
                            PreviewSettingRevisionWidget::class, containerView, collectHideChannels(index, component.type)
                        )
                        widgetClasses.add(PreviewSettingRevisionWidget::class)
                    }

                    8 -> {
                        PreviewWidgetRegistry.showWidgetWithChannels(
                            PreviewCommercialRevisionWidget::class, containerView, collectHideChannels(index, component.type)
                        )
                        (PreviewWidgetRegistry.getWidget(PreviewCommercialRevisionWidget::class) as PreviewCommercialWidget?)?.g0()
                        widgetClasses.add(PreviewCommercialRevisionWidget::class)
                    }

                    10 -> {
                        PreviewWidgetRegistry.showWidgetWithChannels(
                            PreviewInteractRevisionWidget::class, containerView, collectHideChannels(index, component.type)
                        )
                        widgetClasses.add(PreviewInteractRevisionWidget::class)
                        hasInteractEntrance = true
                    }

                    11 -> {
                        PreviewWidgetRegistry.showWidgetWithChannels(
                            PreviewShareRevisionWidget::class, containerView, collectHideChannels(index, component.type)
                        )
                        if (HideEffectEntrySetting.shouldHide()) {
                            val widgetClass = PreviewShareRevisionWidget::class
                            val channelClass = PreviewMoreLessVisibilityChannel::class
                            val channels = DataChannelBus.widgetChannels[widgetClass] as MutableSet<*>?
                            channels?.remove(channelClass)
                            DataChannelBus.refreshWidget(widgetClass)
                        }
                        widgetClasses.add(PreviewShareRevisionWidget::class)
                    }

                    12 -> if (LiveLOP0OptSetting.disable()) {
                        PreviewWidgetRegistry.showWidgetWithChannels(
                            LiveGoalPreviewButtonRevisionWidget::class, containerView, collectHideChannels(index, component.type)
                        )
                        widgetClasses.add(LiveGoalPreviewButtonRevisionWidget::class)
                    }

                    14 -> {
                        val existing =
                            PreviewWidgetRegistry.getWidget(PreviewSubscriptionRevisionWidget::class) as PreviewSubscriptionWidget?
                        if (existing != null && existing.LLJJJJLIIL) {
                            // Drop the placeholder subscription widget before loading the configured one
                            val placeholder =
                                PreviewWidgetRegistry.getWidget(PreviewSubscriptionRevisionWidget::class) as PreviewSubscriptionWidget?
                            if (placeholder != null) {
                                try {
                                    JsEventBus.unregister("anchor_subscribe_invitation_accepted", placeholder)
                                    JsEventBus.unregister("open_native_subscription_settings", placeholder)
                                    JsEventBus.unregister("close_native_subscription_settings", placeholder)
                                    DataChannelGlobal.LLJJIJI.s53(placeholder)
                                    placeholder.dataChannel.s53(placeholder)
                                } catch (e: Exception) {
                                }
                            }
                            PreviewWidgetRegistry.releaseWidget(PreviewSubscriptionRevisionWidget::class)
                        }
                        PreviewWidgetRegistry.showWidgetWithChannels(
                            PreviewSubscriptionRevisionWidget::class, containerView, collectHideChannels(index, component.type)
                        )
                        widgetClasses.add(PreviewSubscriptionRevisionWidget::class)
                        (PreviewWidgetRegistry.getWidget(PreviewSubscriptionRevisionWidget::class) as PreviewSubscriptionWidget?)
                            ?.LLJJJJLIIL = false
                    }

                    15 -> {
                        PreviewWidgetRegistry.showWidgetWithChannels(
                            PreviewPromoteRevisionWidget::class, containerView, collectHideChannels(index, component.type)
                        )
                        widgetClasses.add(PreviewPromoteRevisionWidget::class)
                    }

                    16 -> {
                        if (!BroadcastPreviewBatchLoadSetting.enable()) {
                            val existing = PreviewWidgetRegistry.getWidget(LiveBoardsRevisionWidget::class) as LiveBoardsWidget?
                            if (existing != null && existing.LLJLIL) {
                                val placeholder = PreviewWidgetRegistry.getWidget(LiveBoardsRevisionWidget::class)
                                if (placeholder != null) {
                                    try {
                                        DataChannelGlobal.LLJJIJI.s53(placeholder)
                                        placeholder.dataChannel.s53(placeholder)
                                    } catch (e: Exception) {
                                    }
                                }
                                PreviewWidgetRegistry.releaseWidget(LiveBoardsRevisionWidget::class)
                            }
                        }
                        PreviewWidgetRegistry.showWidgetWithChannels(
                            LiveBoardsRevisionWidget::class, containerView, collectHideChannels(index, component.type)
                        )
                        if (BroadcastPreviewBatchLoadSetting.enable()) {
                            (PreviewWidgetRegistry.getWidget(LiveBoardsRevisionWidget::class) as LiveBoardsWidget?)
                                ?.LLJLL = widgetStateListener
                        }
                        widgetClasses.add(LiveBoardsRevisionWidget::class)
                    }

                    17 -> {
                        PreviewWidgetRegistry.showWidgetWithChannels(
                            PreviewCustomPollRevisionWidget::class, containerView, collectHideChannels(index, component.type)
                        )
                        widgetClasses.add(PreviewCustomPollRevisionWidget::class)
                    }

                    18 -> {
                        PreviewWidgetRegistry.showWidgetWithChannels(
                            PreviewPlaybookRevisionWidget::class, containerView, collectHideChannels(index, component.type)
                        )
                        widgetClasses.add(PreviewPlaybookRevisionWidget::class)
                    }

                    19 -> {
                        PreviewWidgetRegistry.showWidgetWithChannels(
                            PreviewViewerWishesRevisionWidget::class, containerView, collectHideChannels(index, component.type)
                        )
                        widgetClasses.add(PreviewViewerWishesRevisionWidget::class)
                    }

                    20 -> {
                        PreviewWidgetRegistry.showWidgetWithChannels(
                            PreviewServicePlusRevisionWidget::class, containerView, collectHideChannels(index, component.type)
                        )
                        widgetClasses.add(PreviewServicePlusRevisionWidget::class)
                    }

                    21 -> {
                        PreviewWidgetRegistry.showWidgetWithChannels(
                            PreviewECIndependentRevisionWidget::class, containerView, collectHideChannels(index, component.type)
                        )
                        widgetClasses.add(PreviewECIndependentRevisionWidget::class)
                    }

                    24 -> {
                        PreviewWidgetRegistry.showWidgetWithChannels(
                            PreviewLayoutToolWidget::class, containerView, collectHideChannels(index, component.type)
                        )
                        widgetClasses.add(PreviewLayoutToolWidget::class)
                    }

                    26 -> {
                        PreviewWidgetRegistry.showWidgetWithChannels(
                            PreviewRevisionEcGiveawayWidget::class, containerView, collectHideChannels(index, component.type)
                        )
                        widgetClasses.add(PreviewRevisionEcGiveawayWidget::class)
                    }

                    27 -> {
                        PreviewWidgetRegistry.showWidgetWithChannels(
                            PreviewRevisionEcBillBoardWidget::class, containerView, collectHideChannels(index, component.type)
                        )
                        widgetClasses.add(PreviewRevisionEcBillBoardWidget::class)
                    }

                    28 -> {
                        PreviewWidgetRegistry.showWidgetWithChannels(
                            PreviewRevisionEcCouponWidget::class, containerView, collectHideChannels(index, component.type)
                        )
                        widgetClasses.add(PreviewRevisionEcCouponWidget::class)
                    }

                    29 -> {
                        PreviewWidgetRegistry.showWidgetWithChannels(
                            PreviewRevisionEcMoreToolsWidget::class, containerView, collectHideChannels(index, component.type)
                        )
                        widgetClasses.add(PreviewRevisionEcMoreToolsWidget::class)
                    }

                    else -> {}
                }
            } else {
                // Components without a dedicated widget go into the five generic custom slots
                when (widgetCount) {
                    0 -> {
                        BottomComponentRegistry.customSlotTypes.put(1, component.type)
                        PreviewWidgetRegistry.showWidgetWithChannels(
                            PreviewRevisionCustomOneWidget::class, containerView, collectHideChannels(index, component.type)
                        )
                        (PreviewWidgetRegistry.getWidget(PreviewRevisionCustomOneWidget::class) as PreviewRevisionCustomBaseWidget?)
                            ?.LLJJIJI = component.type
                        widgetClasses.add(PreviewRevisionCustomOneWidget::class)
                    }

                    1 -> {
                        BottomComponentRegistry.customSlotTypes.put(2, component.type)
                        PreviewWidgetRegistry.showWidgetWithChannels(
                            PreviewRevisionCustomTwoWidget::class, containerView, collectHideChannels(index, component.type)
                        )
                        (PreviewWidgetRegistry.getWidget(PreviewRevisionCustomTwoWidget::class) as PreviewRevisionCustomBaseWidget?)
                            ?.LLJJIJI = component.type
                        widgetClasses.add(PreviewRevisionCustomTwoWidget::class)
                    }

                    2 -> {
                        BottomComponentRegistry.customSlotTypes.put(3, component.type)
                        PreviewWidgetRegistry.showWidgetWithChannels(
                            PreviewRevisionCustomThreeWidget::class, containerView, collectHideChannels(index, component.type)
                        )
                        (PreviewWidgetRegistry.getWidget(PreviewRevisionCustomThreeWidget::class) as PreviewRevisionCustomBaseWidget?)
                            ?.LLJJIJI = component.type
                        widgetClasses.add(PreviewRevisionCustomThreeWidget::class)
                    }

                    3 -> {
                        BottomComponentRegistry.customSlotTypes.put(4, component.type)
                        PreviewWidgetRegistry.showWidgetWithChannels(
                            PreviewRevisionCustomFourWidget::class, containerView, collectHideChannels(index, component.type)
                        )
                        (PreviewWidgetRegistry.getWidget(PreviewRevisionCustomFourWidget::class) as PreviewRevisionCustomBaseWidget?)
                            ?.LLJJIJI = component.type
                        widgetClasses.add(PreviewRevisionCustomFourWidget::class)
                    }

                    4 -> {
                        BottomComponentRegistry.customSlotTypes.put(5, component.type)
                        PreviewWidgetRegistry.showWidgetWithChannels(
                            PreviewRevisionCustomFiveWidget::class, containerView, collectHideChannels(index, component.type)
                        )
                        (PreviewWidgetRegistry.getWidget(PreviewRevisionCustomFiveWidget::class) as PreviewRevisionCustomBaseWidget?)
                            ?.LLJJIJI = component.type
                        widgetClasses.add(PreviewRevisionCustomFiveWidget::class)
                    }
                }
                widgetCount++
            }
        }
        (PreviewWidgetRegistry.getWidget(PreviewStickerWidget::class) as PreviewStickerWidget?)?.LLJJIJIIJIL =
            stickerContainerFromXml
        (PreviewWidgetRegistry.getWidget(PreviewStickerWidget::class) as PreviewStickerWidget?)?.LLJJIJIL = this
        if (!hasInteractEntrance) {
            dataChannel?.wI0(PreviewInteractHasEntranceEvent::class.java, false)
        }
        if (!BroadcastPreviewBatchLoadSetting.enable() && BottomComponentRegistry.subscriptionEnabled) {
            if (list?.firstOrNull { it.type == 14 } == null &&
                !widgetClasses.contains(PreviewSubscriptionRevisionWidget::class)
            ) {
                val subscriptionContainer = PreviewContainerView(context)
                flowLayout?.addView(subscriptionContainer, createTopMarginParams(14))
                PreviewWidgetRegistry.showWidgetWithChannels(
                    PreviewSubscriptionRevisionWidget::class, subscriptionContainer, collectHideChannels(0, 14)
                )
                (PreviewWidgetRegistry.getWidget(PreviewSubscriptionRevisionWidget::class) as PreviewSubscriptionWidget?)
                    ?.LLJJJJLIIL = true
                widgetClasses.add(PreviewSubscriptionRevisionWidget::class)
            }
        }
        if (BottomComponentRegistry.liveBoardsEnabled) {
            if (list?.firstOrNull { it.type == 16 } == null &&
                !widgetClasses.contains(LiveBoardsRevisionWidget::class)
            ) {
                val liveBoardContainer = PreviewContainerView(context)
                flowLayout?.addView(liveBoardContainer, createTopMarginParams(16))
                PreviewWidgetRegistry.showWidgetWithChannels(
                    LiveBoardsRevisionWidget::class, liveBoardContainer, collectHideChannels(0, 16)
                )
                if (BroadcastPreviewBatchLoadSetting.enable()) {
                    (PreviewWidgetRegistry.getWidget(LiveBoardsRevisionWidget::class) as LiveBoardsWidget?)
                        ?.LLJLL = widgetStateListener
                }
                widgetClasses.add(LiveBoardsRevisionWidget::class)
            }
        }
        if (list?.firstOrNull { it.type == 8 } != null) {
            return
        }
        val fixSetting = AnchorFixPreviewAllButtonDisappearABSetting
        if (!fixSetting.enable()) {
            if (fixSetting.enable()) {
                return
            }
            if (widgetClasses.contains(PreviewCommercialRevisionWidget::class)) {
                return
            }
        }
        val commercialContainer = PreviewContainerView(context)
        flowLayout?.addView(commercialContainer, createTopMarginParams(8))
        PreviewWidgetRegistry.showWidgetWithChannels(
            PreviewCommercialRevisionWidget::class, commercialContainer, collectHideChannels(0, 8)
        )
        (PreviewWidgetRegistry.getWidget(PreviewCommercialRevisionWidget::class) as PreviewCommercialWidget?)?.g0()
        widgetClasses.add(PreviewCommercialRevisionWidget::class)
    }

    fun getLoadPracticeCapsule(): Boolean = loadPracticeCapsule

    fun setFirstEnterVideoMode(z: Boolean) {
        firstEnterVideoMode = z
    }

    fun setLivePreviewBridge(bridge: BoolStateSink?) {
        livePreviewBridge = bridge
    }

    fun setVideoSelect(z: Boolean) {
        videoSelect = z
    }

    override fun onEvent(event: JsEvent) {
        if (event.name == "live_goal_update_event") {
            val params = event.params ?: return
            val liveGoalEffectHelper = ServiceLocator.getService(IEffectService::class.java).getLiveGoalEffectHelper()
            if (JsonUtils2.optBoolean(params, "isQuit", false)) {
                (liveGoalEffectHelper as GoLivePreviewWidget).quit()
                return
            }
            if (JsonUtils2.optInt(params, "live_goal_background_position", 0) == 0) {
                (liveGoalEffectHelper as GoLivePreviewWidget).resetBackground()
            } else {
                GoLivePreviewWidget.clearBackground()
                GoLivePreviewWidget.applyBackground()
            }
            var isOwner = false
            if (dataChannel != null) {
                val room = dataChannel.Rk0(RoomChannel::class.java) as Room?
                if (room != null && room.getOwnerUserId() == UserService.getInstance().user().getCurrentUserId()) {
                    isOwner = true
                }
            }
            GoLivePreviewWidget.updateEffect(AFwS180S0000000_17_I1.`get$arr$`(231), isOwner)
            GoLivePreviewWidget.pendingEvent = null
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == 0) {
            val moreWidget = PreviewWidgetRegistry.getWidget(PreviewRevisionMoreWidget::class) as PreviewRevisionMoreWidget?
            touchDownMoreWidgetHit = moreWidget?.S(ev.y)
            touchDownX = ev.x
            touchDownY = ev.y
        }
        if (ev.action == 2) {
            val dy = Math.abs(ev.y - touchDownY)
            // A vertical drag that started on the "more" panel expands or collapses it
            if (dy > Math.abs(ev.x - touchDownX) && dy > 5.0f && touchDownMoreWidgetHit == true) {
                val moreWidget = PreviewWidgetRegistry.getWidget(PreviewRevisionMoreWidget::class) as PreviewRevisionMoreWidget?
                if (moreWidget != null) {
                    val downY = touchDownY
                    val draggingDown = ev.y - downY > 0.0f
                    if (moreWidget.S(downY)) {
                        if (draggingDown) {
                            if (!moreWidget.LLJJI) {
                                moreWidget.onClick(null)
                            }
                        } else if (moreWidget.LLJJI) {
                            moreWidget.onClick(null)
                            return true
                        }
                    }
                }
                return true
            }
        }
        return false
    }

    internal fun setLiveFilterPos(pos: Int) {
        if (hostFragment.isAdded) {
            val fragment = hostFragment.childFragmentManager.findFragmentByTag("LiveBeautyFilterDialogFragment")
            if (fragment is DialogFragment) {
                val dialog = fragment.dialog
                if (dialog != null && dialog.isShowing) {
                    return
                }
            }
        }
        val currentPos = FilterPrefs.filterPos.get()
        if (currentPos != null && currentPos == pos) return
        val filterChanged = FilterPrefs.filterChanged
        if (ViewUtils4.isNullOrFalse(filterChanged.get())) {
            filterChanged.set(true)
        }
        liveFilterController?.setCurrentFilter(pos)
        LiveCacheManager.getFilterComposer().refreshFilter("VideoModeContainer#setLiveFilterPos", false)
        LiveCacheManager.getFilterComposer().refreshComposer(dataChannel, "VideoModeContainer#setLiveFilterPos", false, false)
        LiveCacheManager.getFilterComposer().commit("VideoModeContainer#setLiveFilterPos")
    }

    companion object {
        @JvmStatic
        fun createTopMarginParams(i: Int): LinearLayout.LayoutParams {
            val params = LinearLayout.LayoutParams(-2, -2)
            params.topMargin = if (i != 8 && i != 15 && i != 21) DimensionUtils2.dpToPx(16) else 0
            return params
        }

        @JvmStatic
        fun collectHideChannels(idx: Int, type: Int): MutableSet<KClass<*>> {
            val channels = mutableSetOf<KClass<*>>(
                StickerDialogShowChannel::class,
                EffectDialogShowChannel::class,
                LiveGoalDialogShowChannel::class
            )
            if (type != 8) {
                if (type == 12) {
                    channels.add(BlockVisibilityChannel::class)
                } else if (type == 15 || type == 21) {
                    channels.add(AccessRecallVisibilityChannel::class)
                    channels.add(BlockVisibilityChannel::class)
                }
            } else {
                channels.add(AccessRecallVisibilityChannel::class)
                channels.add(BlockVisibilityChannel::class)
            }
            // Items past the fifth slot are folded under the "more" toggle
            if (idx > 4) {
                channels.add(PreviewMoreLessVisibilityChannel::class)
            }
            return channels
        }

        @JvmStatic
        fun shouldUsePracticeLayout(): Boolean {
            return AnchorPreviewNoPermissionOptABSetting.enable() &&
                    ViewUtils4.isNullOrFalse(PermissionPrefs.livePermission.get()) && TryModeChecker.isSupported()
        }
    }
}
