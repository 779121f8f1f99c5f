/*
 * Same touch rule as the bottom sheet behavior next to it, but built on TuxSheetBehavior: move
 * events are never intercepted by the sheet, and all other touches are handled as the base sheet
 * handles them.
 */
package com.ss.android.ugc.aweme.tako.botpage.bottombox.view;

import X._02IY;

import android.view.MotionEvent;
import android.view.View;

import com.bytedance.tux.sheet.sheet.TuxSheetBehavior;

public final class TuxTakoInputExpandBehavior extends TuxSheetBehavior<View> {

    // Move events (action 2) are never intercepted by the sheet
    @Override
    public final boolean onInterceptTouchEvent(
            _02IY parent,
            View view,
            MotionEvent motionEvent
    ) {
        // Any action other than a move goes to the superclass's own interception decision.
        return (motionEvent.getAction() == 2) ? false : super.onInterceptTouchEvent(
                parent,
                view,
                motionEvent
        );
    }
}
