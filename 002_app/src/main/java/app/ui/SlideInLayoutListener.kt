/*
 * When a global layout occurs, this listener first runs a state-bound action for the scene with
 * the anchor view and itself. It then slides animatedView into place with a translationY animation
 * lasting 490 ms.
 */
package app.ui

import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewTreeObserver

import kotlin.jvm.internal.AwS227S0300000_36_I1

class SlideInLayoutListener(
    val owner: CountDownSelectScene,
    val animatedView: View?,
    val anchorView: View
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        owner.withState(
            owner.countdownViewModel,
            AwS227S0300000_36_I1(owner, anchorView, this, 1)
        )

        val animator = ObjectAnimator.ofFloat(
            animatedView,
            "translationY",
            animatedView!!.measuredHeight.toFloat(),
            0.0f
        )
        animator.setInterpolator(SmoothInterpolator3())
        animator.setDuration(490L)

        ViewUtils.startAnimator(animator)
    }
}
