/*
 * RecyclerView meant to sit inside another RecyclerView that decides, per gesture, whether its
 * nearest RecyclerView ancestor may intercept touches. On down it blocks the parent and records
 * the start point. On move it either locks the gesture to one axis once (viewLayout 1) or releases
 * it to the parent when this list cannot scroll further in the drag direction.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

public final class NestedScrollRecyclerView extends RecyclerView {
    public float downX;
    public float downY;
    public boolean directionLocked;
    public int viewLayout;

    public final void setViewLayout(int viewLayout) {
        this.viewLayout = viewLayout;
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // Walks up the view tree to the first ancestor that is a RecyclerView; a non-View parent
        // ends the walk with none found.
        View parent = this;
        RecyclerView parentRecyclerView = null;
        while (parent != null) {
            ViewParent vp = parent.getParent();
            parent = vp instanceof View ? (View) vp : null;
            if (parent instanceof RecyclerView) {
                parentRecyclerView = (RecyclerView) parent;
                break;
            }
        }
        Integer action;
        if (ev != null && (action = ev.getActionMasked()) != null) {
            if (action == MotionEvent.ACTION_DOWN) {
                if (parentRecyclerView != null) {
                    // Blocking interception at down makes sure this list receives the move events
                    // that follow.
                    parentRecyclerView.requestDisallowInterceptTouchEvent(true);
                }
                this.downX = ev.getX();
                this.downY = ev.getY();
                this.directionLocked = false;
            } else if (action == MotionEvent.ACTION_MOVE) {
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                if (viewLayout == 1) {
                    // For example, a down at (100,100) and a move to (102,110) give dy 10 ≥ dx 2,
                    // so the parent stays blocked. A move to (110,102) releases it. Ties favour
                    // this list, and the decision is made once per gesture.
                    boolean moved = !(dy == 0f && dx == 0f);
                    if (!directionLocked && moved) {
                        if (Math.abs(dy) >= Math.abs(dx)) {
                            if (parentRecyclerView != null) {
                                parentRecyclerView.requestDisallowInterceptTouchEvent(true);
                            }
                        } else {
                            if (parentRecyclerView != null) {
                                parentRecyclerView.requestDisallowInterceptTouchEvent(false);
                            }
                        }
                        directionLocked = true;
                    }
                } else {
                    // dx < 0 with no room to scroll forward, or dx > 0 with no room backward,
                    // means the list is at an edge and the drag may pass to the parent.
                    boolean allowParent = (!canScrollHorizontally(1) && dx < 0f) || (!canScrollHorizontally(-1) && dx > 0f);
                    if (allowParent) {
                        if (parentRecyclerView != null) {
                            parentRecyclerView.requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                directionLocked = false;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public NestedScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
