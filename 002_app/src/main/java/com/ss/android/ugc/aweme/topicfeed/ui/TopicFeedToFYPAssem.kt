/*
 * Runs the topic feed's return guide overlay: a title and a bottom button whose click logs a
 * "homepage_return_guide" event and hides the guide. shouldShowGuide sets canShow from the view
 * model's hasMore flag, and hideReturnGuide clears it while disabling load-more on the panel,
 * posting a FeedRefreshEvent, sliding the views down and fading the host out. The content assem
 * calls hideReturnGuide on each refresh through the ability locator, and this assem registers
 * there as ITopicToFYPAssemAbility once its parent is set.
 */
package com.ss.android.ugc.aweme.topicfeed.ui

import app.ui.Ability
import app.ui.AbilityHost
import app.ui.AbilityLocator
import app.ui.AssemConfig
import app.ui.AssemLazyConfig
import app.ui.AssemLazyValue
import app.ui.AssemViewModelFactory
import app.ui.BottomMarginConfig
import app.ui.ButtonView
import app.ui.DensityUtils
import app.ui.DimensionUtils
import app.ui.EaseInterpolator
import app.ui.EaseInterpolator2
import app.ui.EventLogger
import app.ui.FeedEventBus
import app.ui.FeedRefreshEvent
import app.ui.PageConfigHolder
import app.ui.StateProviderFactory
import app.ui.TopicFeedToFYPMarker
import app.ui.ViewUtils

import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.topicfeed.panel.TopicFeedFragmentPanel
import com.ss.android.ugc.aweme.topicfeed.vm.TopicFeedListViewModel

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import online.lihon.tiktok.R

class TopicFeedToFYPAssem : UISlotAssem(), ITopicToFYPAssemAbility, AbilityHost {

    private val viewModelLazy: AssemVMLazy = AssemViewModelFactory.create(this, AssemViewModelFactory.viewModelClass<TopicFeedToFYPAssem, TopicFeedListViewModel>(this, TopicFeedListViewModel::class), AssemConfig, AssemLazyConfig.defaultBuilder, { TopicFeedListViewModel::class.java.name }, TopicFeedToFYPMarker, null, true)
    private val contentVM get() = viewModelLazy.value as TopicFeedListViewModel

    private val serviceLazy: AssemLazyValue<PageConfigHolder> = AssemLazyValue(checkSupervisorPrepared(), StateProviderFactory(this, PageConfigHolder::class.java, null))

    /**
     * Touch-down coordinates, compared with touchSlop when the finger lifts.
     */
    private var startX = 0f

    private var startY = 0f

    /**
     * Fallback of 10 px until onViewCreated replaces it with the system's scaled touch slop.
     */
    private var touchSlop = 10

    /**
     * Gate for both hideReturnGuide and the button click; only shouldShowGuide sets it and only
     * hideReturnGuide clears it.
     */
    private var canShow = false

    private var fragmentPanel: TopicFeedFragmentPanel? = null

    private var bottomView: ButtonView? = null

    private var titleView: TuxTextView? = null

    override fun getLayoutRes() = R.layout.g3u

    override fun isReturnGuideShown(): Boolean = canShow

    /**
     * Used for its side effect: canShow becomes true unless hasMore is exactly true, so null or
     * false both give true. The return value is false in every case.
     */
    override fun shouldShowGuide() = withState(contentVM) {
        canShow = hasMore != true
        false
    }

    override fun hideReturnGuide() {
        // Both avatarView and canShow must hold; clearing canShow inside makes a second call do
        // nothing.
        if (avatarView && canShow) {
            fragmentPanel?.loadMoreAbility?.setLoadMoreEnabled(false)
            canShow = false
            FeedEventBus.post(FeedRefreshEvent(1, fragmentPanel?.getCurrentItem(), fragmentPanel, true))
            // translationYBy adds to the current offset; 10 dp at density 2 moves the title 20 px
            // further down over 200 ms.
            titleView?.animate()?.setInterpolator(EaseInterpolator())?.translationYBy(DimensionUtils.roundToPx(DensityUtils.dp(10)).toFloat())?.setDuration(200)?.start()
            bottomView?.animate()?.setInterpolator(EaseInterpolator())?.translationYBy(DimensionUtils.roundToPx(DensityUtils.dp(10)).toFloat())?.setDuration(200)?.start()
            // The fade's end action makes the host INVISIBLE, while the post below sets it GONE
            // after the same 200 ms, whichever runs first.
            getContentHost().animate()?.setInterpolator(EaseInterpolator2())?.alpha(0f)?.setDuration(200)?.withEndAction { getContentHost().isInvisible = true }?.start()
            HandlerHook.viewPostDelay(getContentHost(), Runnable { getContentHost().isVisible = false }, 200L)
        }
    }

    override fun onParentSet() {
        super.onParentSet()
        AbilityLocator.register(this)
    }

    /**
     * Logs three tagged values; enter_from is null when no panel has been cached yet.
     */
    fun reportReturnGuide(actionType: String) = EventLogger.logEvent("homepage_return_guide", Pair(fragmentPanel?.pageParam?.getEventType(), "enter_from"), Pair(actionType, "action_type"), Pair("bottom_bar", "enter_method"))

    override fun onViewCreated(view: View) {
        getContentHost() as? FrameLayout ?: return
        // Without a context the slop stays at 10 px.
        touchSlop = getContext_2()?.let { ViewConfiguration.get(it).scaledTouchSlop } ?: 10
        fragmentPanel = serviceLazy.value.panel
        // Returns false for every event except an ACTION_UP that is not a click, which it consumes
        // so no click fires.
        getContentHost().setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    startX = event.x
                    startY = event.y
                }
                MotionEvent.ACTION_UP -> {
                    // With touchSlop 16, down at (100,100) and up at (110,95), both moves are
                    // within 16 and the coordinates are non-negative, so it counts as a click; up
                    // at (130,100) moves 30 px and is consumed. A negative up coordinate is never
                    // a click.
                    val isClick = event.x >= 0 && kotlin.math.abs(event.x - startX) <= touchSlop && event.y >= 0 && kotlin.math.abs(event.y - startY) <= touchSlop
                    if (!isClick) return@setOnTouchListener true
                    v.performClick()
                }
            }
            false
        }
        val button: ButtonView = view.findViewById(R.id.ctt)
        ViewUtils.setOnClickListener(button, View.OnClickListener {
            if (avatarView && canShow) {
                reportReturnGuide("click")
                hideReturnGuide()
            }
        })
        (button.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = BottomMarginConfig.getBottomMargin() + DimensionUtils.roundToPx(DensityUtils.dp(38))
        ViewUtils.setLayoutParams(button, button.layoutParams)
        bottomView = button
        titleView = view.findViewById(R.id.g0_)
        titleView?.text = contentVM.topicTitle
        // Shape 0 and gradient type 0 are a linear rectangle; with the default top-to-bottom
        // orientation the colour runs from transparent at the top to opaque black at the bottom.
        view.findViewById<View>(R.id.e4u)?.background = GradientDrawable().apply {
            shape = 0
            gradientType = 0
            colors = intArrayOf(0, Color.BLACK)
        }
    }

    override fun get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem(): Boolean = false

    // The ability key is matched by its hash
    override fun provideAbility(key: String): Ability? {
        // Different strings can share a hash code, so a colliding key also receives this assem.
        if (key.hashCode() != 592606728) {
            return null
        }
        return this
    }
}
