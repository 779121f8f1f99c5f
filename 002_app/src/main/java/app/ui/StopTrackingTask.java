/*
 * Runnable that removes the given task ids from WatchDurationTracker.INSTANCE in a single
 * removeTasks call, bracketed by TraceLogger begin and end. A throwable accepted by
 * ExceptionFilter.isHandled is swallowed; any other is rethrown.
 */
package app.ui;

import java.util.Collection;

public final class StopTrackingTask implements Runnable {
    public final Collection<String> tasks;

    public StopTrackingTask(Collection<String> collection) {
        this.tasks = collection;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("TaskWatchLiveDurationTracker@186.stopTrackingTasks$1");
        try {
            WatchDurationTracker.INSTANCE.removeTasks(this.tasks);
        } catch (Throwable th) {
            if (ExceptionFilter.isHandled(th)) {
                TraceLogger.end("TaskWatchLiveDurationTracker@186.stopTrackingTasks$1");
                return;
            }
            throw th;
        }
        TraceLogger.end("TaskWatchLiveDurationTracker@186.stopTrackingTasks$1");
    }
}
