/*
 * Runs the control-layer widget's deferred page-idle work, between trace begin and end markers.
 * Nothing happens if the widget is destroyed, or if idle readiness is required and idleReady is
 * still false. The compare-and-set on idleTaskScheduled lets only a run that finds it false call
 * performWidget(false).
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.adapter.widget.LivePreviewControlPlayLayerWidget;

public final class ControlLayerIdleTask implements Runnable {
    public final LivePreviewControlPlayLayerWidget widget;
    /**
     * When true, the run also needs widget.idleReady; when false, readiness is not checked at all.
     */
    public final boolean checkIdleReady;

    public ControlLayerIdleTask(LivePreviewControlPlayLayerWidget target, boolean isCheckFlag) {
        this.widget = target;
        this.checkIdleReady = isCheckFlag;
    }

    @Override
    public final void run() {
        TraceLogger.begin("LivePreviewControlPlayLayerWidget@befe.doPerformWidgetWhenPageIdle$1");
        try {
            if (!this.widget.isDestroyed) {
                if (!this.checkIdleReady || this.widget.idleReady) {
                    // This is an atomic switch from false to true, so a second task racing here
                    // sees true and does nothing.
                    if (this.widget.idleTaskScheduled.compareAndSet(false, true)) {
                        this.widget.performWidget(false);
                    }
                }
            }
        } catch (Throwable e) {
            // Throwables the filter does not handle are rethrown, and the trace end call below is
            // then skipped.
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }
        TraceLogger.end("LivePreviewControlPlayLayerWidget@befe.doPerformWidgetWhenPageIdle$1");
    }
}
