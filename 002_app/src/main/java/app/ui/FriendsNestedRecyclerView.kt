/*
 * Outer vertical list that shares scrolling with an inner RecyclerView. Touches that land on the
 * inner list are left to it. Nested pre-scroll and leftover deltas are taken by this list through
 * dispatchNestedScrollDelta, and flings go down to the inner list or up to this one depending on
 * direction. The native scroll state and a touch-driven state set by callers are merged into one
 * reported state. Listeners added through addOnScrollListener go into a private set that only
 * setScrollDy and merged state changes notify.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.CopyOnWriteArraySet

class FriendsNestedRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttrs: Int = 0,
) : FriendsV3FeedList(context, attrs, defStyleAttrs),
    NestedScrollChild,
    NestedScrollParent {

    // Created on first add, so callers may see null before any listener was registered.
    @JvmField
    var _scrollListeners: MutableSet<ScrollListener>? = null
    /**
     * Pointer position at ACTION_DOWN, used to tell whether a move is mostly horizontal.
     */
    @JvmField
    var downX = 0f
    @JvmField
    var downY = 0f
    /**
     * Non-null while the current gesture is being passed through to the inner list; cleared at
     * ACTION_UP or ACTION_CANCEL.
     */
    @JvmField
    var interceptedEvent: MotionEvent? = null
    /**
     * Merged state returned by getScrollState; changed only in updateScrollState.
     */
    @JvmField
    var scrollState: Int = RecyclerView.SCROLL_STATE_IDLE
    /**
     * State reported by RecyclerView's own scroll callback registered in init.
     */
    @JvmField
    var otherScrollType: Int = RecyclerView.SCROLL_STATE_IDLE
    /**
     * State set by callers passing consumeTouch = true.
     */
    @JvmField
    var touchScrollType: Int = RecyclerView.SCROLL_STATE_IDLE
    /**
     * While null, touches are never passed through and touchScrollType is ignored in the merge.
     */
    @JvmField
    var innerRecyclerView: RecyclerView? = null

    init {
        // Registered with the base class directly, because the override below would only put it
        // into the private set and RecyclerView would never call it.
        super.addOnScrollListener(object : ScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                updateScrollState(newState, false)
            }
        })
        (itemAnimator as? DisableChangeItemAnimator)?.supportsChangeAnimations = false
        NestedScrollingHelper.setNestedScrollingEnabled(this, true)

        addOnAttachStateChangeListener(AttachStateListener())
    }

    /**
     * The set type is picked once, on first creation. With enableScrollAwarePageCount it is a
     * CopyOnWriteArraySet, whose iterators work on a snapshot, so listeners may be added or
     * removed while being notified. Otherwise insertion order is kept.
     */
    private fun getOrCreateScrollListenerSet(): MutableSet<ScrollListener> {
        val existing = _scrollListeners
        if (existing != null) {
            return existing
        }
        val created: MutableSet<ScrollListener> =
            if (FriendsV3ScrollSpeedConfigs.getScrollSpeedConfig().enableScrollAwarePageCount) {
                CopyOnWriteArraySet()
            } else {
                LinkedHashSet()
            }
        _scrollListeners = created
        return created
    }

    /**
     * Reports the merged state rather than RecyclerView's internal one.
     */
    override fun getScrollState(): Int = scrollState

    /**
     * Sends a synthetic vertical scroll of delta, with dx 0, to the private listeners; does
     * nothing before any listener was added.
     */
    fun setScrollDy(delta: Int) {
        val scrollListeners = _scrollListeners ?: return
        for (scrollListener in scrollListeners) {
            scrollListener.onScrolled(this, 0, delta)
        }
    }

    /**
     * Listeners never reach RecyclerView's own list, so they get no native onScrolled calls.
     */
    override fun addOnScrollListener(listener: ScrollListener) {
        getOrCreateScrollListenerSet().add(listener)
    }

    /**
     * Removal from the private set happens only when enableScrollAwarePageCount is on; otherwise,
     * or when the listener is not in the set, the call goes to the base class.
     */
    override fun removeOnScrollListener(listener: ScrollListener) {
        val scrollListeners = _scrollListeners
        if (!FriendsV3ScrollSpeedConfigs.getScrollSpeedConfig().enableScrollAwarePageCount ||
            scrollListeners == null ||
            !scrollListeners.remove(listener)
        ) {
            super.removeOnScrollListener(listener)
        }
    }

    /**
     * Stops the inner list first, so neither list keeps moving.
     */
    override fun stopScroll() {
        innerRecyclerView?.stopScroll()
        super.stopScroll()
    }

    override fun fling(velocityX: Int, velocityY: Int): Boolean {
        // A fling with positive velocityY goes wholly to the inner list when that list has
        // children and is attached and this layout manager scrolls vertically; this list then does
        // not fling.
        return if (velocityY > 0 && (innerRecyclerView?.childCount ?: 0) > 0 && innerRecyclerView?.isAttachedToWindow == true && layoutManager?.canScrollVertically() == true) {
            innerRecyclerView?.fling(velocityX, velocityY)
                ?: super.fling(velocityX, velocityY)
        } else {
            super.fling(velocityX, velocityY)
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Clearing before dispatch makes the next gesture hit-test the inner list afresh.
        if (ev?.action == MotionEvent.ACTION_UP || ev?.action == MotionEvent.ACTION_CANCEL) {
            interceptedEvent = null
        }

        return super.dispatchTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        when (e.action) {
            // A new gesture halts both lists and records the start point.
            MotionEvent.ACTION_DOWN -> {
                innerRecyclerView?.stopScroll()
                stopScroll()
                downX = e.x
                downY = e.y
            }

            MotionEvent.ACTION_MOVE -> {
                val absDx = Math.abs(e.x - downX)
                val absDy = Math.abs(e.y - downY)
                // Mostly horizontal moves are never intercepted; for example, dx 30 against dy 10
                // returns false.
                if (absDx > absDy) {
                    return false
                }
            }
        }
        if (interceptedEvent == null) {
            val rawX = e.rawX.toInt()
            val rawY = e.rawY.toInt()
            // The first event found inside the inner list's screen bounds captures the gesture.
            // Super still sees the event so its own touch tracking stays current, but returning
            // false lets the inner list handle it.
            if (innerRecyclerView?.isPointInViewBound(rawX, rawY) == true) {
                interceptedEvent = e
                super.onInterceptTouchEvent(e)
                return false
            }
            if (e.action == MotionEvent.ACTION_UP || e.action == MotionEvent.ACTION_CANCEL) {
                interceptedEvent = null
            }
            return super.onInterceptTouchEvent(e)
        } else {
            interceptedEvent = e
            super.onInterceptTouchEvent(e)
            return false
        }
    }

    override fun onStartNestedScroll(child: View, target: View, nestedScrollAxes: Int, type: Int): Boolean {
        // 2 is the vertical scroll axis
        val startedScroll = (nestedScrollAxes and 2) != 0
        return startedScroll
    }

    /**
     * Offers the whole dy to this list before the child scrolls.
     */
    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        dispatchNestedScrollDelta(dy, target, consumed)
    }

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray,
    ) {
        // Only the child's leftover dy is offered here.
        dispatchNestedScrollDelta(dyUnconsumed, target, consumed)
    }

    /**
     * This overload has no consumed array, so leftover scroll arriving here is dropped.
     */
    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
    ) {
    }

    override fun onStopNestedScroll(child: View, type: Int) {
    }

    override fun onNestedFling(target: View, velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        return super.onNestedFling(target, velocityX, velocityY, consumed)
    }

    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        // Also true when innerRecyclerView is null.
        val dataTopReached = innerRecyclerView?.canScrollVertically(-1) != true
        // An upward fling while the inner list is at its top is taken by this list and reported as
        // consumed, so the child does not fling.
        return if (velocityY < 0 && dataTopReached) {
            fling(velocityX.toInt(), velocityY.toInt())
            true
        } else {
            super.onNestedPreFling(target, velocityX, velocityY)
        }
    }

    /**
     * Decides whether this list takes the unconsumed part of dy; if it does, it scrolls by a
     * clamped amount and adds that amount to consumed[1]. Returns at once when dy is zero or
     * already fully consumed.
     */
    fun dispatchNestedScrollDelta(dy: Int, target: View?, consumed: IntArray) {
        if (dy == 0 || consumed[1] == dy) return
        // True when the inner list, or target if there is no inner list, can still scroll up.
        val parentNestedTopReached = (innerRecyclerView?.canScrollVertically(-1)
                ?: target?.canScrollVertically(-1)) == true
        val nestedParentBottomReached = canScrollVertically(1)
        val targetScrollOffset = computeVerticalScrollOffset()
        val targetScrollRange = computeVerticalScrollRange() - computeVerticalScrollExtent()

        // An upward scroll goes to this list only once the inner content is at its top. A downward
        // scroll goes to it only while this list can scroll down and its remaining distance
        // differs from one extent.
        val dispatchToParent = if (dy < 0) {
            !parentNestedTopReached
        } else {
            nestedParentBottomReached && targetScrollRange - targetScrollOffset != computeVerticalScrollExtent()
        }
        if (dispatchToParent) {
            // Clamps against this list's range using the raw dy. For example, offset 100, range
            // 300 and dy 250 give stepDy 200, leaving 50 for the child; offset 40 with dy -100
            // gives -40.
            var stepDy = dy - consumed[1]
            if (targetScrollOffset + dy < 0) {
                stepDy = -targetScrollOffset
            }
            if (targetScrollOffset + dy > targetScrollRange) {
                stepDy = targetScrollRange - targetScrollOffset
            }
            nestedScrollBy(0, stepDy)
            consumed[1] += stepDy
        }
    }

    /**
     * Screen-coordinate hit test with inclusive edges, so top 200 and height 500 accept rawY 200
     * to 700. A view whose top is at screen y 0 never counts as hit.
     */
    private fun View.isPointInViewBound(rawX: Int, rawY: Int): Boolean {
        val location = IntArray(2)
        getLocationOnScreen(location)
        val left = location[0]
        val top = location[1]
        val right = left + measuredWidth
        val bottom = top + measuredHeight

        return top != 0 && rawY in top..bottom && rawX in left..right
    }

    /**
     * Drops type, so acceptance for every input type goes through the three-argument version.
     */
    override fun onNestedScrollAccepted(child: View, target: View, nestedScrollAxes: Int, type: Int) {
        onNestedScrollAccepted(child, target, nestedScrollAxes)
    }

    /**
     * Merges the two scroll sources, with DRAGGING ranked over SETTLING over IDLE; for example,
     * other SETTLING and touch DRAGGING give DRAGGING. Listeners are told only about actual
     * changes of the merged value.
     */
    fun updateScrollState(newState: Int, consumeTouch: Boolean) {
        if (consumeTouch) {
            touchScrollType = newState
        } else {
            otherScrollType = newState
        }
        val runningTouch = touchScrollType.takeIf { innerRecyclerView != null }
            ?: RecyclerView.SCROLL_STATE_IDLE
        val combinedScrollState = when {
            otherScrollType == RecyclerView.SCROLL_STATE_DRAGGING || runningTouch == RecyclerView.SCROLL_STATE_DRAGGING ->
                RecyclerView.SCROLL_STATE_DRAGGING

            otherScrollType == RecyclerView.SCROLL_STATE_SETTLING || runningTouch == RecyclerView.SCROLL_STATE_SETTLING ->
                RecyclerView.SCROLL_STATE_SETTLING

            else -> RecyclerView.SCROLL_STATE_IDLE
        }
        val stateChanged = scrollState != combinedScrollState
        if (stateChanged) {
            scrollState = combinedScrollState
            // The merged state is stored even when no listener exists yet.
            val scrollListeners = _scrollListeners ?: return
            for (scrollListener in scrollListeners) {
                scrollListener.onScrollStateChanged(this, combinedScrollState)
            }
        }
    }
}
