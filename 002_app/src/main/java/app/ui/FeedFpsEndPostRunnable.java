/*
 * Between trace markers, hands MainThreadPoster a FeedFpsRunnable built from this object and 74;
 * throwables ExceptionFilter does not mark ignorable are rethrown.
 */
package app.ui;

import adapters.FeedFpsRunnable;

public final class FeedFpsEndPostRunnable implements Runnable {
    public final FeedFpsMonitor monitor;

    public FeedFpsEndPostRunnable(FeedFpsMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void run() {
        TraceLogger.begin("FeedFpsMonitor@4e80.onFeedPageSelectedEndCall$2");
        try {
            MainThreadPoster.post(new FeedFpsRunnable(this, 74));
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("FeedFpsMonitor@4e80.onFeedPageSelectedEndCall$2");
    }
}
