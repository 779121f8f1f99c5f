/*
 * Holds three views of an overlay layout: the ConstraintLayout root, a scrim view and the
 * FrameLayout overlay, all fixed at construction, with getRoot returning the root.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import X._018s;

public final class OverlayBinding implements _018s {
    public final ConstraintLayout root;
    public final View scrim;
    public final FrameLayout overlay;

    @Override
    public final View getRoot() {
        return this.root;
    }

    public OverlayBinding(ConstraintLayout root, View scrim, FrameLayout overlay) {
        this.root = root;
        this.scrim = scrim;
        this.overlay = overlay;
    }
}
