/*
 * Shared listener that consumes every touch by returning true, without acting on it.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

public final class NoOpTouchListener2 implements View.OnTouchListener {
    public static final NoOpTouchListener2 INSTANCE = new NoOpTouchListener2();

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
