/*
 * Runnable that applies the outcome of one watch-duration report to the tracker state for a task.
 * A successful final report removes the task from WatchDurationTracker. A successful periodic
 * report clears the reporting flag and resets the accumulated duration. A failed report also
 * clears reporting; it then sets a retry time for a final report, or drops the periodic duration
 * and logs it.
 */
package app.ui;

import android.os.SystemClock;

import java.util.Collections;

public final class WatchStatusReportTask implements Runnable {
    public final boolean succeeded;
    public final boolean finalReport;
    public final String taskId;
    public final TaskTrackState trackState;

    public WatchStatusReportTask(boolean z, boolean z2, String str, TaskTrackState taskTrackState) {
        this.succeeded = z;
        this.finalReport = z2;
        this.taskId = str;
        this.trackState = taskTrackState;
    }

    public final void applyReportResult() {
        if (this.succeeded) {
            if (this.finalReport) {
                WatchDurationTracker.INSTANCE.removeTasks(Collections.singletonList(this.taskId));
                return;
            }
            TaskTrackState state = this.trackState;
            state.reporting = false;
            state.accumulatedDuration = 0;
            return;
        }
        TaskTrackState state = this.trackState;
        state.reporting = false;
        if (this.finalReport) {
            // Retry the final report after five seconds.
            state.retryAt = SystemClock.elapsedRealtime() + 5000L;
            return;
        }
        // The unreported duration is thrown away rather than carried into the next interval.
        state.accumulatedDuration = 0;
        Logger13.info("TaskWatchLiveDurationTracker",
                StringBuilderUtils.release(StringBuilderUtils.obtain().append("checkAndHandleCompletedTasks: periodic report failed for taskId=")
                .append(this.taskId).append(", dropped and wait for next interval.")));
    }

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("TaskWatchLiveDurationTracker@186.checkAndHandleCompletedTasks$1$1$1");
        try {
            applyReportResult();
        } catch (Throwable th) {
            if (ExceptionFilter.isHandled(th)) {
                TraceLogger.end("TaskWatchLiveDurationTracker@186.checkAndHandleCompletedTasks$1$1$1");
                return;
            }
            throw th;
        }
        TraceLogger.end("TaskWatchLiveDurationTracker@186.checkAndHandleCompletedTasks$1$1$1");
    }
}
