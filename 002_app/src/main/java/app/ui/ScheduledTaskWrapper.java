/*
 * Runnable that runs a task scheduled by LivePitayaTaskManager and then drops that task's future
 * from the manager's scheduledFutures, even when the task throws. run wraps this in trace markers
 * and swallows only throwables that LivePartialExceptionTypeFilter deems ignorable, rethrowing the
 * rest.
 */
package app.ui;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicReference;

public final class ScheduledTaskWrapper implements Runnable {
    public final AtomicReference<ScheduledFuture<?>> $future;
    public final Runnable $task;
    public final LivePitayaTaskManager this$0;

    public ScheduledTaskWrapper(Runnable runnable, AtomicReference<ScheduledFuture<?>> atomicReference, LivePitayaTaskManager livePitayaTaskManager) {
        this.$task = runnable;
        this.$future = atomicReference;
        this.this$0 = livePitayaTaskManager;
    }

    public final void runTask() {
        try {
            this.$task.run();
        } finally {
            // the task is done, so its future no longer needs tracking
            Object future = this.$future.get();
            // Nothing is removed while the reference is still empty.
            if (future != null) {
                this.this$0.scheduledFutures.remove(future);
            }
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("LivePitayaTaskManager@b112.scheduleTask$1$wrapper$1");
        try {
            runTask();
        } catch (Throwable th) {
            // Ignored failures end normally and still close the trace section.
            if (!LivePartialExceptionTypeFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("LivePitayaTaskManager@b112.scheduleTask$1$wrapper$1");
    }
}
