/*
 * Fans a single layout change out to every listener in the container's listeners collection, in
 * iteration order, passing the view and all eight coordinates unchanged to each one.
 */
package app.ui;

import android.view.View;

public final class LayoutChangeDispatcher implements View.OnLayoutChangeListener {
    public final RowContainer container;

    public LayoutChangeDispatcher(RowContainer rowContainer) {
        this.container = rowContainer;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        for (View.OnLayoutChangeListener listener : this.container.listeners) {
            listener.onLayoutChange(view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
        }
    }
}
