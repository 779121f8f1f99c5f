/*
 * Plays an animation on newView and then one on oldView, in sequence. The callback on the first
 * animation hides newView and makes oldView visible. Both views are held in fields until the set
 * ends, so clearAnimations can reach them during a swap.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.view.View

internal class ScaleSwapTransition : BaseTransition() {
    private var firstView: View? = null
    private var secondView: View? = null
    override fun transition(oldView: View, newView: View) {
        firstView = oldView
        secondView = newView
        // The third argument is null, so only the trailing callback is supplied to this animation.
        val animator = AnimatorFactory.create(newView, false, null) {
            newView.visibility = View.GONE
            oldView.visibility = View.VISIBLE
        }
        val animator2 = AnimatorFactory.create(oldView, true, null, null)
        val set = AnimatorSet()
        set.playSequentially(animator, animator2)
        set.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                firstView = null
                secondView = null
            }
        })
        set.start()
    }

    override fun clearAnimations() {
        firstView?.clearAnimation()
        secondView?.clearAnimation()
    }
}
