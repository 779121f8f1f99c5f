/*
 * Holds the views of a card rooted in a ConstraintLayout: a background view, a frame, an
 * AddressErrorView and an actions row. The constructor stores each reference as given, with no
 * null checks.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class AddressCardBinding implements RootViewHolder {
    public final ConstraintLayout root;
    public final View background;
    public final FrameLayout frame;
    public final AddressErrorView addressView;
    public final LinearLayout actions;

    public AddressCardBinding(ConstraintLayout root,
                              View background,
                              FrameLayout frame,
                              AddressErrorView addressView,
                              LinearLayout actions) {
        this.root = root;
        this.background = background;
        this.frame = frame;
        this.addressView = addressView;
        this.actions = actions;
    }

    /**
     * Exposes the ConstraintLayout root, so code typed only on RootViewHolder can still reach the
     * card's top view.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
