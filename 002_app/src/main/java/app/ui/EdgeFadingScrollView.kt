/*
 * A horizontal scroller that fades only its right edge while unscrolled content remains. It also
 * fires a callback when the user drags past the right end far enough, or far and fast enough.
 * dispatchTouchEvent adds up the overscroll over one gesture and decides on release. The callback
 * is posted to the view rather than called inline, so it runs after the touch has been handled.
 */
package app.ui

import android.content.Context
import android.view.MotionEvent
import android.view.VelocityTracker
import android.widget.HorizontalScrollView
import com.bytedance.bpea.transmit.hook.HandlerHook
import kotlin.jvm.internal.AwS539S0100000_36_I1

class EdgeFadingScrollView(
    context: Context,
    callback: AwS539S0100000_36_I1
) : HorizontalScrollView(context) {

    var lastTouchX = 0f
    var overscroll = 0f
    var velocityTracker: VelocityTracker? = null
    val onOverscroll: () -> Unit = callback

    public override fun getLeftFadingEdgeStrength(): Float = 0f

    /**
     * Strength grows with the width still to scroll: 36dp left against the 72dp span gives 0.5,
     * and 72dp or more gives 1. Zero or negative remaining width gives 0.
     */
    public override fun getRightFadingEdgeStrength(): Float {
        val child = getChildAt(0) ?: return 0f
        val remainingScroll = child.width - getWidth() - scrollX
        return (remainingScroll.toFloat() / 72.dp.toPx()).clamp(0f, 1f)
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Each gesture gets a fresh tracker, and any tracker left from the previous gesture is
        // recycled first.
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            velocityTracker?.recycle()
            velocityTracker = VelocityTracker.obtain()
        }
        velocityTracker?.addMovement(event)

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchX = event.x
                overscroll = 0f
            }

            MotionEvent.ACTION_MOVE -> {
                val deltaX = lastTouchX - event.x
                // A leftward drag (positive delta) counts only once the view can't scroll further
                // right. Any rightward drag resets the total.
                if (!canScrollHorizontally(1) && deltaX > 0) {
                    overscroll += deltaX
                } else if (deltaX < 0) {
                    overscroll = 0f
                }
                lastTouchX = event.x
            }

            MotionEvent.ACTION_UP -> {
                velocityTracker?.computeCurrentVelocity(1000)
                val secondsVelocity = -(velocityTracker?.xVelocity ?: 0f)
                // Velocity is negated so that a leftward fling is positive. The callback fires at
                // 36dp of overscroll, or at 16dp when the fling reaches at least 900dp per second.
                val shouldTriggerOverscroll =
                    overscroll >= 36.dp.toPx() ||
                        overscroll >= 16.dp.toPx() && secondsVelocity >= 900.dp.toPx()
                overscroll = 0f
                velocityTracker?.recycle()
                velocityTracker = null
                if (shouldTriggerOverscroll) {
                    HandlerHook.viewPost(this, Runnable { onOverscroll() })
                }
            }

            MotionEvent.ACTION_CANCEL -> {
                overscroll = 0f
                velocityTracker?.recycle()
                velocityTracker = null
            }
        }

        return super.dispatchTouchEvent(event)
    }
}
