/*
 * Holds the views of the action bar layout: a ConstraintLayout root and the LinearLayout that
 * receives the action buttons. getRoot exposes the root.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ActionBarBinding implements RootBinding {
    public final ConstraintLayout root;
    public final LinearLayout actions;

    public ActionBarBinding(ConstraintLayout constraintLayout, LinearLayout linearLayout) {
        this.root = constraintLayout;
        this.actions = linearLayout;
    }

    @Override // X.RootBinding
    public final View getRoot() {
        return this.root;
    }
}
