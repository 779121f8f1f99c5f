/*
 * Lets a ThreadExecutor be used where a TaskExecutor6 is expected by forwarding each execute call
 * to it.
 */
package app.ui;

public final class ExecutorAdapter implements TaskExecutor6 {

    public final ThreadExecutor executor;

    public ExecutorAdapter(ThreadExecutor executor) {
        this.executor = executor;
    }

    @Override
    public final void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
