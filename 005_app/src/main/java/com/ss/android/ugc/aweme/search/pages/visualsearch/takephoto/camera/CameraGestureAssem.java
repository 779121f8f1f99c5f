/*
 * Turns touch gestures on the photo camera into calls on a listener. When its view is created, it
 * finds the gesture view in its layout and attaches a CameraGestureListener built around this
 * object. When it gets a parent, it registers itself with AbilityLocator so other components can
 * reach it by ability name. It drops the view reference on destroy.
 */
package com.ss.android.ugc.aweme.search.pages.visualsearch.takephoto.camera;

import app.ui.Ability2;
import app.ui.AbilityLocator;
import app.ui.AbilityProvider;
import app.ui.CameraGestureListener;
import app.ui.CameraGestureView;

import android.view.View;

import com.bytedance.assem.arch.view.UISlotAssem;

public final class CameraGestureAssem extends UISlotAssem implements ICameraGestureAbility, AbilityProvider {
    public float pendingZoom;
    public CameraGestureView gestureView;

    public final int getLayoutId() {
        return 2114125825;
    }

    @Override
    public final void onParentSet() {
        super.onParentSet();
        // Registration waits for a parent, so AbilityLocator can return this object only after
        // this call.
        AbilityLocator.register(this);
    }

    @Override
    public final void onDestroy() {
        // The view reference is cleared before the parent's teardown so it does not outlive the
        // view.
        this.gestureView = null;
        super.onDestroy();
    }

    @Override
    public final void onViewCreated(View view) {
        super.onViewCreated(view);
        // If the id finds no view, gestureView stays null and no listener is attached, so gestures
        // go unhandled.
        this.gestureView = (CameraGestureView) view.findViewById(2131374651);
        CameraGestureView cameraGestureView = this.gestureView;
        if (cameraGestureView != null) {
            cameraGestureView.setGestureListener(new CameraGestureListener(this));
        }
    }

    public final Ability2 provideAbility(String str) {
        // Only the hash of the requested ability name is compared.
        if (str.hashCode() != 1278895139) {
            return null;
        }
        return this;
    }

    public final boolean get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem() {
        return false;
    }
}
