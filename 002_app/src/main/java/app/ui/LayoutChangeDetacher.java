/*
 * Attach-state listener that unregisters the captured PhotoLayoutListener from a view once that
 * view leaves its window; attaching again does nothing here, so the layout listener is not
 * re-registered by this class.
 */
package app.ui;

import android.view.View;

public final class LayoutChangeDetacher implements View.OnAttachStateChangeListener {
    public final PhotoLayoutListener layoutListener;

    public LayoutChangeDetacher(PhotoLayoutListener listener) {
        this.layoutListener = listener;
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        v.removeOnLayoutChangeListener(layoutListener);
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
    }
}
