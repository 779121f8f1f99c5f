/*
 * Waits three seconds, then fades from the receiver colour to transparent over one second,
 * interpolating in ARGB. Each frame hands the animator to applyHighlightColor for the given view.
 * The trace ends right after start, not when the fade finishes.
 */
package app.ui

import android.animation.ValueAnimator
import android.graphics.Color
import android.view.View
import kotlinx.coroutines.delay

suspend fun Int.previewHighlightContinuation(view: View) {
    TraceLogger.begin("PreviewViewUtils@8306.highlightContent$1")
    delay(3000L)
    val animator = ValueAnimator.ofArgb(this, Color.TRANSPARENT)
    animator.setDuration(1000L)
    animator.addUpdateListener(ValueAnimator.AnimatorUpdateListener { animation -> applyHighlightColor(view, animation) })
    animator.start()
    TraceLogger.end("PreviewViewUtils@8306.highlightContent$1")
}
