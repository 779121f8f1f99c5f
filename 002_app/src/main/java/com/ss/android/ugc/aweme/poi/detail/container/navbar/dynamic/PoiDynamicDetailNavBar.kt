/*
 * Runs a point-of-interest detail page's top bar with a back icon, right-side icons and a fold
 * area, and restyles icons, status bar and bar background as the page scrolls. onViewCreated finds
 * the views and registers icon and scroll callbacks in the fragment's ability scope. bindData
 * reseeds the icon list from a PoiDynamicNavBarModule and loads the button assems.
 * onDetailResponse caches a per-poiId snapshot of the detail. For image, gallery, map and video
 * headers, scroll events start 200 ms alpha animators around a threshold; showAnimator,
 * hideAnimator and scrollAlpha carry that state between events.
 */
package com.ss.android.ugc.aweme.poi.detail.container.navbar.dynamic

import app.ui.AbilityInvokeHandler
import app.ui.AbilityLocator
import app.ui.AbilityScopes
import app.ui.AssemLoader
import app.ui.AssemSubscriber
import app.ui.AssemViewModelFactory
import app.ui.AssemViewModelProvider
import app.ui.AttrResolver
import app.ui.BackgroundBuilder
import app.ui.DarkModeUtils
import app.ui.DensityUtils
import app.ui.DimensionUtils
import app.ui.DrawableUtils
import app.ui.EventConsumeView
import app.ui.ExperimentFlag
import app.ui.FragmentDispatcher
import app.ui.FragmentFinder
import app.ui.GradientDrawableBuilder
import app.ui.HostActivity
import app.ui.IconViewHelper
import app.ui.ImmersionBarFactory
import app.ui.PoiDetailCache
import app.ui.PoiDetailFeatureFlags
import app.ui.PoiDetailInfoState
import app.ui.PoiDetailSnapshot
import app.ui.PoiHeaderType
import app.ui.PoiVideoListComponent
import app.ui.SettingsManager
import app.ui.VMOwnerProvider
import app.ui.VMStores
import app.ui.ViewStateUtils
import app.ui.ViewUtils
import app.ui.WriteReviewGate

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.ContextThemeWrapper
import android.view.View
import android.view.Window
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.fragment.app.DialogFragment

import com.bytedance.immersionbar.ImmersionBar
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.system.TuxImmersionBar
import com.ss.android.ugc.aweme.poi.detail.container.IPoiDetailTypeAbility
import com.ss.android.ugc.aweme.poi.detail.container.PoiDetailInfoViewModel
import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi
import com.ss.android.ugc.aweme.poi.detail.container.navbar.dynamic.assem.NavBarFoldButtonAssem
import com.ss.android.ugc.aweme.poi.detail.container.navbar.dynamic.assem.NavBarRightButtonsAssem
import com.ss.android.ugc.aweme.poi.detail.container.navbar.popup.IPoiHeaderPopTextAbility
import com.ss.android.ugc.aweme.poi.detail.container.newarchi.abilities.ContainerEventDispatcher
import com.ss.android.ugc.aweme.poi.detail.container.slash.component.PoiDetailBaseUiSlotComponent
import com.ss.android.ugc.aweme.poi_api.experiment.PoiEnableExperiment
import com.ss.android.ugc.aweme.slash.component.BaseComponentData

import java.lang.reflect.Proxy

import online.lihon.tiktok.R

/**
 * Slot component whose content view background alpha follows scrollAlpha; its fields hold the
 * found views, the last detail response and the two fade animators.
 */
class PoiDynamicDetailNavBar : PoiDetailBaseUiSlotComponent() {

    /**
     * View references filled in onViewCreated; each use goes through a safe call, so a missing id
     * only skips that step.
     */
    var leftIcon: TuxIconView? = null
    var navBarLayout: LinearLayout? = null
    var rightIcon: TuxIconView? = null
    var foldContainer: FrameLayout? = null
    /**
     * Assigned before the null check in onDetailResponse, so a null response clears it.
     */
    var detailResponse: PoiListApi.PoiDetailResponse? = null
    /**
     * Both animators are kept so startAlphaAnimator and onPageScroll can test isStarted and cancel
     * the opposite direction.
     */
    var showAnimator: Animator? = null
    var hideAnimator: Animator? = null
    /**
     * Copied from the module in bindData and read only by the write-review gate in
     * onDetailResponse.
     */
    var writeReviewEnabled: Boolean = false
    /**
     * Bar opacity from 0 to 1; it starts at 1 and is updated on each animation frame, or for other
     * header types straight from the scroll offset.
     */
    var scrollAlpha: Float = 1f

    /**
     * Shared header view model keyed by its class name; its state supplies headerType and
     * immersionBarUsed, and scrollThreshold sets where the bar fades.
     */
    val poiDetailHeaderVm: PoiDetailInfoViewModel by AssemViewModelFactory.create(
        this,
        AssemViewModelFactory.ownerOf(this, PoiDetailInfoViewModel::class),
        VMOwnerProvider,
        VMStores.DEFAULT,
        { PoiDetailInfoViewModel::class.java.name },
        { it },
        null,
        true
    )
    /**
     * Flips to false only after a response passes every gate in onDetailResponse; an early return
     * leaves it true.
     */
    var firstResponse: Boolean = true
    /**
     * Icons tinted and resized by updateIconStyle; bindData reseeds the list and onIconReady
     * appends to it.
     */
    val iconViews = mutableListOf<TuxIconView>()

    override fun getLayoutId(): Int = R.layout.e9f

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        leftIcon = view.findViewById(R.id.bs3)
        navBarLayout = view.findViewById(R.id.unr)
        rightIcon = view.findViewById(R.id.iuh)
        foldContainer = view.findViewById(R.id.sib)

        // Initial style is dark; bindData applies it again once the icon list is reseeded.
        AssemLoader.runOnReady(this) {
            updateIconStyle(dark = true)
        }

        leftIcon?.let { icon ->
            ViewUtils.setClickListener(icon, View.OnClickListener {
                // The back icon passes the press to the host activity, or does nothing if none is
                // found.
                FragmentFinder.findActivity(this)?.onBackPressed()
            })
            IconViewHelper.setup(icon)
        }

        // Registers an IDynamicNavBarIconAbility in the fragment scope; each non-null icon handed
        // over joins iconViews and is styled on the next updateIconStyle call.
        FragmentFinder.findFragment(this)?.let { fragment ->
            val scope = AbilityScopes.of(fragment, null)
            val iconAbility = object : IDynamicNavBarIconAbility {
                override fun onIconReady(iconView: TuxIconView?) {
                    if (iconView != null) {
                        iconViews.add(iconView)
                    }
                }
            }
            val existing = AbilityLocator.get(scope, IDynamicNavBarIconAbility::class.java, null)
            // The first registrant goes in directly; otherwise the new callback is joined with the
            // existing one instead of replacing it.
            if (existing == null) {
                AbilityLocator.register(scope, iconAbility, IDynamicNavBarIconAbility::class.java, null, null)
            } else {
                // Merge with the already registered implementation through a shared proxy
                try {
                    // Proxy.getInvocationHandler throws IllegalArgumentException when existing is
                    // not a proxy, and the explicit throw covers a proxy with another handler
                    // type, so both cases reach the catch.
                    val invocationHandler = Proxy.getInvocationHandler(existing)
                    if (invocationHandler !is AbilityInvokeHandler<*>) {
                        throw IllegalArgumentException("Proxy instance not create from AbilityInvokeHandler")
                    }
                    (invocationHandler as AbilityInvokeHandler<IDynamicNavBarIconAbility>).abilities.add(iconAbility)
                } catch (e: IllegalArgumentException) {
                    // For a plain implementation or foreign proxy, build a new handler listing the
                    // new callback first and the existing one second, wrap it in a proxy and
                    // register that.
                    val handler = AbilityInvokeHandler<IDynamicNavBarIconAbility>()
                    handler.abilities.add(iconAbility)
                    handler.abilities.add(existing)
                    val merged = Proxy.newProxyInstance(
                        IDynamicNavBarIconAbility::class.java.classLoader,
                        arrayOf(IDynamicNavBarIconAbility::class.java),
                        handler
                    ) as IDynamicNavBarIconAbility
                    AbilityLocator.register(scope, merged, IDynamicNavBarIconAbility::class.java, null, null)
                }
            }
        }

        // Uses the same register-or-merge scheme for the page scroll callback that drives the
        // fade.
        FragmentFinder.findFragment(this)?.let { fragment ->
            val scope = AbilityScopes.of(fragment, null)
            val scrollCallback = object : ContainerEventDispatcher.PageScrollCallBackAbility {
                override fun onPageScroll(offset: Int) {
                    val headerType = (poiDetailHeaderVm.state as PoiDetailInfoState).headerType
                    when (headerType) {
                        // These header types fade the bar around scrollThreshold; every other type
                        // only sets scrollAlpha.
                        PoiHeaderType.IMAGE_HEADER_V1,
                        PoiHeaderType.IMAGE_HEADER_V2,
                        PoiHeaderType.GALLERY_HEADER,
                        PoiHeaderType.TOP_MAP,
                        PoiHeaderType.TOP_VIDEOS -> {
                            val threshold = poiDetailHeaderVm.scrollThreshold
                            // Offset at most the threshold: fade out only while the bar is still
                            // visible and no hide is running. At offset equal to threshold this
                            // branch wins and returns.
                            if (offset <= threshold && scrollAlpha > 0f && hideAnimator?.isStarted != true) {
                                updateIconStyle(dark = true)
                                refreshImmersionBar(use = true)
                                // The hide always runs from 1 to 0 whatever scrollAlpha currently
                                // is; EventConsumeView gets mode 0 here and mode 1 on show.
                                val animator = ValueAnimator.ofFloat(1f, 0f)
                                startAlphaAnimator(animator, isShow = false)
                                hideAnimator = animator
                                (contentView as? EventConsumeView)?.setEventConsumeMode(0)
                                return
                            }
                            // Past the threshold with a bar not yet opaque: fade in, unless a show
                            // is already running.
                            if (offset >= threshold && scrollAlpha < 1f) {
                                if (showAnimator?.isStarted == true) return
                                val animator = ValueAnimator.ofFloat(0f, 1f)
                                startAlphaAnimator(animator, isShow = true)
                                // The show branch switches icon style and immersion bar only when
                                // the fade-in ends, while the hide branch switches them before
                                // fading out.
                                animator.addListener(object : AnimatorListenerAdapter() {
                                    override fun onAnimationEnd(animation: Animator) {
                                        updateIconStyle(dark = false)
                                        refreshImmersionBar(use = false)
                                    }
                                })
                                showAnimator = animator
                                (contentView as? EventConsumeView)?.setEventConsumeMode(1)
                            }
                        }
                        else -> scrollAlpha = if (offset <= DensityUtils.toPx(DimensionUtils.dp(52))) {
                            offset / DimensionUtils.dp(52)
                        } else {
                            1f
                        }
                    }
                }

                override fun onPageScrollEnd(offset: Int) {}
            }
            val existing = AbilityLocator.get(scope, ContainerEventDispatcher.PageScrollCallBackAbility::class.java, null)
            if (existing == null) {
                AbilityLocator.register(scope, scrollCallback, ContainerEventDispatcher.PageScrollCallBackAbility::class.java, null, null)
            } else {
                // Merge with the already registered implementation through a shared proxy
                try {
                    val invocationHandler = Proxy.getInvocationHandler(existing)
                    if (invocationHandler !is AbilityInvokeHandler<*>) {
                        throw IllegalArgumentException("Proxy instance not create from AbilityInvokeHandler")
                    }
                    (invocationHandler as AbilityInvokeHandler<ContainerEventDispatcher.PageScrollCallBackAbility>).abilities.add(scrollCallback)
                } catch (e: IllegalArgumentException) {
                    val handler = AbilityInvokeHandler<ContainerEventDispatcher.PageScrollCallBackAbility>()
                    handler.abilities.add(scrollCallback)
                    handler.abilities.add(existing)
                    val merged = Proxy.newProxyInstance(
                        ContainerEventDispatcher.PageScrollCallBackAbility::class.java.classLoader,
                        arrayOf(ContainerEventDispatcher.PageScrollCallBackAbility::class.java),
                        handler
                    ) as ContainerEventDispatcher.PageScrollCallBackAbility
                    AbilityLocator.register(scope, merged, ContainerEventDispatcher.PageScrollCallBackAbility::class.java, null, null)
                }
            }
        }

        // Re-applies the status bar each time immersionBarUsed changes in the header state.
        AssemSubscriber.selectSubscribe(this, poiDetailHeaderVm, PoiDetailInfoState::immersionBarUsed) { used ->
            refreshImmersionBar(used)
        }
    }

    override fun bindData(data: BaseComponentData) {
        // Any other data type fails this cast with a ClassCastException.
        val module = data as PoiDynamicNavBarModule
        super.bindData(module)
        leftIcon?.let { ViewStateUtils.reset(it) }

        FragmentFinder.findFragment(this)?.let { fragment ->
            AbilityLocator.get(AbilityScopes.of(fragment, null), IPoiHeaderPopTextAbility::class.java, null)
                ?.updateBubbles(module.scrollingBubbleList, module.poiNavButtonGroup?.isImmersion?.not() ?: false)
        }

        // Clearing before seeding keeps repeated binds from listing the left and right icons
        // twice; icons handed over earlier are dropped as well.
        iconViews.clear()
        leftIcon?.let { iconViews.add(it) }
        rightIcon?.let { iconViews.add(it) }

        navBarLayout?.let { ViewUtils.prepareContainer(it) }

        // Icons reported through onIconReady after this point land in the freshly seeded list.
        AssemLoader.load(this, NavBarRightButtonsAssem::class, null)
        AssemLoader.load(this, NavBarFoldButtonAssem::class, null)

        // The immersion bar is used only when isImmersion is true; a missing group turns it off.
        AssemLoader.runOnReady(this) {
            refreshImmersionBar(module.poiNavButtonGroup?.isImmersion == true)
        }

        writeReviewEnabled = module.writeReviewEnable
        requireContentView().findViewById<View>(R.id.prw)

        updateIconStyle(dark = true)
    }

    override fun onDetailResponse(detail: PoiListApi.PoiDetailResponse?) {
        detailResponse = detail
        // Stops here on null, after detailResponse has already been cleared.
        detail ?: return
        // Both flags must be on, or no snapshot is cached.
        if (!PoiDetailFeatureFlags.isEnabled() || !PoiEnableExperiment.isEnabled()) return
        // A failure in the lookup or in getDetailType becomes a null companion instead of
        // propagating.
        val companion = runCatching {
            FragmentFinder.findFragment(this)?.let { fragment ->
                AbilityLocator.get(AbilityScopes.of(fragment, null), IPoiDetailTypeAbility::class.java, null)
            }?.getDetailType(detailResponse)
        }.getOrNull()
        // Write-review gate: only when the experiment is on, the companion qualifies and
        // ExperimentFlag.value is not 2 must the setting equal 1 and writeReviewEnabled be true;
        // otherwise the response passes straight on.
        if (WriteReviewGate.isExperimentOn() && WriteReviewGate.isCompanionEligible(companion) && ExperimentFlag.value != 2) {
            if (SettingsManager.instance().getIntValue(31744, 0, "poi_common_write_review_entrance", true) != 1) return
            if (!writeReviewEnabled) return
        }

        if (firstResponse) {
            // The first pass builds the snapshot from uiData and the items of the first
            // PoiVideoListComponent among the page host's pages; videos may be null.
            val videos = AssemViewModelProvider.getPageHost(this)?.emptyState?.pages
                ?.values
                ?.filterIsInstance<PoiVideoListComponent>()
                ?.firstOrNull()
                ?.videoListModel
                ?.items
            PoiDetailCache.put(uiData.poiId, PoiDetailSnapshot(
                isClaimed = detail.isClaimedForMob(),
                videos = videos,
                query = uiData.distanceText ?: uiData.fallbackName,
                city = uiData.cityName,
                favoriteCount = detail.realFavoriteCnt ?: 0L,
                address = uiData.address
            ))
            firstResponse = false
        } else {
            // Later passes only update an existing entry; without one, nothing is written.
            val snapshot = PoiDetailCache.get(uiData.poiId) ?: return
            // Query, city and address stay from the cached snapshot; claim state and favourite
            // count come from the new detail, and videos are looked up again only if the cached
            // list is null.
            PoiDetailCache.put(uiData.poiId, PoiDetailSnapshot(
                isClaimed = detail.isClaimedForMob(),
                videos = snapshot.videos ?: AssemViewModelProvider.getPageHost(this)?.emptyState?.pages
                    ?.values
                    ?.filterIsInstance<PoiVideoListComponent>()
                    ?.firstOrNull()
                    ?.videoListModel
                    ?.items,
                query = snapshot.query,
                city = snapshot.city,
                favoriteCount = detail.realFavoriteCnt ?: 0L,
                address = snapshot.address
            ))
        }
    }

    /**
     * Returns true unconditionally, independent of the headerType checked in onPageScroll.
     */
    override fun isGalleryHeader(): Boolean = true

    /**
     * With a fragment, the work goes through FragmentDispatcher, needs a HostActivity, and uses a
     * DialogFragment's dialog window when present. Without a fragment, the activity path swallows
     * any exception through runCatching.
     */
    fun refreshImmersionBar(use: Boolean) {
        val fragment = FragmentFinder.findFragment(this)
        if (fragment != null) {
            FragmentDispatcher.dispatch(fragment) {
                val activity = fragment.activity as? HostActivity ?: return@dispatch
                applyImmersionBar((fragment as? DialogFragment)?.dialog?.window, activity, use)
            }
        } else {
            val activity = FragmentFinder.findActivity(this)
            if (activity != null) {
                runCatching { applyImmersionBar(null, activity, use) }
            }
        }
    }

    fun applyImmersionBar(window: Window?, hostActivity: HostActivity, use: Boolean) {
        val ctx = requireContentView().context
        // With use true there is no theme colour, so LJIIL is called instead of LJIIIZ. With use
        // false, attribute a0b is resolved, and if it is unresolved the method returns before
        // touching any bar.
        val themeColor = when {
            use -> null
            else -> AttrResolver.resolveColor(R.attr.a0b, ctx) ?: return
        }
        // With use false, the light status bar is simply not dark mode; with use true the module
        // must also set useLightNavBar, e.g. useLightNavBar false in light mode gives false.
        val lightStatusBar = if (!use) {
            !DarkModeUtils.isDarkMode(ctx)
        } else {
            AssemViewModelProvider.getModule(this)?.useLightNavBar == true && !DarkModeUtils.isDarkMode(ctx)
        }
        // A non-null window goes through ImmersionBarFactory; otherwise a TuxImmersionBar is built
        // for the host activity.
        val bar = window
            ?.let { ImmersionBarFactory.create(hostActivity, it) }
            ?: TuxImmersionBar(hostActivity, ImmersionBar.LJIIZILJ(hostActivity))
        // The calls run in this fixed sequence, with LIZLLL last after every setting.
        bar.LIZ(false)
        bar.LJIIJ(lightStatusBar)
        if (themeColor != null) bar.LJIIIZ(themeColor) else bar.LJIIL()
        bar.LIZLLL()
    }

    fun startAlphaAnimator(animator: ValueAnimator, isShow: Boolean) {
        // Runs 200 ms, linear; each frame writes the value to scrollAlpha and to the background
        // alpha, e.g. 0.5 gives (0.5 * 255).toInt() = 127.
        animator.duration = 200L
        animator.interpolator = LinearInterpolator()
        animator.addUpdateListener { anim ->
            val value = anim.animatedValue as Float
            scrollAlpha = value
            requireContentView().background?.alpha = (value * 255).toInt()
        }
        // Only the opposite direction is cancelled here; onPageScroll has already checked that the
        // same direction is not running.
        if (isShow) {
            if (hideAnimator?.isStarted == true) hideAnimator?.cancel()
        } else {
            if (showAnimator?.isStarted == true) showAnimator?.cancel()
        }
        animator.start()
    }

    fun updateIconStyle(dark: Boolean) {
        // useLightNav is the module button group's isImmersion, false when the module or group is
        // missing; useLight is the module's useLightNavBar.
        val useLightNav = AssemViewModelProvider.getModule(this)?.let {
            it.poiNavButtonGroup?.isImmersion == true
        } ?: false
        val useLight = AssemViewModelProvider.getModule(this)?.useLightNavBar ?: false

        val themedCtx = ContextThemeWrapper(requireContentView().context, R.style.y5)
        // The tint is a2a unless dark style, immersion on and useLight off all hold, which takes
        // a1b from the y5-themed context; an unresolved colour returns before any icon changes.
        val colorRes = when {
            !useLightNav || !dark -> AttrResolver.resolveColor(R.attr.a2a, requireContentView().context)
            useLight -> AttrResolver.resolveColor(R.attr.a2a, requireContentView().context)
            else -> AttrResolver.resolveColor(R.attr.a1b, themedCtx)
        } ?: return

        iconViews.forEach { it.setTintColor(colorRes) }

        // Dark style adds a layered circular background only with a host context and immersion on,
        // and uses 20 dp icons only when immersion is on without useLight, 24 dp otherwise.
        if (dark) {
            iconViews.forEach { icon ->
                val hostContext = getHostContext()
                if (hostContext != null && useLightNav) {
                    val bgColor = if (useLight) {
                        AttrResolver.resolveColor(R.attr.c3, requireContentView().context)
                    } else {
                        AttrResolver.resolveColor(R.attr.zu, ContextThemeWrapper(requireContentView().context, R.style.y5))
                    }
                    // A 36 dp shape filled with c3 when useLight is set or zu from the themed
                    // context otherwise, layered under a stroked shape from the second builder.
                    val bg = GradientDrawableBuilder().apply {
                        width = DensityUtils.toPx(DimensionUtils.dp(36))
                        height = DensityUtils.toPx(DimensionUtils.dp(36))
                        cornerRadius = DimensionUtils.dp(200)
                        color = bgColor
                    }.build(hostContext)
                    icon.background = DrawableUtils.layer(bg, BackgroundBuilder().apply {
                        strokeWidth = DimensionUtils.dp(2)
                        dashWidth = DimensionUtils.dp(12)
                        radius = DensityUtils.toPx(DimensionUtils.dp(24))
                        strokeColor = R.attr.pf
                    }.build(hostContext))
                }
                if (useLightNav && !useLight) {
                    icon.setIconHeight(DensityUtils.toPx(DimensionUtils.dp(20)))
                    icon.setIconWidth(DensityUtils.toPx(DimensionUtils.dp(20)))
                } else {
                    icon.setIconHeight(DensityUtils.toPx(DimensionUtils.dp(24)))
                    icon.setIconWidth(DensityUtils.toPx(DimensionUtils.dp(24)))
                }
            }
        } else {
            // Light style removes any background and restores 24 dp icons.
            iconViews.forEach { icon ->
                icon.background = null
                icon.setIconHeight(DensityUtils.toPx(DimensionUtils.dp(24)))
                icon.setIconWidth(DensityUtils.toPx(DimensionUtils.dp(24)))
            }
        }
    }
}
