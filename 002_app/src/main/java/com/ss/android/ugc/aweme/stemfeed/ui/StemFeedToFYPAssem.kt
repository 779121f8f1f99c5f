/*
 * Shows a return guide overlay at the end of the stem feed and dismisses it on a swipe, on touch
 * release or on its button. hideGuide is the single exit: it turns off load more, posts a
 * FeedRefreshEvent, slides the text and button down, fades the container out, and schedules
 * AfterHideGuideTask for when the 200 ms animations end. Touch handling and hideGuide act only
 * while the canShowGuide field, exposed as isPendingReturn, is true. The content assem calls
 * hideGuide through AbilityLocator before each refresh, and the guide's button calls back into it
 * to refresh.
 */
package com.ss.android.ugc.aweme.stemfeed.ui

import android.graphics.drawable.GradientDrawable
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ui.Ability
import app.ui.AbilityLocator
import app.ui.AbilityProvider
import app.ui.ActionButton2
import app.ui.AfterHideGuideTask
import app.ui.BottomMarginConfig
import app.ui.DependencyResolver
import app.ui.DimenUtils
import app.ui.DimensionUtils
import app.ui.EaseInterpolator
import app.ui.EaseInterpolator3
import app.ui.EventBus4
import app.ui.EventLogger2
import app.ui.FeedRefreshEvent
import app.ui.FragmentDelegate
import app.ui.StemFeedPanelHolder
import app.ui.ViewUtils
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.stemfeed.panel.StemFeedFragmentPanel
import com.ss.android.ugc.aweme.stemfeed.vm.StemFeedListViewModel
import online.lihon.tiktok.R

class StemFeedToFYPAssem : UISlotAssem(), IStemToFYPAssemAbility, AbilityProvider {

    private val contentVM by assemViewModel<StemFeedListViewModel>()
    /**
     * Vertical drag distance that counts as a swipe; onViewCreated replaces it with the system's
     * scaled touch slop when a context exists.
     */
    private var slop = 10
    private val panelProvider = FragmentDelegate<StemFeedPanelHolder>(checkSupervisorPrepared(),
            DependencyResolver(this, StemFeedPanelHolder::class.java, null))
    private var fragmentPanel: StemFeedFragmentPanel? = null
    private var canShowGuide: Boolean = false
    private var touchDownY: Float = 0f
    private var textView: TuxTextView? = null
    private var bottomButton: ActionButton2? = null

    /**
     * Minimum movement before the overlay follows the finger; at its initial 0, any nonzero
     * movement passes.
     */
    private var touchSlop: Float = 0f
    override val layoutId: Int
        get() = R.layout.fh1

    override val isPendingReturn: Boolean
        get() {
            return canShowGuide
        }

    override fun canShowGuide(): Boolean {
        // indexOfFirst gives -1 when no item is a stem aweme, so the range check holds only when
        // the first stem item is at index 1 or later. The result is true when there is no stem
        // item or the first item is one, and there are no more pages: five items with the first
        // stem at index 2 give false; an empty list with hasMore false gives true.
        return withState(contentVM) {
            (1..it.items.size).contains(it.items.indexOfFirst { item -> item.aweme.isStemAweme }).not() && it.hasMore.not()
        }
    }

    override fun hideGuide() {
        // Does nothing when the assem is inactive or the guide is not pending, so a second call is
        // a no-op.
        if (isActive && canShowGuide) {
            fragmentPanel?.loadMoreAbility?.setLoadMoreState(false)
            // Cleared before the animations start, so move events during them do not start the
            // hide again.
            canShowGuide = false
            EventBus4.post(FeedRefreshEvent(1, fragmentPanel?.listOwner(), fragmentPanel, true))
            textView?.animate()?.setInterpolator(EaseInterpolator3())
                ?.translationYBy(DimenUtils.toPx(DimensionUtils.dp(10)).toFloat())
                ?.setDuration(200)?.start()
            bottomButton?.animate()?.setInterpolator(EaseInterpolator3())
                ?.translationYBy(DimenUtils.toPx(DimensionUtils.dp(10)).toFloat())
                ?.setDuration(200)?.start()
            // The button becomes GONE only when the fade ends, so it stays visible while fading.
            containerView().animate()?.setInterpolator(EaseInterpolator())?.alpha(0f)
                ?.setDuration(200)?.withEndAction { bottomButton?.visibility = View.GONE }?.start()
            // The delay matches the 200 ms animations, so AfterHideGuideTask runs once they
            // finish.
            HandlerHook.viewPostDelay(containerView(), AfterHideGuideTask, 200L)
        }
    }

    override fun onParentSet() {
        super.onParentSet()
        AbilityLocator.register(this)
    }

    // Only the ability key with this hash is served by this assem
    override fun provideAbility(token: String): Ability? {
        if (token.hashCode() != -1715472472) {
            return null
        }
        return this
    }

    /**
     * Logs the homepage_return_guide event with the given action type; the button click passes
     * "click".
     */
    fun reportAction(action_type: String) {
        EventLogger2.log(
                "homepage_return_guide",
                "homepage_topic_stem" to "enter_from",
                action_type to "action_type"
            )
    }

    override fun onViewCreated(view: View) {
        if(containerView() !is FrameLayout){
            return
        }
        slop = context?.let {
            ViewConfiguration.get(it).scaledTouchSlop
        } ?: 10
        fragmentPanel = panelProvider.value.panel
        containerView().setOnTouchListener { v, event ->
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    if (isPendingReturn) {
                        // The down position is the origin for every later delta in this gesture.
                        touchDownY = event.y
                    }
                }
                MotionEvent.ACTION_MOVE -> {
                    if (isPendingReturn) {
                        // Worked numbers with slop 16: a delta of -20 or +16 hides the guide; a
                        // delta of -5 or +5 falls to the next branch and shifts the overlay by
                        // that amount.
                        if ((event.y - touchDownY <= -slop && Math.abs(event.y - touchDownY) > touchSlop) || (event.y - touchDownY >= slop)) {
                            hideGuide()
                        } else if ((event.y - touchDownY < 0 || event.y - touchDownY > -slop) && Math.abs(event.y - touchDownY) > touchSlop) {
                            containerView().translationY = (event.y - touchDownY)
                        }
                    }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    if (isPendingReturn) {
                        hideGuide()
                    }
                }
            }
            // The listener only observes the gesture; the view's own onTouchEvent decides whether
            // the event is consumed.
            v?.onTouchEvent(event) ?: false
        }
        val button = view.findViewById<ActionButton2>(R.id.ctt)
        ViewUtils.setOnClickListener(button) {
            // The overlay is hidden and detached from its parent before the content assem is asked
            // to refresh.
            containerView().visibility = View.GONE
            hideGuide()
            bottomButton?.visibility = View.GONE
            (containerView().parent as? ViewGroup)?.removeView(containerView())
            AbilityLocator.find(AbilityLocator.scopeOf(this), IStemContentAssemAbility::class.java, null)?.refresh()
            reportAction("click")
        }
        ViewUtils.setLayoutParams(button, button.layoutParams?.apply {
            (this as? ViewGroup.MarginLayoutParams)?.apply {
                // The button sits 38 dp above the offset from BottomMarginConfig; setLayoutParams
                // hands the edited params back so the change is applied.
                bottomMargin =
                    BottomMarginConfig.bottomOffset() + DimenUtils.toPx(DimensionUtils.dp(38))
            }
        })
        bottomButton = button
        textView = view.findViewById<TuxTextView>(R.id.g0_)
        view.findViewById<View>(R.id.e4u)?.apply {
            val background = GradientDrawable()
            background.shape = GradientDrawable.RECTANGLE
            background.gradientType = GradientDrawable.LINEAR_GRADIENT
            // GradientDrawable runs top to bottom by default, so this view shades from transparent
            // at the top to opaque black at the bottom.
            background.colors = intArrayOf(0x0, 0xFF000000.toInt())
            this.background = background
        }
    }
}
