package app.ui

import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewTreeObserver
import kotlin.jvm.internal.AwS227S0300000_36_I1

/**
 * Listener which slides the target view up from below into its position once layout has happened.
 */
class TranslateOnLayoutListener(
    val scene: CountdownScene,
    val target: View,
    val anchor: View,
) : ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Runs after layout, so measuredHeight is known: the target starts one full height below its
     * place (300 px tall starts 300 px down) and slides to 0.
     */
    override fun onGlobalLayout() {
        scene.withState(scene.viewModel, AwS227S0300000_36_I1(scene, anchor, this, 2))
        // Slide in the target view using an animation
        ObjectAnimator.ofFloat(
            target,
            "translationY",
            target.measuredHeight.toFloat(),
            0f,
        ).apply {
            interpolator = SmoothInterpolator3()
            duration = 490
            ViewUtils.startAnimator(this)
        }
    }
}
