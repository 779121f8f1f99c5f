/*
 * Builds property animators for fading, scaling, bouncing, sliding and a bare float value, but
 * never starts them; the caller must call start(). Each method makes a fresh animator, sets a
 * fixed or defaulted duration and attaches an AnimatorCallbackListener with the caller's end and
 * start callbacks plus a fixed integer. The methods share no state.
 */
package app.ui

import app.callbacks.AnimatorCallbackListener
import app.callbacks.AnimatorUpdateCallback
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View
import com.bytedance.tux.input.TuxTextView

// 淡化缩放动画集合（变体）
object FadeScaleAnimatorsAlt {

    const val ZERO = 0

    /** 创建淡出缩小动画 */
    fun hideAnimator(view: View, height: Int): ObjectAnimator {
        // Scaling pivots on the vertical middle; the Int height is divided by a float, so a height
        // of 81 gives 40.5f, not 40f.
        view.pivotY = height / 2f
        return ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0f),
            PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 0f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 0f)
        ).apply {
            duration = 150L
            // Both callbacks are empty lambdas, so any reaction to this animator must come from
            // listeners the caller adds.
            addListener(AnimatorCallbackListener(/* endCallback */ {}, /* startCallback */ {}, 11))
        }
    }

    /** 带回调的淡出 */
    fun hideWithCallback(view: TuxTextView, onEndCallback: (() -> Unit)?): ObjectAnimator {
        // No pivot is set here, so the shrink centers on whatever pivot the view already has.
        return ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0f),
            PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 0f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 0f)
        ).apply {
            duration = 150L
            addListener(AnimatorCallbackListener(onEndCallback, {}, 14))
        }
    }

    /** 弹出放大动画 */
    fun bounceIn(view: TuxTextView, duration: Long? = 150L, startCallback: (() -> Unit)? = {}, endCallback: (() -> Unit)? = {}): ObjectAnimator {
        // Three keyframes make the scale overshoot to 1.3 halfway through and settle at 1. Alpha
        // is untouched, so a view already at alpha 0 stays invisible.
        return ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 0f, 1.3f, 1f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f, 1.3f, 1f)
        ).apply {
            // A null duration falls back to 150 ms.
            this.duration = duration ?: 150L
            addListener(AnimatorCallbackListener(endCallback, startCallback, 15))
        }
    }

    /** 透明度上升动画 */
    fun fadeIn(view: TuxTextView, duration: Long? = 100L, startCallback: (() -> Unit)? = {}, endCallback: (() -> Unit)? = {}): ObjectAnimator {
        return ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f)
        ).apply {
            this.duration = duration ?: 100L
            addListener(AnimatorCallbackListener(endCallback, startCallback, 16))
        }
    }

    /** 淡入放大动画 */
    fun showAnimator(view: View, height: Int, startCallback: (() -> Unit)? = {}, endCallback: (() -> Unit)? = {}): ObjectAnimator {
        view.pivotY = height / 2f
        return ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f),
            PropertyValuesHolder.ofFloat(View.SCALE_X, 0f, 1f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f, 1f)
        ).apply {
            duration = 150L
            addListener(AnimatorCallbackListener(endCallback, startCallback, 10))
        }
    }

    /** 通用 ValueAnimator */
    fun valueAnimator(view: View, from: Float, to: Float, startCallback: (() -> Unit)? = {}, endCallback: (() -> Unit)? = {}): ValueAnimator {
        // The float is not bound to a view property; the view reaches this animation only through
        // the AnimatorUpdateCallback added below.
        return ValueAnimator.ofFloat(from, to).apply {
            duration = 150L
            addUpdateListener(AnimatorUpdateCallback(view, 124))
            addListener(AnimatorCallbackListener(endCallback, startCallback, 12))
        }
    }

    /** X 轴平移动画 */
    fun slideX(target: View, translationX: Float, endCallback: (() -> Unit)?, startCallback: (() -> Unit)?): ObjectAnimator {
        // Translation always starts from 0, not the current translationX, so a view that is
        // already shifted jumps back to 0 first. The run lasts 2500 ms.
        return ObjectAnimator.ofPropertyValuesHolder(
            target,
            PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0f, translationX)
        ).apply {
            duration = 2500
            addListener(AnimatorCallbackListener(startCallback, endCallback, 13))
        }
    }
}
