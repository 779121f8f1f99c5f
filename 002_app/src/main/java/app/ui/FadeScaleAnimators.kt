package app.ui

import app.callbacks.AnimatorCallbackListener
import app.callbacks.AnimatorUpdateCallback
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View
import com.bytedance.tux.input.TuxTextView

// 淡化缩放动画集合
// 注意：这些动画是独立的工具函数，可以按需使用
object FadeScaleAnimators {

    const val ZERO = 0

    /**
     * 创建淡出缩小动画
     * @param view 目标视图
     * @param height 视图高度（用于设置 pivotY）
     * @return ObjectAnimator
     */
    fun hideAnimator(view: View, height: Int): ObjectAnimator {
        val startAction: () -> Unit = {}
        val endAction: () -> Unit = {}
        // Scaling pivots on the vertical centre; float division keeps odd heights exact (height
        // 101 gives pivotY 50.5). pivotX is left unchanged.
        view.pivotY = height / 2f
        // Ends fully transparent at scale 0, and the view keeps those values afterwards; reset
        // alpha and scale before showing it again without an animator.
        return ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0f),
            PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 0f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 0f)
        ).apply {
            duration = 150L
            // Both callbacks are no-ops, so nothing runs on start or end.
            addListener(AnimatorCallbackListener(endAction, startAction, 2))
        }
    }

    /**
     * 创建一个带回调的透明度下降动画。
     * @param textView 目标文本视图
     * @param onEndCallback 动画结束回调
     * @return ObjectAnimator
     */
    fun hideWithCallback(textView: TuxTextView, onEndCallback: (() -> Unit)?) = ObjectAnimator.ofPropertyValuesHolder(
        textView,
        PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0f),
        PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 0f),
        PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 0f)
    ).apply {
        duration = 150L
        // No start callback; only onEndCallback (possibly null) is passed on.
        addListener(AnimatorCallbackListener(onEndCallback, {}, 5))
    }

    /**
     * 创建一个带回调的弹出放大动画。
     * @param textView 目标文本视图
     * @param startCallback 动画开始回调
     * @param onEndCallback 动画结束回调
     * @return ObjectAnimator
     */
    fun bounceIn(textView: TuxTextView, duration: Long? = 150L, startCallback: (() -> Unit)? = {}, onEndCallback: (() -> Unit)? = {}) = ObjectAnimator.ofPropertyValuesHolder(
        textView,
        PropertyValuesHolder.ofFloat(View.SCALE_X, 0f, 1.3f, 1f),
        PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f, 1.3f, 1f)
    ).apply {
        // A null duration falls back to 150 ms.
        this.duration = duration ?: 150L
        addListener(AnimatorCallbackListener(onEndCallback, startCallback, 6))
    }

    /**
     * 创建一个透明度上升动画。
     * @param textView 目标文本视图
     * @param startCallback 动画开始回调
     * @param onEndCallback 动画结束回调
     * @return ObjectAnimator
     */
    fun fadeIn(textView: TuxTextView, duration: Long? = 100L, startCallback: (() -> Unit)? = {}, onEndCallback: (() -> Unit)? = {}) = ObjectAnimator.ofPropertyValuesHolder(
        textView,
        PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f)
    ).apply {
        // A null duration falls back to 100 ms.
        this.duration = duration ?: 100L
        addListener(AnimatorCallbackListener(onEndCallback, startCallback, 7))
    }

    /**
     * 创建淡入放大动画
     * @param view 目标视图
     * @param height 视图高度（用于设置 pivotY）
     * @param startCallback 动画开始回调
     * @param endCallback 动画结束回调
     * @return ObjectAnimator
     */
    fun showAnimator(view: View, height: Int, startCallback: (() -> Unit)? = {}, endCallback: (() -> Unit)? = {}): ObjectAnimator {
        // Same centre pivot as hideAnimator; this is its reverse, from transparent and scale 0 to
        // fully shown.
        view.pivotY = height / 2f
        return ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f),
            PropertyValuesHolder.ofFloat(View.SCALE_X, 0f, 1f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f, 1f)
        ).apply {
            duration = 150L
            addListener(AnimatorCallbackListener(endCallback, startCallback, 1))
        }
    }

    /**
     * 创建一个 ValueAnimator，用于处理浮点数动画。
     * @param textView 目标视图
     * @param from 起始值
     * @param to 结束值
     * @param startCallback 动画开始回调
     * @param onEndCallback 动画结束回调
     * @return ValueAnimator
     */
    fun valueAnimator(textView: View, from: Float, to: Float, startCallback: (() -> Unit)? = {}, onEndCallback: (() -> Unit)? = {}) = ValueAnimator.ofFloat(from, to).apply {
        duration = 150L
        addUpdateListener(AnimatorUpdateCallback(textView, 85))
        addListener(AnimatorCallbackListener(onEndCallback, startCallback, 3))
    }

    /**
     * 创建 x 轴移动动画
     * @param target 动画目标View
     * @param translationX 移动到的位置，即x的值
     * @param startCallback 动画开始时的回调
     * @param endCallback 动画结束时的回调
     */
    fun slideX(target: View, translationX: Float, startCallback: (() -> Unit)?, endCallback: (() -> Unit)?): ObjectAnimator {
        // Always starts from 0, not from the current translationX, so a view already shifted jumps
        // back to 0 first.
        return ObjectAnimator.ofPropertyValuesHolder(
            target,
            PropertyValuesHolder.ofFloat(
                View.TRANSLATION_X,
                0f,
                translationX
            )
        ).apply {
            // 2500 ms, much longer than the 100–150 ms used by the other animators here.
            duration = 2500
            addListener(AnimatorCallbackListener(endCallback, startCallback, 4))
        }
    }
}
