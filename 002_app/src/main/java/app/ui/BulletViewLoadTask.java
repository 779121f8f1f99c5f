/*
 * Shared, stateless task that marks the end of the search recommend phase in SearchMiddleMonitor,
 * between trace begin and end markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.performance.metrics.SearchMiddleMonitor;

/**
 * Runnable: reports recommend-end to the search middle monitor.
 * No captures.
 */
public final class BulletViewLoadTask implements Runnable {
    public static final BulletViewLoadTask INSTANCE = new BulletViewLoadTask();
    @Override
    public void run() {
        TraceLogger.begin("DynamicSingleIntermediateFragmentNew@4e1a.loadBulletView$2");
        try {
            // If ExceptionFilter accepts the exception, it is swallowed and the trace end still
            // runs. Any other exception propagates and skips the trace end.
            SearchMiddleMonitor.INSTANCE.recommendEnd(1, null, false);
        } catch (Throwable t) { if (!ExceptionFilter.isHandled(t)) throw t; }
        TraceLogger.end("DynamicSingleIntermediateFragmentNew@4e1a.loadBulletView$2");
    }
}
