/*
 * Last step of the page-selected end chain: through its parent FeedFpsEndRunnable it reaches the
 * monitor and stops it with false when FpsFlags is on, all between begin and end trace markers.
 */
package app.ui;

public final class FeedFpsEndDelayedRunnable implements Runnable {
    public final FeedFpsEndRunnable parent;

    public FeedFpsEndDelayedRunnable(FeedFpsEndRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        TraceLogger.begin("FeedFpsMonitor@4e80.onFeedPageSelectedEndCall$1$1");
        try {
            FeedFpsMonitor monitor = parent.monitor;
            if (FpsFlags.isEnabled()) {
                monitor.stop(false);
            }
        } catch (Throwable th) {
            // Throwables ExceptionFilter marks ignorable are swallowed; any other is rethrown
            // before the end marker.
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("FeedFpsMonitor@4e80.onFeedPageSelectedEndCall$1$1");
    }
}
