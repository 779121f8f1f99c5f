/*
 * Timeline container that never scrolls itself; it moves every TimelineItemView child by the same
 * amount. Touch handling chooses between a drag, a fling, a click on blank space and a pinch, and
 * it sends pointer-down and multi-touch events to scaleGestureDetector. A drag begins once
 * horizontal travel reaches touchSlop and is at least as large as vertical travel. On release, the
 * finger's velocity starts an OverScroller, which computeScroll advances each frame. scrollState
 * moves through IDLE, DRAGGING and SETTLING and reports each change. A delayed runnable reports
 * the offset once the finger pauses.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.widget.OverScroller
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.bpea.transmit.hook.HandlerHook
import kotlin.math.abs
import kotlin.math.max

class TimelineScrollLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), TimelineScrollable {

    private val scrollerLazy = lazy { OverScroller(context) }
    private val scroller by scrollerLazy
    private val touchSlop: Int
    private val minFlingVelocity: Float
    private val maxFlingVelocity: Float
    /**
     * The setter ignores repeated values, so the listener hears each transition once, along with
     * the current child offset.
     */
    private var scrollState = ScrollState.IDLE
        set(value) {
            if (field == value) return
            field = value
            onScrollStateChangeListener?.onScrollStateChange(getChildScrollX(), value)
        }
    private var lastTouchX = 0f
    private var downX = 0f
    private var downY = 0f
    private var lastScrollAnimated = true
    private var velocityTracker: VelocityTracker? = null
    private val fingerStopRunnerLazy = lazy {
        Runnable {
            fingerStopListener?.invoke(getChildScrollX())
        }
    }
    private val fingerStopRunner by fingerStopRunnerLazy
    private var lastFingerStopX = -1f
    /**
     * True from the down event until a drag begins. On the up event it decides whether the
     * blank-click listener fires.
     */
    private var clickPending = false
    private var multiTouch = false
    var onScrollStateChangeListener: ScrollStateListener? = null
    /**
     * The setter pushes the listener only to the children present at that moment.
     */
    var onBlankClickListener: View.OnClickListener? = null
        set(value) {
            field = value
            for (index in 0 until childCount) {
                val view = getChildAt(index) as? TimelineItemView
                view?.onBlankClickListener = value
            }
        }

    var scaleGestureDetector: VideoScaleDetector.Delegate? = null
    var fingerStopListener: ((Int) -> Unit)? = null

    init {
        isFocusable = true
        descendantFocusability = FOCUS_AFTER_DESCENDANTS
        isVerticalScrollBarEnabled = false
        isVerticalFadingEdgeEnabled = false
        isHorizontalScrollBarEnabled = false
        isHorizontalFadingEdgeEnabled = false
        val viewConfiguration = ViewConfiguration.get(context)
        touchSlop = viewConfiguration.scaledTouchSlop
        minFlingVelocity = viewConfiguration.scaledMinimumFlingVelocity.toFloat()
        maxFlingVelocity = viewConfiguration.scaledMaximumFlingVelocity.toFloat()
    }

    /**
     * Returning true delays the pressed state of children, so a touch that turns into a scroll
     * does not flash them as pressed.
     */
    override fun shouldDelayChildPressedState(): Boolean {
        return true
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (ev == null) return super.onInterceptTouchEvent(null)
        multiTouch = ev.pointerCount >= 2
        // A second finger landing is always intercepted and passed to the scale detector, so
        // children lose the gesture once a pinch starts.
        if (ev.actionMasked == MotionEvent.ACTION_POINTER_DOWN) {
            scaleGestureDetector?.onTouchEvent(ev, this)
            return true
        }
        if (multiTouch) return true
        // Once dragging, every later move is taken without checking the slop again.
        if (ev.action == MotionEvent.ACTION_MOVE && scrollState == ScrollState.DRAGGING) return true
        if (super.onInterceptTouchEvent(ev)) return true
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                lastTouchX = ev.x
                // A new touch stops a running fling so the content halts under the finger.
                if (!scroller.isFinished) scroller.abortAnimation()
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - downX
                val dy = ev.y - downY
                // With a touchSlop of 16, a move of dx 20 and dy 5 starts a drag, while dx 20 and
                // dy 25 does not and leaves the gesture to the children.
                if (abs(dx) >= abs(dy) && touchSlop <= abs(dx)) {
                    scrollState = ScrollState.DRAGGING
                }
            }
        }
        return scrollState == ScrollState.DRAGGING
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        if (ev == null) return super.onTouchEvent(null)
        // Multi-touch events go only to the scale detector; the velocity tracker never sees them.
        if (ev.pointerCount >= 2) {
            scaleGestureDetector?.onTouchEvent(ev, this)
            return true
        }
        // The tracker is created on first use and recycled on up, on cancel, and when a child
        // disallows interception.
        val tracker = velocityTracker ?: VelocityTracker.obtain().also { velocityTracker = it }
        tracker.addMovement(ev)
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // downX, downY and lastTouchX are not set here. They come from
                // onInterceptTouchEvent, which sees the down event first.
                clickPending = true
            }
            MotionEvent.ACTION_MOVE -> {
                if (scrollState == ScrollState.DRAGGING) {
                    setFromUser(true)
                    // The delta is the previous x minus the current x, so moving the finger right
                    // by 10px scrolls every child by -10.
                    scrollChildrenBy(true, (lastTouchX - ev.getX()).toInt(), 0, false, false)
                } else {
                    val dx = ev.x - downX
                    val dy = ev.y - downY
                    if (abs(dx) >= abs(dy) && touchSlop <= abs(dx)) {
                        scrollState = ScrollState.DRAGGING
                    }
                }
                lastTouchX = ev.x
                // Each horizontal move of at least 1px cancels the pending runnable and posts it
                // again 96 ms later, so fingerStopListener fires only once the finger rests.
                // Nothing is posted while the view has no handler.
                if (abs(lastFingerStopX - lastTouchX) >= 1.0f) {
                    lastFingerStopX = lastTouchX
                    if (handler != null) {
                        HandlerHook.viewRemoveCallbacks(this, fingerStopRunner)
                        HandlerHook.viewPostDelay(this, fingerStopRunner, 96L)
                    }
                }
                // Any drag during the gesture cancels the pending click.
                clickPending = scrollState != ScrollState.DRAGGING
            }
            MotionEvent.ACTION_UP -> {
                setFromUser(false)
                if (scrollState == ScrollState.DRAGGING) {
                    // Velocity is measured in pixels per second and capped at the maximum fling
                    // speed.
                    tracker.computeCurrentVelocity(1000, maxFlingVelocity)
                    var xVel = tracker.xVelocity
                    // Speeds below the minimum become 0, and speeds above the maximum are clamped
                    // to it with their sign kept. For example, with a minimum of 50 and a maximum
                    // of 8000, 30 becomes 0 and -9000 becomes -8000.
                    xVel = if (abs(xVel) < minFlingVelocity) 0f else if (abs(xVel) > maxFlingVelocity) (if (xVel > 0) maxFlingVelocity else -maxFlingVelocity) else xVel
                    // The velocity is negated because swiping left must move the scroll offset
                    // forward.
                    val velocityX = -xVel
                    if (velocityX == 0f) {
                        scrollState = ScrollState.IDLE
                    } else {
                        // The fling starts from the largest child scrollX and is bounded between 0
                        // and the largest child maxScrollX, with y fixed at 0.
                        var minX = 0
                        var maxX = 0
                        for (index in 0 until childCount) {
                            val child = getChildAt(index)
                            if (child is TimelineItemView) {
                                maxX = max(maxX, child.maxScrollX)
                                minX = max(minX, child.scrollX)
                            }
                        }
                        scroller.fling(minX, 0, velocityX.toInt(), 0, 0, maxX, 0, 0)
                        postInvalidateOnAnimation()
                        scrollState = ScrollState.SETTLING
                    }
                } else if (clickPending) {
                    onBlankClickListener?.onClick(this)
                    scrollState = ScrollState.IDLE
                }
                velocityTracker?.recycle()
                velocityTracker = null
            }
            MotionEvent.ACTION_CANCEL -> {
                setFromUser(false)
                velocityTracker?.recycle()
                velocityTracker = null
                scrollState = ScrollState.IDLE
            }
        }
        return true
    }

    /**
     * Dropping the tracker when a child claims the gesture means a later fling is computed from
     * fresh samples only.
     */
    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        if (disallowIntercept) {
            velocityTracker?.recycle()
            velocityTracker = null
        }
        super.requestDisallowInterceptTouchEvent(disallowIntercept)
    }

    override fun computeScroll() {
        // While the scroller runs, each frame sends its x to all children and requests another
        // frame. In RTL layout the fling offset is not applied. Once the scroller has stopped,
        // SETTLING ends as IDLE.
        if (!scroller.isFinished && scroller.computeScrollOffset() && !RtlUtils.isRtlLayout()) {
            applyScrollX(scroller.currX, lastScrollAnimated)
            postInvalidateOnAnimation()
        } else if (scrollState == ScrollState.SETTLING) {
            scrollState = ScrollState.IDLE
        }
    }

    fun setFromUser(fromUser: Boolean) {
        for (index in 0 until childCount) {
            val child = getChildAt(index)
            if (child is TimelineItemView) {
                child.setFromUser(fromUser)
            }
        }
    }

    fun setTimelineScale(scale: Float) {
        for (index in 0 until childCount) {
            val child = getChildAt(index)
            if (child is TimelineItemView) {
                child.setTimelineScale(scale)
            }
        }
    }

    /**
     * Returns the largest child offset. Under RTL each scrollX is negated first, so a child at
     * -120 reads as 120. The result is never below 0.
     */
    fun getChildScrollX(): Int {
        var maxScrollX = 0
        for (index in 0 until childCount) {
            val child = getChildAt(index) as? TimelineItemView ?: continue
            maxScrollX = if (!RtlUtils.isRtlLayout()) max(maxScrollX, child.scrollX) else max(maxScrollX, -child.scrollX)
        }
        return maxScrollX
    }

    /**
     * Same as getChildScrollX but without the RTL flip, so negative scroll values give 0.
     */
    fun getRealScrollX(): Int {
        var maxScrollX = 0
        for (index in 0 until childCount) {
            val child = getChildAt(index) as? TimelineItemView ?: continue
            maxScrollX = max(maxScrollX, child.scrollX)
        }
        return maxScrollX
    }

    /**
     * Moves every child to the same absolute x and keeps each child's scrollY. The animated flag
     * is saved so computeScroll can reuse it during a fling.
     */
    fun applyScrollX(x: Int, animated: Boolean) {
        lastScrollAnimated = animated
        for (index in 0 until childCount) {
            (getChildAt(index) as? TimelineItemView)?.apply {
                scrollTimelineTo(animated, x, scrollY, false, false)
            }
        }
    }

    /**
     * Scrolls each child relative to its own position, so children at different offsets keep their
     * difference, unlike applyScrollX, which aligns them all to one value.
     */
    override fun scrollChildrenBy(fromUser: Boolean, dx: Int, dy: Int, updateTransform: Boolean, snapToInt: Boolean) {
        lastScrollAnimated = fromUser
        for (index in 0 until childCount) {
            (getChildAt(index) as? TimelineItemView)?.apply {
                animated = fromUser
                scrollTimelineTo(fromUser, scrollX + dx, scrollY + dy, updateTransform, snapToInt)
            }
        }
    }

    /**
     * Framework scroll calls are redirected to the children and are never animated.
     */
    override fun scrollBy(x: Int, y: Int) {
        scrollChildrenBy(false, x, y, false, false)
    }

    override fun scrollTo(x: Int, y: Int) {
        applyScrollX(x, false)
    }
}
