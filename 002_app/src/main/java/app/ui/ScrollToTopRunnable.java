/*
 * Runnable that scrolls a RecyclerView to its first position, swallowing throwables that
 * ExceptionFilter marks ignorable and rethrowing the rest.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollToTopRunnable implements Runnable {
    
    public final RecyclerView recyclerView;

    @Override
    public final void run() {
        TraceLogger.begin("SearchHubHeaderHelper@43c3.updateSearchHeaderStatus$1");
        try {
            // scrollToPosition jumps straight to the position instead of scrolling smoothly.
            this.recyclerView.scrollToPosition(0);
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("SearchHubHeaderHelper@43c3.updateSearchHeaderStatus$1");
    }

    public ScrollToTopRunnable(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
