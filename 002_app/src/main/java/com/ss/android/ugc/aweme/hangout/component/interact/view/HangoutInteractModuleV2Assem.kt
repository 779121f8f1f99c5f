package com.ss.android.ugc.aweme.hangout.component.interact.view

import Y.AObjectS312S0100000_28_I1
import Y.AObjectS33S0500000_18_I1
import Y.AObjectS372S0200000_18_I1
import Y.AObjectS93S0100000_28_I1
import Y.ARunnableS124S0100000_28_I1
import Y.ARunnableS24S0400000_28_I1
import Y.ARunnableS7S1200100_28_I1
import Y.ATListenerS365S0100000_28_I1
import android.content.res.Resources
import android.graphics.Rect
import android.util.DisplayMetrics
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import app.ui.AnimatedImageView
import app.ui.AppBarLayoutHost
import app.ui.helpers.AssemArgumentProvider
import app.ui.helpers.AssemFragmentHelper
import app.ui.helpers.AssemOwnerProviders
import app.ui.helpers.AssemViewModelLazies
import app.ui.helpers.AttrResolver
import app.ui.BannerEntry
import app.ui.helpers.CameraVideoView
import app.ui.helpers.CapturingLambda4Pending
import app.ui.helpers.CapturingLambdaPerm
import app.ui.CenterLoadingController
import app.ui.helpers.CmpModuleHolder
import app.ui.helpers.CmpPageContainerVisibilityState
import app.ui.helpers.CmpVisibilityStateFactory
import app.ui.helpers.ComposableContentLambda
import app.ui.ComposeHost
import app.ui.helpers.ComposeThemeMode
import app.ui.helpers.ContainerVisibleProperty
import app.ui.helpers.ContextUtils
import app.ui.CoroutineJob
import app.ui.helpers.DefaultDeniedHandler
import app.ui.DispatcherProvider
import app.ui.FirstLaunchChecker
import app.ui.helpers.HangoutConfigManager
import app.ui.helpers.HangoutEntryGuard
import app.ui.helpers.HangoutEventLogger
import app.ui.HangoutGlobals
import app.ui.HangoutJoiner
import app.ui.helpers.HangoutLog
import app.ui.helpers.HangoutModuleRegistry
import app.ui.helpers.HangoutModuleTagProvider
import app.ui.helpers.HangoutPlayModuleHost
import app.ui.helpers.HangoutRoomEnterer
import app.ui.helpers.HangoutTabModule
import app.ui.helpers.InnerFeedRequester
import app.ui.helpers.InteractModuleActions
import app.ui.JoinInnerFeedResponseHandler
import app.ui.helpers.LazyModeConfig
import app.ui.helpers.LegacyCmpHolder
import app.ui.helpers.LinkCameraConfig
import app.ui.helpers.LinkVideoViewParams
import app.ui.ListenerRegistry
import app.ui.helpers.LiveEventFactory
import app.ui.helpers.LiveImageLoader
import app.ui.helpers.LoadingTimer
import app.ui.helpers.MatchPanelCameraPreview
import app.ui.helpers.MatchResult
import app.ui.helpers.ModuleEventParams
import app.ui.PermissionChecker
import app.ui.helpers.PermissionRequester
import app.ui.PlayEntry
import app.ui.helpers.PlayModuleController
import app.ui.helpers.PlayModuleDefaults
import app.ui.helpers.PlayModuleHostRegistry
import app.ui.helpers.PlayModuleLayoutSpec
import app.ui.helpers.PlayModuleSizeCalculator
import app.ui.helpers.PreDrawVisibilityListener
import app.ui.helpers.RandomMatchListener
import app.ui.helpers.RandomMatchPanelFactory
import app.ui.helpers.RandomMatchStateFactory
import app.ui.helpers.ScopeUtils
import app.ui.helpers.ServiceLocator
import app.ui.helpers.StateFactory
import app.ui.SubscribeHelper
import app.ui.ToastUtils
import app.ui.helpers.ViewClickUtils
import app.ui.helpers.ViewUtils
import com.bytedance.android.feed.api.HangoutModuleReShowEvent
import com.bytedance.android.live.broadcast.api.IBroadcastService
import com.bytedance.android.live.liveinteract.api.IHangoutPreviewStateProvider
import com.bytedance.android.live.liveinteract.multilive.social.model.RandomMatchGuestCancelReq
import com.bytedance.android.live.liveinteract.multilive.social.model.RecommendedRoom
import com.bytedance.android.livesdk.dataChannel.ViewPagerScrollInterceptionGlobalEvent
import com.bytedance.android.livesdk.hangout.HangoutRandomMatchPanelFragment
import com.bytedance.android.livesdk.livesetting.linkmic.HangoutEnableRenderFromConfigSetting
import com.bytedance.android.livesdk.livesetting.linkmic.HangoutMatchEnterRoomOptSetting
import com.bytedance.android.livesdk.livesetting.linkmic.HangoutMatchPanelWithCameraHoldTimeSetting
import com.bytedance.android.livesdk.livesetting.linkmic.HangoutMatchPanelWithCameraSetting
import com.bytedance.android.livesdk.livesetting.linkmic.HangoutRoomFeedEnableSetting
import com.bytedance.android.livesdk.livesetting.linkmic.HangoutUseCmpSetting
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.bpea.basics.findCert
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.immersionbar.ImmersionBar
import com.bytedance.keva.Keva
import com.bytedance.tux.system.TuxImmersionBar
import com.ss.android.ugc.aweme.hangout.common.contract.HangoutCMPPageContainerVisibilityVM
import com.ss.android.ugc.aweme.hangout.common.contract.HangoutConfigUpdatedEvent
import com.ss.android.ugc.aweme.hangout.common.contract.LiveHangoutV2SelectableSlotAssem
import com.ss.android.ugc.aweme.hangout.component.interact.viewmodel.MultiTopLiveRandomMatchViewModel
import com.ss.android.ugc.bytex.pthread.base.convergence.hook.ThreadMethodProxy
import java.lang.ref.WeakReference
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AFwS152S0000000_28_I1
import kotlin.jvm.internal.AwS151S0000000_28_I1
import kotlin.jvm.internal.AwS393S0200000_28_I1
import kotlin.jvm.internal.AwS424S0200000_28_I1
import kotlin.jvm.internal.AwS531S0100000_28_I1
import kotlin.jvm.internal.AwS562S0100000_28_I1
import kotlin.jvm.internal.AwS593S0100000_28_I1
import kotlin.jvm.internal.AwS68S0210000_28_I1
import kotlin.jvm.internal.AwS6S0100200_28_I1
import online.lihon.tiktok.R
import webcast.api.feed.MGModuleInteraction

class HangoutInteractModuleV2Assem : LiveHangoutV2SelectableSlotAssem(),
    HangoutTabModule,
    HangoutJoiner,
    HangoutPlayModuleHost,
    HangoutModuleTagProvider {

    companion object {
        fun createMgInteraction(mgAggId: Long, name: String?): MGModuleInteraction {
            val interaction = MGModuleInteraction()
            interaction.name = name ?: "hangout_mg_agg_playlabel_random_chat"
            interaction.innerFeedMgAggId = mgAggId
            interaction.type = if (name == "hangout_mg_agg_playlabel_dating") 1 else 3
            return interaction
        }
    }

    var randomChatInteraction: MGModuleInteraction? = null
    var keva: Keva? = null
    var cachedIndex: Int? = null
    var datingInteraction: MGModuleInteraction? = null
    var previewStateProvider: IHangoutPreviewStateProvider? = null
    var selected = false
    var screenVisible = false
    var moduleShown = false
    var hasInitTopTab = false
    var loadingShown = false
    var pendingOffsetX = 0f
    var pendingOffsetY = 0f
    var pendingFlag = false
    var randomChatBgView: AnimatedImageView? = null
    var datingBgView: AnimatedImageView? = null
    var cmpModuleHolder: CmpModuleHolder? = null
    var composeHolder: LegacyCmpHolder? = null
    var composeView: ComposeView? = null
    var preDrawListener: PreDrawVisibilityListener? = null
    var guardRunnable: ARunnableS124S0100000_28_I1? = null
    var renderEnabled = false
    var randomMatchFragment: HangoutRandomMatchPanelFragment? = null
    var previewHolder: MatchPanelCameraPreview? = null
    var previewPanel: HangoutRandomMatchPanelFragment? = null
    var previewLayout: FrameLayout? = null
    var cameraGranted = false
    var previewOn = false
    var previewMirrored = false
    var useRandomMatchCamera = false
    var permissionRequested = false
    var matchJob: CoroutineJob? = null
    var panelShownAtMillis = 0L
    var matchSessionId: String? = null
    var enterMethod: String? = null
    var matchStartSource: String? = null
    @Volatile
    var enteringRoom = false
    var matchDelayPending = false
    var innerFeedRequestSeq = 0L
    var innerFeedJoining = false
    var innerFeedDone = false
    val renderMode: Int = LazyModeConfig.mode

    val randomMatchViewModel: MultiTopLiveRandomMatchViewModel by AssemViewModelLazies.create(
        this,
        AssemViewModelLazies.keyFor(this, MultiTopLiveRandomMatchViewModel::class),
        AssemArgumentProvider,
        AssemOwnerProviders.defaultOwner,
        AObjectS93S0100000_28_I1(MultiTopLiveRandomMatchViewModel::class, 13),
        RandomMatchStateFactory,
        null,
        true
    )

    val cmpPageContainerVisibilityVM: HangoutCMPPageContainerVisibilityVM by AssemViewModelLazies.create(
        this,
        AssemViewModelLazies.keyFor(this, HangoutCMPPageContainerVisibilityVM::class),
        AssemArgumentProvider,
        AssemOwnerProviders.defaultOwner,
        AObjectS93S0100000_28_I1(HangoutCMPPageContainerVisibilityVM::class, 14),
        CmpVisibilityStateFactory,
        null,
        true
    )

    // Lazily created components; the nullable ones only exist when renderMode is negative
    val deferredTopSlot: Lazy<Any?>? = if (renderMode < 0) lazy(AFwS152S0000000_28_I1.`get$arr$`(107)) else null
    var pageVisible = true
    val deferredLoadingTimer: Lazy<Any?> = lazy(AwS531S0100000_28_I1(this, 496))
    val deferredBottomSlot: Lazy<Any?>? = if (renderMode < 0) lazy(AwS531S0100000_28_I1(this, 498)) else null
    val deferredBannerSlot: Lazy<Any?>? = if (renderMode < 0) lazy(AFwS152S0000000_28_I1.`get$arr$`(108)) else null
    val deferredDatingSlot: Lazy<Any?>? = if (renderMode < 0) lazy(AFwS152S0000000_28_I1.`get$arr$`(106)) else null
    val deferredLeftCard: Lazy<Any?> = lazy(AwS531S0100000_28_I1(this, 495))
    val deferredRightCard: Lazy<Any?> = lazy(AwS531S0100000_28_I1(this, 494))
    val previewRect: Rect = Rect()
    val deferredPreviewState: Lazy<Any?>? = if (renderMode < 0) lazy(AwS151S0000000_28_I1(this, 0)) else null

    override fun getModuleTag(): String {
        return HangoutConfigManager.getConfigData().configId
    }

    override fun getLayoutId(): Int {
        renderEnabled = HangoutEnableRenderFromConfigSetting.INSTANCE.enable()
        return if (renderEnabled || HangoutUseCmpSetting.INSTANCE.enable()) {
            R.layout.dnx
        } else {
            R.layout.dnw
        }
    }

    override fun onViewCreated(view: View) {
        HangoutLog.i("InteractModuleV2Assem", "onViewCreated")
        super.onViewCreated(view)
        if (renderEnabled) {
            initRenderModuleView(view)
        } else {
            if (HangoutUseCmpSetting.INSTANCE.enable()) {
                initLegacyCmpModuleView(view)
            } else {
                randomChatBgView = contentView.findViewById(R.id.mft)
                datingBgView = contentView.findViewById(R.id.m2a)
                LiveImageLoader.load(
                    randomChatBgView,
                    "tiktok_live_interaction_normal_3",
                    "bg_interact_random_chat.png"
                )
                LiveImageLoader.load(datingBgView, "tiktok_live_interaction_normal_3", "bg_interact_dating.png")
                ViewClickUtils.setDebouncedClickListener(500L, deferredLeftCard.value as View, AwS562S0100000_28_I1(this, 846))
                ViewClickUtils.setDebouncedClickListener(500L, deferredRightCard.value as View, AwS562S0100000_28_I1(this, 847))
            }
        }

        contentView.setOnTouchListener(ATListenerS365S0100000_28_I1(this, 19))

        if (renderEnabled) {
            pageVisible =
                (cmpPageContainerVisibilityVM.getState() as CmpPageContainerVisibilityState).containerVisible && isModuleVisible()
            SubscribeHelper.selectSubscribe(
                this,
                cmpPageContainerVisibilityVM,
                ContainerVisibleProperty,
                DispatcherProvider.main(),
                AwS593S0100000_28_I1(this, 149),
                4
            )
            composeView?.let { cv ->
                if (preDrawListener == null) {
                    val listener = PreDrawVisibilityListener(this)
                    preDrawListener = listener
                    val observer = cv.getViewTreeObserver()
                    ViewUtils.addOnPreDrawListener(observer, listener)
                }
            }
            DataChannelGlobal.observe(
                this,
                this,
                HangoutConfigUpdatedEvent::class.java,
                AwS562S0100000_28_I1(this, 848)
            )
        }
        DataChannelGlobal.observe(
            this,
            this,
            HangoutModuleReShowEvent::class.java,
            AwS562S0100000_28_I1(this, 340)
        )

        val fragment = AssemFragmentHelper.findFragment(this)
        if (fragment != null) {
            HangoutModuleRegistry.fragmentRef = WeakReference(fragment)
            HangoutModuleRegistry.moduleRef = WeakReference(this)
            HangoutModuleRegistry.dispatch()
        }
    }

    private fun initRenderModuleView(view: View) {
        PlayModuleHostRegistry.hostRef = WeakReference(this)
        view.setPadding(0, 0, 0, 0)

        val cv = view.findViewById<ComposeView>(R.id.eyd)
        if (cv == null) {
            HangoutLog.w("InteractModuleV2Assem", "compose_interact_module view not found; configurable page skipped")
            return
        }

        val localCompose = InteractModuleActions(this)

        val dataSource = PlayModuleController()

        // Screen width in dp
        val displayMetrics: DisplayMetrics = Resources.getSystem().displayMetrics
        val screenDpWidth = displayMetrics.widthPixels.toDouble() / displayMetrics.density

        // Total cell width: sum of the widths of all configured entries
        val sourceData = dataSource.layoutSpec.value as PlayModuleLayoutSpec
        var totalCellWidth = 0.0f
        for (entry in sourceData.entries) {
            val entryWidth: Float = when (entry) {
                is BannerEntry -> {
                    PlayModuleSizeCalculator.measureWidth(entry.banner.image, screenDpWidth.toFloat())
                }
                is PlayEntry -> {
                    val gl = entry.play
                    PlayModuleDefaults.spacing
                    PlayModuleSizeCalculator.measureWidth(gl.image, screenDpWidth.toFloat())
                }
            }
            totalCellWidth += entryWidth
        }

        val widthState = StateFactory.stateOf(screenDpWidth)
        val totalCellWidthState = StateFactory.stateOf(totalCellWidth.toDouble())

        val colorScheme = ComposeThemeMode.Dark
        val localCollector = AObjectS33S0500000_18_I1(
            dataSource,
            localCompose,
            widthState,
            totalCellWidthState,
            null,
            2
        )
        ComposeHost.setThemedContent(cv, colorScheme, ComposableContentLambda(true, 1351273261, localCollector))

        cmpModuleHolder = CmpModuleHolder(dataSource, widthState, totalCellWidthState)
        composeView = cv
    }

    private fun initLegacyCmpModuleView(view: View) {
        val cv = view.findViewById<ComposeView>(R.id.eyd)
        if (cv == null) {
            HangoutLog.w("InteractModuleV2Assem", "compose_interact_module view not found; legacy CMP UI skipped")
            return
        }

        val guardEnabled = HangoutGlobals.guardEnabled
        val isProcess = FirstLaunchChecker.check()

        val pageIndexFrom = AwS593S0100000_28_I1(this, 150)
        val pageIndexState = StateFactory.stateOf(isProcess)

        val colorScheme = ComposeThemeMode.Dark
        ComposeHost.setThemedContent(
            cv,
            colorScheme,
            ComposableContentLambda(
                true,
                -1383763632,
                AObjectS372S0200000_18_I1(
                    pageIndexState,
                    pageIndexFrom,
                    7
                )
            )
        )

        composeHolder = LegacyCmpHolder(AObjectS312S0100000_28_I1(pageIndexState, 3))

        if (isProcess) {
            val guard = ARunnableS124S0100000_28_I1(this, 308)
            guardRunnable = guard
            val handler = HangoutGlobals.guardRunnables
            synchronized(handler) {
                handler.add(guard)
            }
        }
    }

    override fun onSelected(isReselect: Boolean, byGesture: Boolean) {
        HangoutLog.i("InteractModuleV2Assem", "onSelected, hasInitTopTab: $byGesture")
        hasInitTopTab = byGesture
        selected = true

        if (renderEnabled) {
            cmpModuleHolder?.let {
                val controller = it.controller
                if (!controller.active) {
                    controller.active = true
                    controller.dataLoader.pendingKeys.clear()
                    controller.notifyChanged()
                }
            }
            pageVisible =
                (cmpPageContainerVisibilityVM.getState() as CmpPageContainerVisibilityState).containerVisible && isModuleVisible()
            val state = HangoutConfigManager.getConfigData().dataState
            val event = LiveEventFactory.create("livesdk_hangout_config_data_state")
            event.put(state, "state")
            event.report()
            refreshModule("selected")
        }

        if (!loadingShown) {
            loadingShown = true
            val transition = deferredLoadingTimer.value as LoadingTimer?
            transition?.start(4000L)
        }

        showModules()
    }

    override fun onUnSelected() {
        HangoutLog.i("InteractModuleV2Assem", "onUnSelected")
        selected = false

        if (renderEnabled) {
            cmpModuleHolder?.let {
                val controller = it.controller
                if (controller.active) {
                    controller.active = false
                    controller.notifyChanged()
                }
            }
            updatePlayModuleVisible("unselected")
            updateCmpVisibility()
        }

        moduleShown = false
        val transition = deferredLoadingTimer.value as LoadingTimer?
        transition?.stop()
        loadingShown = false
    }

    override fun onConfigurationChanged() {
        HangoutLog.i("InteractModuleV2Assem", "onConfigurationChanged")
    }

    override fun onPlayLabelClick(mgAggId: Long, name: String?) {
        onInteractionClicked(createMgInteraction(mgAggId, name))
    }

    fun showModules() {
        if (renderEnabled) {
            updatePlayModuleVisible("module_show")
            return
        }
        if (moduleShown) return
        logModuleShow(getRandomChatInteraction(), 1)
        logModuleShow(getDatingInteraction(), 2)
        moduleShown = true
    }

    override fun onDestroy() {
        HangoutLog.i("InteractModuleV2Assem", "onDestroy")
        cancelInnerFeedLoading("destroy")

        val gRef = HangoutModuleRegistry.moduleRef
        if (gRef != null && gRef.get() === this) {
            HangoutModuleRegistry.fragmentRef = null
            HangoutModuleRegistry.moduleRef = null
        }
        val wRef = PlayModuleHostRegistry.hostRef
        if (wRef != null && wRef.get() === this) {
            PlayModuleHostRegistry.hostRef = null
        }

        val listener = preDrawListener
        if (listener != null) {
            composeView?.let { cv ->
                val observer = cv.viewTreeObserver
                if (observer != null && observer.isAlive()) {
                    observer.removeOnPreDrawListener(listener)
                    ListenerRegistry.unregister(observer, listener, ViewTreeObserver.OnPreDrawListener::class.java)
                }
            }
        }
        preDrawListener = null

        previewRect.setEmpty()

        composeView?.parent?.requestDisallowInterceptTouchEvent(false)
        val globalManager = DataChannelGlobal
        globalManager.put(ViewPagerScrollInterceptionGlobalEvent::class.java, false)
        globalManager.removeObserver(this)

        matchJob?.cancel(null)
        matchJob = null
        randomMatchViewModel.release("onDestroy")
        resetPreviewState(null)
        randomMatchFragment = null
        useRandomMatchCamera = false
        enteringRoom = false
        matchDelayPending = false
        enterMethod = null
        matchStartSource = null
        matchSessionId = null

        val guard = guardRunnable
        if (guard != null) {
            val handler = HangoutGlobals.guardRunnables
            synchronized(handler) {
                handler.remove(guard)
            }
        }
        guardRunnable = null

        cmpModuleHolder?.controller?.let { controller ->
            val manager = controller.moduleState
            if (manager.visible) {
                manager.visible = false
                manager.exposedKeys.clear()
                manager.dispatchUpdate()
            }

            val job = controller.dataLoader
            job.loading = false
            job.loaded = false
            job.loadJob?.cancel(null)
            job.loadJob = null

            val flow = job.scope
            ScopeUtils.cancelScope(flow, null)
        }
        cmpModuleHolder = null
        composeHolder = null
        composeView = null

        val transition = deferredLoadingTimer.value as LoadingTimer?
        transition?.stop()
        super.onDestroy()
    }

    fun getRandomChatInteraction(): MGModuleInteraction {
        if (renderMode < 0) {
            return deferredBannerSlot!!.value as MGModuleInteraction
        }
        randomChatInteraction?.let { return it }

        val interaction = MGModuleInteraction()
        interaction.type = 3
        interaction.name = "hangout_mg_agg_playlabel_random_chat"
        interaction.title = "Random chat"
        interaction.btnTitle = "Join"

        randomChatInteraction = interaction
        return interaction
    }

    fun getDatingInteraction(): MGModuleInteraction {
        if (renderMode < 0) {
            return deferredDatingSlot!!.value as MGModuleInteraction
        }
        datingInteraction?.let { return it }

        val interaction = MGModuleInteraction()
        interaction.type = 1
        interaction.name = "hangout_mg_agg_playlabel_dating"
        interaction.title = "Dating"
        interaction.btnTitle = "Join"

        datingInteraction = interaction
        return interaction
    }

    fun getLoadingController(): CenterLoadingController? {
        val map = getConfig().extras
        return map.get("enter_room_transition_loading_controller") as? CenterLoadingController
    }

    fun getPreviewStateProvider(): IHangoutPreviewStateProvider? {
        if (renderMode < 0) {
            return deferredPreviewState!!.value as IHangoutPreviewStateProvider?
        }
        previewStateProvider?.let { return it }

        val provider = ServiceLocator.getService(IHangoutPreviewStateProvider::class.java)
        previewStateProvider = provider
        return provider
    }

    fun updateCmpVisibility() {
        val visible = selected && pageVisible && screenVisible
        cmpModuleHolder?.let { holder ->
            val manager = holder.controller
            if (manager.onScreen != visible) {
                manager.onScreen = visible
                manager.notifyChanged()
            }
        }
    }

    fun refreshScreenVisibility(trigger: String, force: Boolean) {
        val oldVisible = screenVisible
        previewRect.setEmpty()

        val cv = composeView
        val newVisible = cv != null && cv.isShown && cv.width > 0 && cv.height > 0 &&
            cv.getGlobalVisibleRect(previewRect) && previewRect.width() > 0 && previewRect.height() > 0

        if (oldVisible != newVisible) {
            screenVisible = newVisible
            if (force) {
                "screen_$trigger"
                updateCmpVisibility()
            }
        }
    }

    fun refreshModule(reason: String) {
        if (!renderEnabled) return
        cmpModuleHolder?.controller?.refresh()

        updatePlayModuleVisible("refresh_$reason")
        refreshScreenVisibility("refresh_$reason", false)
        updateCmpVisibility()
    }

    fun updatePlayModuleVisible(reason: String) {
        val visible = selected && pageVisible
        HangoutLog.i("InteractModuleV2Assem", "set CMP play-module visible=$visible source=$reason")

        cmpModuleHolder?.let { holder ->
            val manager = holder.controller.moduleState
            if (manager.visible != visible) {
                manager.visible = visible
                if (!visible) {
                    manager.exposedKeys.clear()
                }
                manager.dispatchUpdate()
            }
        }
    }

    fun isModuleVisible(): Boolean {
        val hangoutEnabled = HangoutRoomFeedEnableSetting.INSTANCE.isEnable()
        return if (hangoutEnabled) {
            !HangoutEntryGuard.blocked
        } else {
            val micFragment = AssemFragmentHelper.findFragment(this)
            if (micFragment != null) {
                val view = micFragment.view
                val appbar = view?.findViewById<AppBarLayoutHost>(R.id.b9q)
                appbar == null || (appbar.getTotalScrollRange() <= 0 || -appbar.getTop() < appbar.getTotalScrollRange())
            } else {
                true
            }
        }
    }

    fun onInteractionClicked(interaction: MGModuleInteraction) {
        HangoutEventLogger.logInteractClick("click", hasInitTopTab)
        HangoutEntryGuard.checkAndRun(getContext(), AwS424S0200000_28_I1(this, interaction, 37))
    }

    fun logModuleClick(interaction: MGModuleInteraction, position: Int) {
        val label = interaction.name.replace("hangout_mg_agg_playlabel_", "", false)
        HangoutEventLogger.logModuleClick(
            ModuleEventParams(
                "interact_module",
                "playlabel",
                label,
                null,
                interaction.count.toInt(),
                null,
                null,
                null,
                null,
                label,
                label,
                interaction.title,
                position,
                "InteractModuleV2Assem#logModuleClick"
            )
        )
    }

    fun logModuleShow(interaction: MGModuleInteraction, position: Int) {
        val label = interaction.name.replace("hangout_mg_agg_playlabel_", "", false)
        HangoutEventLogger.logModuleShow(
            ModuleEventParams(
                "interact_module",
                "playlabel",
                label,
                null,
                interaction.count.toInt(),
                null,
                null,
                null,
                null,
                label,
                label,
                interaction.title,
                position,
                "InteractModuleV2Assem#logModuleShow"
            ),
            null
        )
    }

    fun openRandomMatchSheet(interaction: MGModuleInteraction) {
        val existing = randomMatchFragment
        if (existing?.isAdded == true || enteringRoom) {
            HangoutLog.i("InteractModuleV2Assem", "openRandomMatchSheet: panel already showing or entering room, skip")
            return
        }
        val fragment = AssemFragmentHelper.findFragment(this)
        if (fragment == null) {
            HangoutLog.e("InteractModuleV2Assem", "openRandomMatchSheet: fragment is null")
            return
        }

        val childFragmentManager = fragment.childFragmentManager

        val enableCamera = HangoutMatchPanelWithCameraSetting.INSTANCE.enable()
        val vm = randomMatchViewModel
        vm.resetMatchState("openRandomMatchSheet")
        useRandomMatchCamera = enableCamera

        val panel = RandomMatchPanelFactory.newInstance(
            interaction.name,
            showCamera = enableCamera
        )
        randomMatchFragment = panel

        val user = UserService.getInstance().user().getCurrentUser()
        val avatarUrl = user?.avatarThumb?.urls?.firstOrNull()
        panel.avatarUrl = avatarUrl

        panel.cameraToggleCallback = AwS68S0210000_28_I1(
            enableCamera,
            this,
            panel,
            0
        )

        panel.cancelCallback = AwS424S0200000_28_I1(this, panel, 38)

        panel.dismissCallback = AwS393S0200000_28_I1(this, panel, 40)

        panel.shownCallback = AwS531S0100000_28_I1(this, 497)

        panel.enterRoomCallback = AwS593S0100000_28_I1(this, 59)

        panel.matchListener = RandomMatchListener(
            this,
            interaction
        )

        panel.showPanel(childFragmentManager)
    }

    fun notifyPreviewCameraState() {
        if (!useRandomMatchCamera) return

        val holder = previewHolder
        if (holder != null) {
            val pair = holder.getCameraState()
            previewOn = (pair.first as Number).toInt() == 1
            previewMirrored = pair.second
        }

        getPreviewStateProvider()?.onHangoutMatchPanelCameraChanged(previewOn, previewMirrored)
    }

    fun setupLinkVideoView(
        panel: HangoutRandomMatchPanelFragment,
        callback: Function1<in Boolean, Unit>?
    ) {
        if (!isPanelActive(panel)) {
            callback?.invoke(false)
            return
        }
        val layout = previewLayout
        if (layout == null) {
            finishPanelPreview(panel, false, callback)
            return
        }

        val flipped = previewHolder?.getCameraState()?.second ?: previewMirrored
        val holder = previewHolder
        holder?.release()

        val panelVideoView = MatchPanelCameraPreview(layout, flipped)
        previewHolder = panelVideoView
        previewPanel = panel

        val micFragment = AssemFragmentHelper.findFragment(this)
        val activity = micFragment?.activity
        val hasPermission = micFragment != null && activity != null &&
            PermissionChecker.hasPermission(activity, "android.permission.CAMERA")
        cameraGranted = hasPermission

        panel.setCameraPreviewVisible(true)

        if (panelVideoView.linkVideoView == null) {
            val ctx = layout.getContext()
            if (ctx != null) {
                val result = runCatching {
                    val sdkDpr = LinkVideoViewParams()
                    sdkDpr.cameraFacing = if (panelVideoView.frontFacing) 0 else 1
                    sdkDpr.mirrorEnabled = false
                    sdkDpr.audioEnabled = false
                    val service = ServiceLocator.getService(IBroadcastService::class.java)
                    val linkVideo = service.createLinkVideoView(ctx, sdkDpr, null, null)

                    if (linkVideo == null) {
                        panelVideoView.cameraReady = false
                        false
                    } else {
                        panelVideoView.linkVideoView = linkVideo
                        panelVideoView.cameraController = if (linkVideo is CameraVideoView) linkVideo else null
                        if (linkVideo is SurfaceView) {
                            linkVideo.setZOrderMediaOverlay(true)
                            val svParent = linkVideo.getParent()
                            if (svParent is ViewGroup) {
                                ViewUtils.removeView(linkVideo, svParent)
                            }
                            panelVideoView.surfaceView = linkVideo
                            ViewUtils.removeAllViews(layout)
                            layout.addView(
                                linkVideo,
                                FrameLayout.LayoutParams(-1, -1)
                            )
                            true
                        } else {
                            runCatching {
                                linkVideo.release(findCert("bpea-1224", 1476788234))
                            }
                            panelVideoView.linkVideoView = null
                            panelVideoView.cameraController = null
                            panelVideoView.cameraReady = false
                            false
                        }
                    }
                }

                if (result.exceptionOrNull() != null) {
                    panelVideoView.release()
                }
                if (result.getOrDefault(false)) {
                    finishPanelPreview(panel, true, callback)
                    return
                }
            }

            previewHolder = null
            previewPanel = null
            cameraGranted = false
            previewOn = false
            panel.setCameraPreviewVisible(false)
            callback?.invoke(false)
        } else {
            finishPanelPreview(panel, true, callback)
        }
    }

    fun finishPanelPreview(
        panel: HangoutRandomMatchPanelFragment,
        preview: Boolean,
        callback: Function1<in Boolean, Unit>?
    ) {
        if (!isPanelActive(panel)) {
            callback?.invoke(false)
            return
        }
        val holder = previewHolder
        if (preview) {
            if (holder == null) {
                previewOn = false
                notifyPreviewCameraState()
                panel.setCameraPreviewVisible(false)
                callback?.invoke(false)
                return
            }
            val layout = previewLayout
            if (layout == null) {
                previewOn = false
                notifyPreviewCameraState()
                panel.setCameraPreviewVisible(false)
                callback?.invoke(false)
                return
            }
            panel.setCameraPreviewVisible(true)
            HandlerHook.viewPost(
                layout,
                ARunnableS24S0400000_28_I1(this, panel, holder, callback, 2)
            )
        } else {
            val result = holder?.switchCamera(preview) ?: false
            previewOn = result
            if (holder != null) {
                previewMirrored = holder.getCameraState().second
            }
            notifyPreviewCameraState()
            panel.setCameraPreviewVisible(result)
            callback?.invoke(result)
        }
    }

    fun cancelRandomMatch(interaction: MGModuleInteraction, reason: String) {
        HangoutLog.i(
            "InteractModuleV2Assem",
            "cancelRandomMatchFromPanelDismiss source=$reason for ${interaction.name}"
        )
        randomMatchViewModel.cancelMatch(RandomMatchGuestCancelReq().apply {
            source = 1
        })
        logMatchCancel(interaction, reason)
        dismissPanelAndCleanup(null, "match_cancel", null, null)
    }

    fun isPanelActive(fragment: HangoutRandomMatchPanelFragment): Boolean {
        return useRandomMatchCamera && randomMatchFragment === fragment && fragment.isAdded
    }

    fun onPanelPreviewReady(
        panel: HangoutRandomMatchPanelFragment,
        callback: FrameLayout,
        enterMethod: Boolean,
        mirrored: Boolean
    ) {
        if (!useRandomMatchCamera || randomMatchFragment !== panel || !panel.isAdded) return

        previewLayout = callback
        previewPanel = panel
        previewMirrored = mirrored

        if (!enterMethod) {
            previewOn = false
            panel.setCameraPreviewVisible(false)
        } else {
            val micFragment = AssemFragmentHelper.findFragment(this)
            val activity = micFragment?.activity
            val hasCamera = micFragment != null && activity != null &&
                PermissionChecker.hasPermission(activity, "android.permission.CAMERA")

            if (!hasCamera) {
                previewOn = false
                panel.setCameraPreviewVisible(false)
                requestCameraPermission(panel, null)
            } else if (previewHolder != null) {
                finishPanelPreview(panel, true, null)
            } else {
                setupLinkVideoView(panel, null)
            }
        }
    }

    fun requestCameraPermission(
        panel: HangoutRandomMatchPanelFragment,
        callback: Function1<in Boolean, Unit>?
    ) {
        if (!isPanelActive(panel)) {
            callback?.invoke(false)
            return
        }
        val micFragment = AssemFragmentHelper.findFragment(this)
        val activity = micFragment?.activity
        if (micFragment == null || activity == null) {
            finishPanelPreview(panel, false, callback)
            return
        }

        val alreadyGranted = PermissionChecker.hasPermission(activity, "android.permission.CAMERA")
        if (alreadyGranted) {
            if (cameraGranted && previewHolder != null) {
                finishPanelPreview(panel, true, callback)
            } else {
                setupLinkVideoView(panel, callback)
            }
            return
        }

        if (permissionRequested) {
            if (callback != null) {
                val holder = previewHolder
                callback.invoke(holder != null && holder.cameraReady)
            }
            return
        }

        permissionRequested = true
        val cert = findCert("bpea-check_audio_and_camera_permission_multiguest", 1476788234)
        val requester = PermissionRequester(activity, cert)

        requester.deniedHandler = DefaultDeniedHandler()
        requester.request(
            CapturingLambdaPerm(
                this,
                panel,
                callback
            ),
            false,
            "android.permission.CAMERA"
        )
    }

    fun handleMatchResult(result: MatchResult, interaction: MGModuleInteraction) {
        if (randomMatchViewModel.matchCancelled) return
        if (enteringRoom) return

        val intent = result.room ?: return

        @Suppress("UNCHECKED_CAST")
        val roomIds = randomMatchViewModel.candidateRooms.value as List<RecommendedRoom>?
        handleMatchSuccess(
            room = intent,
            previousRooms = roomIds,
            interaction = interaction,
            matchDataSource = result.dataSource,
            isTimeout = false
        )
    }

    fun handleMatchSuccess(
        room: RecommendedRoom,
        previousRooms: List<RecommendedRoom>?,
        interaction: MGModuleInteraction,
        matchDataSource: String?,
        isTimeout: Boolean
    ) {
        if (enteringRoom || matchDelayPending) return

        if (useRandomMatchCamera) {
            // Keep the camera panel visible for at least the configured hold time
            val holdTimeMs = HangoutMatchPanelWithCameraHoldTimeSetting.INSTANCE.getValue() * 1000L
            val remaining = holdTimeMs - (System.currentTimeMillis() - panelShownAtMillis)
            if (remaining > 0L) {
                matchDelayPending = true
                val fragment = randomMatchFragment
                HandlerHook.viewPostDelay(
                    contentView,
                    CapturingLambda4Pending(
                        this,
                        fragment,
                        room,
                        previousRooms,
                        interaction,
                        matchDataSource,
                        isTimeout
                    ),
                    remaining
                )
                return
            }
        }

        enteringRoom = true

        val panel = randomMatchFragment
        if (panel != null) {
            panel.matchCancelable = false
            panel.cancelButton?.setEnabled(false)
            panel.closeButton?.setEnabled(false)
        }

        val cameraState: Pair<Int, Boolean>? = if (useRandomMatchCamera) {
            val holder = previewHolder
            if (holder != null) {
                val state = holder.getCameraState()
                previewOn = (state.first as Number).toInt() == 1
                previewMirrored = state.second
            }
            val cameraState = Pair(if (previewOn) 1 else 2, previewMirrored)
            cameraState
        } else {
            null
        }

        if (useRandomMatchCamera) {
            val holder = previewHolder
            if (holder != null) {
                val state = holder.getCameraState()
                val cameraOn = (state.first as Number).toInt()
                val flipped = state.second
                LinkCameraConfig.getInstance().mirrored = flipped
                LinkCameraConfig.getInstance().cameraState = cameraOn
            } else {
                LinkCameraConfig.getInstance().cameraState = if (previewOn) 1 else 2
                LinkCameraConfig.getInstance().mirrored = previewMirrored
            }
            resetPreviewState(randomMatchFragment)
        }

        val targetId = room.roomId
        val extraIds = previousRooms?.map { extra -> extra.roomId }?.toMutableList()
            ?: mutableListOf()
        extraIds.remove(targetId)
        val batchSize = extraIds.size + 1

        val roomObj = room.room
        HangoutLog.i(
            "InteractModuleV2Assem",
            "handleMatchSuccess: about to enter room, roomId=$targetId, roomType=${room.roomType}" +
                ", matchDataSource=$matchDataSource, isTimeout=$isTimeout, isEnteringRoom=$enteringRoom" +
                ", stackTrace=${ThreadMethodProxy.getStackTrace(ViewUtils.currentThread()).take(10).joinToString("\n")}"
        )

        if (roomObj != null) {
            val candidateRoomIds = extraIds.toString()
            HangoutRoomEnterer.enterRoom(
                targetId,
                roomObj,
                interaction.name,
                interaction.innerFeedMgAggId,
                matchSessionId,
                candidateRoomIds = candidateRoomIds,
                roomType = room.roomType,
                enterFrom = "interact",
                cameraOn = cameraState?.first,
                mirrored = cameraState?.second,
                linkerSessionId = room.linkerSessionId
            )
        } else {
            if (!HangoutMatchEnterRoomOptSetting.INSTANCE.isOpt()) return
            HangoutRoomEnterer.enterRoomById(
                room.roomType,
                extraIds.toString(),
                interaction.name,
                interaction.innerFeedMgAggId,
                targetId,
                matchSessionId,
                "InteractModuleV2Assem#handleMatchSuccess",
                room.linkerSessionId
            )
        }

        val micFragment = AssemFragmentHelper.findFragment(this) ?: return
        val activity = micFragment.activity ?: return
        val navColorRes = AttrResolver.resolveColor(R.attr.a04, ContextUtils.getThemedContext(activity))
        if (navColorRes != null) {
            val navColor = navColorRes
            val bar = ImmersionBar.with(activity)
            val tuxBar = TuxImmersionBar(activity, bar)
            tuxBar.setBarColor(navColor)
            tuxBar.commit()
        }

        val roomIds = mutableListOf(targetId)
        roomIds.addAll(extraIds)

        val randomMatchPanel = randomMatchFragment
        if (randomMatchPanel != null) {
            randomMatchPanel.enterRoomCallback?.invoke(roomIds, interaction.name)
        }

        val actionId = if (isTimeout) "time_out_enter" else "match_success"
        val virtualEnterPoint = interaction.name
        val roomTypeString = when (room.roomType) {
            0 -> "normal"
            1 -> "auto_permit"
            2 -> "anchor_invite"
            else -> "normal"
        }
        HangoutEventLogger.logMatchResult(
            actionId,
            virtualEnterPoint,
            "success",
            isTimeout,
            System.currentTimeMillis() - panelShownAtMillis,
            matchStartSource ?: "",
            "InteractModuleV2Assem#handleMatchSuccess",
            matchDataSource,
            roomTypeString,
            batchSize,
            matchSessionId
        )

        HandlerHook.viewPostDelay(contentView, ARunnableS7S1200100_28_I1(this, room, actionId, targetId, 1), 300L)
    }

    fun resetPreviewState(panel: HangoutRandomMatchPanelFragment?) {
        if (panel != null && previewPanel != null && previewPanel !== panel) return

        previewHolder?.release()
        previewHolder = null
        previewPanel = null
        previewLayout = null
        cameraGranted = false
        previewMirrored = false
        permissionRequested = false
    }

    fun logMatchCancel(interaction: MGModuleInteraction, trigger: String) {
        val candidates = randomMatchViewModel.candidateRooms.value as List<*>?
        HangoutEventLogger.logMatchResult(
            "match_cancel",
            interaction.name,
            "fail",
            false,
            System.currentTimeMillis() - panelShownAtMillis,
            matchStartSource ?: "",
            "InteractModuleV2Assem#$trigger",
            enterCandidatesCount = candidates?.size ?: 0
        )
    }

    fun dismissPanelAndCleanup(
        remainingCandidates: Long?,
        reason: String,
        interaction: Long?,
        matchId: String?
    ) {
        val reportedRemaining = System.currentTimeMillis() - panelShownAtMillis
        HangoutEventLogger.logPanelDismiss(
            reportedRemaining,
            enterMethod ?: "",
            reason,
            matchId,
            remainingCandidates,
            interaction,
            if (useRandomMatchCamera) {
                if (previewOn) "on" else "off"
            } else {
                null
            }
        )
        randomMatchFragment?.dismissPanel()
        resetPreviewState(randomMatchFragment)
        matchJob?.cancel(null)
        matchJob = null
        randomMatchViewModel.stopMatching()
        randomMatchFragment = null
        randomMatchViewModel.resetMatchState("dismissPanelAndCleanup:$reason")
        enteringRoom = false
        matchDelayPending = false
        enterMethod = null
        matchStartSource = null
        useRandomMatchCamera = false
        permissionRequested = false
    }

    override fun onJoinInnerFeed(mgAggId: Long, requestFrom: String) {
        if (requestFrom.isBlank() || mgAggId <= 0L) {
            HangoutLog.w(
                "InteractModuleV2Assem",
                "onJoinInnerFeed ignored invalid params: enterMethod=$requestFrom, mgAggId=$mgAggId"
            )
            return
        }
        if (innerFeedJoining) {
            HangoutLog.i("InteractModuleV2Assem", "onJoinInnerFeed ignored duplicate click")
            return
        }

        val config = InnerFeedRequester.getRequestConfig(requestFrom)
        if (config == null) {
            HangoutLog.e(
                "InteractModuleV2Assem",
                "onJoinInnerFeed rejected missing request config: enterMethod=$requestFrom, mgAggId=$mgAggId" +
                    ", requestFromKey=live_merge_$requestFrom"
            )
            ToastUtils.show(R.string.jou)
            return
        }

        val controller = getLoadingController()
        if (controller == null) {
            HangoutLog.w("InteractModuleV2Assem", "onJoinInnerFeed ignored missing loading controller")
            return
        }

        val showSuccess = controller.show(
            ARunnableS124S0100000_28_I1(this, 306)
        )
        if (!showSuccess) {
            HangoutLog.w("InteractModuleV2Assem", "onJoinInnerFeed failed to show loading")
            return
        }

        innerFeedDone = false
        val seq = innerFeedRequestSeq + 1L
        innerFeedRequestSeq = seq
        val now = System.currentTimeMillis()
        innerFeedJoining = true

        InnerFeedRequester.request(
            requestFrom,
            mgAggId,
            JoinInnerFeedResponseHandler(
                this,
                seq,
                now,
                requestFrom,
                mgAggId
            ),
            AwS6S0100200_28_I1(
                this,
                seq,
                now,
                1
            )
        )
    }

    fun cancelInnerFeedLoading(reason: String) {
        innerFeedRequestSeq += 1L
        innerFeedJoining = false

        val done = reason == "destroy" && innerFeedDone
        if (!done) {
            val controller = getLoadingController()
            controller?.hide()
            innerFeedDone = false
        }
    }
}
