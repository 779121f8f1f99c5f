/*
 * Sizes the feed's top and bottom spacer views around the video pager so the playback area fits
 * the screen, and exposes the resulting panel, screen and spacer sizes to other components.
 * adaptation() builds ScreenAdaptionParams from the pager container's size and lets the screen
 * controller compute or reuse a ScreenAdaptionResult. It then hands that result to
 * applyAdaptionResult, which resizes the spacers, publishes heights to BottomMarginConfig and
 * FeatureConfig, and recycles pager cells. onViewCreated must run first, because it binds the
 * views that every size getter reads; until then those getters fall back to defaults or 0. One
 * controller serves all callers through screenPanel, built lazily when mode is negative and
 * otherwise created once and cached.
 */
package com.ss.android.ugc.feed.platform.panel.adaption

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.Ability
import app.ui.AbilityProvider
import app.ui.ActionEvent3
import app.ui.AdaptionFlags
import app.ui.AwemeAdUtils
import app.ui.BottomMarginConfig
import app.ui.CellAnimHelper
import app.ui.ComponentEventBus
import app.ui.ComponentInitializer
import app.ui.DeviceFlags
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.EmptyAdaptionCallback
import app.ui.EmptyAdaptionCallback2
import app.ui.EventTag
import app.ui.EventTypeChecker
import app.ui.FeatureConfig
import app.ui.FeatureFlag2
import app.ui.FeatureFlags52
import app.ui.FeatureGate10
import app.ui.FeatureSwitch18
import app.ui.FeedCacheState
import app.ui.FeedCellCallbacks
import app.ui.FlagHolder
import app.ui.FragmentFinder
import app.ui.LayoutReadyCallback
import app.ui.LazyCachedPanelFactory
import app.ui.LazyEventHandlerFactory
import app.ui.LazyFactory
import app.ui.LazyHelperFactory
import app.ui.LazyMode
import app.ui.LazyPanelFactory
import app.ui.LazyScreenPanelFactory
import app.ui.LazyValueHolder
import app.ui.LifecycleBinder2
import app.ui.NullResultFallback
import app.ui.PanelFlags
import app.ui.PanelLayoutTask
import app.ui.PanelNodeType
import app.ui.PanelSizeProvider
import app.ui.ScreenAdaptionConfig
import app.ui.ScreenAdaptionController
import app.ui.ScreenPanelApi
import app.ui.ScreenSizeCache
import app.ui.ScreenUtils3
import app.ui.SearchServiceProxy
import app.ui.SpaceStateHandler
import app.ui.TaskExecutor
import app.ui.TraceLog2
import app.ui.TraceOwner
import app.ui.TraceTag
import app.ui.ViewUtils
import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.screenadaption.adaptionparams.ScreenAdaptionParams
import com.ss.android.ugc.aweme.screenadaption.adaptionparams.ScreenAdaptionResult
import com.ss.android.ugc.feed.platform.panel.BasePanelUIComponent
import com.ss.android.ugc.feed.platform.panel.viewpager.IViewPagerComponentAbility
import online.lihon.tiktok.R

open class ScreenAdaptionComponent : BasePanelUIComponent(), ScreenPanelApi, IScreenComponentAbility,
    TraceOwner, AbilityProvider {
    /**
     * Returns this component as the ability only when the key's hash code equals the one fixed
     * value; any other key yields null, so lookups depend on the exact key string.
     */
    override fun provideAbility(key: String): Ability? =
        if (key.hashCode() != 1570964940) null else this

    /**
     * 获取视频播放区高度
     */
    final override val panelHeight: Int
        get() = viewPager?.height?.takeIf { it > 0 } ?: run {
            PanelSizeProvider.instance.value
            // When the pager is unbound or not laid out yet (height 0), the height falls back to
            // CellAnimHelper.defaultHeight(), the last expression of this block.
            CellAnimHelper.defaultHeight()
        }

    /**
     * 获取视频播放区宽度
     */
    final override val panelWidth: Int
        get() = viewPager?.width?.takeIf { it > 0 } ?: CellAnimHelper.defaultWidth

    /**
     * 获取底部空余区域高度
     */
    final override val bottomSpaceHeight: Int
        get() = getVisibleHeight(bottomSpaceView)

    /**
     * 获取底部空余区域View的实际高度
     */
    final override val bottomSpaceViewHeight: Int
        get() = bottomSpaceView?.height ?: 0

    /**
     * 获取顶部空余区域高度
     */
    final override val topSpaceHeight: Int
        get() {
            // Counts only a visible spacer; see getVisibleHeight for how the measured and layout
            // heights are chosen.
            return getVisibleHeight(topSpaceView)
        }

    /**
     * 获取屏幕高度
     */
    final override val screenHeight: Int
        get() = viewPagerContainer?.height ?: 0

    /**
     * 获取屏幕宽度
     */
    final override val screenWidth: Int
        get() = viewPagerContainer?.width ?: 0

    /**
     * 获取顶部空余区域高度 带屏幕顶部edge
     */
    final override val screenInsetTop: Int
        get() = adaptionResult?.screenInsetByTop ?: 0

    /**
     * 是否存在顶部空余区域
     */
    final override val isTopViewVisible: Boolean
        get() = topSpaceView?.visibility == View.VISIBLE

    /**
     * 是否存在底部空余区域
     */
    final override val isBottomSpaceVisible: Boolean
        get() = bottomSpaceView?.visibility == View.VISIBLE

    /**
     * isFixed is always true in this class, so this is false here and refreshPanelVisibility hides
     * the top spacer; subclasses can override this to show it.
     */
    open val isTopViewShown: Boolean
        get() = topSpaceView != null && !isFixed

    /**
     * Same instance as screenPanel, so callers share whatever controller that getter builds or
     * caches.
     */
    final override val panelController: ScreenAdaptionController
        get() = screenPanel

    /**
     * Reads the result the controller last stored; null until an adaptation has produced one.
     */
    final override val adaptionResult: ScreenAdaptionResult?
        get() = screenPanel.adaptionResult as ScreenAdaptionResult?

    var pagerAbility: IViewPagerComponentAbility? = null
    /**
     * Holds the controller created on the first access of screenPanel when mode is not negative;
     * that getter does not read it otherwise.
     */
    var cachedScreenPanel: ScreenAdaptionController? = null
    var topSpaceView: View? = null
    var bottomSpaceView: View? = null
    var viewPager: ViewGroup? = null
    var viewPagerContainer: ViewGroup? = null
    var tabContainer: View? = null
    var leftContainer: ViewGroup? = null
    var rightContainer: View? = null
    var rightPanelContainer: ViewGroup? = null
    /**
     * Cleared in onPause. adaptation reads it to skip repeat work for special items, and the older
     * branch of applyAdaptionResult reads it to choose synchronous layout.
     */
    var isAdapted = false
    /**
     * Read once at construction; a negative value selects the lazy factories below and the lazy
     * path in screenPanel, so the choice holds for the component's lifetime.
     */
    val mode: Int = FeatureFlags52.adaptionMode

    final override val nodeType: PanelNodeType = PanelNodeType.BUSINESS

    final override val name: String = "screen_component"

    /**
     * Passed to createConfig and read by isTopViewShown.
     */
    val isFixed: Boolean = true

    /**
     * With FeatureGate10 on, the ability comes from a publication-mode holder tied to this
     * component's lifecycle; otherwise a plain lazy panel factory supplies it.
     */
    val lazyFeedAbility = if (FeatureGate10.isEnabled()) {
        val holder = LazyValueHolder(LazyMode.PUBLICATION, ComponentInitializer(this), null)
        LifecycleBinder2.bind(this, holder)
        holder
    } else {
        LazyFactory.create(LazyPanelFactory(false, this))
    }

    val lazyPanelPrimary = if (mode < 0) {
        LazyFactory.create(LazyCachedPanelFactory(this))
    } else {
        null
    }
    /**
     * Non-null exactly when mode is negative, which is the same test screenPanel makes before
     * dereferencing it with !!.
     */
    val lazyScreenPanel = if (mode < 0) {
        LazyFactory.create(LazyScreenPanelFactory(this))
    } else {
        null
    }
    /**
     * Built on first use regardless of mode; its value is cast to ComponentEventBus wherever
     * events are dispatched.
     */
    val lazyEventHandler = LazyFactory.create(LazyEventHandlerFactory(this))
    val lazyHelper = if (mode < 0) {
        LazyFactory.create(LazyHelperFactory())
    } else {
        null
    }

    /**
     * 初始化screenpanel
     */
    val screenPanel: ScreenAdaptionController
        get() {
            // Example: with mode -1 this returns the lazy factory's controller; with mode 0 it
            // builds one from getComponentName() and createConfig() on the first call and returns
            // that cached instance afterwards.
            if (mode < 0) {
                return lazyScreenPanel!!.value as ScreenAdaptionController
            }
            return cachedScreenPanel ?: ScreenAdaptionController(
                getComponentName(),
                createConfig(),
                true
            ).also {
                cachedScreenPanel = it
            }
        }

    /**
     * Open so subclasses can name their own controller; read only when the controller is first
     * built.
     */
    open fun getComponentName(): String {
        return "screen_component"
    }

    /**
     * Only the second argument is set, to isFixed; the other two stay null.
     */
    open fun createConfig(): ScreenAdaptionConfig = ScreenAdaptionConfig(
        null,
        isFixed,
        null
    )

    /**
     * Null when the lazy value is null; every caller uses safe calls, so a missing feed ability
     * just skips cell recycling, offsets and item lookups.
     */
    val feedAbility: IFeedPanelPlatformAbility?
        get() = lazyFeedAbility.value as IFeedPanelPlatformAbility?

    /**
     * 获取高度并执行对应adaption逻辑
     * */
    open fun applyAdaptionResult(result: ScreenAdaptionResult) {
        // Chooses between the newer path, which sets spacer heights directly, and the older one,
        // which hands layout to BottomMarginConfig or a background task.
        val enableNewAdaption = PanelFlags.isNewAdaption
        if (enableNewAdaption) {
            // A spacer that is GONE counts as height 0 for layout, while the before values keep
            // the computed heights. Example: result.topSpaceHeight 80 with the top spacer GONE
            // gives after 0 and before 80, so BottomMarginConfig stores 80 but
            // FeatureConfig.hasTopSpace becomes false.
            val topHeightAfterAd = if (topSpaceView?.visibility == View.GONE) {
                0
            } else {
                result.topSpaceHeight
            }
            val bottomHeightAfterAd = if (bottomSpaceView?.visibility == View.GONE) {
                0
            } else {
                result.bottomSpaceHeight
            }
            val topHeightBeforeAd = result.topSpaceHeight
            val bottomHeightBeforeAd = result.bottomSpaceHeight
            val containerHeightBeforeAd = result.containerHeight
            val statusBarHeight = result.statusBarHeight

            // Shared config gets the computed heights whether or not a spacer is hidden; the
            // posted value notifies observers of the new bottom height.
            BottomMarginConfig.topSpaceHeight = topHeightBeforeAd
            BottomMarginConfig.bottomSpaceHeight = bottomHeightBeforeAd
            BottomMarginConfig.bottomSpaceHeightData.postValue(bottomHeightBeforeAd)

            FeatureConfig.instance.apply {
                this.hasTopSpace = topHeightAfterAd != 0
                this.hasBottomSpace = bottomHeightAfterAd != 0
                this.hasBottomSpaceFlag = bottomHeightAfterAd != 0
                this.containerHeight = containerHeightBeforeAd
                this.insetState.apply {
                    this.statusBar = statusBarHeight
                    this.bottomSpace = bottomHeightBeforeAd
                }
            }
            // Compares each target height with the spacer's current layout height, so a view is
            // re-laid out only when its height really changes; a null spacer compares unequal but
            // is skipped by the null checks below.
            val hasNotChangedTopAfterAd = topSpaceView?.layoutParams?.height == topHeightAfterAd
            val hasNotChangedBottomAfterAd = bottomSpaceView?.layoutParams?.height == bottomHeightAfterAd
            if (!hasNotChangedTopAfterAd && topSpaceView != null) {
                setViewHeight(topHeightAfterAd, topSpaceView!!)
            }
            if (!hasNotChangedBottomAfterAd && bottomSpaceView != null) {
                setViewHeight(bottomHeightAfterAd, bottomSpaceView!!)
            }
            // Returns early when neither spacer changed, unless FeatureFlag2 is on and
            // shouldUseAdaptation holds; in that case cells are still recycled and events
            // dispatched even with unchanged heights.
            if (hasNotChangedTopAfterAd && hasNotChangedBottomAfterAd &&
                (!(FeatureFlag2.instance.value as Boolean) || !shouldUseAdaptation())
            ) {
                return
            }
            // Every pager child tagged with FeedCellCallbacks under R.id.i_f is recycled so cells
            // pick up the new sizes, then the event bus dispatches its queued events.
            feedAbility?.viewPagerAbility?.pager?.run {
                for (i in 0 until childCount) {
                    val tag = getChildAt(i).getTag(R.id.i_f)
                    if (tag is FeedCellCallbacks) {
                        tag.recycle()
                    }
                }
            }
            (lazyEventHandler.value as ComponentEventBus).dispatchEvents()
        } else {
            // Synchronous layout is used only when FeatureSwitch18 is exactly 1 and this component
            // has not adapted since the last pause.
            val enableCurrentAweme =
                (FeatureSwitch18.instance.value as Number).toInt() == 1 && !isAdapted

            // These four flags come only from whether each computed height is zero; the spacer
            // views' visibility plays no part on this path.
            val hasTopSpaceAfterAd: Boolean =
                result.topSpaceHeight == 0
            val hasTopSpaceBeforeAd: Boolean =
                result.topSpaceHeight != 0
            val hasBottomSpaceAfterAd: Boolean =
                result.bottomSpaceHeight == 0
            val hasBottomSpaceBeforeAd: Boolean =
                result.bottomSpaceHeight != 0

            // AdaptionFlags.skipAdaptation, set in onViewCreated, suppresses both adaptation tasks
            // around the layout step.
            if (!AdaptionFlags.skipAdaptation) {
                runAdaptationTask(
                    null,
                    null,
                    result,
                    SpaceStateHandler(
                        hasTopSpaceAfterAd,
                        hasBottomSpaceAfterAd,
                        hasTopSpaceBeforeAd,
                        hasBottomSpaceBeforeAd
                    )
                )
            }

            val pager = feedAbility?.viewPagerAbility?.pager
            val topSpace = topSpaceView
            val bottomSpace = bottomSpaceView
            val activity = panelContext.hostActivity
            val eventHandler = lazyEventHandler.value as ComponentEventBus

            // The synchronous branch applies the layout now with BottomMarginConfig.BASE_MARGIN;
            // the other queues a PanelLayoutTask with the same inputs on the default executor, so
            // its effect lands later.
            if (enableCurrentAweme) {
                BottomMarginConfig.applyLayout(
                    pager,
                    topSpace,
                    bottomSpace,
                    hasTopSpaceAfterAd,
                    hasBottomSpaceAfterAd,
                    hasTopSpaceBeforeAd,
                    hasBottomSpaceBeforeAd,
                    activity,
                    BottomMarginConfig.BASE_MARGIN,
                    eventHandler,
                    true
                )
            } else {
                TaskExecutor.execute(
                    PanelLayoutTask(
                        pager,
                        topSpace,
                        bottomSpace,
                        hasTopSpaceAfterAd,
                        hasBottomSpaceAfterAd,
                        hasTopSpaceBeforeAd,
                        hasBottomSpaceBeforeAd,
                        activity,
                        eventHandler
                    ),
                    TaskExecutor.defaultExecutor,
                    null
                )
            }

            if (!AdaptionFlags.skipAdaptation) {
                runAdaptationTask(null, null, null, LayoutReadyCallback(this))
            }
        }
    }

    /**
     * Edits the view's existing layout params in place, so the view must already have them;
     * ViewUtils.applyLayoutParams then reapplies them to the view.
     */
    fun setViewHeight(height: Int, view: View) {
        view.layoutParams.apply {
            this.height = height
        }.also {
            ViewUtils.applyLayoutParams(view, it)
        }
    }

    /**
     * True only when the top spacer is visible and has a positive measured or layout height.
     */
    override fun hasTopSpace() = topSpaceHeight > 0

    override fun hideTopView() {
        topSpaceView?.let { ViewUtils.setVisibility(View.GONE, it) }
    }

    open fun showTopView() {
        topSpaceView?.let { ViewUtils.setVisibility(View.VISIBLE, it) }
    }

    /**
     * Hides the bottom spacer and zeroes both layout heights; no layout is requested here, so the
     * zero heights take effect on the views' next layout pass.
     */
    final override fun resetSpaceHeights() {
        bottomSpaceView?.let { ViewUtils.setVisibility(View.GONE, it) }
        bottomSpaceView?.layoutParams?.apply {
            height = 0
        }
        topSpaceView?.layoutParams?.apply {
            height = 0
        }
    }

    /**
     * Unlike resetSpaceHeights, this requests a layout so the new height shows at once; it does
     * nothing if the spacer is unbound.
     */
    final override fun updateBottomSpaceHeight(height: Int) {
        bottomSpaceView?.layoutParams?.height = height
        bottomSpaceView?.requestLayout()
    }

    final override fun updateTopSpaceHeight(height: Int) {
        topSpaceView?.layoutParams?.height = height
        topSpaceView?.requestLayout()
    }

    final override fun adaptation() {
        // Live product mode means the current item's liveCardType is 1 or 2.
        var isLiveProductMode = false
        panelContext.awemeRef?.let {
            isLiveProductMode = (it.liveCardType == 1 || it.liveCardType == 2)
        }
        // For matching event types or live product items, an item that isSpecialAweme and is
        // already adapted ends the call here without recomputing.
        if (EventTypeChecker.matchesEventType(panelContext.awemeRef?.eventType) || isLiveProductMode) {
            var currentAweme: Aweme? = null
            feedAbility?.apply {
                currentAweme = panelConfig?.getItem(currentIndex)
            }
            if (isSpecialAweme(currentAweme) && isAdapted) return
        }
        feedAbility?.viewPagerAbility?.currentItem?.let {
            feedAbility?.viewPagerAbility?.getPageInfo(true)?.aweme?.let {
                AwemeAdUtils.isAdAweme(it)
            }
        }

        // Spacer visibility is refreshed before params are built, so applyAdaptionResult later
        // sees the GONE states chosen there.
        refreshPanelVisibility()
        // Params carry the app navigation height derived from the base margin, the host activity
        // and the pager container's size, which is 0 by 0 before layout.
        val params = ScreenAdaptionParams(
            DimenUtils.getAppNavHeight(DpConverter.resolve(BottomMarginConfig.BASE_MARGIN)),
            FragmentFinder.findActivity(this),
            viewPagerContainer?.height ?: 0,
            viewPagerContainer?.width ?: 0,
            null,
            null
        )
        // The older path recomputes every time; the newer path recomputes only when the params
        // differ from the stored ones, so repeated calls at the same size reuse the stored result.
        if (!PanelFlags.isNewAdaption || screenPanel.adaptionParams != params) {
            screenPanel.apply {
                if (this.isWritable) {
                    this.adaptionParams = params
                }
                // The activity from params is preferred; the controller's fallback context is used
                // only when none was found.
                val context: Context? = params.activity ?: this.fallbackConfig.context
                if (params.screenHeight > 0 && params.screenWidth > 0) {
                    // The status bar height is computed once and cached in ScreenSizeCache for
                    // later calls; without a context it is 0.
                    val statusBarHeight = if (context != null) {
                        ScreenSizeCache.statusBarHeight
                            ?: ScreenUtils3.getStatusBarHeight(context).also {
                                ScreenSizeCache.statusBarHeight = it
                            }
                    } else {
                        0
                    }
                    val screenWidth = params.screenWidth
                    val screenHeight = params.screenHeight
                    val appNavHeight = params.appNavHeight
                    val forceOpenTop = params.forceOpenTop ?: this.fallbackConfig.forceOpenTop
                    val forceOpenBottom = params.forceOpenBottom ?: this.fallbackConfig.forceOpenBottom
                    // 去掉导航栏后的高宽比低于 16:9 时，底部不预留导航栏高度
                    val defaultBottom =
                        if ((screenHeight - appNavHeight).toDouble() / screenWidth < 1.7777777777777777) 0 else appNavHeight
                    // Example for defaultBottom: 2400 tall, 1080 wide and nav 100 give 2300/1080 ≈
                    // 2.13, so defaultBottom is 100; 1920 tall gives 1820/1080 ≈ 1.69, under 16:9,
                    // so 0. The top spacer gets the status bar height only when forceOpenTop is
                    // false.
                    val topSpace = when (forceOpenTop) {
                        true -> 0
                        false -> statusBarHeight
                        null -> 0
                    }
                    // forceOpenBottom true gives 0, false always reserves appNavHeight, and null
                    // uses defaultBottom's aspect-ratio rule.
                    val bottomSpace = when (forceOpenBottom) {
                        true -> 0
                        false -> appNavHeight
                        null -> defaultBottom
                    }
                    val res = ScreenAdaptionResult(
                        topSpace,
                        bottomSpace,
                        screenHeight,
                        screenWidth,
                        statusBarHeight,
                        appNavHeight,
                        null
                    )
                    // The result is stored on the controller and published, then run through
                    // runAdaptationWithResult unless skipAdaptation is set.
                    this.adaptionResult = res
                    this.publishResult(res)
                    if (!AdaptionFlags.skipAdaptation) {
                        this.runAdaptationWithResult(null, null, res, EmptyAdaptionCallback2())
                    }
                } else {
                    // With no measured container size, no result is computed here;
                    // runAdaptationOnce is called with the params instead.
                    this.runAdaptationOnce(null, params, null, EmptyAdaptionCallback())
                }
                // Mirrors this controller's result onto the shared controller created in
                // onViewCreated; nothing happens if that has not run.
                ScreenAdaptionController.shared?.adaptionResult = this.adaptionResult
            }
        }

        // After this block, the controller's result is read back; a null result runs the fallback
        // and skips applyAdaptionResult.
        val result = this.screenPanel.adaptionResult as ScreenAdaptionResult?
        if (result == null) {
            runAdaptationOnce(null, params, null, NullResultFallback())
            return
        }
        applyAdaptionResult(result)
    }

    /**
     * Clearing isAdapted lets the first adaptation after resume recompute for special items and
     * allows synchronous layout again.
     */
    final override fun onPause() {
        super.onPause()
        this.isAdapted = false
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * These hooks do nothing; apart from the open onAdaptionReset and onDestroy, they are final
     * and cannot be overridden.
     */
    final override fun onRestoreState(bundle: Bundle?) {}

    final override fun onRelease() {}

    final override fun onSaveState(bundle: Bundle?) {}

    open fun onAdaptionReset() {}

    final override fun onHide() {}

    final override fun onAttachFragment(activity: Activity?, fragment: Fragment?) {}

    final override fun onConfigChanged(newConfig: Configuration?) {}

    final override fun onShow() {}

    final override fun onPanelShow() {}

    final override fun onPanelHide() {}

    final override fun onPageSelected() {}

    final override fun onPanelAttached() {}

    final override fun onPanelDetached() {}

    /**
     * Views are bound by id from the inflated root; a missing id or a null root leaves the field
     * null, and every getter then returns its fallback.
     */
    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        topSpaceView = view?.findViewById<View>(R.id.zlc)
        bottomSpaceView = view?.findViewById<View>(R.id.cn_)
        viewPager = view?.findViewById<ViewGroup>(R.id.viewpager)
        viewPagerContainer = view?.findViewById<ViewGroup>(R.id.viewpager_container)
        tabContainer = view?.findViewById<View>(R.id.zhp)
        rightContainer = view?.findViewById<View>(R.id.cj6)
        leftContainer = view?.findViewById<ViewGroup>(R.id.zhq)
        rightPanelContainer = view?.findViewById<ViewGroup>(R.id.cj7)
        // These flags are global: non-tablets use the new layout, and skipAdaptation mirrors
        // FlagHolder.secondaryFlag for all later adaptation calls.
        AdaptionFlags.useNewLayout = !DeviceFlags.isTablet
        AdaptionFlags.skipAdaptation = FlagHolder.secondaryFlag
        // Only the first component to create its view builds the shared controller; later ones
        // reuse it.
        if (ScreenAdaptionController.shared == null) {
            ScreenAdaptionController.shared =
                ScreenAdaptionController("screen_singleton", ScreenAdaptionConfig(null, null, null), false)
        }
    }

    final override fun runAdaptationOnce(
        tag: TraceTag?,
        sender: EventTag?,
        argument: ActionEvent3?,
        block: (() -> Any?)?
    ) {
        // Forwards its arguments to TraceLog2.traceError with this component as owner; the hooks
        // below forward the same way to logError, logDebug, logInfo, traceResult and
        // traceContinue.
        TraceLog2.traceError(this, tag, sender, argument, block)
    }

    final override fun requestAdaptation(
        message: (() -> String?)?,
        sender: EventTag?,
        argument: ActionEvent3?
    ) {
        TraceLog2.logError(this, message, sender, argument)
    }

    final override fun requestAdaptationLater(
        message: (() -> String?)?,
        sender: EventTag?,
        argument: ActionEvent3?
    ) {
        TraceLog2.logDebug(this, message, sender, argument)
    }

    final override fun cancelAdaptation(
        message: (() -> String?)?,
        sender: EventTag?,
        argument: ActionEvent3?
    ) {
        TraceLog2.logInfo(this, message, sender, argument)
    }

    final override fun runAdaptationWithResult(
        tag: TraceTag?,
        sender: EventTag?,
        argument: ActionEvent3?,
        block: (() -> Any?)?
    ) {
        TraceLog2.traceResult(this, tag, sender, argument, block)
    }

    final override fun runAdaptationTask(
        tag: TraceTag?,
        sender: EventTag?,
        argument: ActionEvent3?,
        block: (() -> Any?)?
    ) {
        TraceLog2.traceContinue(this, tag, sender, argument, block)
    }

    final override fun get_assem_onPause_isOnPauseEmpty_combytedanceassemarchcoreAssem(): Boolean {
        return false
    }

    fun shouldUseAdaptation(): Boolean {
        // True only for a current ad item while FeedCacheState.isAdaptionEnabled holds and
        // selectedIndex is not 4; a missing feed ability or item gives false.
        val aweme = feedAbility?.currentAweme ?: return false
        return AwemeAdUtils.isAdAweme(aweme) && FeedCacheState.isAdaptionEnabled
                && feedAbility?.selectedIndex != 4
    }

    /**
     * 根据当前 aweme 更新左右容器的偏移量
     */
    final override fun updateOffset(index: Int) {
        // The item at the feed's current index may be null and is passed on as is, together with
        // the left and right panel containers.
        val currentAweme = feedAbility?.let { it.panelConfig?.getItem(it.currentIndex) }
        FeedCacheState.updateOffsetFor(currentAweme, index, leftContainer, rightPanelContainer)
    }

    open fun refreshPanelVisibility() {
        // Spacers are shown when selectedIndex is 4 or FeedCacheState accepts the current item;
        // otherwise both are hidden.
        if (feedAbility?.selectedIndex == 4 || FeedCacheState.isAwemeValid(feedAbility?.currentAweme)) {
            if (isTopViewShown) {
                showTopView()
                // The top spacer gets the R.color.b6 background only when it is shown.
                topSpaceView?.setBackgroundResource(R.color.b6)
            } else hideTopView()
            bottomSpaceView?.let { ViewUtils.setVisibility(View.VISIBLE, it) }
        } else {
            hideTopView()
            bottomSpaceView?.let { ViewUtils.setVisibility(View.GONE, it) }
        }
    }

    companion object {
        @JvmStatic
        fun getVisibleHeight(view: View?): Int {
            // Example: a visible view measured at 0 with a layout height of 120 returns 120, a
            // visible view measured at 90 returns 90 whatever its layout height, and any view that
            // is not visible returns 0.
            return if (view == null) {
                0
            } else {
                val height = view.height
                val layoutHeight = view.layoutParams?.height ?: 0
                if (view != null && view.visibility == View.VISIBLE && height > 0) {
                    height
                } else if (view != null && view.visibility == View.VISIBLE && layoutHeight > 0) {
                    layoutHeight
                } else {
                    0
                }
            }
        }

        @JvmStatic
        fun isSpecialAweme(aweme: Aweme?): Boolean {
            // A null item is never special; otherwise awemeType 101 or 4000, or an item the search
            // service reports as searchable, makes it special.
            aweme ?: return false
            val imageAwemeType = aweme.awemeType == 101
            val hasGroupId = aweme.awemeType == 4000
            val isSearchView = SearchServiceProxy.instance.isAwemeSearchable(aweme)
            return imageAwemeType || hasGroupId || isSearchView
        }
    }
}
