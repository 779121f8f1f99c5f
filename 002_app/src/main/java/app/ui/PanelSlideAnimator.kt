/*
 * Drives a panel view through a slide by keeping its offsets, a scale, a direction sign and a set
 * of lazily created animators. The constructor's forward flag sets both the end offset and the
 * sign. dismiss acts only in the SHOWN state: it drops any pending hideRunnable, cancels the
 * animator that is running, then plays the alpha animator from startOffset to endOffset. Through
 * applyFraction, that animator picks up from the point that currentOffset has already reached.
 */
package app.ui

import Y.ALAdapterS23S0100000_36_I1
import Y.ARunnableS132S0100000_36_I1

import android.animation.Animator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator

import com.bytedance.bpea.transmit.hook.HandlerHook

import kotlin.jvm.internal.AwS539S0100000_36_I1

class PanelSlideAnimator(target: View, forward: Boolean, animated: Boolean) {
    @JvmField val target: View = target
    @JvmField var forward: Boolean = forward
    @JvmField var animated: Boolean = animated
    @JvmField var currentOffset = 0f
    @JvmField var scale = 1.0f
    @JvmField var startOffset = 0f
    /**
     * forward gives +0.5 and +1, otherwise -0.5 and -1.
     */
    @JvmField var endOffset = if (forward) 0.5f else -0.5f
    @JvmField var peekOffset = 0f
    @JvmField var direction = if (forward) 1.0f else -1.0f

    @JvmField val endListener = ALAdapterS23S0100000_36_I1(this, 9)
    @JvmField val tracker = EaseOutInterpolator2()
    @JvmField val slideAnimator: LazyValue = LazyProvider.create(AwS539S0100000_36_I1(this, 733))
    @JvmField val fadeAnimator: LazyValue = LazyProvider.create(AwS539S0100000_36_I1(this, 732))
    @JvmField val scaleAnimator: LazyValue = LazyProvider.create(AwS539S0100000_36_I1(this, 731))
    @JvmField val alphaAnimator: LazyValue = LazyProvider.create(AwS539S0100000_36_I1(this, 729))
    @JvmField val translationAnimator: LazyValue = LazyProvider.create(AwS539S0100000_36_I1(this, 730))
    @JvmField val hideRunnable = ARunnableS132S0100000_36_I1(this, 99)

    @JvmField var state: PanelState = PanelState.UNKNOWN
    @JvmField var runningAnimator: Animator? = null
    @JvmField val linearInterpolator = LinearInterpolator()

    fun dismiss() {
        if (state == PanelState.SHOWN) {
            HandlerHook.viewRemoveCallbacks(target, hideRunnable)
            runningAnimator?.cancel()
            val anim = (alphaAnimator.value as ValueAnimator).apply {
                setFloatValues(startOffset, endOffset)
                // With start 0, end 0.5 and current 0.25 the fraction is 0.5; equal offsets give 0
                // instead of dividing by zero.
                val fraction = if (endOffset == startOffset) 0f else (currentOffset - startOffset) / (endOffset - startOffset)
                applyFraction(this, fraction)
            }
            runningAnimator = anim
        }
    }

    // Seeks linearly to the given fraction, then restores the animator's own interpolator before starting.
    fun applyFraction(animator: ValueAnimator, fraction: Float) {
        val originalInterpolator: TimeInterpolator = animator.interpolator
        animator.interpolator = linearInterpolator
        animator.setCurrentFraction(fraction)
        animator.interpolator = originalInterpolator
        // On a ValueAnimator, start() after setCurrentFraction plays on from that fraction rather
        // than from the beginning.
        animator.start()
    }
}
