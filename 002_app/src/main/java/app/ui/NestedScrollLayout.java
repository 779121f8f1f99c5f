/*
 * Turns touch gestures into drags, settles and flings for a container that scrolls along the one
 * axis chosen by vertical. onInterceptTouchEvent watches events bound for children and claims the
 * gesture once movement from the down point passes the touch slop, setting state 1. After that
 * onTouchEvent receives the events, hands each on-axis delta to dispatchPreScroll and records
 * velocity. On release a slow gesture asks settleScroller to settle and a fast one to fling,
 * setting state 3, and the callbacks passed along can later return it to state 0. Both handlers
 * share the pointer anchors and tracker in touchState.
 */
package app.ui;

import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

public class NestedScrollLayout extends ScrollViewBase implements NestedScrollable {

    /**
     * Touch slop and fling velocity limits are read once from the system ViewConfiguration in the
     * constructor.
     */
    public final ScrollConfig config;
    /**
     * Per-gesture anchors, active pointer, velocity tracker and consumed offsets, shared by both
     * touch handlers.
     */
    public final TouchState2 touchState = new TouchState2();

    public NestedScrollLayout(Context context) {
        super(context);
        ViewConfiguration viewConfig = ViewConfiguration.get(getContext());
        // Both handlers compare drag distances against the window touch slop, not the ordinary
        // view touch slop.
        int touchSlop = viewConfig.getScaledWindowTouchSlop();
        int minFlingVelocity = viewConfig.getScaledMinimumFlingVelocity();
        int maxFlingVelocity = viewConfig.getScaledMaximumFlingVelocity();
        config = new ScrollConfig(touchSlop, minFlingVelocity, maxFlingVelocity);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        // The tracker is created lazily and shared with onTouchEvent; every intercepted event is
        // fed to it.
        if (touchState.velocityTracker == null)
            touchState.velocityTracker = VelocityTracker.obtain();
        touchState.velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                // ACTION_DOWN always refers to pointer index 0.
                touchState.activePointerId = event.getPointerId(0);
                // Adding 0.5 before the int cast rounds non-negative coordinates to the nearest
                // pixel, e.g. 10.6 becomes 11; down and last anchors start equal.
                touchState.lastY = touchState.downY = (int) (event.getY() + 0.5f);
                touchState.lastX = touchState.downX = (int) (event.getX() + 0.5f);
                int state = scrollState;
                // a touch on a running scroll animation takes it over as a drag (state 1)
                if (state == 3 || state == 2) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    setScrollState(1);
                }
                // Starts a touch-type (0) nested scroll on the layout's own axis; the base
                // startNestedScroll does nothing and returns false.
                startNestedScroll(getNestedScrollAxis(), 0);
            } break;
            case MotionEvent.ACTION_POINTER_DOWN: {
                // A second finger resets the active pointer and both anchors to pointer index 0,
                // so slop is measured afresh from there.
                touchState.activePointerId = event.getPointerId(0);
                touchState.lastY = touchState.downY = (int) (event.getY() + 0.5f);
                touchState.lastX = touchState.downX = (int) (event.getX() + 0.5f);
            } break;
            case MotionEvent.ACTION_MOVE: {
                // Without an active pointer no distance can be measured, so the move is ignored.
                if (touchState.activePointerId == MotionEvent.INVALID_POINTER_ID)
                    break;
                final int index = event.findPointerIndex(touchState.activePointerId);
                // When the active pointer is missing from this event, false leaves the event to
                // the children.
                if (index < 0)
                    return false;
                final int x = (int) (event.getX(index) + 0.5f);
                final int y = (int) (event.getY(index) + 0.5f);
                // Once dragging, the slop test is skipped and the final return keeps intercepting.
                if (scrollState != 1) {
                    final int dx = x - touchState.downX;
                    final int dy = y - touchState.downY;
                    // Distance is taken from the down point, so slow drift adds up; a drag starts
                    // only on the layout's axis and only while the matching bit of
                    // getNestedScrollAxes() is clear, that is, while no nested child scroll on
                    // that axis is accepted.
                    boolean canScrollVertically = vertical &&
                        Math.abs(dy) > config.touchSlop &&
                        (getNestedScrollAxes() & View.SCROLL_AXIS_VERTICAL) == 0;
                    boolean canScrollHorizontally = !vertical &&
                        Math.abs(dx) > config.touchSlop &&
                        (getNestedScrollAxes() & View.SCROLL_AXIS_HORIZONTAL) == 0;
                    if (canScrollVertically || canScrollHorizontally) {
                        // Moving the last anchor to the crossing point makes onTouchEvent's first
                        // delta start there.
                        touchState.lastX = x;
                        touchState.lastY = y;
                        setScrollState(1);
                    }
                }
            } break;
            case MotionEvent.ACTION_POINTER_UP: {
                final int index = event.getActionIndex();
                if (event.getPointerId(index) == touchState.activePointerId) {
                    // When the active pointer lifts, the other of the first two pointers takes
                    // over and both anchors move to it, so the next delta is measured from the new
                    // finger.
                    final int newIndex = (index == 0) ? 1 : 0;
                    touchState.activePointerId = event.getPointerId(newIndex);
                    touchState.lastY = touchState.downY = (int) (event.getY(newIndex) + 0.5f);
                    touchState.lastX = touchState.downX = (int) (event.getX(newIndex) + 0.5f);
                }
            } break;
            case MotionEvent.ACTION_CANCEL: {
                // Cancel clears tracking, lets ancestors intercept again and drops to state 0.
                resetVelocityTracking();
                setScrollState(0);
            } break;
            case MotionEvent.ACTION_UP: {
                // Once intercept has claimed a gesture, later events go straight to onTouchEvent,
                // so an up arriving here comes from a gesture that never started a drag and needs
                // no fling.
                touchState.velocityTracker.clear();
                stopNestedScroll(0);
            } break;
        }
        // Returning true while in state 1 takes the rest of the gesture away from the children.
        return scrollState == 1;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (touchState.velocityTracker == null)
            touchState.velocityTracker = VelocityTracker.obtain();
        int x, y;
        int dx, dy;
        final int actionMasked = event.getActionMasked();
        if (actionMasked == MotionEvent.ACTION_DOWN) {
            // A new gesture starts with no consumed offset and halts any running settle scroller
            // animation before the nested scroll begins.
            touchState.scrollConsumed[0] = 0;
            touchState.scrollConsumed[1] = 0;
            settleScroller.stopScroll(false);
            startNestedScroll(getNestedScrollAxis(), 0);
        }
        // the velocity tracker sees the event shifted by the scroll consumed so far
        MotionEvent offsetEvent = MotionEvent.obtain(event);
        // Offsetting a copy leaves the dispatched event unchanged; the copy is recycled after it
        // is added to the tracker.
        offsetEvent.offsetLocation(touchState.scrollConsumed[0], touchState.scrollConsumed[1]);
        switch (actionMasked) {
            case MotionEvent.ACTION_DOWN: {
                touchState.activePointerId = event.getPointerId(0);
                touchState.lastY = touchState.downY = (int) (event.getY() + 0.5f);
                touchState.lastX = touchState.downX = (int) (event.getX() + 0.5f);
            } break;
            case MotionEvent.ACTION_POINTER_DOWN: {
                // The pointer that just went down becomes active, and the anchors move to its
                // position.
                final int index = event.getActionIndex();
                touchState.activePointerId = event.getPointerId(index);
                touchState.lastY = touchState.downY = (int) (event.getY(index) + 0.5f);
                touchState.lastX = touchState.downX = (int) (event.getX(index) + 0.5f);
            } break;
            case MotionEvent.ACTION_MOVE: {
                if (touchState.activePointerId == MotionEvent.INVALID_POINTER_ID)
                    break;
                final int index = event.findPointerIndex(touchState.activePointerId);
                if (index < 0)
                    return false;
                x = (int) (event.getX(index) + 0.5f);
                y = (int) (event.getY(index) + 0.5f);
                // Deltas are last minus current, so a finger moving up gives a positive dy, which
                // scrolls toward larger offsets.
                dx = touchState.lastX - x;
                dy = touchState.lastY - y;
                // a drag only starts once the touch slop is crossed on the scroll axis
                if (scrollState != 1) {
                    if (vertical && Math.abs(dy) > config.touchSlop) {
                        // The slop is subtracted so the content does not jump by the slop
                        // distance; e.g. slop 16 turns dy 30 into 14 and dy -30 into -14.
                        dy = (dy > 0) ? (dy - config.touchSlop) : (dy + config.touchSlop);
                    } else if (!vertical && Math.abs(dx) > config.touchSlop) {
                        dx = (dx > 0) ? (dx - config.touchSlop) : (dx + config.touchSlop);
                    } else {
                        // Below the slop on the scroll axis, the move is only added to the
                        // tracker.
                        break;
                    }
                }
                if (getParent() != null)
                    getParent().requestDisallowInterceptTouchEvent(true);
                setScrollState(1);
                // Only the layout's own axis is passed on; the delta on the other axis is zeroed.
                int vDX = vertical ? 0 : dx;
                int vDY = vertical ? dy : 0;
                final int consumed[] = { 0, 0 };
                // With the base dispatchPreScroll, consumed stays {0, 0} and scrolled is {0, 0}.
                final int scrolled[] = dispatchPreScroll(vDX, vDY, 0, consumed);
                offsetEvent.offsetLocation(consumed[0], consumed[1]);
                // Subtracting consumed keeps the next delta from counting distance a nested parent
                // already scrolled; e.g. y 200 with 5 consumed stores 195.
                touchState.lastX = x - consumed[0];
                touchState.lastY = y - consumed[1];
                // accumulate scroll consumed (relative)
                touchState.scrollConsumed[0] += consumed[0];
                touchState.scrollConsumed[1] += consumed[1];
                // When the dispatched amount differs from the delta on the axis, the parent is
                // barred from intercepting again; with the base dispatch this holds for every
                // non-zero delta.
                if (vertical ? (scrolled[1] != dy) : (scrolled[0] != dx)) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
            } break;
            case MotionEvent.ACTION_POINTER_UP: {
                final int index = event.getActionIndex();
                if (event.getPointerId(index) == touchState.activePointerId) {
                    final int newIndex = (index == 0) ? 1 : 0;
                    touchState.activePointerId = event.getPointerId(newIndex);
                    touchState.lastX = touchState.downX = (int) (event.getX(newIndex) + 0.5f);
                    touchState.lastY = touchState.downY = (int) (event.getY(newIndex)  + 0.5f);
                }
            } break;
            case MotionEvent.ACTION_CANCEL: {
                resetVelocityTracking();
                setScrollState(0);
            } break;
            case MotionEvent.ACTION_UP: {
                // The up event is added before computing so the last movement counts; velocity is
                // in pixels per second (1000 ms units), capped at maxFlingVelocity.
                touchState.velocityTracker.addMovement(offsetEvent);
                touchState.velocityTracker.computeCurrentVelocity(1000, config.maxFlingVelocity);
                // Velocities are negated to match scroll direction: a finger moving up (negative
                // tracker velocity) flings toward larger offsets, and the off-axis value is 0.
                final float xVelocity = vertical ? 0 : -touchState.velocityTracker.getXVelocity(touchState.activePointerId);
                final float yVelocity = vertical ? -touchState.velocityTracker.getYVelocity(touchState.activePointerId) : 0;
                // below 600 px/s on the scroll axis the view settles instead of flinging
                if ((Math.abs(xVelocity) < 600.0f && !vertical) ||
                    (Math.abs(yVelocity) < 600.0f && vertical)) {
                    boolean vertical1 = vertical;
                    // settle reports whether a settle animation started; if so, state 3 marks it
                    // running and StopTouchScrollCallback sets state 0 when it ends with true.
                    if (settleScroller.settle((NestedScrollTarget)this, vertical1, new StopTouchScrollCallback(this))) {
                        setScrollState(3);
                    } else {
                        setScrollState(0);
                    }
                } else {
                    // A fast release flings; FlingSettleCallback then settles the target, and
                    // FlingFallbackCallback handles that settle's end.
                    settleScroller.fling((int)xVelocity, (int)yVelocity, new FlingSettleCallback(this, (NestedScrollTarget) this));
                    setScrollState(3);
                }
                // The gesture is over, so the tracker is emptied and ancestors may intercept
                // again.
                resetVelocityTracking();
                offsetEvent.recycle();
                return true;
            }
        }
        // Every other action is recorded in the tracker with the consumed-offset shift applied.
        touchState.velocityTracker.addMovement(offsetEvent);
        offsetEvent.recycle();
        // Always consuming the event keeps the rest of the gesture coming to this layout once it
        // has taken the down.
        return true;
    }

    /**
     * Returns the dispatched amounts as {x, y}; the caller compares them with its delta and reads
     * consumed as the part ancestors took.
     */
    public int[] dispatchPreScroll(int vDX, int vDY, int type, int[] consumed) {
        // consumes nothing here; subclasses may hand the scroll to their parents
        return new int[2];
    }

    /**
     * Shared by cancel and up: empties the tracker if present and lets ancestors intercept again.
     */
    private void resetVelocityTracking() {
        if (touchState.velocityTracker != null)
            touchState.velocityTracker.clear();
        getParent().requestDisallowInterceptTouchEvent(/* disallowIntercept */false);
    }

    public View getView() {
        return this;
    }

    @Override
    public final int[] getScrollBounds(boolean vertical) {
        int currentOffset = vertical ? getScrollOffsetVertically() : getScrollOffsetHorizontally();
        int[] scrollRange = vertical ? getScrollRangeVertically() : getScrollRangeHorizontally();
        if (overScrollEnabled) {
            int minBounds = currentOffset < scrollRange[0] ? currentOffset - 50 : scrollRange[0] - 300;
            int maxBounds = currentOffset > scrollRange[1] ? currentOffset + 50 : scrollRange[1] + 300;
            return new int[] { minBounds, maxBounds };
        } else {
            return new int[] { scrollRange[0], scrollRange[1] };
        }
    }

    public int getNestedScrollAxis() {
            // Maps the orientation to the single View axis flag passed to startNestedScroll.
            return vertical ? View.SCROLL_AXIS_VERTICAL :
                              View.SCROLL_AXIS_HORIZONTAL;
    }

    @Override
    public final boolean isPastStart(int offset, int[] scrollBounds) {
        // Strict comparison: an offset equal to the lower bound is not past the start.
        return offset < scrollBounds[0];
    }

    @Override
    public boolean startNestedScroll(int axes, int type) {
        // The base layout starts no nested scroll and reports false; overriding this enables
        // nesting.
        return false;
    }

    public void stopNestedScroll(int type) {}

    @Override
    public final boolean isPastEnd(int offset, int[] scrollBounds) {
        // Strict comparison: an offset equal to the upper bound still counts as inside.
        return offset > scrollBounds[1];
    }
}
