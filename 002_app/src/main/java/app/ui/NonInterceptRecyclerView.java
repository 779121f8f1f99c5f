/*
 * List view that claims every touch sequence for itself. onInterceptTouchEvent always returns
 * true, so child views never receive touches and the list handles them in its own onTouchEvent. It
 * also registers an attach-state listener when built.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public final class NonInterceptRecyclerView extends RecyclerViewBase {

    public NonInterceptRecyclerView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public NonInterceptRecyclerView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        addOnAttachStateChangeListener(new AttachStateListener());
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        return true;
    }
}
