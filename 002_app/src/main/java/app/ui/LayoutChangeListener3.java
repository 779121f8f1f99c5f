/*
 * A global layout listener that asks its owner to update the layout after each layout pass.
 */
package app.ui;

import android.view.ViewTreeObserver;

public final class LayoutChangeListener3 implements ViewTreeObserver.OnGlobalLayoutListener {
    public final FeedLayoutHost owner;

    public LayoutChangeListener3(FeedLayoutDelegate feedLayoutDelegate) {
        // A FeedLayoutDelegate is accepted but stored as a FeedLayoutHost.
        owner = feedLayoutDelegate;
    }

    @Override
    public void onGlobalLayout() {
        owner.updateLayout();
    }
}
