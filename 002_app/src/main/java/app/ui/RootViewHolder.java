/*
 * ViewBinding whose root view is the FrameLayout passed to its constructor, returned as is by
 * getRoot.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;

public final class RootViewHolder implements ViewBinding {

    public final FrameLayout layout;

    public RootViewHolder(FrameLayout frameLayout) {
        this.layout = frameLayout;
    }

    @Override
    public final View getRoot() {
        return layout;
    }
}
