package app.ui;

import android.view.MotionEvent;

/**
 * Callback for gesture detection events (single tap / double tap).
 */
public interface GestureTapListener {

    /**
     * FriendsV3GestureListener calls these only while the intercept layout reports gestures
     * enabled.
     */
    void onSingleTapConfirmed(MotionEvent e);

    void onDoubleTap(MotionEvent e);
}
