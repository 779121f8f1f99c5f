/*
 * Frame layout that, on each touch down, asks its parent not to intercept the gesture, so the rest
 * of the gesture reaches this view's children.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public final class TouchInterceptFrameLayout extends FrameLayout {

    public TouchInterceptFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Action 0 is ACTION_DOWN. Null events and all other actions pass straight through.
        if (event != null && event.getAction() == 0) {
            // ViewGroup passes this request up to every ancestor for the current gesture, and it
            // resets when the next gesture starts.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(event);
    }
}
