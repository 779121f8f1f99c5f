/*
 * Runs a pending task's body for a TaskScheduler. On success it marks the task complete by its id.
 * The run is traced between enter and exit calls.
 */
package app.ui;

public final class ScheduledTaskRunnable implements Runnable {
    public final PendingTask task;
    public final TaskScheduler scheduler;

    public ScheduledTaskRunnable(PendingTask task, TaskScheduler taskScheduler) {
        this.task = task;
        this.scheduler = taskScheduler;
    }

    @Override
    public final void run() {
        TraceLogger.enter("PTFScheduler@584f.innerSubmitTask$wrappedRunnable$1");
        try {
            runTask();
        } catch (Throwable e) {
            if (!IgnorableError.reIfNotIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.exit("PTFScheduler@584f.innerSubmitTask$wrappedRunnable$1");
    }

    public final void runTask() {
        try {
            task.wrapper.body.run();
            scheduler.complete(task.taskId);
        } finally {
            // Removal sits in finally, so a task whose body throws still leaves pendingTasks,
            // though complete is then skipped.
            scheduler.pendingTasks.remove(task.taskId);
        }
    }
}
