package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Shows the indicator view only while the list can still scroll upward.
 */
public final class ScrollTopVisibilityListener extends ScrollListenerBase {
    public final StickerListHost host;

    public ScrollTopVisibilityListener(StickerListHost host) {
        this.host = host;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // When the list cannot scroll up (-1), it is at the top and the indicator is GONE (8).
        // Otherwise it is VISIBLE (0).
        int visibility = (!((View) host.recyclerView).canScrollVertically(-1)) ? 8 : 0;
        ViewUtils.applyVisibility(visibility, host.scrollIndicatorView);
    }
}
