/*
 * Keeps a view's top margin equal to the window's top inset plus a fixed offset given at
 * construction.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class TopInsetListener implements WindowInsetsListener {
    public final int topInset;

    public TopInsetListener(int i) {
        this.topInset = i;
    }

    @Override
    public ViewInsets applyTopInset(View view, ViewInsets insets) {
        int i = insets.getInsets(1).top;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        FrameLayout.LayoutParams layoutParams2 = null;
        // A view whose layout params are not FrameLayout.LayoutParams is left unchanged.
        if (layoutParams instanceof FrameLayout.LayoutParams) {
            layoutParams2 = (FrameLayout.LayoutParams) layoutParams;
        }
        if (layoutParams2 != null) {
            int i2 = this.topInset + i;
            // Layout is requested only when the margin actually changes. For example, an offset of
            // 16 and an inset of 24 set the margin to 40 once, and later equal insets do nothing.
            if (layoutParams2.topMargin != i2) {
                layoutParams2.topMargin = i2;
                view.requestLayout();
            }
        }
        // The insets are returned as received.
        return insets;
    }
}
