/*
 * Holds a FrameLayout root, one ActionButton2 and an inner FrameLayout container, and exposes the
 * root through BindingRoot.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;

public final class FrameRowHolder implements BindingRoot {
    public final FrameLayout root;
    public final ActionButton2 action;
    public final FrameLayout container;

    public FrameRowHolder(FrameLayout root, ActionButton2 button, FrameLayout container) {
        this.root = root;
        this.action = button;
        this.container = container;
    }
    @Override
    public final View getRoot() { return root; }
}
