/*
 * Backs the "default" gate with the manager's shared defaultExecutor field, so the gate and the
 * direct getter reuse one fixed thread pool.
 */
package app.ui;

import java.util.concurrent.ExecutorService;

public final class DefaultExecutorGate extends NamedSerialExecutor {
    public final ImExecutorManager manager;

    @Override
    public final ExecutorService getCurrentExecutor() {
        return this.manager.defaultExecutor;
    }

    @Override
    public final void beforeExecute() {
    }

    @Override
    public final ExecutorService getOrCreateExecutor() {
        return this.manager.getOrCreateDefaultExecutor();
    }

    public DefaultExecutorGate(ImExecutorManager imExecutorManager, Object obj) {
        super("default", obj);
        this.manager = imExecutorManager;
    }
}
