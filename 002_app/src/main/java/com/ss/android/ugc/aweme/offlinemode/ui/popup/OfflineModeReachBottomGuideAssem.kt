/*
 * Shows an offline-mode guide overlay inside a feed video cell, either as a reach-bottom guide or
 * as an auto-adjust overlay, chosen from the cell's item params. onViewCreated hides the content,
 * fills in titles, icon and button, connects touch and click handlers to dismissGuide, and adds a
 * load-more listener once. unregisterCallbacks removes the load-more and view-pager listeners,
 * each behind its own flag. dismissGuide acts only while guideShown is true, and it posts a
 * GuideDismissRunnable onto the overlay view. The abilities and the main-thread handler come from
 * lazy delegates when flagValue is negative and from cached fields otherwise.
 */
package com.ss.android.ugc.aweme.offlinemode.ui.popup

import app.ui.AbilityConfig
import shared.AbilityLocator
import app.ui.AbilityProvider
import shared.AbilityResolver
import shared.ActionButton
import app.ui.AdapterSpec
import shared.AssemAbility
import app.ui.AssemKeyResolver
import shared.AttrResolver
import app.ui.ComponentEvent
import shared.ComponentEvents
import app.ui.DimenUtils
import app.ui.DpConverter
import shared.GradientShaderFactory
import shared.GuideDismissRunnable
import shared.GuideLoadMoreCallback
import shared.GuideUtils
import shared.LayoutSpec
import shared.LazyInitSwitch
import shared.ModuleLogger
import app.ui.OverlayGuideType
import shared.PriorityConfig
import app.ui.TextLayoutView
import shared.VideoCellControl
import shared.ViewPagerCallback
import shared.ViewUtils
import app.ui.ViewVisibility

import android.annotation.SuppressLint
import android.graphics.Rect
import android.graphics.drawable.PaintDrawable
import android.graphics.drawable.shapes.RectShape
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tiktok.homepage.mainpagefragment.assem.MainPageSeekAbility
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.feed.assem.ability.IVideoCellAbility
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.offlinemode.IOfflineModeGuideAbility
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent
import com.ss.android.ugc.feed.platform.componentmanager.protocol.ComponentPriorityProtocol
import com.ss.android.ugc.feed.platform.panel.loadmorepanel.ILoadMoreAbility
import com.ss.android.ugc.feed.platform.panel.viewpager.IViewPagerComponentAbility

import online.lihon.tiktok.R

class OfflineModeReachBottomGuideAssem : BaseCellSlotComponent(), ComponentPriorityProtocol,
    IOfflineModeGuideAbility, AbilityProvider {
    /**
     * Cached view-pager ability, used only when flagValue is not negative. A null lookup is not
     * stored.
     */
    @JvmField
    var viewPagerAbility: IViewPagerComponentAbility? = null

    /**
     * Main-looper handler, created on first use in onBeforeDestroy when flagValue is not negative.
     */
    @JvmField
    var handler: Handler? = null

    @JvmField
    var loadMoreAbility: ILoadMoreAbility? = null

    /**
     * Set in onViewCreated. dismissGuide posts onto this view and does nothing while it is null.
     */
    @JvmField
    var overlayView: View? = null

    /**
     * Gates dismissGuide and onHostPause. While it is false, neither dismisses anything.
     */
    @JvmField
    var guideShown: Boolean = false

    /**
     * Makes sure the load-more listener is added once and removed once per add.
     */
    @JvmField
    var loadMoreRegistered = false

    @JvmField
    var viewPagerRegistered = false

    @JvmField
    var autoAdjustFlag = false

    /**
     * Holds whether the video cell and seek abilities are currently blocked by the overlay.
     */
    @JvmField
    var overlayAdjusted = false

    // A negative value switches from cached fields to lazy delegates
    @JvmField
    val flagValue = LazyInitSwitch.MODE

    /**
     * Built only when flagValue is negative, and getLoadMoreAbility uses !! under that same
     * condition. A null result stays cached.
     */
    @JvmField
    val loadMoreLazy: Lazy<ILoadMoreAbility?>? =
        if (flagValue < 0) lazy {
            AbilityResolver.feedFragmentAbility(AbilityLocator.abilityManager(this))?.loadMoreAbility()
        } else null

    @JvmField
    val viewPagerLazy: Lazy<IViewPagerComponentAbility?>? =
        if (flagValue < 0) lazy {
            AbilityResolver.feedFragmentAbility(AbilityLocator.abilityManager(this))?.viewPagerAbility()
        } else null

    @JvmField
    val overlayRect = Rect()

    /**
     * Defaults to the reach-bottom guide and is reassigned from the item params in onViewCreated.
     */
    @JvmField
    var guideType: OverlayGuideType = OverlayGuideType.REACH_BOTTOM_GUIDE

    @JvmField
    val handlerLazy: Lazy<Handler>? = if (flagValue < 0) lazy { Handler(Looper.getMainLooper()) } else null

    @JvmField
    val loadMoreCallback = GuideLoadMoreCallback(this)

    @JvmField
    val viewPagerCallback = ViewPagerCallback(this, 3)

    @JvmField
    val logger = ModuleLogger("offlineV2")

    /**
     * Posts the dismissal to the main-looper handler instead of running it inline. The handler is
     * created on first need when flagValue is not negative.
     */
    override fun onBeforeDestroy() {
        val value: Handler
        if (flagValue < 0) {
            value = handlerLazy!!.value
        } else {
            var cached = handler
            if (cached == null) {
                cached = Handler(Looper.getMainLooper())
                handler = cached
            }
            value = cached
        }
        ViewUtils.postSafely(value, Runnable { dismissGuide() })
    }

    override fun assemKey(): String = AssemKeyResolver.keyOf(this)

    override fun isGuideShown(): Boolean = guideShown

    /**
     * Compares the aid of this cell's item with the pager's current item. If both aids are null,
     * the result is true. The cell's params must be VideoItemParams, or the cast throws.
     */
    fun isSameAweme(): Boolean {
        val currentAweme = getViewPagerAbility()?.currentAweme()
        val contentAweme = (contentHolder?.params as VideoItemParams).aweme
        return (contentAweme?.aid).equals(currentAweme?.aid, false)
    }

    fun unregisterCallbacks() {
        // Each flag is cleared before its listener is removed, so a second call removes nothing.
        if (loadMoreRegistered) {
            loadMoreRegistered = false
            getLoadMoreAbility()?.removeLoadMoreListener(loadMoreCallback)
        }
        if (viewPagerRegistered) {
            viewPagerRegistered = false
            getViewPagerAbility()?.removePageListener(viewPagerCallback)
        }
    }

    override fun onParentSet() {
        super.onParentSet()
        // Registers this as an ability provider so that provideAbility can be asked for it.
        AbilityLocator.registerProvider(this)
    }

    override fun ensureContentView(): View {
        // Throws IllegalStateException when no content view exists yet.
        check(hasContentView()) { "Offline reach-bottom guide contentView not ready" }
        return contentView
    }

    override fun onHostPause() {
        if (!guideShown) return
        logger.log("[dismiss][onHostPause]", null)
        // A host pause dismisses with directly set to false, unlike the other dismiss paths.
        dismissGuide(directly = false)
    }

    /**
     * Called with true, it acts only when overlayAdjusted is set: it clears the flag and unblocks
     * both abilities. Called with false, it acts only when the flag is clear: it sets the flag and
     * blocks both. A repeated call with the same argument does nothing.
     */
    fun setOverlayAdjusted(adjusted: Boolean) {
        if (adjusted) {
            if (!this.overlayAdjusted) return
            this.overlayAdjusted = false
            (AbilityLocator.find(
                AbilityLocator.abilityManager(this),
                IVideoCellAbility::class.java,
                null
            ) as? VideoCellControl)?.setBlockedByOverlay(false)

            AbilityLocator.find(AbilityLocator.abilityManager(this), MainPageSeekAbility::class.java, null)
                ?.setBlockedByOverlay(false)
        } else {
            if (this.overlayAdjusted) return
            this.overlayAdjusted = true
            (AbilityLocator.find(
                AbilityLocator.abilityManager(this),
                IVideoCellAbility::class.java,
                null
            ) as? VideoCellControl)?.setBlockedByOverlay(true)
            AbilityLocator.find(AbilityLocator.abilityManager(this), MainPageSeekAbility::class.java, null)
                ?.setBlockedByOverlay(true)
        }
    }

    override fun eventInit(eventRegistry: ComponentEvent) {
        // A page-pause event dismisses the guide with the default arguments.
        ComponentEvents.observe(this, "event_on_page_pause") {
            this@OfflineModeReachBottomGuideAssem.dismissGuide()
        }
    }

    override fun onBind(data: Any?) {}

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // The content starts hidden, and the early returns below leave it hidden.
        ViewUtils.setVisibility(8, contentView)

        val videoParams = this.contentHolder?.params as VideoItemParams?
        guideType =
            if (GuideUtils.isAutoAdjustEnabled(videoParams)) OverlayGuideType.AUTO_ADJUST_OVERLAY
            else OverlayGuideType.REACH_BOTTOM_GUIDE

        // Returns before any views are set up or the listener is added when the chosen guide type
        // is not enabled.
        if (guideType == OverlayGuideType.REACH_BOTTOM_GUIDE && !GuideUtils.isReachBottomGuideEnabled(videoParams) ||
            guideType == OverlayGuideType.AUTO_ADJUST_OVERLAY
            && !GuideUtils.isAutoAdjustEnabled(this.contentHolder?.params as VideoItemParams?)
        ) return

        overlayView = view.findViewById<View?>(R.id.q_t)?.also { v ->
            ViewUtils.setVisibility(8, v)
            // The overlay background is a rectangle filled through GradientShaderFactory.
            v.background = PaintDrawable().apply {
                shape = RectShape()
                shaderFactory = GradientShaderFactory()
            }
        }

        val innerVideoOverlay = view.findViewById<TuxIconView>(R.id.q_n)
        innerVideoOverlay?.also { icon ->
            val iconTint =
                AttrResolver.resolveColor(R.attr.a00, icon.context)
            // The tint is applied only when the theme attribute resolves to a color.
            if (iconTint != null) {
                icon.setTintColor(iconTint)
            }
        }

        // Returns early when the view has no context. The button setup and the load-more listener
        // below are then skipped.
        val guideTitle =
            view.context?.let {
                if (guideType == OverlayGuideType.AUTO_ADJUST_OVERLAY) it.getString(R.string.qvq)
                else it.getString(R.string.rwk)
            } ?: return
        view.findViewById<TextLayoutView>(R.id.q_u)?.let {
            GuideUtils.applyText(it, guideTitle, 102)
        }
        val guideSubTitle =
            view.context?.let {
                if (guideType == OverlayGuideType.AUTO_ADJUST_OVERLAY) it.getString(R.string.qvp)
                else it.getString(R.string.rwj)
            } ?: return
        view.findViewById<TextLayoutView>(R.id.q_r)?.let {
            GuideUtils.applyText(it, guideSubTitle, 51)
        }

        val icon1 = view.findViewById<View?>(R.id.q_o)
        val icon2 = view.findViewById<View?>(R.id.q_p)
        val button = view.findViewById<ActionButton?>(R.id.q_q)?.also {
            // The button itself takes no clicks or focus. Presses reach the root touch listener.
            it.isClickable = false
            it.isFocusable = false
            it.setButtonVariant(-1)
            it.enableAutoSize(true)
            it.setMinTextSize(12f)
            val buttonContext = it.context
            it.setMinWidth(DimenUtils.roundToInt(DpConverter.dpToPx(50)))

            val screenWidth = ViewVisibility.screenWidth(buttonContext)
            val margin = DimenUtils.roundToInt(DpConverter.dpToPx(64))
            // The maximum width is the screen width minus 64dp, but never less than 100dp. For
            // example, a 360dp screen gives 296dp, and a 150dp screen gives 86dp, so 100dp is
            // used.
            val adjustedWidth = screenWidth - margin

            val min2 = DimenUtils.roundToInt(DpConverter.dpToPx(100))
            if (adjustedWidth < min2) {
                it.setMaxWidth(min2)
            } else {
                it.setMaxWidth(adjustedWidth)
            }

            it.applyStyle { }
        }

        icon1?.setBackgroundResource(R.drawable.as_)
        icon2?.let { ViewUtils.setVisibility(8, it) }
        button?.setText(if (guideType == OverlayGuideType.AUTO_ADJUST_OVERLAY) R.string.qvo else R.string.rwi)

        icon1?.let {
            // The icon dismisses with next set to true, unlike the touch dismissal below.
            ViewUtils.setOnClickListener(View.OnClickListener { dismissGuide(next = true) }, it)
        }
        // Any ACTION_DOWN on the root dismisses the guide. Returning false leaves the event
        // unconsumed, so it keeps being handled after the dismissal.
        view.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                dismissGuide()
            }
            false
        }

        // Adds the listener at most once until unregisterCallbacks clears the flag.
        if (!loadMoreRegistered) {
            loadMoreRegistered = true
            getLoadMoreAbility()?.addLoadMoreListener(loadMoreCallback)
        }
    }

    fun dismissGuide(next: Boolean = false, directly: Boolean = true) {
        if (guideShown) {
            val view = overlayView
            if (view != null) {
                // The runnable gets both arguments and the view, and runs later on the view's
                // message queue.
                HandlerHook.viewPost(view, GuideDismissRunnable(this, next, directly, view))
            }
        }
    }

    override fun getAbilityConfig(): AbilityConfig? = null

    override fun isBlocking(): Boolean = false

    override fun setTransparent(value: Boolean) {}

    override fun getAdapterSpec(): AdapterSpec? = null

    /**
     * Same lazy-or-cached lookup as getLoadMoreAbility, but for the view-pager ability.
     */
    fun getViewPagerAbility(): IViewPagerComponentAbility? {
        if (flagValue < 0) {
            return viewPagerLazy!!.value
        }
        var ability = viewPagerAbility
        if (ability == null) {
            ability = AbilityResolver.feedFragmentAbility(AbilityLocator.abilityManager(this))?.viewPagerAbility()
            viewPagerAbility = ability
        }
        return ability
    }

    override fun getLayoutId(): Int = R.layout.dzq

    fun getLoadMoreAbility(): ILoadMoreAbility? {
        if (flagValue < 0) {
            return loadMoreLazy!!.value
        }
        var ability = loadMoreAbility
        if (ability == null) {
            ability = AbilityResolver.feedFragmentAbility(AbilityLocator.abilityManager(this))?.loadMoreAbility()
            loadMoreAbility = ability
        }
        return ability
    }

    override fun getOverlayTag(): String =
        "full_container_offline_guide_overlay"

    override fun getPriorityConfig(): PriorityConfig? = null

    override fun getLayoutSpec(): LayoutSpec? = null

    override fun isInterceptEnabled(): Boolean = false

    override fun provideAbility(tag: String): AssemAbility? =
        if (tag.hashCode() != -2026373769) null else this

    override fun isTransparent(): Boolean = false
}
