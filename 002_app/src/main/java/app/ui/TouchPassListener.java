/*
 * Single shared instance whose onTouch always returns true, so every event counts as handled and
 * the view's own onTouchEvent is skipped.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

public final class TouchPassListener implements View.OnTouchListener {
    public static final TouchPassListener INSTANCE = new TouchPassListener();
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
