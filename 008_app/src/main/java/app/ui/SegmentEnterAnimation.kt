/*
 * Tweens a caller-owned segment enter progress to 1, slowing toward the end.
 */
package app.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween

/** Animates a segment's enter progress up to 1. */
internal suspend fun animateSegmentEnter(progress: Animatable<Float, AnimationVector1D>) {
    // Animates from the current value, so partial progress only covers the remaining distance.
    progress.animateTo(1f, tween(380, easing = LinearOutSlowInEasing))
}
