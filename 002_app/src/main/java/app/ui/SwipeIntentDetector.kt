/*
 * Tracks one touch gesture and cancels it when it turns into a horizontal move too early. Touch
 * down records the start point and time and posts fireTask to the main looper after delayMillis. A
 * mostly horizontal move beyond a shrinking allowance removes that task and marks the gesture
 * cancelled. On touch up, onSwipe runs only while the gesture is neither cancelled nor fired and
 * is still pending; onRelease always runs, and then all state is reset.
 */
package app.ui

import Y.ARunnableS133S0100000_37_I1

import android.os.Looper
import android.view.MotionEvent

import com.bytedance.bpea.transmit.delegate.BPEAHandler

import kotlin.jvm.internal.AwS540S0100000_37_I1
import kotlin.math.abs

class SwipeIntentDetector(
    @JvmField val timeoutFactor: Int,
    @JvmField val delayMillis: Long,
    onSwipeAction: AwS540S0100000_37_I1,
    onReleaseAction: AwS540S0100000_37_I1,
) : SwipeListener {
    @JvmField var downX = 0f
    @JvmField var downY = 0f
    @JvmField var downTime = 0L
    @JvmField var cancelled = false
    @JvmField var fired = false
    @JvmField var pending = false
    @JvmField val onSwipe: Function0<Unit> = onSwipeAction
    @JvmField val onRelease: Function0<Unit> = onReleaseAction
    @JvmField val handler = BPEAHandler(Looper.getMainLooper())
    @JvmField val fireTask = ARunnableS133S0100000_37_I1(this, 1)

    override fun onTouchDown(pointerId: Int, pointerIndex: Int, event: MotionEvent) {
        // reset first removes any fireTask still queued from an earlier gesture.
        reset()
        downX = event.rawX
        downY = event.rawY
        downTime = event.eventTime
        cancelled = false
        fired = false
        pending = true
        ViewUtils.postDelayed(delayMillis, handler, fireTask)
    }

    override fun onTouchMove(event: MotionEvent) {
        if (cancelled || fired || !pending) return
        
        val dx = abs(event.rawX - downX)
        val dy = abs(event.rawY - downY)
        
        // Vertical or diagonal moves (dx <= dy) never cancel.
        if (dx <= dy) return
        
        var elapsed = event.eventTime - downTime
        // Clamped so that an event time earlier than downTime cannot raise the allowance above
        // timeoutFactor.
        if (elapsed < 0L) {
            elapsed = 0L
        }
        // Allowed horizontal travel shrinks linearly until the delay has passed
        val slop = if (elapsed >= delayMillis) {
            0.0f
        } else {
            timeoutFactor.toFloat() * (delayMillis - elapsed) / delayMillis
        }
        
        if (dx > slop) {
            cancelled = true
            handler.removeCallbacks(fireTask)
            pending = false
        }
    }

    override fun onTouchUp() {
        if (!cancelled && !fired && pending) {
            onSwipe.invoke()
            fired = true
        }
        onRelease.invoke()
        reset()
    }

    override fun onCancel() {
        cancelled = true
        handler.removeCallbacks(fireTask)
        pending = false
        reset()
    }

    fun reset() {
        handler.removeCallbacks(fireTask)
        pending = false
        downX = 0f
        downY = 0f
        downTime = 0L
        cancelled = false
        fired = false
    }
}
