/*
 * Moves a pager to a target page by turning animated pixel offsets into fake drag steps.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator

object ViewPagerAnimator {
    // Animates the page change by fake-dragging the pager over 500 ms
    @JvmStatic
    fun TabViewPager.smoothScrollToPage(position: Int) {
		val interpolator = Interpolators.create()
		val width = getWidth()
		if (isFakeDragging()) {
			return
		}
		// The distance is one page width per page step, with the sign flipped under right-to-left
		// layout. For example, width 1080 going from page 1 to page 3 gives 2160.
		val animator = ValueAnimator.ofInt(0, if (RtlUtils.isRtl(context)) width * (currentItem - position) else width * (position - currentItem))
		var previousValue = 0
		animator.addUpdateListener {
			val value = animator.animatedValue as Int
			// Only the change since the previous frame is dragged. It is negated because a
			// leftward drag moves the pager forward.
			fakeDragBy(-(value - previousValue).toFloat())
			previousValue = value
		}
		animator.addListener(object : AnimatorListenerAdapter() {
			override fun onAnimationStart(animation: Animator) {
				beginFakeDrag()
			}

			override fun onAnimationEnd(animation: Animator) {
				endFakeDrag()
			}
		})
		animator.interpolator = interpolator
		animator.duration = 500L
		animator.start()
    }

}
