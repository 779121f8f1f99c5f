/*
 * Pairs two PowerListView instances as a view binding, and the first one serves as the root.
 */
package app.ui;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class DualViewBinding implements ViewBinding {

    public final PowerListView firstView;

    public final PowerListView secondView;

    public DualViewBinding(PowerListView firstView, PowerListView secondView) {
        this.firstView = firstView;
        this.secondView = secondView;
    }

    @Override
    public final View getRoot() {
        // Only firstView is exposed as the root, so callers must read secondView from its field.
        return firstView;
    }
}
