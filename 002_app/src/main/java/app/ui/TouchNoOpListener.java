/*
 * Shared touch listener that returns true for every event, consuming all touches so the view's own
 * onTouchEvent does not receive them.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

public final class TouchNoOpListener implements View.OnTouchListener {
    public static final TouchNoOpListener INSTANCE = new TouchNoOpListener();
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
