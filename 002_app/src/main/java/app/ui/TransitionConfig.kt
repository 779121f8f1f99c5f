/*
 * Bundles a transition's duration, interpolator and end tolerance in pixels, defaulting to 120, an
 * ease-out interpolator and 1, and prints itself as "Config".
 */
package app.ui

import android.animation.TimeInterpolator

data class TransitionConfig(
    val duration: Long = 120L,
    val interpolator: TimeInterpolator = EaseOutInterpolator2(),
    val endTolerancePx: Int = 1
) {
    override fun toString(): String =
        "Config(duration=$duration, interpolator=$interpolator, endTolerancePx=$endTolerancePx)"
}
