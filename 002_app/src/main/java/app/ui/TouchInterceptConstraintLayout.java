/*
 * A constraint layout that asks its parent to stop intercepting touch events at each touch-down,
 * then dispatches the event normally so its children still receive it.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class TouchInterceptConstraintLayout extends ConstraintLayout {
    public TouchInterceptConstraintLayout(Context ctx, AttributeSet attrs) {
        super(ctx, attrs, 0);
    }

    // Not usable: always throws a NullPointerException.
    public TouchInterceptConstraintLayout() {
        super(null);
        throw null;
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN triggers the request, once per gesture; a null event skips it and goes
        // straight to the superclass.
        if (event != null && event.getAction() == MotionEvent.ACTION_DOWN) {
            ViewParent parent = getParent();

            parent.requestDisallowInterceptTouchEvent(true);
        }

        return super.dispatchTouchEvent(event);
    }
}
