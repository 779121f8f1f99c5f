/*
 * Shared touch listener that returns false for every event, so touches are never consumed and go
 * on to the view's normal handling.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

public final class TouchConsumeListener implements View.OnTouchListener {
    public static final TouchConsumeListener INSTANCE = new TouchConsumeListener();

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return false;
    }
}
