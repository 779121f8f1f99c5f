/*
 * Runnable that removes one listener from a presenter's listener list when run, with the removal
 * wrapped in a trace section.
 */
package app.ui;

import java.util.ArrayList;

public final class FeedFetchRemoveListenerTask implements Runnable {
    public final FeedFetchListener listener;
    public final FeedFetchPresenter presenter;

    public FeedFetchRemoveListenerTask(final FeedFetchPresenter presenter, final ResultHolder2 listener) {
        this.presenter = presenter;
        this.listener = listener;
    }

    @Override
    public final void run() {
        final FeedFetchPresenter presenter = this.presenter;
        // ArrayList.remove drops only the first matching entry and does nothing when the listener
        // is absent, so running the task twice is harmless.
        final FeedFetchListener listener = this.listener;
        // getClass here only forces a null check on the presenter before its list is touched.
        presenter.getClass();
        TraceLogger.beginSection("FeedFetchPresenter@4a3d.removeListener$1L");
        ((ArrayList) presenter.listeners).remove(listener);
        TraceLogger.endSection("FeedFetchPresenter@4a3d.removeListener$1L");
    }
}
