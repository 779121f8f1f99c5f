/*
 * Pairs a ConstraintLayout root with one ActionButton2 and exposes the root through BindingRoot.
 */
package app.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintRowHolder implements BindingRoot {
    public final ConstraintLayout root;
    public final ActionButton2 action;

    public ConstraintRowHolder(ConstraintLayout root, ActionButton2 button) {
        this.root = root;
        this.action = button;
    }
    @Override
    public final View getRoot() { return root; }
}
