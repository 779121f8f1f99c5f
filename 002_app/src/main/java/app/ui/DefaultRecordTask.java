/*
 * A P2-priority BlockingTask that reports itself as disabled and non-blocking. Its execute2 only
 * hands a runnable, built from this task and the value 64, to the background executor and then
 * returns.
 */
package app.ui;

import Y.ARunnableS127S0100000_31_I1;

import app.task.BlockingTask;

public final class DefaultRecordTask extends BlockingTask implements PrioritizedTask {

    public DefaultRecordTask() {
        super();
    }

    @Override
    public final TaskPriority getPriority() {
        return TaskPriority.P2;
    }

    @Override
    public final void execute2() {
        BackgroundExecutor.executor().execute(new ARunnableS127S0100000_31_I1(this, 64));
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final boolean isBlocking() {
        return false;
    }
}
