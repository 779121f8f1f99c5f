package app.ui;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.widget.FrameLayout;

/**
 * Root container for the thought-panel content.
 *
 * While [canScrollUp] is set, a touch that goes down in this layout asks the
 * parent not to intercept the touch events.
 */
public final class ScrollableThoughtFrameLayout extends FrameLayout {
    /**
     * Set from outside this class; it is read only when a touch goes down.
     */
    public boolean canScrollUp;

    public ScrollableThoughtFrameLayout(Context context) {
        super(context, null, 0);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        int actionMasked = motionEvent.getActionMasked();
        // Action 0 is ACTION_DOWN. A parent clears the disallow flag at each new gesture, so this
        // request holds for one gesture only.
        if (actionMasked == 0 && this.getCanScrollUp()) {
            ViewParent parent = this.getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }
        // Every event still reaches the children, whether or not the parent was asked to stop
        // intercepting.
        return super.dispatchTouchEvent(motionEvent);
    }

    public final boolean getCanScrollUp() {
        return this.canScrollUp;
    }

    public final void setCanScrollUp(boolean z) {
        this.canScrollUp = z;
    }
}
