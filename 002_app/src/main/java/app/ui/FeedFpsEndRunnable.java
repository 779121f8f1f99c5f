/*
 * First step of the page-selected end chain: it posts a FeedFpsEndDelayedRunnable on the
 * application handler after the configured delay, and that runnable holds this object to reach the
 * monitor.
 */
package app.ui;

import android.os.Handler;

public final class FeedFpsEndRunnable implements Runnable {
    public final FeedFpsMonitor monitor;

    public FeedFpsEndRunnable(FeedFpsMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void run() {
        TraceLogger.begin("FeedFpsMonitor@4e80.onFeedPageSelectedEndCall$1");
        try {
            Handler handler = AppHolder.getHandler();
            FeedFpsEndDelayedRunnable endDelayed = new FeedFpsEndDelayedRunnable(this);
            // FeedFpsConfig.delayMs must hold a Number, and its value is truncated to int (1500.0
            // becomes 1500); a failed cast goes through the ignorable-exception filter.
            ViewUtils.postDelayed(((Number) FeedFpsConfig.delayMs.getValue()).intValue(), handler, endDelayed);
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("FeedFpsMonitor@4e80.onFeedPageSelectedEndCall$1");
    }
}
