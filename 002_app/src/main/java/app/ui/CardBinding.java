/*
 * Holds the same view set as AddressCardBinding but rooted in a CardView: a background, a frame,
 * an AddressErrorView and an actions row. getRoot returns the CardView to RootViewHolder callers.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

public final class CardBinding implements RootViewHolder {
    public final CardView root;
    public final View background;
    public final FrameLayout frame;
    public final AddressErrorView addressView;
    public final LinearLayout actions;

    public CardBinding(CardView root, View background, FrameLayout frame, AddressErrorView addressView, LinearLayout actions) {
        this.root = root;
        this.background = background;
        this.frame = frame;
        this.addressView = addressView;
        this.actions = actions;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
