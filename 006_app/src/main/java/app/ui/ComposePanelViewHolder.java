/*
 * Holds the views of a panel whose root is a TouchDispatchLayout, with a compose container,
 * divider, body and footer below it.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;

public final class ComposePanelViewHolder implements RootViewHolder {
    public final FrameLayout body;
    public final FrameLayout composeContainer;
    public final View divider;
    public final FrameLayout footer;
    public final TouchDispatchLayout root;

    public final View getRoot() {
        return this.root;
    }

    /**
     * The three FrameLayout arguments are taken by position: the first becomes composeContainer,
     * the second body and the third footer, so reordering them swaps views.
     */
    public ComposePanelViewHolder(TouchDispatchLayout touchDispatchLayout, ComposeView composeView, FrameLayout frameLayout, View view, FrameLayout frameLayout2, FrameLayout frameLayout3) {
        this.root = touchDispatchLayout;
        this.composeContainer = frameLayout;
        this.divider = view;
        this.body = frameLayout2;
        this.footer = frameLayout3;
    }
}
