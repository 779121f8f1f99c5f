/*
 * Drives a rank change animation when progress is reported. It picks an animation type from the
 * old and new rank data. It then runs paired out/in ValueAnimators, or a same-type switch or value
 * animation, and finally pushes the rank data to the view.
 */
package app.ui

import android.animation.ValueAnimator
import android.view.animation.PathInterpolator

class RankAnimationController(
    val rankView: RankAnimationProcessor,
    val fromRank: RankData,
    val toRank: RankData
) : AnimationCallback {
    override fun onProgress(deltaLocation: Int) {
        // Only a positive delta locks the scroll container; a zero or negative delta leaves
        // scrolling as it is.
        if (deltaLocation > 0) {
            rankView.scrollContainer.setScrollEnabled(false)
        }

        rankView.run {
            when (AnimationProcessor.getAnimationType(fromRank, toRank)) {
                RankAnimationType.ANIMATION_FOR_DIFFERENT_RANKING_TYPE -> {
                    val originText = config.scrollDistance

                    // Outgoing content goes from the configured scroll distance to 0 while
                    // incoming content goes from 0 to its negative, both over 750 ms with the same
                    // easing and delay, so they move in step; e.g. distance 40 gives 40→0 and
                    // 0→-40.
                    ValueAnimator.ofFloat(originText, 0f).apply {
                        interpolator = PathInterpolator(0.66f, 0f, 0.34f, 1f)
                        startDelay = if (skipStartDelay) 0L else animationStartDelay
                        duration = 750
                        addUpdateListener { valueAnimator -> onSwitchOutUpdate(valueAnimator) }
                    }.start()

                    ValueAnimator.ofFloat(0f, originText * -1).apply {
                        interpolator = PathInterpolator(0.66f, 0f, 0.34f, 1f)
                        startDelay = if (skipStartDelay) 0L else animationStartDelay
                        duration = 750
                        addUpdateListener { valueAnimator -> onSwitchInUpdate(valueAnimator) }
                        // Only the incoming animator gets an end listener, so end handling runs
                        // once per pair.
                        addListener(DifferentTypeAnimationEndListener(this@run))
                    }.start()
                }

                RankAnimationType.ANIMATION_FOR_SAME_RANKING_TYPE -> {
                    // Same ranking type with a different key switches the rank; equal keys only
                    // animate the value.
                    if (currentRankKey != targetRankKey) {
                        prepareRankSwitch()
                        playRankSwitchAnimation()
                    } else {
                        playRankValueAnimation()
                    }
                }

                RankAnimationType.ANIMATION_FOR_SAME_RANKING_CATEGORY -> {
                    val originText = config.scrollDistance

                    ValueAnimator.ofFloat(originText, 0f).apply {
                        interpolator = PathInterpolator(0.66f, 0f, 0.34f, 1f)
                        startDelay = if (skipStartDelay) 0L else animationStartDelay
                        duration = 750
                        addUpdateListener { valueAnimator -> onScrollOutUpdate(valueAnimator) }
                        // Both animators are kept on the view as scrollOutAnimator and
                        // scrollInAnimator.
                        scrollOutAnimator = this
                    }.start()

                    ValueAnimator.ofFloat(0f, originText * -1).apply {
                        interpolator = PathInterpolator(0.66f, 0f, 0.34f, 1f)
                        startDelay = if (skipStartDelay) 0L else animationStartDelay
                        duration = 750
                        addUpdateListener { valueAnimator -> onScrollInUpdate(valueAnimator) }
                        addListener(ViewHideOnEndG(this@run))
                        scrollInAnimator = this
                    }.start()
                }

                else -> {}
            }

            // Runs right after the animators are started, not when they end, because start()
            // returns at once.
            updateRankData(fromRank)
            onRankChanged(fromRank, toRank)
        }
    }
}
