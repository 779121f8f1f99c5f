/*
 * Positions are rounded pixels; activePointerId stays invalid until a down event, and
 * scrollConsumed adds up the {x, y} pixels taken by nested parents.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.VelocityTracker;

// Touch gesture state object
public final class TouchState2 {
    public int downX, downY;
    public int lastX, lastY;
    public VelocityTracker velocityTracker;
    public int activePointerId = MotionEvent.INVALID_POINTER_ID;
    public final int scrollConsumed[] = new int[2];
}
