/*
 * Turns gestures on the owner into horizontal scrolling of its content and into taps on a pending
 * index; flings, long presses and vertical motion are ignored.
 */
package app.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class HorizontalScrollGestureListener implements GestureDetector.OnGestureListener {
    public final HorizontalScrollView2 owner;
    
    public HorizontalScrollGestureListener(HorizontalScrollView2 owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        // Returning true accepts the down event for every gesture.
        return true;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public final void onLongPress(MotionEvent e) {
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // distanceX is truncated toward zero on each event, so a 3.7 px step scrolls 3 px and the
        // fraction is lost.
        owner.contentView.scrollBy((int) distanceX, 0);
        owner.invalidate();
        return true;
    }

    @Override
    public final void onShowPress(MotionEvent e) {
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        Integer index = owner.pendingIndex;
        if (index != null) {
            // The index is cleared after handling, so one pending index yields at most one tap.
            HorizontalScrollView2.handleTap(owner, index.intValue());
            owner.pendingIndex = null;
        }
        return false;
    }
}
