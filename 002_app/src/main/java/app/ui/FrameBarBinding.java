/*
 * Holds a ConstraintLayout root and the FrameLayout container inside it. getRoot returns the root
 * for callers that only need the top view.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class FrameBarBinding implements RootBinding {
    public final ConstraintLayout root;
    public final FrameLayout container;

    public FrameBarBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout) {
        this.root = constraintLayout;
        this.container = frameLayout;
    }

    @Override // X.RootBinding
    public final View getRoot() {
        return this.root;
    }
}
