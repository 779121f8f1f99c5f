/*
 * Fades a post-mode header's floating view, background view and optional icon to the animator's
 * current value, and fires the callback once when that value drops to 0.1 or below. The shared
 * BooleanRef records that it fired, so later frames and other holders of the same ref see it as
 * done.
 */
package app.ui

import android.animation.ValueAnimator
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.ui.view.PostModeNestHeaderComponent

class HeaderFadeListener(
    val component: PostModeNestHeaderComponent<*>,
    val icon: TuxIconView?,
    val flag: BooleanRef,
    val callback: ((Boolean) -> Unit)?
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator must produce Float values; any other type makes this cast throw.
        val progress = animation.animatedValue as Float
        val floatingView = component.getFloatingView()
        if (floatingView != null) {
            ViewUtils.setAlpha(floatingView, progress)
        }
        val backgroundView = component.getBackgroundView()
        if (backgroundView != null) {
            ViewUtils.setAlpha(backgroundView, progress)
        }
        if (icon != null) {
            ViewUtils.setIconAlpha(icon, progress)
        }
        // Fire the callback only once, when the fade is nearly done.
        if (!flag.element && progress <= 0.1) {
            // The flag is set before the callback runs, so an update triggered from inside the
            // callback cannot fire it again.
            flag.element = true
            callback?.invoke(true)
        }
    }
}
