/*
 * Runnable that reports the page monitor's full-screen point, either right away or, when the
 * meaningful-monitor setting is enabled, after a run of Choreographer frames counted by a
 * PageNodeFrameCallback.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.ab.EcMeaningfulMonitorNewStandardSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FullScreenTask implements Runnable {
    public final PageNodeMonitor monitor;
    public final Function0<Unit> callback;

    public FullScreenTask(PageNodeMonitor monitor, Function0<Unit> callback) {
        this.monitor = monitor;
        this.callback = callback;
    }

    @Override
    public final void run() {
        TraceLogger.beginSection("PageNodeMonitorService@eaf0.onFullScreen$1");
        try {
            PageNodeMonitor monitor = this.monitor;
            Function0<Unit> callback = this.callback;
            // Throws NullPointerException here if monitor is null, before any settings are read.
            monitor.getClass();
            EcMeaningfulMonitorNewStandardSettings settings =
                EcMeaningfulMonitorNewStandardSettings.getInstance();
            // The callback is handed only to the frame-counting path; the direct report does not
            // invoke it.
            if (settings.enable) {
                PageNodeFrameCallback frameCallback = new PageNodeFrameCallback(monitor, callback);
                ViewUtils.getChoreographer().postFrameCallback(frameCallback);
            } else {
                monitor.reportFullScreen();
            }
        } catch (Throwable t) {
            if (!ExceptionFilter.isHandled(t)) {
                throw t;
            }
        }
        TraceLogger.endSection("PageNodeMonitorService@eaf0.onFullScreen$1");
    }
}
