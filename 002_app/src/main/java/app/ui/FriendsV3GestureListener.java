/*
 * Forwards gesture callbacks to the intercept layout. Each down stores the touch position in the
 * layout. A confirmed single tap or a double tap sets the layout's touchMode and calls its
 * GestureTapListener, if one is set, but only while the layout reports gestures as enabled. Every
 * callback logs the mode it finds on entry.
 */
package app.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.ss.android.ugc.aweme.friendstab.ui.FriendsV3GestureInterceptLayout;

/**
 * Internal gesture listener that delegates singleTapConfirmed / doubleTap
 * back to the interceptor layout.
 */
public final class FriendsV3GestureListener extends GestureDetector.SimpleOnGestureListener {
    public final FriendsV3GestureInterceptLayout interceptLayout;

    public FriendsV3GestureListener(FriendsV3GestureInterceptLayout layout) {
        interceptLayout = layout;
    }

    @Override
    public final boolean onDown(MotionEvent event) {
        StringBuilderUtils.log(StringBuilderUtils.obtain().append("onDown, currentMode=").append(interceptLayout.touchMode));
        // The position is overwritten on each down, so the layout holds the start point of the
        // current gesture.
        interceptLayout.touchDownX = event.getX();
        interceptLayout.touchDownY = event.getY();
        // Returning true tells the detector the down was handled.
        return true;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent event) {
        StringBuilderUtils.log(StringBuilderUtils.obtain().append("onSingleTapConfirmed, currentMode=").append(interceptLayout.touchMode));
        if (interceptLayout.isGestureEnabled()) {
            // touchMode is set before the callback, so the listener sees CLICK while it runs.
            interceptLayout.touchMode = GestureMode.CLICK;
            GestureTapListener listener = interceptLayout.gestureListener;
            if (listener != null) {
                listener.onSingleTapConfirmed(event);
            }
        }
        // This returns true even when gestures are disabled, while onDoubleTap returns false in
        // that case.
        return true;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent event) {
        StringBuilderUtils.log(StringBuilderUtils.obtain().append("onDoubleTap, currentMode=").append(interceptLayout.touchMode));
        if (interceptLayout.isGestureEnabled()) {
            // The mode is recorded first, so the listener sees DOUBLE_TAP.
            interceptLayout.touchMode = GestureMode.DOUBLE_TAP;
            GestureTapListener listener = interceptLayout.gestureListener;
            if (listener != null) {
                listener.onDoubleTap(event);
            }
            return true;
        }
        return false;
    }
}
