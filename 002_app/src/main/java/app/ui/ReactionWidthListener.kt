/*
 * Update listener that sets the width of the owner's image view to each animated Int value, or to
 * w when the value is not an Int.
 */
package app.ui

import android.animation.ValueAnimator
import android.view.ViewGroup

class ReactionWidthListener(
    val owner: ReactionItemOwner,
    val w: Int,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        val imageView = (owner as ReactionItemTarget).imageView
        var width = w
        val layoutParams = imageView.layoutParams as ViewGroup.LayoutParams
        val animatedValue = animator.animatedValue
        // Non-Int animated values fall back to the fixed width w.
        if (animatedValue is Int) {
            width = animatedValue
        }
        layoutParams.width = width
        UiProxies.setLayoutParams(imageView, layoutParams)
    }
}
