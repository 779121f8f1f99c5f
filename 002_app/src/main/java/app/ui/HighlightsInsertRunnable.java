/*
 * Rebinds the view holders of a freshly inserted adapter range by handing each holder that already
 * exists to the owner's bindViewHolder, inside a trace section.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class HighlightsInsertRunnable implements Runnable {
    public final int startIndex;
    public final int itemCount;
    public final DragState3 owner;

    @Override
    public final void run() {
        TraceLogger.begin("StoryHighlightsListGestureHelper@ddbb.setupAdapterObserver$1$onItemRangeInserted$1");
        try {
            // Covers positions startIndex through startIndex + itemCount - 1; for example, start 3
            // and count 2 visit 3 and 4. Positions without a holder are skipped.
            int i = startIndex;
            int j = i + itemCount;
            for (; i < j; i++) {
                RecyclerView recyclerView = owner.recyclerView;
                if (recyclerView != null) {
                    RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(i);
                    if (holder != null) {
                        owner.bindViewHolder(holder);
                    }
                }
            }
        } catch (Throwable e) {
            // Throwables that ExceptionFilter does not ignore propagate, and in that case the
            // trace end below is not reached.
            if (!ExceptionFilter.shouldIgnore(e)) throw e;
        }
        TraceLogger.end("StoryHighlightsListGestureHelper@ddbb.setupAdapterObserver$1$onItemRangeInserted$1");
    }

    public HighlightsInsertRunnable(int startIndex, int itemCount, DragState3 owner) {
        this.startIndex = startIndex;
        this.itemCount = itemCount;
        this.owner = owner;
    }
}
