/*
 * Turns animation settings into configs for SpringAnimator. Each property factory wraps a from/to
 * pair in an AnimationProperty tagged with a fresh random 16-character id, and bezier builds a
 * timed curve. animate picks an AnimationType from the interpolator's class and bundles it with
 * the properties into an AnimationConfig2. It then applies the start delay, hooks the start and
 * end callbacks to the first property, and starts. animateSimple is animate with no delay and
 * empty callbacks.
 */
package app.ui

import android.view.View
import kotlin.jvm.internal.Ref.BooleanRef

/**
 * 视图属性动画工具：根据插值器类型创建动画配置，并对传入的动画属性执行动画
 * */
object AnimationHelper {

    /**
     * The fourth control value is fixed at 1f, so callers set only the first three; duration is
     * passed through unchanged.
     */
    @JvmStatic
    fun bezier(
            x0: Float,
            y0: Float,
            x1: Float,
            duration: Long
    ): BezierInterpolator =
            BezierInterpolator(FloatValue(x0), FloatValue(y0), FloatValue(x1), FloatValue(1f), duration)

    /**
     * 修改透明度
     * */
    @JvmStatic
    fun fadeAlpha(
            from: Float,
            to: Float
    ): AnimationProperty = AnimationProperty(randomId(), FloatRange(from, to))

    /**
     * 修改view的颜色
     * */
    @JvmStatic
    fun colorAnimation(
            startColor: Int,
            endColor: Int,
            view: View
    ): AnimationProperty = AnimationProperty(randomId(), ColorAnimation(startColor, endColor, view::invalidate))

    @JvmStatic
    fun scaleX(
            start: Float,
            end: Float
    ): AnimationProperty = AnimationProperty(randomId(), ScaleXAnimation(start, end))

    @JvmStatic
    fun scaleY(
            start: Float,
            end: Float
    ): AnimationProperty = AnimationProperty(randomId(), ScaleYAnimation(start, end))

    @JvmStatic
    fun translateX(
            start: Float,
            end: Float
    ): AnimationProperty = AnimationProperty(randomId(), TranslateXAnimation(start, end))

    @JvmStatic
    fun translateY(
            start: Float,
            end: Float
    ): AnimationProperty = AnimationProperty(randomId(), FromToValues(start, end))

    /*
    * 生成16位随机字符串
    * */
    @JvmStatic
    fun randomId(): String = (1..16).map {
        "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789".random()
    }.joinToString("")

    /**
     * 提供视图动画类型添加动画属性集合
     * */
    @JvmStatic
    fun animate(
            view: View,
            interpolator: AnimationState,
            delayStartTime: Long = 0,
            onStart: () -> Unit = {},
            onEnd: () -> Unit = {},
            vararg properties: AnimationProperty
    ) {
        // There is no else branch, so these four cases must cover every AnimationState;
        // SpringInterpolatorBase and AnimationOwner both end up as SPRING, and every branch gets
        // the same property list.
        val animationConfig2 = when (interpolator) {
            // 贝塞尔路径插值计算
            is BezierInterpolator -> AnimationConfig2(AnimationType.BEZIER, interpolator, properties.toList())
            is PopInterpolator -> AnimationConfig2(AnimationType.POP, interpolator, properties.toList())
            // 弹簧动画计算
            is SpringInterpolatorBase -> AnimationConfig2(AnimationType.SPRING, interpolator, properties.toList())
            // 弹簧动画计算
            is AnimationOwner -> AnimationConfig2(
                    AnimationType.SPRING,
                    interpolator,
                    properties.toList()
            )
        }
        // Callbacks are tied to the first property only; with no properties passed, no listener is
        // added and onStart and onEnd never run.
        val property = properties.firstOrNull()?.property
        val springAnimator = SpringAnimator(
                view.context,
                view,
                animationConfig2,
                false
        )
        springAnimator.setStartDelay(delayStartTime)
        // A boxed flag handed to AnimationEndListener7 along with both callbacks.
        val updateOnEnd = BooleanRef()
        if (property != null) {
            springAnimator.addListener(
                    property,
                    AnimationEndListener7(updateOnEnd, onStart, onEnd)
            )
        }

        springAnimator.start(true)
    }

    /*
     * 提供视图动画基础动画属性可变集合数量去计算纯属性动画
     */
    @JvmStatic
    fun animateSimple(
            view: View,
            interpolator: AnimationState,
            vararg properties: AnimationProperty
    ) =
            animate(view, interpolator, 0L, {}, {}, *properties)
}
