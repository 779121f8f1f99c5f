/*
 * Detects one vertical swipe per touch gesture that starts at or below a band top, and reports its
 * direction through onSwipe. A down event records the start point and begins tracking only when
 * the panel is enabled. Later move events are checked against the touch slop until one decision is
 * made. Tracking then stops until the next down.
 */
package app.ui

import android.view.MotionEvent
import android.view.ViewConfiguration
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

class DescriptionSwipeInterceptor(
    activity: HostActivity?,
    private val enabledProvider: Function0<Boolean>,
    private val expandedProvider: Function0<Boolean>,
    private val bandTopProvider: Function0<Int>,
    private val onSwipe: Function1<Boolean, Unit>
) : TouchInterceptor {
    private val touchSlop: Int = ViewConfiguration.get(activity).scaledTouchSlop

    /**
     * Set by a qualifying down event. Cleared by up, by cancel, or by the first move that passes
     * the slop check.
     */
    private var tracking = false

    private var downX = 0f
    private var downY = 0f

    override fun handleTouch(event: MotionEvent): TouchResult {
        when (event.actionMasked) {
            // Action codes are the MotionEvent constants: 0 down, 1 up, 2 move, 3 cancel.
            1, 3 -> {
                tracking = false
                return TouchResult.IGNORE
            }

            2 -> {
                if (!tracking) return TouchResult.IGNORE
                val dy = downY - event.y
                val dx = event.x - downX
                // The move must travel farther than the slop vertically and farther vertically
                // than horizontally. A smaller move keeps tracking so that a later event can still
                // decide.
                if (Math.abs(dy) <= touchSlop || Math.abs(dy) <= Math.abs(dx)) {
                    return TouchResult.IGNORE
                }
                // Tracking ends whatever the outcome, so a gesture yields at most one claim.
                // Example: slop 8, down at y 500, move to y 480 with dx 5. Then dy is 20, swipeUp
                // is true, and the swipe is claimed only if the panel is collapsed.
                tracking = false
                val swipeUp = dy > 0f
                val expanded = expandedProvider()
                // 展开时只有下滑有效，收起时只有上滑有效
                val resolvedSwipeUp = if (expanded) !swipeUp else swipeUp
                Logger11.info(
                    LogTag.DEFAULT,
                    "PhotoEditDescription",
                    "swipe claim up=$swipeUp, expanded=${expandedProvider()}, dy=$dy, dx=$dx" +
                        ", meaningful=$resolvedSwipeUp"
                )
                if (resolvedSwipeUp) {
                    // onSwipe receives the raw direction, not the resolved flag.
                    onSwipe(swipeUp)
                    return TouchResult.CLAIM
                }
                return TouchResult.IGNORE
            }

            0 -> {
                downX = event.x
                downY = event.y
                val top = bandTopProvider()

                tracking = (enabledProvider() && event.y >= top)
                Logger11.info(
                    LogTag.DEFAULT,
                    "PhotoEditDescription",
                    "swipe down x=${event.x}, y=${event.y}, bandTop=$top, enabled=${enabledProvider()}" +
                        ", tracking=$tracking"
                )
                return if (tracking) TouchResult.OBSERVE else TouchResult.IGNORE
            }

            else -> return TouchResult.IGNORE
        }
    }
}
