/*
 * Handles touches on a RecyclerView that fall on empty space outside every child. A long press
 * there triggers the RecyclerView's own long click, and a single tap triggers its click. Touches
 * over a child are left to that child.
 */
package app.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class RecyclerGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final RecyclerTouchHandler owner;

    public RecyclerGestureListener(RecyclerTouchHandler outerHandler) {
        this.owner = outerHandler;
    }

    @Override
    public final void onLongPress(MotionEvent event) {
        View childView = this.owner.recyclerView.findChildViewUnder(event.getX(), event.getY());
        if (childView != null) {
            return;
        }
        this.owner.recyclerView.performLongClick();
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent event) {
        View childView = this.owner.recyclerView.findChildViewUnder(event.getX(), event.getY());
        if (childView != null) {
            // Returning false reports that this listener did not handle the tap.
            return false;
        }
        this.owner.recyclerView.performClick();
        return true;
    }
}
