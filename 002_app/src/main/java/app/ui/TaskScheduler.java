/*
 * Holds what an hour-boundary schedule needs: a coroutine scope, the interval calculator, a
 * millisecond clock, the task to run, and the current job, which is guarded by lock.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.JobSupport;

public final class TaskScheduler {
    public final HourIntervalCalculator calculator;
    public CoroutineJob job;
    public final Object lock = new Object();
    public final Function0<Long> clock;
    public final AsyncScope scope;
    public final Function0<Unit> task;

    public TaskScheduler(AsyncScope coroutineScope, HourIntervalCalculator hourIntervalCalculator, Function0<Long> function0, HourBoundaryTask boundaryTask) {
        this.scope = coroutineScope;
        this.calculator = hourIntervalCalculator;
        this.clock = function0;
        this.task = boundaryTask;
    }

    /**
     * Under the lock, calls LIZ(null) on the current job if one exists and then clears the field,
     * so a repeated call finds no job and only resets the field again.
     */
    public final void cancel() {
        synchronized (this.lock) {
            JobSupport runningJob = this.job;
            if (runningJob != null) {
                runningJob.LIZ(null);
            }
            this.job = null;
        }
    }
}
