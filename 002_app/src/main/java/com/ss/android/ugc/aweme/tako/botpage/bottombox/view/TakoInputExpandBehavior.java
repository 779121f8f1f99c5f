/*
 * Bottom sheet behavior that keeps the sheet from intercepting move events, while every other
 * touch follows the normal bottom sheet rules. A drag over the child view is therefore never
 * claimed by the sheet at this step.
 */
package com.ss.android.ugc.aweme.tako.botpage.bottombox.view;

import X._02IY;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class TakoInputExpandBehavior extends BottomSheetBehavior<View> {

    // Move events (action 2) are never intercepted by the sheet
    @Override
    public final boolean onInterceptTouchEvent(_02IY parent, View view, MotionEvent motionEvent) {
        // Down, up, cancel and every other action are left to the superclass to decide.
        return (motionEvent.getAction() == 2) ? false : super.onInterceptTouchEvent(
                parent,
                view,
                motionEvent
        );
    }
}
