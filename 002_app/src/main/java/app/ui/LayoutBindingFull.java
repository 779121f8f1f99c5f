/*
 * Holds the views of one layout: a ConstraintLayout root, a LinearLayout and six FrameLayouts.
 * Each view is stored in the field matching its constructor position, so the first FrameLayout
 * argument becomes slot1 and the last becomes slot6. All fields are final and set once in the
 * constructor, and getRoot returns the root.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class LayoutBindingFull implements RootBinding {
    public final ConstraintLayout root;
    public final LinearLayout slot0;
    public final FrameLayout slot1;
    public final FrameLayout slot2;
    public final FrameLayout slot3;
    public final FrameLayout slot4;
    public final FrameLayout slot5;
    public final FrameLayout slot6;

    public LayoutBindingFull(ConstraintLayout constraintLayout, LinearLayout linearLayout, FrameLayout frameLayout,
            FrameLayout frameLayout2, FrameLayout frameLayout3, FrameLayout frameLayout4, FrameLayout frameLayout5,
            FrameLayout frameLayout6) {
        this.root = constraintLayout;
        this.slot0 = linearLayout;
        this.slot1 = frameLayout;
        this.slot2 = frameLayout2;
        this.slot3 = frameLayout3;
        this.slot4 = frameLayout4;
        this.slot5 = frameLayout5;
        this.slot6 = frameLayout6;
    }

    @Override // X.RootBinding
    public final View getRoot() {
        return this.root;
    }
}
