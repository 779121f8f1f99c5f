/*
 * A bottom sheet behaviour that still runs the base interception logic on each touch but always
 * returns true, so the sheet intercepts every event from its parent.
 */
package com.ss.android.ugc.aweme.tako.multipletemplate.gallery;

import X._02IY;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class TakoGalleryBottomSheetBehaviour extends BottomSheetBehavior<View> {
    @Override
    public final boolean onInterceptTouchEvent(_02IY parent, View view, MotionEvent motionEvent) {
        super.onInterceptTouchEvent(parent, view, motionEvent);
        return true;
    }
}
