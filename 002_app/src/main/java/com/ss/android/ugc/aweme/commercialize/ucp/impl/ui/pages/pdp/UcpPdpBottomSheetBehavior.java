/*
 * Decides when the bottom sheet, rather than its scrolling content, takes a drag gesture. A down
 * event records the touch point; a move then compares the offset from that point with the system
 * touch slop and checks whether the content view with id f4k can still scroll up. When expanded,
 * only a downward vertical drag with the content at its top is intercepted; when collapsed, a
 * vertical drag in either direction is intercepted if the content is at its top. Up and cancel
 * clear the recorded point, and all other cases go to the standard behavior.
 */
package com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.pdp;

import X._02IY;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import online.lihon.tiktok.R;

public final class UcpPdpBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {
    /**
     * -1 means no touch-down point has been recorded for the current gesture.
     */
    public float touchDownX = -1.0f;
    public float touchDownY = -1.0f;

    public UcpPdpBottomSheetBehavior() {
    }

    public UcpPdpBottomSheetBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final boolean onInterceptTouchEvent(_02IY coordinatorLayout, V v, MotionEvent motionEvent) {
        boolean isVerticalDrag;
        boolean isDownward;
        boolean atTop;
        View scrollingChild = v.findViewById(R.id.f4k);
        int action = motionEvent.getAction();
        // Action codes: 0 down, 1 up, 2 move, 3 cancel.
        if (action != 0) {
            if (action != 1) {
                if (action != 2) {
                    if (action == 3) {
                        this.touchDownX = -1.0f;
                        this.touchDownY = -1.0f;
                    }
                } else if (getState() == 3) {
                    // Expanded: take over only a downward vertical drag while the content is scrolled to the top
                    float y = motionEvent.getY() - this.touchDownY;
                    float x = motionEvent.getX() - this.touchDownX;
                    int scaledTouchSlop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
                    if (Math.abs(y) > Math.abs(x) && Math.abs(y) > ((float) scaledTouchSlop)) {
                        isVerticalDrag = true;
                    } else {
                        isVerticalDrag = false;
                    }
                    if (y > 0.0f) {
                        isDownward = true;
                    } else {
                        isDownward = false;
                    }
                    // canScrollVertically(-1) is true while the content can still scroll toward
                    // its top; a missing content view counts as being at the top.
                    if (scrollingChild == null || !scrollingChild.canScrollVertically(-1)) {
                        atTop = true;
                    } else {
                        atTop = false;
                    }
                    if (isVerticalDrag && isDownward && atTop) {
                        this.touchDownX = -1.0f;
                        this.touchDownY = -1.0f;
                        return true;
                    }
                    // In the expanded state, a move that fails any check returns false without
                    // asking the standard behavior, so the content keeps the gesture.
                    return false;
                } else if ((scrollingChild == null || !scrollingChild.canScrollVertically(-1)) && getState() == 4) {
                    float y2 = motionEvent.getY() - this.touchDownY;
                    float x2 = motionEvent.getX() - this.touchDownX;
                    int scaledTouchSlop2 = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
                    float abs = Math.abs(y2);
                    if (abs > Math.abs(x2) && abs > ((float) scaledTouchSlop2)) {
                        this.touchDownX = -1.0f;
                        this.touchDownY = -1.0f;
                        return true;
                    }
                }
            } else {
                this.touchDownX = -1.0f;
                this.touchDownY = -1.0f;
            }
        } else {
            this.touchDownX = motionEvent.getX();
            this.touchDownY = motionEvent.getY();
        }
        // Down, up, cancel, other actions, moves in any other state, and collapsed moves that were
        // not claimed all fall through to the standard behavior.
        return super.onInterceptTouchEvent(coordinatorLayout, v, motionEvent);
    }
}
