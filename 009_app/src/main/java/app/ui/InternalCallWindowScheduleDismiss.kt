/*
 * After the given delay, slides the call window's widget toward its side while fading it out. Once
 * the slide ends, it clears both floating views and removes the widget.
 */
package app.ui

import android.animation.ValueAnimator
import kotlinx.coroutines.delay

internal suspend fun CallWindow.scheduleWidgetDismiss(delayMillis: Long) {
    TraceLogger.begin("InternalCallWindow@fc9d.scheduleWidgetDismiss\$1")
    delay(delayMillis)
    // pendingDismiss is cleared even when there is no root view left to animate.
    pendingDismiss = null
    val root = rootView ?: run {
        TraceLogger.end("InternalCallWindow@fc9d.scheduleWidgetDismiss\$1")
        return
    }
    val slideRight = side == WidgetDirection.RIGHT
    val cleanup: Action = {
        callingFloat = null
        audioRouteFloat = null
        removeWidgetAnimated(null)
    }

    // The slide target is the root's width in the slide direction, so a 400 px wide root ends at
    // 400 when sliding right or -400 when sliding left.
    val slideAnimator = ValueAnimator.ofFloat(0f, if (slideRight) root.width.toFloat() else -root.width.toFloat()).apply {
        duration = 220L
        interpolator = CallWindowInterpolators.slideInterpolator()
        addUpdateListener { valueAnimator ->
            root.translationX = valueAnimator.animatedValue as Float
        }
    }
    val fadeAnimator = ValueAnimator.ofFloat(1f, 0f).apply {
        duration = 220L
        interpolator = CallWindowInterpolators.fadeInterpolator()
        addUpdateListener { valueAnimator ->
            root.alpha = valueAnimator.animatedValue as Float
        }
    }
    // Cleanup is attached only to the slide animator; both animators run 220 ms and are started
    // together.
    slideAnimator.addListener(DismissAnimatorListener(cleanup))
    slideAnimator.start()
    fadeAnimator.start()
    TraceLogger.end("InternalCallWindow@fc9d.scheduleWidgetDismiss\$1")
}
