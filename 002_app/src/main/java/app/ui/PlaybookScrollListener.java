/*
 * A scroll listener that adds up the vertical deltas RecyclerView reports, giving the net offset
 * since the listener was created.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class PlaybookScrollListener extends ScrollListenerBase {
    public int scrollOffset = 0;

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Never reset here; for example, scrolling down 30 px and then up 10 px leaves 20.
        this.scrollOffset += dy;
    }
}
