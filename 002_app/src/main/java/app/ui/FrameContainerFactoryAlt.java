/*
 * Appends a FrameLayout with match-parent params to the given parent, gives it a fresh
 * View.generateViewId() id, and returns that id so callers can find it later.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class FrameContainerFactoryAlt {
    public static final int addFrameContainer(ViewGroup viewGroup) {
        int i2 = View.generateViewId();
        FrameLayout frameLayout = new FrameLayout(viewGroup.getContext());
        ViewUtils.setFrameParams(frameLayout, new FrameLayout.LayoutParams(-1, -1));
        frameLayout.setId(i2);
        viewGroup.addView((View) frameLayout);
        return i2;
    }
}
