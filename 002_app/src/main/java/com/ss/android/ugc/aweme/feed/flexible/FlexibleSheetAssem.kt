package com.ss.android.ugc.aweme.feed.flexible

import Y.ACListenerS324S0200000_25_I1
import Y.ACListenerS70S0300000_24_I1
import Y.AObjectS90S0100000_25_I1
import Y.AfS182S0100000_25_I1
import android.animation.ArgbEvaluator
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import app.ui.AbilityLocator
import app.ui.AssemArguments
import app.ui.AssemRootTag
import app.ui.AssemScopes
import app.ui.AssemVMFactory
import app.ui.AttrResolver
import app.ui.BehaviorLayoutParams
import app.ui.ComponentBackground
import app.ui.ComponentConfig4
import app.ui.DimenUtils
import app.ui.DispatcherProvider
import app.ui.Disposable2
import app.ui.DpConverter
import app.ui.DragHandleHelper
import app.ui.FlexiblePanelVMInitializer
import app.ui.FragmentUtils3
import app.ui.GlobalLayoutListener4
import app.ui.GrabberTint
import app.ui.GrabberView
import app.ui.InsetsListener4
import app.ui.IntRef
import app.ui.ListenerRegistry
import app.ui.OverlayStateKey
import app.ui.PanelConfig11
import app.ui.PanelConfigFactory
import app.ui.PlaylistBannerView
import app.ui.ScreenHeightUtil
import app.ui.SheetCallback3
import app.ui.SheetCloseEvent
import app.ui.SheetContainerView2
import app.ui.SheetController5
import app.ui.SheetExperiment
import app.ui.SheetHelper
import app.ui.SheetSourceEvent
import app.ui.SheetStateKey
import app.ui.SheetVariant
import app.ui.SourceRegistry
import app.ui.StringBuilderUtils
import app.ui.StyleApplier
import app.ui.SubscribeHelper
import app.ui.TuxIconParams
import app.ui.ViewGroupChildren
import app.ui.ViewSizes
import app.ui.ViewStyle
import app.ui.ViewStyles
import app.ui.ViewUtils
import app.ui.VmOwnerScope
import app.ui.VmStoreProviders
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.tux.widget.RadiusLayout
import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility
import com.ss.android.ugc.aweme.feed.flexible.ui.FlexibleBottomSheetBehavior
import com.ss.android.ugc.aweme.feed.spi.ISovPlaylistBannerService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import kotlin.jvm.internal.AFwS147S0000000_25_I1
import kotlin.jvm.internal.AwS121S1100000_25_I1
import kotlin.jvm.internal.AwS451S0200000_25_I1
import kotlin.jvm.internal.AwS528S0100000_25_I1
import kotlin.jvm.internal.AwS559S0100000_25_I1
import kotlin.jvm.internal.AwS590S0100000_25_I1
import online.lihon.tiktok.R
import app.listeners.AxS503S0200000_25_I1

class FlexibleSheetAssem : UIContentAssem() {
    var sheetController: SheetController5? = null

    var argbEvaluator: ArgbEvaluator? = null

    var contentRoot: View? = null
    var radiusLayout: RadiusLayout? = null
    var sheetContainer: SheetContainerView2? = null
    var grabber: GrabberView? = null
    var bannerLayout: FrameLayout? = null
    var maskView: View? = null
    var sheetBehavior: FlexibleBottomSheetBehavior? = null
    var sheetHelper: SheetHelper? = null

    var activeIndex: Int = 0
    var pageIndex: Int = 0
    var isExpanded = false

    var dragHandleHelper: DragHandleHelper? = null

    var isLoaded: Boolean = false
    var isFirstLayout: Boolean = false
    var isShowing: Boolean = false

    var sheetConfig: ComponentConfig4? = null
    var sourceDisposable: Disposable2? = null
    var closeMethod: String? = null

    // A negative value switches the sheet controller lookup to the lazy path.
    val sheetExperiment: Int = SheetExperiment.value
    val grabberOffsetPx: Int = DimenUtils.roundToPx(DpConverter.dpToPx(15))
    val headerHeightPx: Int = DimenUtils.roundToPx(DpConverter.dpToPx(52))

    val vm: FlexiblePanelVM by AssemVMFactory.create(
        this,
        AssemVMFactory.keyFor(this, FlexiblePanelVM::class),
        VmOwnerScope.INSTANCE,
        VmStoreProviders.DEFAULT,
        AObjectS90S0100000_25_I1(FlexiblePanelVM::class, 25),
        FlexiblePanelVMInitializer.INSTANCE,
        null,
        true
    )

    var heightRatio: Float = 0.9f
    var expandedRatio: Float = 0.9f

    val sharedLazy: Lazy<Any?>? =
        if (sheetExperiment < 0) lazy(AFwS147S0000000_25_I1.`get$arr$`(49)) else null
    val primaryLazy: Lazy<Any?> = lazy(AwS528S0100000_25_I1(this, 90))
    val secondaryLazy: Lazy<Any?> = lazy(AwS528S0100000_25_I1(this, 89))
    val sheetControllerLazy: Lazy<Any?>? =
        if (sheetExperiment < 0) lazy(AwS528S0100000_25_I1(this, 88)) else null

    fun resolvePanelConfig(): PanelConfig11? {
        val fragment = FragmentUtils3.findFragment(this)
        val activity = fragment?.activity
        return PanelConfigFactory.resolve(FragmentUtils3.findFragment(this), activity)
    }

    fun resolveSheetController(): SheetController5? {
        if (sheetExperiment < 0) {
            return sheetControllerLazy!!.value as SheetController5?
        }
        var cached = sheetController
        if (cached == null) {
            val host = FragmentUtils3.findFragment(this)
            cached = host as? SheetController5
            sheetController = cached
        }
        return cached
    }

    fun applyHeight(height: Int, view: View?) {
        val lp = view?.layoutParams ?: return
        if (lp.height == height) return
        lp.height = height
        ViewUtils.setLayoutParamsSafely(view, lp)
    }

    override fun onDestroy() {
        super.onDestroy()
        sourceDisposable?.dispose()
    }

    override fun onParentSet() {
        super.onParentSet()
        AbilityLocator.attach(this)
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        view.setOnApplyWindowInsetsListener(InsetsListener4(view, this))

        view.findViewById<View>(R.id.evg)?.let {
            dragHandleHelper = DragHandleHelper(it)
        }
        contentRoot = view
        radiusLayout = view.findViewById(R.id.it8)
        grabber = view.findViewById(R.id.it_)
        bannerLayout = view.findViewById(R.id.ita)
        val container = view.findViewById<SheetContainerView2>(R.id.itg) ?: return
        sheetContainer = container

        val behavior =
            (container.layoutParams as? BehaviorLayoutParams)?.behavior as? FlexibleBottomSheetBehavior ?: return

        view.findViewById<View>(R.id.it7)?.let { mask ->
            ViewUtils.setClickListener(AxS503S0200000_25_I1(this, behavior, 8), mask)
            val panelConfig = resolvePanelConfig()
            if (panelConfig != null && panelConfig.theme != null) {
                StyleApplier.apply(mask, ViewStyles.maskStyle.value as ViewStyle)
            }
        }

        SubscribeHelper.subscribe(
            this,
            vm,
            SheetStateKey.INSTANCE,
            DispatcherProvider.defaultDispatcher(),
            AwS451S0200000_25_I1(this, behavior, 1),
            4
        )
        val targetState = IntRef()
        val config = AssemArguments.getArgument(this, "flexible_sheet_config_param") as ComponentConfig4?
        val variant = config?.variant ?: SheetVariant.AUTO
        sheetConfig = config
        behavior.setHoldDragPositionOnLayout(config?.holdDragPositionOnLayout == true)
        val contentHeight =
            if (variant == SheetVariant.FIT_CONTENT) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT
        applyHeight(contentHeight, sheetContainer)
        applyHeight(contentHeight, radiusLayout)
        applyHeight(contentHeight, bannerLayout)
        // Sheet states: 3 = expanded, 6 = half expanded.
        when (variant) {
            SheetVariant.AUTO -> {
                behavior.setFitToContents(false)
                targetState.element = 6
                behavior.setHalfExpandedRatio(config?.customHeightRatio ?: 0.73f)
                sheetContainer?.takeIf { it.customMaxHeightPx != null }?.let {
                    it.customMaxHeightPx = null
                    it.requestLayout()
                }
            }

            SheetVariant.FULL_PAGE -> {
                behavior.setFitToContents(false)
                behavior.setState(3)
                targetState.element = 3
                sheetContainer?.takeIf { it.customMaxHeightPx != null }?.let {
                    it.customMaxHeightPx = null
                    it.requestLayout()
                }
            }

            SheetVariant.FIT_CONTENT -> {
                behavior.setFitToContents(true)
                targetState.element = 3
                val ratio = config?.customMaxHeightRatio?.takeIf { config != null } ?: 0.6f
                behavior.setHalfExpandedRatio(0.01f)
                sheetContainer?.setCustomMaxHeightPx((ratio * ScreenHeightUtil.getScreenHeight(LJJIZ().context)).toInt())
            }

            SheetVariant.FIX_HEIGHT -> {
                behavior.setFitToContents(true)
                targetState.element = 3
                behavior.setHalfExpandedRatio(0.01f)
                sheetContainer?.takeIf { it.customMaxHeightPx != null }?.let {
                    it.customMaxHeightPx = null
                    it.requestLayout()
                }
                val fixedHeight =
                    ScreenHeightUtil.getScreenHeight(LJJIZ().context) * (config?.customHeightRatio ?: 0.73f)
                sheetContainer?.let { ViewSizes.setHeight(fixedHeight.toInt(), it) }
            }

            else -> {
                behavior.setFitToContents(false)
                targetState.element = 6
                behavior.setHalfExpandedRatio(config?.customHeightRatio ?: 0.73f)
                sheetContainer?.takeIf { it.customMaxHeightPx != null }?.let {
                    it.customMaxHeightPx = null
                    it.requestLayout()
                }
            }
        }

        behavior.setGestureInsetBottomIgnored(true)

        behavior.setPeekHeight(0)
        behavior.setHideable(true)
        behavior.setSkipCollapsed(true)

        behavior.addBottomSheetCallback(SheetCallback3(this, behavior))
        behavior.bindInvocationWithReasonWhenDragHide(AwS559S0100000_25_I1(this, 4))
        val isFitContent = sheetConfig?.variant == SheetVariant.FIT_CONTENT
        sheetContainer?.let { sheet ->
            val observer = sheet.viewTreeObserver
            if (observer != null) {
                val listener = GlobalLayoutListener4(this, behavior, isFitContent, targetState)
                observer.addOnGlobalLayoutListener(listener)
                ListenerRegistry.register(
                    observer,
                    listener,
                    ViewTreeObserver.OnGlobalLayoutListener::class.java
                )
            }
        }
        if (isFitContent) {
            sheetContainer?.let { sheet ->
                sheet.addOnLayoutChangeListener(
                    ACListenerS324S0200000_25_I1(behavior, IntRef().apply { element = -1 }, 0)
                )
            }
        }
        sheetBehavior = behavior
        val currentConfig = sheetConfig
        grabber?.let {
            ViewUtils.setVisibility(it, if (currentConfig?.needShowGrabber == true) View.VISIBLE else View.GONE)
        }
        grabber?.let { ViewUtils.applyTint(it, GrabberTint.INSTANCE) }
        grabber?.let { grabberView ->
            val panelConfig = resolvePanelConfig()
            if (panelConfig != null && panelConfig.theme != null) {
                StyleApplier.apply(grabberView, ViewStyles.grabberStyle.value as ViewStyle)
            }
        }
        if (currentConfig != null) {
            if (currentConfig.hasOverLay) {
                SubscribeHelper.subscribe(
                    this,
                    vm,
                    OverlayStateKey.INSTANCE,
                    DispatcherProvider.defaultDispatcher(),
                    AwS590S0100000_25_I1(this, 1),
                    4
                )
            }
            if (currentConfig.enableShowMask) {
                val maskContext = context_2
                if (maskContext != null) {
                    val attr = AttrResolver.resolveColor(R.attr.zu, maskContext)
                    if (attr != null) {
                        LJJIZ().findViewById<View>(R.id.it7)?.setBackgroundColor(attr)
                    }
                }
            }
            if (currentConfig.transparentBackground) {
                radiusLayout?.setBackgroundColor(Color.TRANSPARENT)
            }
        }
        updateLayoutOffset()

        sourceDisposable = SourceRegistry.getSource(
            vAssemScope,
            "source_default_key",
            SheetSourceEvent::class.java,
            null
        )?.subscribe(AfS182S0100000_25_I1(this, 0))

        val hostContext = context_2 ?: return
        val shadowContainer = LJJIZ().findViewById<FrameLayout>(R.id.evf)
            ?: return

        val hostActivity = FragmentUtils3.findFragment(this)?.activity
        val panelAbility = hostActivity?.let {
            AbilityLocator.find(AssemScopes.ofActivity(it, null), IFeedPanelPlatformAbility::class.java, null)
        }
        val aweme = panelAbility?.viewPagerComponentAbility()?.currentAweme()
        val bannerService = pluggableSpi(ISovPlaylistBannerService::class.java)

        if (aweme == null || bannerService == null || !bannerService.shouldShowSovPlaylistBanner(aweme, "homepage_hot")) {
            ViewUtils.applyVisibility(View.GONE, shadowContainer)
            return
        }

        val playlistInfo = aweme.playlist_info
        if (playlistInfo != null) {
            val banner = PlaylistBannerView(hostContext, null, 6)
            banner.setIcon(R.raw.icon_playlist_fill, null)
            val builder = StringBuilderUtils.obtain()
                .append(hostContext.getString(R.string.ov0))
                .append(" \u2022 ")
            val mixName = playlistInfo.mixName
            banner.setTitle(StringBuilderUtils.release(builder.append(mixName ?: "")))
            val iconParams = TuxIconParams().apply {
                width = DimenUtils.roundToPx(DpConverter.dpToPx(12))
                height = DimenUtils.roundToPx(DpConverter.dpToPx(12))
                iconRes = R.raw.icon_chevron_right_ltr
                color = R.attr.er
            }
            banner.setIconCustomizeEndParams(iconParams, null)
            ViewUtils.bindClickListener(banner, ACListenerS70S0300000_24_I1(hostContext, aweme, playlistInfo, 0))
            ViewUtils.resetContainer(shadowContainer)
            shadowContainer.addView(banner, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM
            ))
            ViewUtils.applyVisibility(View.VISIBLE, shadowContainer)
        } else {
            ViewUtils.applyVisibility(View.GONE, shadowContainer)
        }
    }

    fun updateLayoutOffset() {
        val view = bannerLayout ?: return
        val config = sheetConfig
        val showGrabber = config?.needShowGrabber?:true
        if (config?.grabberBackgroundMode == ComponentBackground.IMMERSIVE_BACKGROUND) {
            ViewUtils.applyTopOffset(view, 0f)
            if (showGrabber) {
                grabber?.bringToFront()
            }
            return
        }
        if (showGrabber) {
            ViewUtils.applyTopOffset(view, grabberOffsetPx.toFloat())
            return
        }
        ViewUtils.applyTopOffset(view, 0f)
    }

    fun grabberOffset(): Float {
        val config = sheetConfig
        val hasGrabber = if (config != null) config.needShowGrabber else true
        if (!hasGrabber) {
            return 0f
        }
        return if (config?.grabberBackgroundMode != ComponentBackground.IMMERSIVE_BACKGROUND) {
            grabberOffsetPx.toFloat()
        } else 0f
    }

    fun notifyClose() {
        val method = closeMethod ?: "close_unknown_method"
        val fragment = FragmentUtils3.findFragment(this)
        if (fragment != null) {
            SourceRegistry.getSource(
                AssemScopes.ofFragment(fragment, null),
                "source_default_key",
                SheetCloseEvent::class.java,
                null
            )?.emit(AwS121S1100000_25_I1(method, this, 1))
        }
    }

    companion object {
        init {
            AssemRootTag("flexible_root")
        }

        @JvmStatic
        fun findFitsSystemWindowsView(view: View?): View? {
            if (view == null) {
                return null
            }
            if (view !is ViewGroup) {
                return null
            }
            for (child in ViewGroupChildren(view)) {
                if (child.fitsSystemWindows) {
                    return child
                }
                val found = findFitsSystemWindowsView(child)
                if (found != null) {
                    return found
                }
            }
            return null
        }
    }
}
