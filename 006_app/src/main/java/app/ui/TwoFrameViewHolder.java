/*
 * Holds an outer FrameLayout root and an inner content FrameLayout; getRoot returns the outer one,
 * and the constructor takes root first, then content.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;

public final class TwoFrameViewHolder implements RootViewHolder {
    public final FrameLayout content;
    public final FrameLayout root;

    public final View getRoot() {
        return this.root;
    }

    public TwoFrameViewHolder(FrameLayout frameLayout, FrameLayout frameLayout2) {
        this.root = frameLayout;
        this.content = frameLayout2;
    }
}
