/*
 * Swaps auction winner price info between two stacked PriceLayoutHolder views in a FrameLayout.
 * showInfo creates the holders on first use, then chooses among four cases by comparing the new
 * AuctionCardState with currentInfo: first bind, no change, instant rebind, or an animated
 * cross-slide. isSameSource decides between the instant and the animated paths by comparing the
 * live and room ids.
 */
package app.ui

import app.listeners.AnimatorEndListener
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import online.lihon.tiktok.R

class AuctionWinnerInfoView(layout: FrameLayout) : BaseAuctionView<FrameLayout, AuctionCardState>(layout, "auction_winner_info") {

    var primaryView: PriceLayoutHolder? = null
    var secondaryView: PriceLayoutHolder? = null
    /**
     * Last state passed to showInfo; each call compares the new state against it.
     */
    var currentInfo: AuctionCardState? = null
    val slideDistance: Float = DpConverter.dpToPx(18)
    var animatorSet = AnimatorSet()
    val isDebug: Boolean = AuctionDebugSettings.getDebugInfo()?.isDebug == true

    init {
        // Runs on the layout before any holder is added.
        ViewUtils.prepare(layout)
    }

    /**
     * Restores the resting layout: primary opaque at the top, secondary transparent and shifted
     * down by slideDistance.
     */
    fun resetViews() {
        val view = primaryView
        if (view != null) {
            ViewUtils2.resetView(view)
            view.setAlpha(1.0f)
        }
        val view2 = primaryView
        if (view2 != null) {
            ViewUtils2.resetView(view2)
            view2.setY(0.0f)
        }
        val view3 = secondaryView
        if (view3 != null) {
            ViewUtils2.resetView(view3)
            view3.setAlpha(0.0f)
        }
        val view4 = secondaryView
        if (view4 != null) {
            val value = slideDistance
            ViewUtils2.resetView(view4)
            view4.setTranslationY(value)
        }
    }

    fun showInfo(info: AuctionCardState) {
        ViewVisibility.setVisibility(View.VISIBLE, rootView)

        // Adding the secondary holder first keeps the primary holder drawn above it.
        if (secondaryView == null) {
            val holder = PriceLayoutHolder(context)
            val params = FrameLayout.LayoutParams(-2, -2)
            ViewUtils2.resetView(holder)
            holder.setLayoutParams(params)
            if (isDebug) {
                val builder = GradientDrawableBuilder()
                builder.colorAttr = R.attr.a2j
                holder.setBackground(builder.build(holder.getContext()))
            }
            secondaryView = holder
            (rootView as ViewGroup).addView(holder)
        }

        if (primaryView == null) {
            val holder = PriceLayoutHolder(context)
            val params = FrameLayout.LayoutParams(-2, -2)
            ViewUtils2.resetView(holder)
            holder.setLayoutParams(params)
            if (isDebug) {
                val builder = GradientDrawableBuilder()
                builder.colorAttr = R.attr.a2h
                holder.setBackground(builder.build(holder.getContext()))
            }
            primaryView = holder
            (rootView as ViewGroup).addView(holder)
        }

        val previous = currentInfo
        // The first state resets the positions and binds both holders without animation.
        if (previous == null) {
            resetViews()
            primaryView?.bind(info)
            secondaryView?.bind(info)
            currentInfo = info
        } else if (previous.auctionId == info.auctionId && previous.typeIndex == info.typeIndex &&
            (if (previous.countdownTime != previous.countdownTime && previous.finished != true) 0 else 1) ==
            (if (info.countdownTime != info.countdownTime && info.finished != true) 0 else 1) &&
            currentInfo != null && isSameSource(currentInfo!!, info)
        ) {
            // same auction from the same source: the shown views stay as they are
        } else if (currentInfo == null || isSameSource(currentInfo!!, info)) {
            animatorSet.cancel()
            primaryView?.bind(info)
            secondaryView?.bind(info)
            currentInfo = info
        } else {
            // A different source takes the animated path; the state's animate flag is cleared
            // before the secondary holder binds it.
            info.animate = false
            secondaryView?.bind(info)
            animatorSet.cancel()

            // The fades start after 320 ms and last 260 ms, so they end at 580 ms together with
            // the slides.
            val animator = ObjectAnimator.ofFloat(primaryView, "alpha", 1.0f, 0.0f)
            animator.setDuration(260L)
            animator.setStartDelay(320L)

            val animator2 = ObjectAnimator.ofFloat(primaryView, "translationY", 0.0f, -slideDistance)
            animator2.setDuration(580L)

            val animator3 = ObjectAnimator.ofFloat(secondaryView, "alpha", 0.0f, 1.0f)
            animator3.setDuration(260L)
            animator3.setStartDelay(320L)

            val animator4 = ObjectAnimator.ofFloat(secondaryView, "translationY", slideDistance, 0.0f)
            animator4.setDuration(580L)

            animatorSet = AnimatorSet()
            animatorSet.playTogether(animator2, animator, animator3, animator4)
            animatorSet.addListener(AnimatorEndListener(this, info, 0))
            animatorSet.start()
            // currentInfo is updated when the animation starts, so a showInfo during the animation
            // compares against this state.
            currentInfo = info
        }
    }

    companion object {
        @JvmStatic
        fun isSameSource(current: AuctionCardState, next: AuctionCardState): Boolean {
            return current.extraInfo?.liveId == next.extraInfo?.liveId &&
                    current.extraInfo?.roomId == next.extraInfo?.roomId
        }
    }
}
