/*
 * Updates the fade view and the header component on each frame of a ValueAnimator whose animated
 * value is a Float fraction. As the fraction rises, it moves the fade view down, fades it and the
 * float view out, and shrinks the cover's scroll transform from expandThreshold toward zero.
 * finishedFlag makes sure onFinished fires at most once.
 */
package app.ui

import android.animation.ValueAnimator
import com.ss.android.ugc.aweme.ui.view.PostModeNestHeaderComponent
import kotlin.math.max
import kotlin.math.min

class PostModeFadeAnimator(
    val fadeView: FadeTarget?,
    val component: PostModeNestHeaderComponent,
    val minAlpha: Float,
    val maxAlpha: Float,
    val expanding: Boolean,
    val finishedFlag: BooleanRef,
    val onFinished: ((Boolean) -> Unit)?,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        val fraction = animator.animatedValue as Float
        // The offset is fraction times panelHeight, with minAlpha as a floor. For example,
        // fraction 0.5 and panelHeight 400 give 200.
        fadeView?.let { ViewUtils.setOffset(it, max(fraction * component.panelHeight, minAlpha)) }
        // Alpha falls as 1 - fraction, capped at maxAlpha. For example, fraction 0.25 and maxAlpha
        // 0.6 give 0.6.
        val alpha = min((1f - fraction).toDouble(), maxAlpha.toDouble()).toFloat()
        fadeView?.let {
            ViewUtils2.ensureLayer(it)
            it.alpha = alpha
        }
        component.floatView()?.let { ViewUtils.applyAlpha(it, alpha) }
        component.applyScrollTransform((component.expandThreshold - component.expandThreshold * fraction).toInt(), component.coverImage, expanding, 2f, true)
        // Completion is reported at 95% of the run, not at the end. The first frame with a
        // fraction of at least 0.95 calls onFinished(true) and sets the flag.
        if (!finishedFlag.element && fraction >= 0.95) {
            finishedFlag.element = true
            onFinished?.invoke(true)
        }
    }
}
