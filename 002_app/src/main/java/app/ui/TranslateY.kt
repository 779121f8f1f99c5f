/*
 * A vertical translation in dp, with a duration and a linear-out default interpolator.
 */
package app.ui

import android.animation.TimeInterpolator

data class TranslateY(
    val translateDpFloat: Float,
    val duration: Long,
    val timeInterpolator: TimeInterpolator = InterpolatorFactory.linearOutInterpolator()
) : ViewTransition
