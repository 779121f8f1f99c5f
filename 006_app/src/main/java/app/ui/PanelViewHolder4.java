/*
 * Holds a LinearLayout panel with a FrameLayout container and two plain views used as divider and
 * footer; getRoot returns the LinearLayout.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public final class PanelViewHolder4 implements RootViewHolder {
    public final FrameLayout container;
    public final View divider;
    public final View footer;
    public final LinearLayout root;

    public final View getRoot() {
        return this.root;
    }

    /**
     * The two View arguments go to divider and then footer, in that order.
     */
    public PanelViewHolder4(LinearLayout linearLayout, FrameLayout frameLayout, View view, View view2) {
        this.root = linearLayout;
        this.container = frameLayout;
        this.divider = view;
        this.footer = view2;
    }
}
