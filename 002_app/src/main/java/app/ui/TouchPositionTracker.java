/*
 * Records the raw screen coordinates of each ACTION_DOWN (action 0) on the renderer for
 * ParagraphClickListener's hit test; returning false leaves the event to the view's other
 * handling, including clicks.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

public final class TouchPositionTracker implements View.OnTouchListener {
    public final DslRenderer layout;

    public TouchPositionTracker(DslRenderer layout2) {
        this.layout = layout2;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == 0) {
            this.layout.touchX = ev.getRawX();
            this.layout.touchY = ev.getRawY();
        }
        return false;
    }
}
