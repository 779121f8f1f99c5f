/*
 * A LinearLayout that refuses all touch input, both for itself and for its children.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public final class NonTouchLinearLayout extends LinearLayout {
    public NonTouchLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Returning false stops dispatch here, so no child sees the event and the parent treats it
        // as unhandled.
        return false;
    }
}
