/*
 * Returning true for every event marks it consumed, so the view's own onTouchEvent handling is
 * skipped.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

/** Consumes touch events. */
public final class NoopTouchListener implements View.OnTouchListener {
    public static final NoopTouchListener INSTANCE = new NoopTouchListener();

    @Override
    public final boolean onTouch(final View v, final MotionEvent event) {
        return true;
    }
}
