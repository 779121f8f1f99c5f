package com.ss.android.ugc.gamora.recorder.control

import app.ui.AccountServiceProvider
import app.ui.AlbumClickCallback
import app.ui.AlbumEntranceConfig
import app.ui.AlbumEntranceCounter
import app.ui.AlbumPanelLauncher
import app.ui.AnimationView
import app.ui.AppCoroutineScope
import app.ui.AppCoroutineScopeImpl
import app.ui.AsyncState
import app.ui.AsyncValue2
import app.ui.AttrResolver
import app.ui.BorderDrawableBuilder
import app.ui.BottomTabApiComponent
import app.ui.BottomTabSource
import app.ui.BottomTabVisibleCallback
import app.ui.CameraApiComponent
import app.ui.CarrouselButtonStyler
import app.ui.CarrouselButtonView
import app.ui.CarrouselLayoutCallback
import app.ui.CarrouselSkipFlag
import app.ui.CarrouselStyleFlag
import app.ui.Composition
import app.ui.CompositionFailureListener
import app.ui.CompositionListener
import app.ui.CompositionTask
import app.ui.CoroutineDispatchers
import app.ui.CoroutineLauncher
import app.ui.DevicePerformance
import app.ui.DiContainer
import app.ui.DiContainerOwner
import app.ui.DiProvider
import app.ui.DimenUtils
import app.ui.Disposable2
import app.ui.DockBarConfig
import app.ui.DockBarCoroutine
import app.ui.DockBarCoroutine2
import app.ui.DockBarFlags
import app.ui.DockBarState
import app.ui.DpConverter
import app.ui.DuetAutoApplyListener
import app.ui.DuetFlag
import app.ui.EffectResourceHolder
import app.ui.EntranceSwitch
import app.ui.EntranceType
import app.ui.ExperimentManager
import app.ui.FiveArgFunction
import app.ui.FourArgFunction
import app.ui.FrontFlashApiComponent
import app.ui.HostActivity
import app.ui.InitModeConfig
import app.ui.JediEvent
import app.ui.JediReceiver
import app.ui.JediSelectHelper
import app.ui.JediState
import app.ui.JediSubscribeHelper
import app.ui.JediView
import app.ui.JobFactory
import app.ui.LandingModelFlag
import app.ui.LifecycleOwnerHolder2
import app.ui.LowEndFlag
import app.ui.MainDispatcherHolder
import app.ui.NewDockLayoutFlag
import app.ui.ObservableEvent
import app.ui.PerformanceTracker
import app.ui.QuickPromoFlag
import app.ui.Receiver
import app.ui.ReceiverHolder2
import app.ui.RecordControlApi
import app.ui.RtlUtils
import app.ui.SceneHost
import app.ui.ScopeFactory
import app.ui.ScopedJob
import app.ui.SixArgFunction
import app.ui.StateSelector
import app.ui.SubscribeConfig3
import app.ui.ThreeArgFunction
import app.ui.TikTokCameraApiComponent
import app.ui.Tuple22
import app.ui.Tuple32
import app.ui.Tuple42
import app.ui.Tuple5
import app.ui.UploadTipPreferences
import app.ui.UseNewScopeFlag
import app.ui.ValueSubject
import app.ui.ViewAttachCoroutine
import app.ui.ViewModelProviderHelper
import app.ui.ViewUtils
import app.ui.ViewUtils2
import app.ui.WidgetGestureListener
import Y.EventCallback
import Y.EventCallback2
import Y.StateObserver
import Y.PostRunnable
import Y.DelayedRunnable
import kotlin.jvm.internal.AFwS132S0000000_12_I1
import kotlin.jvm.internal.AFwS141S0000000_20_I1
import kotlin.jvm.internal.AwS517S0100000_14_I1
import kotlin.jvm.internal.AwS523S0100000_20_I1
import kotlin.jvm.internal.AwS554S0100000_20_I1

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.bytedance.als.MutableEvent
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.experiment.RecordDockExperiment
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.IAVServiceProxy
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.services.optimization.ILayoutPreloadService
import com.ss.android.ugc.aweme.shortvideo.FirstPhotoViewModel
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.component.ShortVideoComponentApi
import com.ss.android.ugc.aweme.shortvideo.util.performance.OpenAlbumPanelPerformanceMonitor

import kotlinx.coroutines.JobSupport

import camera.TikTokCameraApi

import panel.core.StickerApiComponent
import sticker.StickerEntrance

import online.lihon.tiktok.R

class RecordControlFragment(
    val dependencyContainer: DiContainer,
    bottomTabIndexEvent: MutableEvent<Int>,
    mainTabIndexEvent: MutableEvent<Int>,
    albumEntryEvent: ObservableEvent<Boolean>,
    onBottomTabVisible: BottomTabVisibleCallback,
    onAlbumClick: AlbumClickCallback
) : SceneHost(), JediView, DiContainerOwner {

    // 为负值时各项改用懒加载实例，否则按需计算并缓存
    val buildFlag: Int = InitModeConfig.mode

    @Volatile
    var isBound = false

    @Volatile
    var isLayoutReady = false

    @Volatile
    var isTabSelected = false

    @Volatile
    var resumed = false

    var cachedNavBarHeight: Int? = null

    var cachedAlbumEntrance: Boolean? = null

    var isAlbumEntranceSetup = false

    var cachedLegacyLayout: Boolean? = null

    var cachedCoroutineScope: AppCoroutineScopeImpl? = null

    // 底部tab起始间距是否已被修改
    var bottomTabMarginApplied = false

    var duetAutoApplyListener: DuetAutoApplyListener? = null

    var scopeJob: ScopedJob? = null

    var failureSubscription: CompositionTask<Composition>? = null

    val bottomTabIndexEvent: ObservableEvent<Int> = bottomTabIndexEvent
    val mainTabIndexEvent: ObservableEvent<Int> = mainTabIndexEvent
    val albumEntryEvent: ObservableEvent<Boolean> = albumEntryEvent
    val onBottomTabVisible: (Boolean) -> Unit = onBottomTabVisible
    val onAlbumClick: (Boolean) -> Unit = onAlbumClick
    val eventBus = ValueSubject<Any>()

    val shortVideoContext: ShortVideoContext by DiProvider.inject(dependencyContainer, ShortVideoContext::class.java, null)
    private val cameraApiComponent: CameraApiComponent by DiProvider.inject(dependencyContainer, CameraApiComponent::class.java, null)
    private val tiktokCameraApiComponent: TikTokCameraApiComponent by DiProvider.inject(dependencyContainer, TikTokCameraApi::class.java, null)
    val stickerApiComponent: StickerApiComponent? by DiProvider.injectNullable(dependencyContainer, StickerApiComponent::class.java, null)
    private val recordControlApi: RecordControlApi by DiProvider.inject(dependencyContainer, RecordControlApi::class.java, null)
    val bottomTabApiComponent: BottomTabApiComponent? by DiProvider.injectNullable(dependencyContainer, BottomTabApiComponent::class.java, null)
    private val frontFlashApiComponent: FrontFlashApiComponent? by DiProvider.injectNullable(dependencyContainer, FrontFlashApiComponent::class.java, null)

    val uploadTipStore = UploadTipPreferences()
    val carrouselButtonLazy: Lazy<Any?> = lazy(AwS517S0100000_14_I1(this, 402))
    val albumEntranceViewLazy: Lazy<Any?> = lazy(AwS523S0100000_20_I1(this, 425))
    val iconViewLazy: Lazy<Any?> = lazy(AwS523S0100000_20_I1(this, 421))
    val dockBarLazy: Lazy<Any?> = lazy(AwS523S0100000_20_I1(this, 424))
    val dockBarContainerLazy: Lazy<Any?> = lazy(AwS523S0100000_20_I1(this, 422))
    val auxiliaryLazy: Lazy<Any?> = lazy(AwS523S0100000_20_I1(this, 411))
    val edgeMarginPx: Int = DimenUtils.round(DpConverter.dpToPx(if (LowEndFlag.isEnabled()) 5 else 20))
    val contextLazy: Lazy<Any?> = lazy(AwS523S0100000_20_I1(this, 420))
    val coroutineScopeLazy: Lazy<Any?>? = if (buildFlag < 0) lazy(AFwS132S0000000_12_I1.`get$arr$`(77)) else null
    val failureViewLazy: Lazy<Any?> = lazy(AwS523S0100000_20_I1(this, 423))
    val dockBarState = DockBarState()
    val albumEntranceCounter = AlbumEntranceCounter()
    val albumEntranceLazy: Lazy<Any?>? = if (buildFlag < 0) lazy(AwS517S0100000_14_I1(this, 397)) else null
    val backgroundViewLazy: Lazy<Any?> = lazy(AwS523S0100000_20_I1(this, 426))
    val compositionListener: CompositionListener<Composition> = CompositionListener(this)
    val compositionFailureListener = CompositionFailureListener<Throwable>(this)
    val navBarHeightLazy: Lazy<Any?>? = if (buildFlag < 0) lazy(AwS523S0100000_20_I1(this, 430)) else null
    val legacyLayoutLazy: Lazy<Any?>? = if (buildFlag < 0) lazy(AFwS141S0000000_20_I1.`get$arr$`(325)) else null

    fun isPropPage(): Boolean {
        return shortVideoContext.shootWay == "prop_page" || shortVideoContext.shootWay == "collection_prop"
    }

    fun getDockBarContainer(): ViewGroup {
        return dockBarContainerLazy.value as ViewGroup
    }

    fun getNavigationBarHeight(): Int {
        if (this.buildFlag < 0) {
            return navBarHeightLazy!!.value as Int
        }
        var cached = this.cachedNavBarHeight
        if (cached == null) {
            val context = sceneContext
            cached = if (context != null) {
                ScreenUtils.com_ss_android_ugc_aweme_shortvideo_ScreenUtils_com_ss_android_ugc_tiktok_tools_performance_lancet_SearchPreloadLancet_getNavigationBarHeight(context)
            } else {
                0
            }
            this.cachedNavBarHeight = cached
        }
        return cached
    }

    fun canShowAlbumEntrance(): Boolean {
        if (this.buildFlag < 0) {
            return albumEntranceLazy!!.value as Boolean
        }
        var cached = this.cachedAlbumEntrance
        if (cached == null) {
            cached = EntranceSwitch.isEnabled(EntranceType.UPLOAD_BANNER)
                    && albumEntranceCounter.getShowCount() < AlbumEntranceConfig.getMaxShowCount()
                    && ExperimentManager.getInstance().getIntValue(31744, 0, "enhance_album_entrance_for_fwhc", true) == 2
                    && !isPropPage()
            this.cachedAlbumEntrance = cached
        }
        return cached
    }

    fun getCarrouselButton(): CarrouselButtonView {
        return carrouselButtonLazy.value as CarrouselButtonView
    }

    fun getIconView(): TuxIconView {
        return iconViewLazy.value as TuxIconView
    }

    fun getFailureView(): AnimationView {
        return failureViewLazy.value as AnimationView
    }

    fun getCoroutineScope(): AppCoroutineScope {
        if (this.buildFlag < 0) {
            return coroutineScopeLazy!!.value as AppCoroutineScope
        }
        var cached = this.cachedCoroutineScope
        if (cached == null) {
            cached = ScopeFactory.createScope(CoroutineDispatchers.background.plus(JobFactory.newJob()))
            this.cachedCoroutineScope = cached
        }
        return cached
    }

    fun getBackgroundView(): View {
        return backgroundViewLazy.value as View
    }

    fun setupAlbumEntrance(isMainVisible: Boolean) {
        if (this.isAlbumEntranceSetup) return

        if (isMainVisible && canShowAlbumEntrance()) {
            tiktokCameraApiComponent.getCameraStateEvent().observe(this, EventCallback(this, 35))
        }

        getCarrouselButton().setFullHorizontalCarrouselStyleButton(
            DimenUtils.round(DpConverter.dpToPx(if (DockBarFlags.isEnabled()) 40 else 36))
        )
        this.isAlbumEntranceSetup = true
        ViewModelProviderHelper.of(this)
            .get(FirstPhotoViewModel::class.java).firstPhotoData.observe(this,
                FirstPhotoObserver(this, isMainVisible))

        val carrouselLayoutCallback = CarrouselLayoutCallback(this)
        if (!isLegacyLayout() && !CarrouselSkipFlag.isEnabled()) {
            ViewUtils.attachCallback(getCarrouselButton(), carrouselLayoutCallback)
            return
        }
        ViewUtils.attachCallbackTo(carrouselLayoutCallback, albumEntranceViewLazy.value as View)
    }

    fun isLegacyLayout(): Boolean {
        if (this.buildFlag < 0) {
            return legacyLayoutLazy!!.value as Boolean
        }
        var cached = this.cachedLegacyLayout
        if (cached == null) {
            cached = !NewDockLayoutFlag.isEnabled()
            this.cachedLegacyLayout = cached
        }
        return cached
    }

    fun bindDuetAutoApplyListener() {
        val isDuetAutoApply = pluggableSpi(IExternalService::class.java)
            ?.configService()
            ?.avsettingsConfig()
            ?.isDuetAutoApplyEffectEnabled()

        if (isDuetAutoApply == true && shortVideoContext.isDuetMode()) {
            if (this.duetAutoApplyListener == null) {
                this.duetAutoApplyListener = DuetAutoApplyListener(this)
            }
            stickerApiComponent?.getStickerPanelPresenter()?.addListener(duetAutoApplyListener)
            return
        }

        val listener = duetAutoApplyListener
        if (listener != null) {
            stickerApiComponent?.getStickerPanelPresenter()?.removeListener(listener)
        }
        duetAutoApplyListener = null
    }

    fun updateBottomTabMargin(flags: Int) {
        ViewUtils.setGroupVisibility(flags, dockBarLazy.value as ViewGroup)
        if (isLegacyLayout()) {
            ViewUtils.setViewVisibility(flags, albumEntranceViewLazy.value as View)
        }
        if (flags == 0 && !RtlUtils.isRtl((dockBarLazy.value as View).context)) {
            HandlerHook.viewPost(getIconView(), PostRunnable(this, 116))
        } else if (bottomTabMarginApplied) {
            bottomTabApiComponent?.setBottomTabStartMargin(0)
            bottomTabMarginApplied = false
            return
        }
    }

    fun setupAlbumEntrance2(isMainVisible: Boolean) {
        if (UseNewScopeFlag.isEnabled()) {
            CoroutineLauncher.launch(
                lifecycleScope,
                MainDispatcherHolder.dispatcher,
                null, DockBarCoroutine(isMainVisible, this, null), 2
            )
            return
        }
        CoroutineLauncher.launch(
            lifecycleScope,
            MainDispatcherHolder.dispatcher.immediate, null,
            DockBarCoroutine2(isMainVisible, this, null), 2
        )
    }

    fun getCarrouselWidth(): Float {
        val measuredWidth = getCarrouselButton().measuredWidth
        val dimen = if (measuredWidth <= 0) {
            DimenUtils.round(DpConverter.dpToPx(if (DockBarFlags.isEnabled()) 40 else 36))
        } else {
            measuredWidth
        }
        return dimen.toFloat()
    }

    override fun <S : JediState, T> asyncSubscribe(
        model: JediViewModel<S>,
        select: StateSelector<S, out AsyncValue2<out T>>,
        config: SubscribeConfig3<AsyncState<AsyncValue2<T>>>,
        onError: (JediReceiver, Throwable) -> Unit,
        onFail: (JediReceiver) -> Unit,
        onSuccess: (JediReceiver, T) -> Unit
    ): Disposable2 {
        return JediSubscribeHelper.asyncSubscribe(
            this,
            model,
            select,
            config,
            onError,
            onFail,
            onSuccess
        )
    }

    override fun getDiContainer(): DiContainer = dependencyContainer

    override fun getLifecycleOwner(): LifecycleOwner = this

    override fun getLifecycleOwnerHolder(): LifecycleOwnerHolder2 = this

    override fun getReceiver(): Receiver = this

    override fun getReceiverHolder(): ReceiverHolder2<JediReceiver> = this

    override fun getUniqueOnlyGlobal(): Boolean = true

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // RTL 相关设置
        if (sceneContext != null) {
            val isRtl = sceneContext?.let { RtlUtils.isRtl(it) }
            if (canShowAlbumEntrance()) {
                if (isRtl == true) {
                    getBackgroundView().setBackgroundResource(R.drawable.bvq)
                } else {
                    getBackgroundView().setBackgroundResource(R.drawable.bvp)
                }
            }
        }

        if (RtlUtils.isRtl(getIconView().context)) {
            ViewUtils.setScaleX(getIconView(), -1.0f)
        }

        // 根据样式设置不同的尺寸
        val isNewDockBar = DockBarFlags.isEnabled()
        val useWideMargin = DockBarConfig.useWideMargin.value as Boolean
        val height = DimenUtils.round(
            DpConverter.dpToPx(
                if (isNewDockBar) {
                    40
                } else {
                    36
                }
            )
        )
        val width = DimenUtils.round(
            DpConverter.dpToPx(
                if (isNewDockBar) {
                    40
                } else {
                    36
                }
            )
        )

        getCarrouselButton().setRoundRectRadius(8)
        getCarrouselButton().setDefaultIconWidth(width)
        val carrouselButton = getCarrouselButton()
        val iconSize = DimenUtils.round(DpConverter.dpToPx(16))
        carrouselButton.iconContainer.setIconWidth(iconSize)
        carrouselButton.iconContainer.setIconHeight(iconSize)
        getCarrouselButton().applyStyle()

        // 创建背景
        val backgroundBuilder = BorderDrawableBuilder()
        backgroundBuilder.height = height
        backgroundBuilder.width = width
        backgroundBuilder.color = AttrResolver.resolveColor(R.attr.a2a, contextLazy.value as Context)
        backgroundBuilder.strokeWidth = DimenUtils.round(DpConverter.dpToPx(2))
        backgroundBuilder.cornerRadius = DpConverter.dpToPx(8)
        val background: Drawable = backgroundBuilder.build(contextLazy.value as Context)

        // 设置布局参数
        val layoutParams = getCarrouselButton().layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.marginStart = DimenUtils.round(
            DpConverter.dpToPx(
                if (useWideMargin) 20 else 16
            )
        )
        layoutParams.width = width
        layoutParams.height = height
        val buttonView: View = getCarrouselButton()
        ViewUtils2.prepare(buttonView)
        buttonView.layoutParams = layoutParams

        // 设置 ICON 布局参数
        val iconLayoutParams = getIconView().layoutParams
        iconLayoutParams.width = DimenUtils.round(
            DpConverter.dpToPx(
                if (isNewDockBar) 9 else 8
            )
        )
        iconLayoutParams.height = DimenUtils.round(
            DpConverter.dpToPx(
                if (isNewDockBar) 33 else 30
            )
        )
        ViewUtils.setLayoutParams(getIconView(), iconLayoutParams)

        if (DevicePerformance.getLevel() == 5) {
            getCarrouselButton().setHighlightEnabled(false)
        } else {
            getCarrouselButton().setHighlightEnabled(true)
        }
        getCarrouselButton().setBgBorderDrawable(background)

        val styleEnabled = CarrouselStyleFlag.isEnabled(shortVideoContext)
        getCarrouselButton().updateStyle("full_horizontal_carrousel", styleEnabled)

        HandlerHook.viewPost(getCarrouselButton(), PostRunnable(this, 115))

        if (!(RecordDockExperiment.enabledLazy.value as Boolean)) {
            CarrouselButtonStyler.applyLegacyStyle(getCarrouselButton())
        }

        val isEffectResource = EffectResourceHolder.getInstance().resourceType == "effect"
        val showQuickPromo = QuickPromoFlag.isEnabled() && isEffectResource &&
                EffectResourceHolder.getInstance().quickPromoCount > 0 &&
                shortVideoContext.enterFrom == "super_entrance"

        StickerEntrance.attach(
            mActivity as HostActivity?,
            this,
            mView,
            showQuickPromo,
            stickerApiComponent,
            dependencyContainer,
            AwS554S0100000_20_I1(this, 389),
            AwS517S0100000_14_I1(this, 403)
        )

        if (!shortVideoContext.isDuetMode() && !shortVideoContext.isAlbumEntranceDisabled()) {
            setupAlbumEntrance(true)
        } else {
            updateBottomTabMargin(4)
        }

        // 非相册导航进入且来自上传锚点或首页探索时，直接打开相册面板
        if ((!LandingModelFlag.isEnabled() || !shortVideoContext.creativeModel.landingModel.fromAlbumNav)
            && (TextUtils.equals(shortVideoContext.shootWay, "upload_anchor")
                    || shortVideoContext.enterFrom == "homepage_explore")
        ) {
            PerformanceTracker.start(
                OpenAlbumPanelPerformanceMonitor,
                "onClick"
            )
            onAlbumClick.invoke(false)
            AlbumPanelLauncher.open(requireActivity(), shortVideoContext, dependencyContainer, null, null)
        }

        this.albumEntryEvent.observe(this, EventCallback(this, 39))
        this.mainTabIndexEvent.observe(this, EventCallback(this, 43))

        val componentApi = dependencyContainer.getOrNull(null, ShortVideoComponentApi::class.java) as ShortVideoComponentApi?
        if (componentApi != null) {
            componentApi.getEntranceEvent()?.observe(this, EventCallback2(this, 299))
        }

        // 获取 BottomTab 管理相关事件
        val bottomTabSource: BottomTabSource? = bottomTabApiComponent
        if (bottomTabSource != null) {
            bottomTabSource.bottomTabIndexChangeEvent?.observe(this, EventCallback2(this, 307))
        }

        if (canShowAlbumEntrance()) {
            bottomTabApiComponent?.setBottomTabWidgetGestureListener(WidgetGestureListener(this))
        }

        frontFlashApiComponent?.getFrontFlashEvent()?.observe(this, EventCallback(this, 40))

        this.bottomTabIndexEvent.observe(this, EventCallback2(this, 308))

        // 添加上传提示
        if (getCarrouselButton().visibility == View.VISIBLE
            && !uploadTipStore.preferences.getBoolean("upload_tip_show", false)
        ) {
            val storyService = pluggableSpi(IAVServiceProxy::class.java)?.storyService
            val storyEnabled = storyService != null && storyService.isStoryEnabled()

            // 合拍、分屏、反应模式不展示；开启故事功能时需已登录
            if (shortVideoContext.shootWay != "duet" && shortVideoContext.shootWay != "split"
                && shortVideoContext.shootWay != "react"
                && (!storyEnabled || AccountServiceProvider.get().accountService.isLogin())
            ) {
                HandlerHook.viewPostDelay(getCarrouselButton(), DelayedRunnable(this, 60), 100L)
            }
        }

        bindDuetAutoApplyListener()

        if (canShowAlbumEntrance()) {
            stickerApiComponent?.getStickerRepository()?.getStateSource()?.getLiveData()
                ?.observe(this, StateObserver(this, 62))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): ViewGroup {
        // 预加载服务不可用时直接生成一个FrameLayout作为容器
        val layoutPreloadService = pluggableSpi(ILayoutPreloadService::class.java)
            ?: return FrameLayout(container.context)
        return layoutPreloadService.loadLayoutFiles(
            "dockBar",
            this.sceneContext,
            inflater,
            R.layout.cgi,
            container,
            false
        ) as ViewGroup
    }

    override fun onDestroyView() {
        super.onDestroyView()

        if (DuetFlag.isEnabled()) {
            val listener = this.duetAutoApplyListener
            if (listener != null) {
                stickerApiComponent?.getStickerPanelPresenter()?.removeListener(listener)
            }
            this.duetAutoApplyListener = null
        }

        failureSubscription?.removeListener(compositionListener)
        failureSubscription = null
        getFailureView().setFailureListener(null)
        val job: JobSupport? = scopeJob
        job?.LIZ(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        CoroutineLauncher.launch(
            lifecycleScope,
            null,
            null,
            ViewAttachCoroutine(this, null),
            3
        )
    }

    override fun <S : JediState, A> selectNonNullSubscribe(
        model: JediViewModel<S>,
        select: StateSelector<S, out A>,
        config: SubscribeConfig3<AsyncState<A>>,
        bind: (JediView, A) -> Unit
    ) {
        JediSelectHelper.selectNonNullSubscribe(this, model, select, config, bind)
    }

    override fun <S : JediState, A, B, C, D, E> selectSubscribe(
        model: JediViewModel<S>,
        selectA: StateSelector<S, out A>,
        selectB: StateSelector<S, out B>,
        selectC: StateSelector<S, out C>,
        selectD: StateSelector<S, out D>,
        selectE: StateSelector<S, out E>,
        config: SubscribeConfig3<Tuple5<A, B, C, D, E>>,
        bind: SixArgFunction<in JediReceiver, in A, in B, in C, in D, in E, Unit>
    ): Disposable2 = JediSubscribeHelper.selectSubscribe(
        this,
        model,
        selectA,
        selectB,
        selectC,
        selectD,
        selectE,
        config,
        bind
    )

    override fun <S : JediState, A, B, C, D> selectSubscribe(
        model: JediViewModel<S>,
        selectA: StateSelector<S, out A>,
        selectB: StateSelector<S, out B>,
        selectC: StateSelector<S, out C>,
        selectD: StateSelector<S, out D>,
        config: SubscribeConfig3<Tuple42<A, B, C, D>>,
        bind: FiveArgFunction<in JediReceiver, in A, in B, in C, in D, Unit>
    ): Disposable2 = JediSubscribeHelper.selectSubscribe(
        this,
        model,
        selectA,
        selectB,
        selectC,
        selectD,
        config,
        bind
    )

    override fun <S : JediState, A, B, C> selectSubscribe(
        model: JediViewModel<S>,
        selectA: StateSelector<S, out A>,
        selectB: StateSelector<S, out B>,
        selectC: StateSelector<S, out C>,
        config: SubscribeConfig3<Tuple32<A, B, C>>,
        bind: FourArgFunction<in JediReceiver, in A, in B, in C, Unit>
    ): Disposable2 = JediSubscribeHelper.selectSubscribe(
        this,
        model,
        selectA,
        selectB,
        selectC,
        config,
        bind
    )

    override fun <S : JediState, A, B> selectSubscribe(
        model: JediViewModel<S>,
        selectA: StateSelector<S, out A>,
        selectB: StateSelector<S, out B>,
        config: SubscribeConfig3<Tuple22<A, B>>,
        bind: ThreeArgFunction<in JediReceiver, in A, in B, Unit>
    ): Disposable2 = JediSubscribeHelper.selectSubscribe(this, model, selectA, selectB, config, bind)

    override fun <S : JediState, A> selectSubscribe(
        model: JediViewModel<S>,
        select: StateSelector<S, out A>,
        config: SubscribeConfig3<AsyncState<A>>,
        bind: (JediReceiver, A) -> Unit
    ): Disposable2 = JediSubscribeHelper.selectSubscribe(this, model, select, config, bind)

    override fun <S : JediState> subscribe(
        model: JediViewModel<S>,
        config: SubscribeConfig3<S>,
        bind: (JediReceiver, S) -> Unit
    ): Disposable2 = JediSubscribeHelper.subscribe(this, model, config, bind)

    override fun <S : JediState, A> subscribeEvent(
        model: JediViewModel<S>,
        select: StateSelector<S, out JediEvent<out A>>,
        config: SubscribeConfig3<AsyncState<JediEvent<A>>>,
        bind: (JediView, A) -> Unit
    ) {
        JediSelectHelper.subscribeEvent(this, model, select, config, bind)
    }

    override fun <VM1 : JediViewModel<S1>, S1 : JediState, R> withState(
        viewModel1: VM1,
        block: (S1) -> R
    ): R = block(viewModel1.state)
}
