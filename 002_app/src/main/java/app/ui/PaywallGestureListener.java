/*
 * Translates raw touch gestures into paywall swipe and tap callbacks on a PaywallSwipeListener,
 * which is a PaywallSwipeController.
 */
package app.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class PaywallGestureListener extends GestureDetector.SimpleOnGestureListener {

    public final PaywallSwipeListener swipeListener;

    public PaywallGestureListener(PaywallSwipeController controller) {
        this.swipeListener = controller;
    }

    /**
     * Returning true from onDown makes GestureDetector deliver the rest of the gesture, including
     * taps and scrolls.
     */
    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        float x = e.getX();
        e.getY(); // unused in current impl
        swipeListener.onTap(x);
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Only horizontally dominant scrolls count. For example, distanceX -12 with distanceY 5
        // reports direction 1, while 4 with 9 is declined and returns false.
        if (distanceX != 0.0f && !(Math.abs(distanceX) <= Math.abs(distanceY))) {
            float dir = distanceX < 0.0f ? 1.0f : 0.0f;
            swipeListener.onScrollDirection(dir);
            return true;
        }
        return false;
    }
}
