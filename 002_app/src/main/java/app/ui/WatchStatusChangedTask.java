/*
 * Runnable that passes the captured watching flag to
 * WatchDurationTracker.INSTANCE.updateWatchStatus between TraceLogger begin and end calls. It
 * swallows throwables that ExceptionFilter.isHandled accepts and rethrows the rest.
 */
package app.ui;

public final class WatchStatusChangedTask implements Runnable {
    public final boolean watching;

    public WatchStatusChangedTask(boolean z) {
        this.watching = z;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("TaskWatchLiveDurationTracker@186.onWatchStatusChanged$1");
        try {
            WatchDurationTracker.INSTANCE.updateWatchStatus(this.watching);
        } catch (Throwable th) {
            if (ExceptionFilter.isHandled(th)) {
                TraceLogger.end("TaskWatchLiveDurationTracker@186.onWatchStatusChanged$1");
                return;
            }
            throw th;
        }
        TraceLogger.end("TaskWatchLiveDurationTracker@186.onWatchStatusChanged$1");
    }
}
