/*
 * Layout listener that measures the vertical extent of its view and stores it in extraWidth on the
 * owning LayoutController, refreshing only when that value changes.
 */
package app.ui;

import android.view.View;

public final class ExtraWidthLayoutListener implements View.OnLayoutChangeListener {

    public final LayoutController owner;

    public ExtraWidthLayoutListener(LayoutController owner) {
        this.owner = owner;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int height = Math.abs(top - bottom);
        // A zero extent is ignored, so the last positive value stays in place.
        if (height > 0) {
            LayoutController layout = owner;
            if (height != layout.extraWidth) {
                layout.extraWidth = height;
                LayoutController.refresh(owner, false, false, 3);
            }
        }
    }
}
