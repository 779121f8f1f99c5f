/*
 * Tracks horizontal swipes for a SwipePagerLayout. On down it stores the x position. On scroll it
 * decides once whether the gesture is horizontal, maps leftward travel to a fraction from 0 to 1,
 * and records in the host whenever the fraction reaches 1 or drops below it. Per-gesture flags
 * live in the host.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Internal swipe gesture listener for detecting horizontal swipes.
 */
public final class SwipeGestureListener extends BaseGestureListener {

    public float downX;
    public final SwipePagerLayout host;
    public final int swipeThreshold;
    public final int touchSlop;

    public SwipeGestureListener(SwipePagerLayout host) {
        this.host = host;
        // The threshold is 40% of the screen width in pixels; the slop is twice the system touch
        // slop.
        this.swipeThreshold = (int) (ViewVisibility.screenWidth(host.getContext()) * 0.4);
        this.touchSlop = ViewConfiguration.get(host.getContext()).getScaledTouchSlop() * 2;
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        downX = e.getX();
        host.isHorizontalSwipe = false;
        return true;
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // The first event of a scroll can be null, and then no swipe is tracked.
        if (e1 == null) {
            return false;
        }

        float deltaX = e2.getX() - e1.getX();
        float deltaY = e2.getY() - e1.getY();
        // The direction is fixed once, when either axis first passes the slop. This listener only
        // sets isSwipeStarted to true; clearing it is left to the host.
        if (!host.isSwipeStarted && (Math.abs(deltaX) > touchSlop || Math.abs(deltaY) > touchSlop)) {
            host.isHorizontalSwipe = Math.abs(deltaX) > Math.abs(deltaY);
            host.isSwipeStarted = true;
        }

        if (host.isHorizontalSwipe) {
            // Only leftward travel counts: with a 1080 px screen the threshold is 432, and a slop
            // of 16 makes the divisor 416, so moving 208 px left gives 0.5. Rightward travel
            // clamps to 0.
            float fraction = (downX - e2.getX()) / (float) (swipeThreshold - touchSlop);
            fraction = MathUtils2.clamp(fraction, 0f, 1f);
            boolean reachedEnd = fraction == 1f;
            // lastSwipeState changes only when the fraction crosses to or from 1, not on every
            // scroll step.
            if (reachedEnd != host.lastSwipeState) {
                host.lastSwipeState = reachedEnd;
                host.getSwipeListener();
            }
            host.getSwipeListener();
            host.isHorizontalSwipe = true;
            return true;
        }
        return false;
    }
}
