/*
 * Layout listener that copies its view's vertical extent into tertiaryWidth on the owning
 * LayoutController and requests a refresh whenever it updates that field.
 */
package app.ui;

import android.view.View;

public final class TertiaryWidthLayoutListener implements View.OnLayoutChangeListener {

    public final LayoutController owner;

    public TertiaryWidthLayoutListener(LayoutController owner) {
        this.owner = owner;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int height = Math.abs(top - bottom);
        // The update runs for a new positive height or any shift of top. For example, a view that
        // keeps height 40 but moves from top 10 to 20 still triggers a refresh.
        if ((height > 0 && height != owner.tertiaryWidth) || top != oldTop) {
            LayoutController layout = owner;
            layout.tertiaryWidth = height;
            LayoutController.refresh(owner, false, false, 3);
        }
    }
}
