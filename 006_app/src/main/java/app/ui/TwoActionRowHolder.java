/*
 * Holds a LinearLayout root with a primary and a secondary ActionButton2, and exposes the root
 * through BindingRoot.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;

public final class TwoActionRowHolder implements BindingRoot {
    public final LinearLayout root;
    public final ActionButton2 primaryAction;
    public final ActionButton2 secondaryAction;

    public TwoActionRowHolder(LinearLayout root, ActionButton2 primary, ActionButton2 secondary) {
        this.root = root;
        this.primaryAction = primary;
        this.secondaryAction = secondary;
    }
    @Override
    public final View getRoot() { return root; }
}
