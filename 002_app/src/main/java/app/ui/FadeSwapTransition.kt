/*
 * Swaps one view for another by playing an animation on the old view and then one on the new view,
 * in sequence. The callbacks given to the first animation hide the old view and show the new one.
 * Both views are held in fields only until the set ends, so clearAnimations can reach them during
 * a swap.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.view.View

class FadeSwapTransition : BaseTransition() {
    private var firstView: View? = null
    private var secondView: View? = null

    override fun transition(oldView: View, newView: View) {
        firstView = oldView
        secondView = newView
        val fadeOut = AnimatorFactory.create(oldView, false, { oldView.visibility = View.GONE }, { newView.visibility = View.VISIBLE })
        val fadeIn = AnimatorFactory.create(newView, true, null, null)
        val set = AnimatorSet()
        set.playSequentially(fadeOut, fadeIn)
        set.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                firstView = null
                secondView = null
            }
        })
        set.start()
    }

    /**
     * After the set has ended both fields are null, so this does nothing.
     */
    override fun clearAnimations() {
        firstView?.clearAnimation()
        secondView?.clearAnimation()
    }
}
