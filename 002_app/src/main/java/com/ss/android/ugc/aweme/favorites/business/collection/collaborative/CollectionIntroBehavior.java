/*
 * Takes over a downward drag inside the bottom sheet only when the inner list lkx is already at
 * its top, so the list can scroll first. The interception and touch handlers share lastY and
 * draggingDown. ACTION_DOWN records lastY, move events measure against it to set draggingDown, and
 * up or cancel in onTouchEvent clears it. onNestedPreFling then passes a fling to the sheet only
 * while draggingDown is set and the fling's target is at its top.
 */
package com.ss.android.ugc.aweme.favorites.business.collection.collaborative;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import online.lihon.tiktok.R;

public final class CollectionIntroBehavior<V extends View> extends BottomSheetBehavior<V> {

    /**
     * Fetched on the first touch inside the sheet and kept for its scaled touch slop.
     */
    public ViewConfiguration viewConfiguration;
    /**
     * Y of the latest ACTION_DOWN; each move is measured from here, not from the previous move.
     */
    public float lastY;
    public boolean draggingDown;
    /**
     * Reused for every event to hold the child's bounds in parent coordinates.
     */
    public final Rect hitRect = new Rect();

    @Override
    public final boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        // Events outside the child's bounds skip the custom logic and go straight to the
        // superclass.
        child.getHitRect(hitRect);

        final int eventX = (int) event.getX();
        final int eventY = (int) event.getY();

        if (hitRect.contains(eventX, eventY)) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                hitRect.setEmpty();
                lastY = event.getY();
            }

            if (viewConfiguration == null) {
                viewConfiguration = ViewConfiguration.get(parent.getContext());
            }

            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                final float yMove = event.getY() - lastY;
                // Example: with a 24px slop, a move 30px below lastY sets draggingDown and may
                // intercept. A 10px move, or any upward move, leaves draggingDown false and falls
                // through to the superclass.
                final int touchSlop = viewConfiguration == null ? 0 : viewConfiguration.getScaledTouchSlop();

                draggingDown = yMove > touchSlop;

                if (draggingDown) {
                    // Only intercept when the inner list is already scrolled to its top
                    final View rv = parent.findViewById(R.id.lkx);

                    // If the list is not found, nothing is intercepted. When draggingDown is set,
                    // the superclass is not consulted at all.
                    return rv != null && !rv.canScrollVertically(-1);
                }
            }
        }

        return super.onInterceptTouchEvent(parent, child, event);
    }

    @Override
    public final boolean onTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        final float eventY = event.getY();

        // Here any downward movement counts, with no slop. Resetting on up or cancel keeps a later
        // fling from being treated as a drag-down.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = eventY;
                break;

            case MotionEvent.ACTION_MOVE:
                final float yMove = eventY - lastY;

                this.draggingDown = yMove > 0f;
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                this.draggingDown = false;
                break;

            default:
                break;
        }

        return super.onTouchEvent(parent, child, event);
    }

    @Override
    public final boolean onNestedPreFling(CoordinatorLayout parent, V child, View target, float velocityX, float velocityY) {
        // Because of short-circuiting, the superclass handles the fling only for a downward drag
        // with the target at its top; otherwise false is returned.
        return draggingDown && !target.canScrollVertically(-1) && super.onNestedPreFling(parent, child, target, velocityX, velocityY);
    }
}
