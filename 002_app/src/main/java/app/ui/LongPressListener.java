/*
 * Base long-click listener that asks the parent view not to intercept the rest of the gesture,
 * runs the subclass's onLongPress, and consumes the long click.
 */
package app.ui;

import android.view.View;
import android.view.ViewParent;

public abstract class LongPressListener implements View.OnLongClickListener {
    public final boolean interceptEnabled;

    public LongPressListener() {
        // Always true, since no constructor sets it otherwise.
        this.interceptEnabled = true;
    }

    public abstract void onLongPress();

    @Override
    public final boolean onLongClick(View view) {
        if (this.interceptEnabled && view != null) {
            ViewParent parent = view.getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }
        onLongPress();
        // Returning true marks the long click as handled, so the view does not perform its own
        // long-click feedback.
        return true;
    }
}
