/*
 * Shows a center item whose anchor fades in and out while a badge view and a highlight view swap
 * opacity. bind makes the anchor visible at zero alpha, loads the arrow image and fades the
 * highlight in over the badge. animateIn fades the anchor to full and posts hideRunnable. After
 * the configured display time, hideRunnable calls animateOut, which fades the anchor out, marks it
 * GONE and fades the badge back in. Subclasses must assign the anchor, arrow, content and
 * highlight views, and cancelPending stops the pending auto-hide.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import com.bytedance.android.livesdk.livesetting.broadcast.growth.LiveCenterGrowthDisplayTimeSetting
import com.bytedance.android.livesdk.livesetting.performance.LiveHostAutoAdaptiveParams
import online.lihon.tiktok.R

/**
 * AnimatedCenterItem — center item with an arrow, a scrolling text and a
 * badge that cross-fades with a highlight view.
 */
open class AnimatedCenterItem(
    val rootView: View,
    type: ItemType5,
    priority: Int,
) : BaseCenterItem(
    type = type,
    priority = priority,
) {
    /** Root container for this item — set by the subclass. */
    var anchorView: View? = null
    /**
     * Null until a subclass assigns it; anchorView and contentView are only used through safe
     * calls, so those steps are skipped while unset.
     */
    var arrowView: View? = null
    var contentView: EditableTextView? = null
    var highlightView: View? = null

    /**
     * One CenterInterpolator instance is shared by all four ObjectAnimators in bind and
     * animateOut.
     */
    val interpolator: LazyValue<CenterInterpolator> = LazyFactory2.of { CenterInterpolator() }

    // Hides the item after the display time has passed
    val hideRunnable: Runnable = Runnable {
        // Passes a no-op callback, so an auto-hide only fades and hides the anchor, with nobody to
        // notify.
        animateOut {}
    }

    val badgeView: View? = rootView.findViewById(R.id.bsz)

    final override fun anchor(): View? = anchorView

    final override fun getSizeTier(): Int = 1

    /**
     * removeCallbacks matches the Runnable by identity, which is why hideRunnable is kept in a
     * field; removing it stops the auto-hide posted by animateIn.
     */
    final override fun cancelPending() {
        MainHandler2.getHandler().removeCallbacks(hideRunnable)
    }

    // ── Animation ────────────────────────────────────────────────────

    final override fun animateOut(onEnd: () -> Unit) {
        // With animations disabled the duration is 0, yet the end listener still runs, so GONE and
        // onEnd are applied either way.
        val duration = if (LiveHostAutoAdaptiveParams.disableLiveCenterAnim()) 0L else 150L
        contentView?.stopScroll()
        MainHandler2.getHandler().removeCallbacks(Runnable { cancelPending() })

        // Fade out
        val animator = ValueAnimator.ofFloat(1.0f, 0.0f)
        animator.setDuration(duration)
        animator.addUpdateListener { anchorView?.alpha = it.animatedValue as Float }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // GONE is set before onEnd, so the caller sees the slot already removed from
                // layout.
                anchorView?.let { ViewUtils.setVisibility(View.GONE, it) }
                onEnd()
            }
        })
        animator.start()

        // Badge fade-in / highlight fade-out
        val set = AnimatorSet()
        // Reverses the cross-fade started in bind: the highlight goes back to 0 and the badge back
        // to 1.
        val highlightOut = ObjectAnimator.ofFloat(highlightView, View.ALPHA, 1.0f, 0.0f)
        highlightOut.setDuration(duration)
        highlightOut.interpolator = interpolator.value
        val badgeIn = ObjectAnimator.ofFloat(badgeView, View.ALPHA, 0.0f, 1.0f)
        badgeIn.setDuration(duration)
        badgeIn.interpolator = interpolator.value
        set.playTogether(badgeIn, highlightOut)
        set.start()
    }

    final override fun animateIn() {
        val duration = if (LiveHostAutoAdaptiveParams.disableLiveCenterAnim()) 0L else 150L
        anchorView?.let { ViewUtils.setVisibility(View.VISIBLE, it) }
        val animator = ValueAnimator.ofFloat(0.0f, 1.0f)
        animator.setDuration(duration)
        animator.addUpdateListener { anchorView?.alpha = it.animatedValue as Float }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                contentView?.requestFocus()
            }
        })
        animator.start()

        // The setting is read on every show, so a changed display time applies from the next
        // animateIn.
        val displayTime: Long = LiveCenterGrowthDisplayTimeSetting.getValue()
        MainHandler2.postDelayed(hideRunnable, displayTime)
    }

    // ── Bind ─────────────────────────────────────────────────────────

    override fun bind(cz: ConstraintSetBuilder) {
        super.bind(cz)
        val arrowUrl = ImageUrlBuilder.buildUrl(
            "tiktok_live_broadcast_demand_5",
            "ttlive_arrow_turn_up_right_fill.png",
        )
        ImageLoader2.load(arrowView, arrowUrl, null, true)

        // Badge fade-out / highlight fade-in
        val set = AnimatorSet()
        // Uses a fixed 150 ms, without the disable-animation check used by animateIn and
        // animateOut.
        val badgeOut = ObjectAnimator.ofFloat(badgeView, View.ALPHA, 1.0f, 0.0f)
        badgeOut.setDuration(150L)
        badgeOut.interpolator = interpolator.value
        val highlightIn = ObjectAnimator.ofFloat(highlightView, View.ALPHA, 0.0f, 1.0f)
        highlightIn.setDuration(150L)
        highlightIn.interpolator = interpolator.value
        set.playTogether(highlightIn, badgeOut)
        set.start()
    }
}
