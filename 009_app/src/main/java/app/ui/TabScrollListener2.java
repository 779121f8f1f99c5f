/*
 * Keeps the selected tab in step with a scrolling list. On each scroll it finds the snapped view,
 * reads its position, and selects that tab when the position is new; checks are throttled to one
 * selection per 100 ms.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class TabScrollListener2 extends RecyclerTrackerA {
    public long lastUpdateMillis;
    public final ScrollAttachHelper tabProvider;
    public final PlaygroundController playgroundController;
    /**
     * The value -1 means nothing has been selected yet, so the first valid position always
     * triggers a selection.
     */
    public int lastPosition = -1;
    public final long throttleMillis;

    public TabScrollListener2(ScrollAttachHelper provider, PlaygroundController controller) {
        this.tabProvider = provider;
        this.playgroundController = controller;
        this.throttleMillis = 100L;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        long now = System.currentTimeMillis();
        // Tab selection updates are throttled while scrolling.
        if (now - this.lastUpdateMillis >= this.throttleMillis) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager == null) {
                return;
            }
            TabLayoutHelper provider = (TabLayoutHelper) this.tabProvider;
            View snappedView = provider.findSnappedView(layoutManager);
            if (snappedView == null) {
                return;
            }
            int position = layoutManager.getPosition(snappedView);
            // Positions of -1 are skipped, and so are repeats of the last selected position.
            if (position != -1 && position != this.lastPosition) {
                this.lastPosition = position;
                this.lastUpdateMillis = now;
                this.playgroundController.getTabAdapter().selectTab(position);
            }
        }
    }
}
