/*
 * Horizontal scroll view that neither intercepts nor handles touches, so user drags never scroll
 * it.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public final class NonInterceptingScrollView extends HorizontalScrollView {
    public NonInterceptingScrollView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }

    @Override // android.view.ViewGroup
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // Returning false lets touches go to the children instead of being taken for scrolling.
        return false;
    }

    @Override // android.view.View
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // Returning false also reports to the parent that this view did not consume the event.
        return false;
    }
}
