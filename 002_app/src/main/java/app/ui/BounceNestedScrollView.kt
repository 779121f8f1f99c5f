/*
 * Extends a scrolling view so that it eases to a target offset, reports offset, fling and stop
 * events to registered SceneListener objects, and takes part in nested scrolling. As a nested
 * parent, it consumes positive dy itself and halves nested fling velocity. Flags set by fling,
 * startNestedScroll and onNestedPreFling decide, in onStopNestedScroll, whether listeners hear
 * onScrollStopped. Scroll changes after a fling, and touch releases without one, post a delayed
 * message 1001 to settleHandler, replacing any earlier one.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import kotlin.math.roundToInt

class BounceNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ProgressView(context, attrs, defStyleAttr) {

    var autoScrollEnabled = false
    val scrollListeners = mutableListOf<SceneListener>()
    /**
     * Set after every fling and not cleared here; once it is true, each scroll change reposts the
     * settle message and ACTION_UP stops posting its own.
     */
    var pendingNestedScroll = false
    var nestedScrolling = false
    var settleOnIdle = false
    /**
     * Messages are handled by ScrollSettleCallback on the main looper.
     */
    val settleHandler = BPEAHandler(Looper.getMainLooper(), ScrollSettleCallback(this))

    var startScrollY: Int = 0
    var targetScrollY: Int = 0
    var suppressStop = false
    var scrollLocked = false
    val settleAnimator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 250L
        interpolator = InterpolatorFactory.createInterpolator()
        addUpdateListener {
            val fraction = it.animatedFraction
            // Interpolates linearly over the eased fraction: going from 100 to 300, a fraction of
            // 0.5 gives 200.
            scrollY = (startScrollY + (targetScrollY - startScrollY) * fraction).roundToInt()
        }
        addListener(object : AnimatorListenerAdapter() {
            // Also reached when a running animation is cancelled, so a restart in animateScrollTo
            // first tells listeners that the scroll stopped.
            override fun onAnimationEnd(animation: Animator) {
                for (listener in scrollListeners) {
                    listener.onScrollStopped()
                }
            }
        })
    }

    init {
        overScrollMode = View.OVER_SCROLL_NEVER
    }

    fun setParentRefreshLayout(refreshLayout: RefreshLayout2?) {
        // The lambda reads scrollY on each call, so it answers true only while this view sits at
        // offset 0.
        refreshLayout?.setOnInterceptListener { scrollY == 0 }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (canScrollVertically(1)) {
            super.onInterceptTouchEvent(ev)
        } else {
            false
        }
    }

    fun animateScrollTo(target: Int) {
        if (!autoScrollEnabled) return
        if (!canScrollVertically(target - scrollY)) return
        targetScrollY = target
        startScrollY = scrollY
        settleAnimator.cancel()
        settleAnimator.start()
    }

    override fun fling(velocityY: Int) {
        super.fling(velocityY)
        for (listener in scrollListeners) {
            listener.onFling(velocityY)
        }
        pendingNestedScroll = true
    }

    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        suppressStop = true
        // Passes half the vertical velocity to super, so 4000 becomes 2000, after marking
        // suppressStop for onStopNestedScroll.
        return super.onNestedPreFling(target, velocityX, velocityY / 2)
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        super.onNestedPreScroll(target, dx, dy, consumed, type)
        // this view scrolls up first and consumes the whole remaining offset
        if (dy > 0 && canScrollVertically(dy) && dy - consumed.get(1) > 0) {
            val remaining = dy - consumed.get(1)
            consumed[0] = dx
            consumed[1] = dy
            scrollBy(0, remaining)
        }
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        for (listener in scrollListeners) {
            listener.onScrollYChanged(scrollY)
        }
        if (pendingNestedScroll) {
            settleHandler.removeCallbacksAndMessages(null)
            // Removing first keeps only one message pending, so it is delivered 16 ms after the
            // last scroll change.
            ViewUtils.sendEmptyMessageDelayed(1001, 16L, settleHandler)
        }
    }

    override fun onStopNestedScroll(target: View, type: Int) {
        super.onStopNestedScroll(target, type)
        // A stop that arrives while nestedScrolling is true only clears that flag and notifies no
        // listener.
        if (!nestedScrolling && !scrollLocked) {
            if (suppressStop && type == 1) {
                for (listener in scrollListeners) {
                    listener.onScrollStopped()
                }
            } else if (settleOnIdle && !suppressStop && type == 0) {
                for (listener in scrollListeners) {
                    listener.onScrollStopped()
                }
            }
        } else {
            nestedScrolling = false
        }
    }

    override fun onStopNestedScroll(child: View) {
        super.onStopNestedScroll(child)
    }

    override fun startNestedScroll(axes: Int, type: Int): Boolean {
        nestedScrolling = true
        // Because nestedScrolling was just set, this call takes the else branch, fires no listener
        // and resets nestedScrolling to false before settleOnIdle is raised.
        onStopNestedScroll(this, 1)
        settleOnIdle = true
        return super.startNestedScroll(axes, type)
    }

    override fun startNestedScroll(axes: Int): Boolean {
        return super.startNestedScroll(axes)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        val result = super.onTouchEvent(ev)
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {}
            MotionEvent.ACTION_UP -> {
                // With no fling pending, a release posts the same 16 ms settle message that scroll
                // changes use.
                if (!pendingNestedScroll) {
                    settleHandler.removeCallbacksAndMessages(null)
                    ViewUtils.sendEmptyMessageDelayed(1001, 16L, settleHandler)
                }
            }
        }
        return result
    }
}
