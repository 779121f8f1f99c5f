/*
 * Reports the performance widget's metrics for the shared PreviewPageWatchScene instance, between
 * trace begin and end markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.adapter.widget.performance.LivePreviewPerformanceWidget;

public final class PerformanceReportTask2 implements Runnable {
    public final LivePreviewPerformanceWidget widget;

    public PerformanceReportTask2(LivePreviewPerformanceWidget target) {
        this.widget = target;
    }

    @Override
    public final void run() {
        TraceLogger.begin("LivePreviewPerformanceWidget@1bbd.reportPerformanceRunnable$2$1");
        try {
            this.widget.reportPerformance(PreviewPageWatchScene.INSTANCE);
        } catch (Throwable e) {
            // Throwables the filter handles are swallowed. The rest are rethrown and skip the
            // trace end call.
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }
        TraceLogger.end("LivePreviewPerformanceWidget@1bbd.reportPerformanceRunnable$2$1");
    }
}
