package app.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.view.animation.Interpolator
import android.view.animation.PathInterpolator

/** How an animation's steps are timed. */
enum class AnimationType { BEZIER }

class ControlPoint(val value: Float)

/** A cubic bezier timing (x1, y1, x2, y2) and each step's duration in ms. */
class BezierInterpolator(val x1: ControlPoint, val y1: ControlPoint, val x2: ControlPoint, val y2: ControlPoint, val durationMs: Long) {
    fun toInterpolator(): Interpolator = PathInterpolator(x1.value, y1.value, x2.value, y2.value)
}

/** A move along x, in px, from [from] to [to]. */
class TranslateXAnimation(val from: Float, val to: Float)

class AnimationStep(val name: String, val animation: TranslateXAnimation)

class AnimationConfig2(val type: AnimationType, val interpolator: BezierInterpolator, val steps: List<AnimationStep>)

/** Plays the config's steps on [view] one after another. */
class SpringAnimator(val context: Context, val view: View, val config: AnimationConfig2, val repeat: Boolean) {
    fun start(reverse: Boolean) {
        val steps = if (reverse) config.steps.reversed() else config.steps
        AnimatorSet().apply {
            playSequentially(steps.map<AnimationStep, Animator> {
                ObjectAnimator.ofFloat(view, View.TRANSLATION_X, it.animation.from, it.animation.to).apply {
                    duration = config.interpolator.durationMs
                    interpolator = config.interpolator.toInterpolator()
                }
            })
            start()
        }
    }
}
