/*
 * Backs the "send" gate with the manager's sendExecutor, a single-thread executor whose threads
 * are named through TypeHelper with "IM-SendMsg".
 */
package app.ui;

import java.util.concurrent.ExecutorService;

public final class SendExecutorGate extends NamedSerialExecutor {
    public final ImExecutorManager manager;

    @Override
    public final ExecutorService getCurrentExecutor() {
        return this.manager.sendExecutor;
    }

    @Override
    public final ExecutorService getOrCreateExecutor() {
        if (this.manager.sendExecutor == null || this.manager.sendExecutor.isShutdown()) {
            this.manager.sendExecutor = ViewUtils.newSingleThreadExecutor(new TypeHelper(this.manager, "IM-SendMsg"));
        }
        return this.manager.sendExecutor;
    }

    public SendExecutorGate(ImExecutorManager imExecutorManager, Object obj) {
        super("send", obj);
        this.manager = imExecutorManager;
    }
}
