/*
 * Lays out and wires up a stacked user card, keeping its data and event state in a
 * PerformanceUserCardViewModel and passing most API queries straight to it. When the view is
 * created, onViewCreated places a guide by screen class, sets up accessibility for the header and
 * close views, and makes a close click record a CLICK_CLOSE event in the view model, where
 * hasClickClose later finds it. It also tints and rounds the two action buttons and starts a
 * looping animation. Views are looked up by id in containerView on each call, so the getters and
 * setup methods only work once the view exists.
 */
package com.ss.android.ugc.aweme.relation.feed.performanceui

import android.view.View
import android.widget.Button
import androidx.lifecycle.Lifecycle
import anim.AnimKeyPath
import com.bytedance.assem.arch.reused.ReusedUIContentAssem
import com.ss.android.ugc.aweme.feed.model.Aweme
import app.ui.AccessibilityHelper2
import app.ui.ActionButton2
import app.ui.AssemUtils
import app.ui.AssemVMFactory
import common.AttrResolver
import app.ui.CardActionHelper
import app.ui.CardEventType
import common.ColorValueCallback
import app.ui.DimenUtils
import app.ui.DpConverter
import common.EventTypeBinder
import common.GuideLayoutParams
import common.GuideView
import common.LayoutParamsUtils
import app.ui.LottieProperties
import common.LottieView
import common.PerformanceUserCardArgs
import common.PerformanceUserCardRootApi
import app.ui.ThemeUtils
import common.TouchEffectType
import common.TouchEffects
import common.UserStackListStore
import common.ViewCalls
import common.ViewModelDefaults
import common.ViewModelFactoryConfig
import app.ui.ViewOutlineUtils
import compat.ViewAccessibility
import online.lihon.tiktok.R

class PerformanceUserCardRootAssem : ReusedUIContentAssem<PerformanceUserCardRootAssem>(), PerformanceUserCardRootApi {

    /**
     * Resolved on first access through AssemVMFactory, with the view model class name supplied by
     * a lambda.
     */
    private val vm: PerformanceUserCardViewModel by run {
        val viewModelClass = PerformanceUserCardViewModel::class
        AssemVMFactory.lazyViewModel(
            this,
            AssemVMFactory.ownerOf(this, viewModelClass),
            ViewModelFactoryConfig.DEFAULT,
            ViewModelDefaults.DEFAULT,
            { viewModelClass.java.name },
            PerformanceUserCardArgs.DEFAULT,
            null,
            true
        )
    }
    /**
     * Computed once: if context is null on first read the cached result stays false, even if a
     * context appears later.
     */
    private val smallScreenLazy = lazy {
        val ctx = context
        ctx != null && CardActionHelper.isSmallScreen(ctx)
    }
    private val padLayoutLazy = lazy {
        val ctx = context
        ctx != null && CardActionHelper.isPadLayout(ctx)
    }

    override fun hasOtherActions(): Boolean = vm.hasOtherActions()

    override fun refreshIfPending(eventType: String?) {
        vm.refreshIfPending(eventType)
    }

    /**
     * The view model itself is the store, so callers share its lists and counters rather than
     * copies.
     */
    override fun getUserStackStore(): UserStackListStore = vm

    override fun onVisibilityChanged(visible: Boolean) {
        getUserStackStore()
    }

    override fun setupAnimationColor() {
        // The animation view is made visible (0 is View.VISIBLE) even when there is no context and
        // the tint step is skipped.
        ViewCalls.setVisibility(0, getAnimationView())
        val ctx = context
        if (ctx != null) {
            val animationView = getAnimationView()
            val color = AttrResolver.getColor(R.attr.a03, ctx)
            // Tint the fill of both animation layers with the theme color
            for (layer in listOf("1", "2")) {
                // The "**" wildcard lets the key path match a "Fill 1" at any depth below each
                // layer.
                animationView.addValueCallback(AnimKeyPath(layer, "**", "Fill 1"), LottieProperties.COLOR, ColorValueCallback(color))
            }
            // Forces a redraw so the new color callbacks show at once.
            animationView.invalidate()
        }
    }

    override fun getConsumedCount(): Int = vm.consumedCount

    override fun getListCount(): Int = vm.listCount

    override fun onViewCreated(view: View) {
        // Nothing is touched once the lifecycle is destroyed.
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            return
        }
        AssemUtils.runOnAssem(this, null) { view.requestLayout() }

        // Pad layout wins over small screen: a pad that is also small gets 0.15, a small phone
        // 0.18, anything else 0.23.
        val layoutParams = containerView.findViewById<View>(R.id.c5k).layoutParams as GuideLayoutParams
        if (isPadLayout()) {
            layoutParams.guidePercent = 0.15f
        } else if (smallScreenLazy.value) {
            layoutParams.guidePercent = 0.18f
        } else {
            layoutParams.guidePercent = 0.23f
        }
        // The changed params are set back on the guide so the new percent takes effect.
        ViewCalls.setLayoutParams(containerView.findViewById<GuideView>(R.id.c5k), layoutParams)

        val headerView = containerView.findViewById<View>(R.id.tyf)
        ViewAccessibility.setAccessibilityHeading(headerView, true)
        ViewAccessibility.setScreenReaderFocusable(headerView, true)

        // Screen readers announce the close view as a Button.
        AccessibilityHelper2.setAccessibilityDelegate(containerView.findViewById(R.id.l_h)) { info ->
            info.className = Button::class.java.name
        }
        val closeView = containerView.findViewById<View>(R.id.l_h)
        // A click only adds an event to the view model state; no closing happens here.
        ViewCalls.setOnClickListener(View.OnClickListener { vm.addEvent(CardEventType.CLICK_CLOSE) }, closeView)
        TouchEffects.apply(containerView.findViewById(R.id.l_h), TouchEffectType.ALPHA, 0.0f)

        val ctx = context
        if (ctx != null) {
            // Resolved against a themed context; if it yields null, the button backgrounds keep
            // their existing color.
            val color = AttrResolver.getColor(R.attr.c3, ThemeUtils.themedContext(ctx, false))
            if (color != null) {
                getLeftView().setBackgroundColor(color)
                getRightView().setBackgroundColor(color)
            }
        }
        // Out of 255, 102 is about 40% opacity for the left button and 204 about 80% for the right
        // one.
        getLeftView().background.alpha = 102
        getRightView().background.alpha = 204
        // Both buttons get a 10dp corner radius.
        ViewOutlineUtils.setRoundCorner(getLeftView(), DpConverter.dp(10), null, null, null, null)
        ViewOutlineUtils.setRoundCorner(getRightView(), DpConverter.dp(10), null, null, null, null)
        if (isPadLayout()) {
            // On pad layout only the height is fixed at 32dp, and the width keeps its current
            // measured value.
            LayoutParamsUtils.setSize(getLeftView(), getLeftView().width, DimenUtils.toInt(DpConverter.dp(32)))
            LayoutParamsUtils.setSize(getRightView(), getRightView().width, DimenUtils.toInt(DpConverter.dp(32)))
        }
        // Loop the card animation
        getAnimationView().repeatCount = -1
        getAnimationView().playAnimation()
    }

    override fun hasLongPressDislike(): Boolean = vm.hasLongPressDislike()

    override fun isActionsEmpty(): Boolean = vm.isActionsEmpty()

    override fun setAweme(aweme: Aweme?) {
        // Stored so that reportCardEvent can set the card user as this item's author.
        vm.aweme = aweme
    }

    override fun setEventType(eventType: String?) {
        EventTypeBinder.bind(this, eventType)
    }

    fun getLeftView(): ActionButton2 = containerView.findViewById(R.id.c5f)

    fun getRightView(): ActionButton2 = containerView.findViewById(R.id.c5h)

    override fun getRetryCount(): Int = vm.retryCount

    fun getAnimationView(): LottieView = containerView.findViewById(R.id.ogq)

    override fun getCursor(): Int = vm.cursor

    override fun hasClickClose(): Boolean = vm.hasClickClose()

    fun isPadLayout(): Boolean = padLayoutLazy.value
}
