/*
 * Consumes a confirmed single tap only when its action is ACTION_DOWN; for null or other events it
 * returns whether this instance is a TapMarker.
 */
package app.ui;

import android.view.MotionEvent;

/**
 * 点击确认手势监听器
 */
public final class TapConfirmGestureListener extends BaseTouchView {
    public TapConfirmGestureListener() {
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        if (motionEvent == null || motionEvent.getAction() != MotionEvent.ACTION_DOWN) {
            return (Object) this instanceof TapMarker;
        }
        return true;
    }
}
