/*
 * Plays a staggered entrance for one grid item. It suspends for a delay proportional to its index,
 * then starts two animators on the content view: a 300ms Bezier fade from 0 to 1, and a spring
 * scale from 0.85 to 1 on both axes.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.startup.onboarding.ui.TakoOnBoardingGridAssem
import java.util.Collections

/**
 * TakoOnBoardingGridAssem — 网格入场动画
 *
 * 行为:
 *   delay = STAGGER_DELAY_MS * index
 *   alpha: Bezier(0.33, 0.86, 0.2, 1.0), 300ms, 0→1
 *   scale: spring(264.5, 14.637), 0.85→1.0
 */
internal suspend fun onBoardingGridAnimator(
    index: Int,
    assem: TakoOnBoardingGridAssem
) {
    // Index 0 starts at once and each later index waits one more STAGGER_DELAY_MS, so items appear
    // in index order.
    val delay = TakoOnBoardingGridAssem.STAGGER_DELAY_MS * index
    CoroutineDelay.delay(delay)

    val context = assem.contentView.context

    val alphaAnimator = SpringAnimator(
        context,
        assem.contentView,
        AnimationConfig(
            AnimationType.BEZIER,
            BezierInterpolator(FloatValue(0.33f), FloatValue(0.86f), FloatValue(0.2f), FloatValue(1.0f), 300L),
            Collections.singletonList(
                AnimationProperty("alpha_anim", FloatRange(0f, 1f))
            )
        ),
        false
    )

    val scaleAnimator = SpringAnimator(
        context,
        assem.contentView,
        AnimationConfig(
            AnimationType.SPRING,
            AnimationOwner(FloatValue(264.5f), FloatValue(14.637f)),
            ListFactory.listOf(
                AnimationProperty("scale_x_anim", ScaleXAnimation(0.85f, 1f)),
                AnimationProperty("scale_y_anim", ScaleYAnimation(0.85f, 1f))
            )
        ),
        false
    )

    // Both animators are started one after the other with no wait between them, and both target
    // the same content view.
    alphaAnimator.start(true)
    scaleAnimator.start(true)
}
