/*
 * Runs between begin and end trace markers and checks FpsFlags directly, with no handler or delay,
 * unlike the end chain; throwables ExceptionFilter does not mark ignorable are rethrown and the
 * rest are swallowed.
 */
package app.ui;

/**
 * Stops the FPS monitor when FPS monitoring is enabled.
 */
public final class FeedFpsStartRunnable implements Runnable {
    public final FeedFpsMonitor monitor;

    public FeedFpsStartRunnable(FeedFpsMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void run() {
        TraceLogger.begin("FeedFpsMonitor@4e80.onFeedPageSelectedStart$1");
        try {
            FeedFpsMonitor monitor = this.monitor;
            if (FpsFlags.isEnabled()) {
                monitor.stop(false);
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("FeedFpsMonitor@4e80.onFeedPageSelectedStart$1");
    }
}
