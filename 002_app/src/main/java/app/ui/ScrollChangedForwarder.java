/*
 * Scroll listener for a ViewTreeObserver that calls refresh on the captured ScrollHintView each
 * time the tree reports a scroll change.
 */
package app.ui;

import android.view.ViewTreeObserver;

public final class ScrollChangedForwarder implements ViewTreeObserver.OnScrollChangedListener {
    public final ScrollHintView $target;

    public ScrollChangedForwarder(ScrollHintView scrollHintView) {
        this.$target = scrollHintView;
    }

    @Override
    public final void onScrollChanged() {
        this.$target.refresh();
    }
}
