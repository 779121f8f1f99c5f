/*
 * Classifies a touch gesture as a horizontal or vertical swipe by its displacement from a start
 * point, then reports it once. detectDirection locks a direction after movement passes the touch
 * slop. finish hands a snapshot to onSwipeResult, and reset clears the per-gesture flags before
 * the next gesture.
 */
package app.ui

import android.view.MotionEvent
import android.view.ViewConfiguration
import kotlin.math.abs
import kotlin.math.atan2

class SwipeGestureDetector(
    scrollParent: StopAtOffsetLayout,
    targetView: DragRecyclerView,
    var onSwipeResult: ((SwipeSnapshot) -> Boolean)?,
    var onOffsetChanged: ((Int) -> Unit)?,
    var onSettled: ((Int) -> Unit)?
) {
    val scrollParent: AppBarLayoutHost = scrollParent
    val touchSlop = ViewConfiguration.get(targetView.context).scaledTouchSlop
    var startX = 0f
    var startY = 0f
    var tracking = false
    var finished = false
    var directionLocked = false
    var consumed = false
    var pointerId = Int.MIN_VALUE
    var pointerCount = 0
    var direction = SwipeDir.UNKNOWN
    var velocity = 0f
    var leftAllowed = false

    val enabled = true
    /**
     * An angle of 30 degrees or less counts as horizontal and 60 or more as vertical, while angles
     * in between leave the direction unlocked so a later move can decide.
     */
    val horizontalAngle = 30f
    val verticalAngle = 60f
    var settleDuration = NumberUtils.roundToInt(dp(250))

    val isHorizontalSwipe: Boolean
        get() = directionLocked && (direction == SwipeDir.LEFT || direction == SwipeDir.RIGHT)

    fun finish() {
        // This guard makes the handler run at most once per gesture until reset clears finished.
        if (finished) return
        finished = true
        val handler = onSwipeResult ?: return
        val snapshot = SwipeSnapshot(isHorizontalSwipe, pointerCount)
        // A true result drops all three callbacks, leaving the detector inert, whereas false keeps
        // them for later gestures.
        if (handler(snapshot)) {
            onSwipeResult = null
            onOffsetChanged = null
            onSettled = null
        }
    }

    fun reset(keepStart: Boolean) {
        directionLocked = false
        direction = SwipeDir.UNKNOWN
        tracking = false
        finished = false
        consumed = false
        leftAllowed = false
        // With keepStart true the old start point stays, so later deltas are still measured from
        // it.
        if (!keepStart) {
            startX = 0f
            startY = 0f
        }
    }

    fun detectDirection(event: MotionEvent) {
        if (!tracking || directionLocked) return
        val dx = event.x - startX
        val dy = event.y - startY
        val absDx = abs(dx)
        val absDy = abs(dy)
        if (absDx < touchSlop && absDy < touchSlop) return
        // Angle from the horizontal axis, in degrees.
        val angle = Math.toDegrees(atan2(absDy.toDouble(), absDx.toDouble())).toFloat()
        // Example with a slop of 8: dx = 20 and dy = 5 gives about 14 degrees, so the swipe locks
        // RIGHT, while dx = -20 with leftAllowed false returns unlocked and a later event may
        // still lock.
        if (angle <= horizontalAngle) {
            val newDir = if (dx >= 0f) SwipeDir.RIGHT else SwipeDir.LEFT
            if (newDir == SwipeDir.LEFT && !leftAllowed) {
                return
            }
            directionLocked = true
            direction = newDir
            return
        }
        if (angle >= verticalAngle) {
            directionLocked = true
            // View y grows downward, so a positive dy means DOWN.
            direction = if (dy >= 0f) SwipeDir.DOWN else SwipeDir.UP
        }
    }
}
