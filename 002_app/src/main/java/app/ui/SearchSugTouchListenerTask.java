/*
 * Runnable that sets the suggestion holder's touch listener on its item view, inside a named trace
 * section. The listener is created only when the view has a parent, and one listener is reused per
 * holder.
 */
package app.ui;

public final class SearchSugTouchListenerTask implements Runnable {

    public final SearchTabHost holder;

    public SearchSugTouchListenerTask(SearchTabHost holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        TraceLogger.beginSection("SearchSugUnifiedViewHolder@b39.setTouchListener$1");

        try {
            // Without a parent, no listener is created or set, and the holder's cached listener
            // stays unchanged.
            if (holder.itemView.getParent() != null) {
                // The touch listener is created once and reused
                if (holder.touchListener == null)
                    holder.touchListener = new SearchSugTouchListener(holder);
                holder.itemView.setOnTouchListener(holder.touchListener);
            }
        } catch (Throwable e) {
            // Unhandled throwables skip endSection.
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }

        TraceLogger.endSection("SearchSugUnifiedViewHolder@b39.setTouchListener$1");
    }
}
