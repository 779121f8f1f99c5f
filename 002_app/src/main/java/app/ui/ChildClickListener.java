/*
 * Click listener that forwards any click to the first child of a wrapped FrameLayout, and does
 * nothing when the layout has no children.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;

public final class ChildClickListener implements View.OnClickListener {
    public final FrameLayout layout;

    public ChildClickListener(FrameLayout frameLayout) {
        this.layout = frameLayout;
    }

    @Override
    public final void onClick(View view) {
        View child = this.layout.getChildAt(0);
        if (child != null) {
            child.callOnClick();
        }
    }
}
