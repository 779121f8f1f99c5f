/*
 * Lets the sheet behavior it extends claim a downward drag only once the nested list lkx can no
 * longer scroll up. onInterceptTouchEvent and onTouchEvent share lastY and draggingDown. A down
 * event stores lastY, moves compare against it, and onTouchEvent clears the flag on up or cancel.
 * onNestedPreFling forwards a fling to the superclass only during a downward drag whose target is
 * already at its top.
 */
package com.ss.android.ugc.aweme.favorites.business.collection.collaborative;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.bytedance.tux.sheet.sheet.TuxSheetBehavior;

import online.lihon.tiktok.R;

public final class TuxCollectionIntroBehavior<V extends View> extends TuxSheetBehavior<V> {

    /**
     * Obtained lazily from the parent's context the first time a touch lands inside the sheet.
     */
    public ViewConfiguration viewConfiguration;
    /**
     * Y recorded on ACTION_DOWN and used as the fixed origin for later move deltas.
     */
    public float lastY;
    public boolean draggingDown;
    /**
     * A single reused rectangle that receives the child's hit area on every intercept call.
     */
    public final Rect hitRect = new Rect();

    @Override
    public final boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        // Only touches inside the child's hit rectangle take the custom path; all others go
        // straight to the superclass.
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
                final int touchSlop = viewConfiguration == null ? 0 : viewConfiguration.getScaledTouchSlop();

                // A drag counts as downward only beyond the slop. Example: with a slop of 16px, a
                // 20px move sets the flag and a 12px move does not.
                draggingDown = yMove > touchSlop;

                if (draggingDown) {
                    // Only intercept when the inner list is already scrolled to its top
                    final View rv = parent.findViewById(R.id.lkx);

                    // A missing list means no interception. Once draggingDown is true, this return
                    // bypasses the superclass.
                    return rv != null && !rv.canScrollVertically(-1);
                }
            }
        }

        return super.onInterceptTouchEvent(parent, child, event);
    }

    @Override
    public final boolean onTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        final float eventY = event.getY();

        // Unlike interception, this handler treats any positive delta as a downward drag. Up and
        // cancel clear the flag so that it cannot leak into the next gesture.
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
        // The && chain calls the superclass only after both checks pass; otherwise the fling is
        // reported as not consumed.
        return draggingDown && !target.canScrollVertically(-1) && super.onNestedPreFling(parent, child, target, velocityX, velocityY);
    }
}
