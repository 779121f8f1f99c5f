/*
 * Fades playback controls in and out. Two lazily built 200 ms animators drive the alpha of
 * controlsView. dimControls and restoreControls run one-off animators on the container between 1.0
 * and 0.34 and report a play state to the listener. dimControls records the alpha that
 * restoreControls ends on, so dimming is expected before restoring.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import java.util.LinkedHashMap

class PlayPauseAnimator(
    private val container: ViewGroup,
    private val playStateListener: PlayStateListener?,
    private val controlsView: View,
    private val panel: ControlsPanel,
    private val editorContext: EditorContext?
) : PanelAnimator {
    // Alpha the container had before it was dimmed
    private var currentAlpha = 1f
    private val viewAlphas: MutableMap<View, Int> = LinkedHashMap()

    /**
     * Created on first use and then reused; it runs alpha from 1 to 0, fading controlsView out.
     */
    private val playAnimator by lazy {
        ValueAnimator.ofFloat(1f, 0f).apply {
            duration = 200L
            addUpdateListener { animation ->
                controlsView.alpha = animation.animatedValue as Float
            }
        }
    }

    private val pauseAnimator by lazy {
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 200L
            addUpdateListener { animation ->
                controlsView.alpha = animation.animatedValue as Float
            }
        }
    }

    /**
     * Cancelling the fade-out first stops both animators from writing controlsView.alpha at once;
     * the fade-in then starts again from 0.
     */
    override fun playAnimation() {
        playAnimator.cancel()
        pauseAnimator.start()
    }

    override fun pauseAnimation() {
        pauseAnimator.cancel()
        playAnimator.start()
    }

    override fun restoreControls() {
        playStateListener?.onPlayStateChanged(PlayState.PAUSE)
        // A new animator is built on each call. After ramping from 0.34 to 1.0, the end listener
        // sets currentAlpha, for example 0.34 if no overlay was showing at the last dim.
        val animator = ValueAnimator.ofFloat(0.34f, 1.0f)
        animator.duration = 200L
        animator.addUpdateListener { animation ->
            container.alpha = animation.animatedValue as Float
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                container.alpha = currentAlpha
            }
        })
        animator.start()
    }

    override fun dimControls() {
        playStateListener?.onPlayStateChanged(PlayState.PLAY)
        // For example, a showing overlay gives 1.0, so a later restore settles fully opaque.
        // Otherwise it gives 0.34, so the container drops back to the dimmed value after its ramp.
        currentAlpha = if (editorContext != null && editorContext.overlayController.isShowing()) 1.0f else 0.34f
        editorContext?.overlayController?.hide()
        val animator = ValueAnimator.ofFloat(1.0f, 0.34f)
        animator.duration = 200L
        animator.addUpdateListener { animation ->
            container.alpha = animation.animatedValue as Float
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                container.alpha = 0.34f
            }
        })
        animator.start()
    }
}
