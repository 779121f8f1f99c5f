/*
 * Tells single taps, double taps and long presses apart in a view's raw touch events, which are
 * fed in through onTouchEvent. A down event schedules longPressRunnable 500 ms later on a
 * main-looper handler. Movement past the touch slop cancels pending work. An up event either fires
 * onDoubleTap at once or posts the DoubleTapState task 250 ms later, where a second quick tap can
 * still cancel it. Timestamps and the moved flag carry state between events, so events must arrive
 * in order from one gesture.
 */
package app.ui

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.bytedance.bpea.transmit.delegate.BPEAHandler

class DoubleTapDetector2(
    val view: View,
    val stateCheck: () -> Boolean,
    val onDoubleTap: () -> Unit,
    val onLongPress: () -> Unit,
) {
    var cachedTouchSlop: Int? = null
    var downTime = 0L
    var lastTapTime = 0L
    var lastDoubleTapTime = 0L
    var downX = 0f
    var downY = 0f
    var moved = false
    /**
     * Only the sign of this value is used. A negative value makes touchSlop read lazyTouchSlop;
     * any other value uses cachedTouchSlop.
     */
    val touchSlopFlag: Int = FeatureFlags.ARTICLE_STICKER_ENABLED

    val handler = BPEAHandler(Looper.getMainLooper())

    // Only created when the configured flag is negative
    val lazyTouchSlop: LazyValue<Int>? =
        if (touchSlopFlag < 0) LazyFactory.create { ViewConfiguration.get(view.context).scaledTouchSlop } else null

    val singleTapTaskLazy: LazyValue<DoubleTapState> = LazyFactory.create { DoubleTapState(this) }

    /**
     * Acts only when stateCheck passes. Setting moved makes the coming up event end the gesture
     * without a tap, and any pending single tap is removed.
     */
    val longPressRunnable = Runnable {
        if (stateCheck()) {
            moved = true
            handler.removeCallbacks(singleTapTask())
            onLongPress()
        }
    }

    fun singleTapTask(): DoubleTapState = singleTapTaskLazy.value

    /**
     * Both paths read the scaled slop from ViewConfiguration once and then reuse it.
     */
    val touchSlop: Int
        get() {
            if (touchSlopFlag < 0) {
                return lazyTouchSlop!!.value
            }
            var slop = cachedTouchSlop
            if (slop == null) {
                slop = ViewConfiguration.get(view.context).scaledTouchSlop
                cachedTouchSlop = slop
            }
            return slop
        }

    fun onTouchEvent(event: MotionEvent) {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downTime = System.currentTimeMillis()
                // A copy is kept because the framework may reuse the MotionEvent passed in after
                // this call returns.
                singleTapTask().downEvent = MotionEvent.obtain(event)
                downX = event.getX()
                downY = event.getY()
                moved = false
                ViewUtils.postDelayed(500L, handler, longPressRunnable)
            }
            MotionEvent.ACTION_MOVE -> {
                if (!moved) {
                    // if moved beyond touch slop, cancel long press and pending tap
                    val dx = event.getX() - downX
                    val dy = event.getY() - downY
                    // Squared values avoid a square root. With a slop of 8 px the limit is 64, so
                    // a move of (5, 5) gives 50 and is ignored, while (6, 6) gives 72 and counts
                    // as moved.
                    val distanceSq = dx * dx + dy * dy
                    val slop = touchSlop
                    if (distanceSq > slop * slop) {
                        moved = true
                        handler.removeCallbacks(longPressRunnable)
                        handler.removeCallbacks(singleTapTask())
                    }
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                handler.removeCallbacks(longPressRunnable)
            }
            MotionEvent.ACTION_UP -> {
                if (moved) {
                    downTime = 0L
                    return
                }
                // A press shorter than 250 ms is a quick tap. Within 250 ms of the last tap it is
                // a double tap; otherwise it becomes a pending single tap, unless a double tap
                // ended 250 ms ago or less.
                if (System.currentTimeMillis() - downTime < 250) {
                    handler.removeCallbacks(longPressRunnable)
                    if (System.currentTimeMillis() - lastTapTime < 250) {
                        // double tap
                        handler.removeCallbacks(singleTapTask())
                        lastDoubleTapTime = System.currentTimeMillis()
                        onDoubleTap()
                    } else if (System.currentTimeMillis() - lastDoubleTapTime > 250) { // a tap right after a double tap is ignored
                        val task = singleTapTask()
                        task.upEvent = MotionEvent.obtain(event)
                        ViewUtils.postDelayed(250L, handler, task)

                        lastTapTime = System.currentTimeMillis()
                    }
                } else {
                    // A longer press still posts a single tap when released within 500 ms, before
                    // the long press would fire, or when downTime is 0 because no down was
                    // recorded.
                    val currentTime = System.currentTimeMillis()
                    val lastDownTime = downTime
                    if (currentTime - lastDownTime < 500 || lastDownTime == 0L) {
                        handler.removeCallbacks(longPressRunnable)
                        val task = singleTapTask()
                        task.upEvent = MotionEvent.obtain(event)
                        ViewUtils.postDelayed(250L, handler, task)

                        lastTapTime = System.currentTimeMillis()
                    }
                }
                // Resetting downTime marks the gesture as finished, so an up that arrives without
                // a down takes the lastDownTime == 0 path.
                downTime = 0L
            }
        }
    }
}
