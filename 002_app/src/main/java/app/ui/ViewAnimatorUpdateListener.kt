/*
 * Maps each float animation frame onto the record component's progress and reverses it when
 * forward is false, so 0.25 becomes progress 0.75.
 */
package app.ui

import android.animation.ValueAnimator
import android.view.ViewParent
import kotlin.jvm.internal.AwS564S0100000_30_I1

class ViewAnimatorUpdateListener(
    val parent: ViewParent,
    val provider: DescriptiveAnimatorProvider,
    val forward: Boolean) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val animatedValue = animation.getAnimatedValue()
        // Non-float animated values are ignored, so frames from an animator of another type change
        // nothing.
        if (animatedValue is Float) {
            val f: Float? = animatedValue as? Float
            if (f != null) {
                val floatValue: Float = f
                provider.recordComponent.setProgress(if (!this.forward) 1.0f - floatValue else floatValue, AwS564S0100000_30_I1(parent, 450))
            }
        }
    }
}
