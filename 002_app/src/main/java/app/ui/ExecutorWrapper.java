package app.ui;

import java.util.concurrent.Executor;

/** Wraps a java.util.concurrent.Executor so execute() routes each task through a GuardedRunnable */
public final class ExecutorWrapper implements TaskExecutor {
    /**
     * The underlying executor receives only GuardedRunnable instances, never the caller's Runnable
     * directly.
     */
    public final Executor executor;

    public ExecutorWrapper(Executor executor) {
        this.executor = executor;
    }

    /** 忽略空任务，其余包装为 GuardedRunnable 后交给底层 Executor 执行 */
    @Override
    public final void execute(Runnable command) {
        if (command == null) {
            return;
        }
        executor.execute(new GuardedRunnable(command));
    }
}
