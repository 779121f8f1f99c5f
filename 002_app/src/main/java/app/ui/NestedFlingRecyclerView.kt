/*
 * Runs flings that a nested scrolling child hands off, using its own Scroller, and splits each
 * frame's vertical distance between this list's own range and that child. onNestedPreFling starts
 * the Scroller and keeps a weak reference to the child. computeScroll then advances the Scroller
 * each frame, lets consumeVerticalScroll take its share of the delta, scrolls the child by the
 * rest, and stops at a shared boundary. The two touch methods abort that fling on a new DOWN and
 * swap the UP of a tap made while settling for a CANCEL. Every state change goes through
 * setScrollStateInternal, which runs queued actions on reaching idle and notifies the listeners
 * added through addOnScrollListener.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.widget.Scroller
import java.lang.ref.WeakReference
import kotlin.jvm.internal.AwS0S0110002_27_I1
import kotlin.jvm.internal.AwS11S0100002_27_I1
import kotlin.jvm.internal.AwS129S0110000_27_I1
import kotlin.jvm.internal.AwS139S0101000_27_I1
import kotlin.jvm.internal.AwS18S0202000_27_I1
import kotlin.jvm.internal.AwS20S0002000_27_I1
import kotlin.jvm.internal.AwS2S0103000_27_I1
import kotlin.jvm.internal.AwS3S0203000_27_I1
import kotlin.jvm.internal.AwS3S0212000_27_I1
import kotlin.jvm.internal.AwS42S0102000_27_I1
import kotlin.jvm.internal.AwS48S0010000_27_I1
import kotlin.jvm.internal.AwS515S0100000_12_I1
import Y.ScrollStateAdapter

/**
 * List view that continues flings handed over by nested scrolling children itself.
 *
 * Handles tap-during-fling: a tap while the list is flinging stops the fling
 * and does not propagate a click to the item below.
 */
class NestedFlingRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : PowerListView(context, attrs, defStyle),
    NestedScrollChild, NestedScrollParent {

    /** Scroll state tracked by this view, e.g. [SCROLL_STATE_IDLE] or [SCROLL_STATE_SETTLING]. */
    @JvmField
    var scrollState = SCROLL_STATE_IDLE

    /** True when the list is in [SCROLL_STATE_SETTLING] (inertial scroll). */
    @JvmField
    var isFlinging = false

    /**
     * Callbacks that run when the state next becomes idle. setScrollStateInternal copies and
     * clears the list before running them, so a callback that queues another one leaves it for the
     * following idle transition.
     */
    @JvmField
    val pendingActions = mutableListOf<() -> Unit>()
    /**
     * The child that handed over the current fling, held weakly. Null means no handed-over fling
     * is running, and computeScroll, the boundary stop and DOWN handling all treat null as the end
     * signal.
     */
    @JvmField
    var scrollTargetRef: WeakReference<View>? = null
    /**
     * Its y value is absolute; each frame it is turned into a delta against lastFlingY.
     */
    @JvmField
    val scroller = Scroller(context)
    /**
     * Set to scrollY when a fling starts, so the first delta is measured from the Scroller's own
     * starting point.
     */
    @JvmField
    var lastFlingY = 0
    /**
     * Created lazily on the first dispatched event and cleared after each UP or CANCEL.
     */
    @JvmField
    var velocityTracker: VelocityTracker? = null
    /**
     * Upper limit, in pixels per second, on the velocity measured at release.
     */
    @JvmField
    val maxFlingVelocity = ViewConfiguration.get(context).scaledMaximumFlingVelocity.toFloat()
    /**
     * A release slower than this in either vertical direction sets the state straight to idle.
     */
    @JvmField
    val minFlingVelocity = ViewConfiguration.get(context).scaledMinimumFlingVelocity.toFloat()
    /**
     * Distance in pixels a finger may drift from the DOWN point and still count as a tap.
     */
    @JvmField
    val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    @JvmField
    var initialTouchX = 0f
    @JvmField
    var initialTouchY = 0f
    /**
     * Set on DOWN when a fling was running; cleared by movement past touchSlop or by UP or CANCEL.
     * It decides whether UP becomes CANCEL.
     */
    @JvmField
    var isTapPending = false
    /**
     * While non-null, onInterceptTouchEvent stores each event here and never intercepts. Each UP
     * or CANCEL that is dispatched resets it to null.
     */
    @JvmField
    var pendingInterceptEvent: MotionEvent? = null
    /**
     * Created on the first addOnScrollListener call; because it is a set, adding the same listener
     * twice notifies it only once.
     */
    @JvmField
    var scrollListeners: MutableSet<ScrollListenerBase>? = null
    /**
     * Reused scratch pair; only index 1, the vertical part, is read or written.
     */
    @JvmField
    val consumedOffsets = IntArray(2)

    init {
        itemAnimator = null
        // Registering through super skips the override below, so this adapter is kept out of
        // scrollListeners.
        super.addOnScrollListener(ScrollStateAdapter(this, 7))
        addOnAttachStateChangeListener(AttachStateListener())
    }

    /**
     * Returns early when the state has not changed, so listeners see each transition only once.
     * isFlinging is kept in step only by this method.
     */
    private fun setScrollStateInternal(newState: Int) {
        if (scrollState == newState) return
        scrollState = newState
        isFlinging = newState == SCROLL_STATE_SETTLING
        if (newState == SCROLL_STATE_IDLE && pendingActions.isNotEmpty()) {
            val actions = pendingActions.toList()
            pendingActions.clear()
            actions.forEach { it() }
        }
        scrollListeners?.forEach { it.onScrollStateChanged(this, newState) }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            // Stops both the handed-over fling and the list's own scroll before the superclass
            // sees the DOWN.
            MotionEvent.ACTION_DOWN -> {
                // Stop the fling before children receive DOWN.
                scroller.abortAnimation()
                scrollTargetRef = null
                stopScroll()
                initialTouchX = ev.x
                initialTouchY = ev.y
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = kotlin.math.abs(ev.x - initialTouchX)
                val dy = kotlin.math.abs(ev.y - initialTouchY)
                // Mostly horizontal move: don't intercept
                if (dx > dy) {
                    flushTouchTasks()
                    return false
                }
            }
        }
        // With no held event the superclass decides. Otherwise the event is stored and still
        // passed to the superclass so it keeps tracking the gesture, but its result is discarded.
        if (pendingInterceptEvent == null) {
            if (ev.action == MotionEvent.ACTION_UP || ev.action == MotionEvent.ACTION_CANCEL) {
                pendingInterceptEvent = null
            }
            val intercepted = super.onInterceptTouchEvent(ev)
            AwS48S0010000_27_I1(intercepted, 3)
            flushTouchTasks()
            return intercepted
        } else {
            pendingInterceptEvent = ev
            super.onInterceptTouchEvent(ev)
            flushTouchTasks()
            return false
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        ev ?: return false
        // Mark as pending tap if the list is flinging or a nested fling target is still set
        val actionMasked = ev.actionMasked
        when (actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // A DOWN counts as a possible tap if this view's tracked state or the superclass
                // state is settling, or if a handed-over fling target is still referenced.
                isTapPending = scrollState == SCROLL_STATE_SETTLING || getScrollState() == SCROLL_STATE_SETTLING ||
                        (scrollTargetRef?.get() != null)
                initialTouchX = ev.x
                initialTouchY = ev.y
            }

            MotionEvent.ACTION_MOVE -> {
                // If user moves too much, it's not a tap
                if ((kotlin.math.abs(ev.x - initialTouchX) > touchSlop || kotlin.math.abs(ev.y - initialTouchY) > touchSlop)) {
                    isTapPending = false
                }
            }
        }

        // Velocity tracking
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain()
        }
        velocityTracker?.addMovement(ev)

        // This runs after the tap decision above, so the target reference cleared here has already
        // been counted.
        if (actionMasked == MotionEvent.ACTION_DOWN) {
            scroller.abortAnimation()
            scrollTargetRef = null
            if (isTapPending) {
                stopScroll()
                setScrollStateInternal(SCROLL_STATE_IDLE)
            }
        } else if (actionMasked == MotionEvent.ACTION_UP || actionMasked == MotionEvent.ACTION_CANCEL) {
            // The velocity is in pixels per second. A slow release ends settling at once, while a
            // faster one leaves the state unchanged here.
            velocityTracker?.computeCurrentVelocity(1000, maxFlingVelocity)
            val yVelocity = velocityTracker?.yVelocity ?: 0f
            if (kotlin.math.abs(yVelocity) < minFlingVelocity) {
                setScrollStateInternal(SCROLL_STATE_IDLE)
            }
            velocityTracker?.clear()
            pendingInterceptEvent = null
        }

        // On a tap during fling, convert UP to CANCEL to prevent the child from triggering a click.
        val shouldCancel = when (actionMasked) {
            MotionEvent.ACTION_UP -> {
                if (isTapPending) {
                    pendingInterceptEvent = null
                    isTapPending = false
                    true
                } else {
                    pendingInterceptEvent = null
                    isTapPending = false
                    false
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                pendingInterceptEvent = null
                isTapPending = false
                false
            }
            else -> false
        }
        // Only the CANCEL copy reaches the children and the original UP is never dispatched, yet
        // the event is reported as handled. The copy is recycled even if the dispatch throws.
        if (shouldCancel) {
            val cancelEvent = MotionEvent.obtain(ev)
            cancelEvent.action = MotionEvent.ACTION_CANCEL
            try {
                super.dispatchTouchEvent(cancelEvent)
            } catch (e: Exception) {
                // Exceptions from the dispatch are ignored.
            } finally {
                cancelEvent.recycle()
            }
            return true
        }

        // Exceptions from the normal dispatch are swallowed and reported as an unhandled event.
        val result = try {
            super.dispatchTouchEvent(ev)
        } catch (e: Exception) {
            false
        }
        AwS129S0110000_27_I1(ev, result, 3)
        flushScrollTasks()
        return result
    }

    override fun stopScroll() {
        flushScrollTasks()
        super.stopScroll()
    }

    override fun fling(velocityX: Int, velocityY: Int): Boolean {
        AwS20S0002000_27_I1(velocityX, velocityY, 0)
        flushTouchTasks()
        return super.fling(velocityX, velocityY)
    }

    /**
     * Each frame turns the Scroller's advance into a delta. For example, last y 100 and current y
     * 140 give dy 40; if consumeVerticalScroll takes 15, the child is scrolled by the remaining
     * 25.
     */
    override fun computeScroll() {
        super.computeScroll()
        if (scroller.computeScrollOffset()) {
            val dy = scroller.currY - lastFlingY
            lastFlingY = scroller.currY

            val target = scrollTargetRef?.get()
            consumedOffsets[1] = 0
            consumeVerticalScroll(dy, target, consumedOffsets)
            if (target != null) {
                val remainingDy = dy - consumedOffsets[1]
                consumedOffsets[1] = 0
                runCatching { target.scrollBy(0, remainingDy) }
            }

            // Stop scrolling if we've reached a top/bottom boundary.
            val atBoundary = when {
                // The fling counts as finished only when both the child and this list are blocked
                // in the direction of travel. A zero delta or a missing child is never a boundary.
                dy < 0 -> (target != null && !target.canScrollVertically(-1)) && !canScrollVertically(-1)
                dy > 0 -> (target != null && !target.canScrollVertically(1)) && !canScrollVertically(1)
                else -> false
            }
            if (atBoundary && scrollTargetRef != null) {
                scroller.abortAnimation()
                setScrollStateInternal(SCROLL_STATE_IDLE)
                scrollTargetRef = null
            }

            invalidate()
        } else if (scrollTargetRef != null) {
            setScrollStateInternal(SCROLL_STATE_IDLE)
            scrollTargetRef = null
        }
    }

    /**
     * Adds to consumed[1] the part of dy that this list scrolls itself. A move toward the top
     * (negative dy) is taken only once the child is at its own top; a downward move is taken
     * whenever the list can still scroll down. It returns at once when dy is zero or already fully
     * consumed.
     */
    fun consumeVerticalScroll(dy: Int, target: View?, consumed: IntArray) {
        if (dy == 0 || consumed[1] == dy) return
        val canConsume = when {
            dy < 0 -> target != null && !target.canScrollVertically(-1)
            else -> canScrollVertically(1)
        }
        if (canConsume) {
            val offset = computeVerticalScrollOffset()
            val range = computeVerticalScrollRange() - computeVerticalScrollExtent()
            AwS2S0103000_27_I1(dy, offset, range, consumed, 3)
            flushTouchTasks()
            val consumeDy = IntHolder()
            consumeDy.element = dy - consumed[1]
            // Clamp the scroll to the list's own range.
            if (offset + dy < 0) {
                consumeDy.element = -offset
                AwS515S0100000_12_I1(consumeDy, 126)
                flushScrollTasks()
            }
            if (offset + dy > range) {
                consumeDy.element = range - offset
                AwS515S0100000_12_I1(consumeDy, 127)
                flushScrollTasks()
            }
            nestedScrollBy(0, consumeDy.element)
            consumed[1] += consumeDy.element
        }
    }

    // Accept only vertical nested scrolls.
    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        // The request type is ignored; any type with the vertical bit set is accepted.
        val acceptVertical = (axes and View.SCROLL_AXIS_VERTICAL) != 0
        AwS3S0212000_27_I1(axes, type, child, target, acceptVertical, 0)
        flushTouchTasks()
        return acceptVertical
    }

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int, type: Int) {
        AwS18S0202000_27_I1(child, target, axes, type, 1)
        flushTouchTasks()
        // The type argument is dropped when forwarding to the superclass.
        super.onNestedScrollAccepted(child, target, axes)
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        AwS3S0203000_27_I1(target, dx, dy, consumed, type, 0)
        flushTouchTasks()
        // This runs before the child scrolls, so the list takes its share first.
        consumeVerticalScroll(dy, target, consumed)
        AwS42S0102000_27_I1(dx, dy, consumed, 0)
        flushTouchTasks()
    }

    /**
     * This overload only flushes. Leftover distance is handled by the overload that receives a
     * consumed array.
     */
    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int) {
        flushTouchTasks()
    }

    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int, consumed: IntArray) {
        // Passes the child's unconsumed distance as dy, so the list takes what the child could
        // not.
        consumeVerticalScroll(dyUnconsumed, target, consumed)
        AwS3S0203000_27_I1(target, dyConsumed, dyUnconsumed, consumed, type, 1)
        flushTouchTasks()
    }

    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        AwS11S0100002_27_I1(velocityX, velocityY, target, 0)
        flushScrollTasks()
        // The superclass result is ignored and true is always returned, so the fling is claimed
        // here. The Scroller has unbounded limits, so only computeScroll's boundary check and the
        // clamping in consumeVerticalScroll bound it.
        super.onNestedPreFling(target, velocityX, velocityY)
        scrollTargetRef = WeakReference(target)
        scroller.abortAnimation()
        scroller.fling(0, scrollY, velocityX.toInt(), velocityY.toInt(), Int.MIN_VALUE, Int.MAX_VALUE, Int.MIN_VALUE, Int.MAX_VALUE)
        lastFlingY = scrollY
        invalidate()
        setScrollStateInternal(SCROLL_STATE_SETTLING)
        return true
    }

    override fun onNestedFling(target: View, velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        AwS0S0110002_27_I1(target, velocityX, velocityY, consumed, 0)
        flushScrollTasks()
        return super.onNestedFling(target, velocityX, velocityY, consumed)
    }

    override fun onStopNestedScroll(target: View, type: Int) {
        AwS139S0101000_27_I1(type, target, 8)
        flushTouchTasks()
    }

    override fun stopNestedScroll(type: Int) {
        flushScrollTasks()
        super.stopNestedScroll(type)
    }

    /**
     * flushTouchTasks and flushScrollTasks have the same body; both end in
     * AppDependencies.flush().
     */
    fun flushTouchTasks() {
        val runner = TaskRunner.instance
        AppDependencies.flush()
    }

    fun flushScrollTasks() {
        val runner = TaskRunner.instance
        AppDependencies.flush()
    }

    /**
     * Only listeners added through addOnScrollListener are told of the scroll, always with dx 0.
     */
    fun setScrollDy(dy: Int) {
        scrollListeners?.forEach { it.onScrolled(this, 0, dy) }
    }

    /**
     * Listeners are kept in scrollListeners rather than the superclass list. They receive state
     * changes from setScrollStateInternal and offsets from setScrollDy.
     */
    override fun addOnScrollListener(listener: ScrollListenerBase) {
        if (scrollListeners == null) {
            scrollListeners = mutableSetOf()
        }
        scrollListeners?.add(listener)
    }

    companion object {
        private const val SCROLL_STATE_IDLE = 0
        private const val SCROLL_STATE_SETTLING = 2

        /**
         * A static entry to the private setter, giving outside callers the same listener and
         * pending-action handling.
         */
        @JvmStatic
        fun applyScrollState(view: NestedFlingRecyclerView, newState: Int) = view.setScrollStateInternal(newState)
    }
}
