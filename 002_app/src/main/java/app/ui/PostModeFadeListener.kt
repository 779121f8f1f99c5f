/*
 * Sets the start and final view states around the post-mode fade animation. Start shows the cover
 * and hides the top view. End and cancel both leave the fade view at panelHeight with alpha 0,
 * clear the float view's alpha, and reset the scroll transform to 0. Only cancel reports through
 * onFinished, with false, and only if finishedFlag has not already been set. A normal run
 * therefore depends on the update listener's 95% check to report success.
 */
package app.ui

import android.animation.Animator
import com.ss.android.ugc.aweme.ui.view.PostModeNestHeaderComponent

class PostModeFadeListener(
    val component: PostModeNestHeaderComponent,
    val fadeView: FadeTarget?,
    val expanding: Boolean,
    val finishedFlag: BooleanRef,
    val onFinished: ((Boolean) -> Unit)?,
) : Animator.AnimatorListener {

    override fun onAnimationStart(animator: Animator) {
        with(component) {
            coverImage?.let { ViewUtils.setCoverVisibility(it, 0) }
            topView?.let { ViewUtils.setVisibility(4, it) }
        }
    }

    override fun onAnimationEnd(animator: Animator) {
        fadeView?.let { ViewUtils.setOffset(it, component.panelHeight.toFloat()) }
        fadeView?.let {
            ViewUtils2.ensureLayer(it)
            it.alpha = 0f
        }
        component.floatView()?.let { ViewUtils.applyAlpha(it, 0f) }
        component.applyScrollTransform(0, component.coverImage, expanding, 2f, true)
    }

    /**
     * Android calls onAnimationEnd after onAnimationCancel, so a cancelled run applies the same
     * final view state twice.
     */
    override fun onAnimationCancel(animator: Animator) {
        if (!finishedFlag.element) {
            finishedFlag.element = true
            onFinished?.invoke(false)
        }
        fadeView?.let { ViewUtils.setOffset(it, component.panelHeight.toFloat()) }
        fadeView?.let {
            ViewUtils2.ensureLayer(it)
            it.alpha = 0f
        }
        component.floatView()?.let { ViewUtils.applyAlpha(it, 0f) }
        component.applyScrollTransform(0, component.coverImage, expanding, 2f, true)
    }

    override fun onAnimationRepeat(animator: Animator) {
    }
}
