/*
 * Runnable that installs a new SearchMusicTouchListener on the music holder's item view, inside a
 * named trace section.
 */
package app.ui;

public final class SearchMusicTouchListenerTask implements Runnable {
    public final SearchMusicExpandViewHolder holder;

    public SearchMusicTouchListenerTask(SearchMusicExpandViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        TraceLogger.beginSection("SearchMusicExpandViewHolder@dd60.setTouchListener$1");

        try {
            // A view with no parent gets no listener. Each run with a parent creates a fresh
            // listener.
            if (holder.itemView.getParent() != null) {
                holder.itemView.setOnTouchListener(new SearchMusicTouchListener(holder));
            }
        } catch (Throwable e) {
            // Handled throwables are swallowed so the trace section still closes.
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }

        TraceLogger.endSection("SearchMusicExpandViewHolder@dd60.setTouchListener$1");
    }
}
