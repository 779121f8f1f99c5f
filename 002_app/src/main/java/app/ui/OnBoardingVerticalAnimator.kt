/*
 * Plays a staggered entrance for one vertical onboarding item. After waiting 80ms per index, it
 * fades the content view in, scales it from 0.85 to full size, and slides it up 30 units into
 * place. The scale and slide use the same spring settings so they move in step. The fade uses its
 * own 250ms Bezier timing, shorter than the grid variant's 300ms.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.startup.onboarding.ui.TakoOnboardingVerticalAssem
import java.util.Collections

/**
 * TakoOnboardingVerticalAssem — 入场动画
 *
 * 行为:
 *   delay = index * 80ms
 *   alpha: Bezier(0.33, 0.86, 0.2, 1.0), 250ms, 0→1
 *   scale: spring(321.0, 22.252), 0.85→1.0
 *   translate: spring(321.0, 22.252), +30→0
 */
internal suspend fun onBoardingVerticalAnimator(
    index: Int,
    assem: TakoOnboardingVerticalAssem
) {
    // 延迟 80ms * index
    val delay = index * 80L
    // For example, index 3 waits 240ms, so lower indices begin first.
    CoroutineDelay.delay(delay)

    // The context comes from the content view, which is also the target of every animator below.
    val context = assem.contentView.context

    // alpha 动画 — 贝塞尔 250ms
    val alphaAnimator = SpringAnimator(
        context,
        assem.contentView,
        AnimationConfig(
            AnimationType.BEZIER,
            BezierInterpolator(
                FloatValue(0.33f),
                FloatValue(0.86f),
                FloatValue(0.2f),
                FloatValue(1.0f),
                250L
            ),
            Collections.singletonList(
                AnimationProperty("alpha_anim", FloatRange(0f, 1f))
            )
        ),
        false
    )

    // scale 动画 — 弹簧 (321.0, 22.252)
    val scaleAnimator = SpringAnimator(
        context,
        assem.contentView,
        AnimationConfig(
            AnimationType.SPRING,
            AnimationOwner(
                FloatValue(321.0f),
                FloatValue(22.252f)
            ),
            ListFactory.listOf(
                AnimationProperty("scale_x_anim", ScaleXAnimation(0.85f, 1f)),
                AnimationProperty("scale_y_anim", ScaleYAnimation(0.85f, 1f))
            )
        ),
        false
    )

    // translate 动画 — 弹簧 (321.0, 22.252), +30→0
    val translateAnimator = SpringAnimator(
        context,
        assem.contentView,
        AnimationConfig(
            AnimationType.SPRING,
            AnimationOwner(
                FloatValue(321.0f),
                FloatValue(22.252f)
            ),
            Collections.singletonList(
                AnimationProperty("translation_y_anim", FromToValues(30f, 0f))
            )
        ),
        false
    )

    // 启动全部
    alphaAnimator.start(true)
    // The three animators are started back to back with no delay between them.
    scaleAnimator.start(true)
    translateAnimator.start(true)
}
