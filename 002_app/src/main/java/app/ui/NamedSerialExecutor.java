/*
 * An Executor that, while holding a shared lock, gets or creates its backing ExecutorService, runs
 * a subclass hook, and then hands over the task.
 */
package app.ui;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public abstract class NamedSerialExecutor implements Executor {
    public final Object lock;
    public final String tag;

    public abstract ExecutorService getCurrentExecutor();

    public abstract ExecutorService getOrCreateExecutor();

    @Override
    public final void execute(Runnable runnable) {
        // With ImExecutorManager's locks, holding the lock across creation and submission keeps
        // shutdownAll from shutting the executor down between the two steps.
        synchronized (this.lock) {
            ExecutorService currentExecutor = getOrCreateExecutor();
            beforeExecute();
            currentExecutor.execute(runnable);
        }
    }

    public void beforeExecute() {
    }

    public NamedSerialExecutor(String str, Object obj) {
        this.tag = str;
        this.lock = obj;
    }
}
