/*
 * Sets the record component's visibility around an animation. When showing, it becomes VISIBLE (0)
 * as the animation starts; when hiding, it becomes INVISIBLE (4) only when the animation ends, so
 * the hiding animation stays on screen while it runs.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.ViewParent
import kotlin.jvm.internal.AwS564S0100000_30_I1

class ViewVisibilityAnimatorListener(
    val parent: ViewParent,
    val provider: DescriptiveAnimatorProvider,
    val showing: Boolean) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        if (!this.showing) {
            this.provider.recordComponent.setVisibility(4, AwS564S0100000_30_I1(parent, 451))
        }
    }

    override fun onAnimationStart(animation: Animator) {
        if (this.showing) {
            this.provider.recordComponent.setVisibility(0, AwS564S0100000_30_I1(parent, 452))
        }
    }
}
