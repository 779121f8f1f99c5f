/*
 * Backs the "receive" gate with the manager's receiveExecutor, a single-thread executor whose
 * threads are named through TypeHelper with "IM-ReceiveMsg".
 */
package app.ui;

import java.util.concurrent.ExecutorService;

public final class ReceiveExecutorGate extends NamedSerialExecutor {
    public final ImExecutorManager manager;

    @Override
    public final ExecutorService getCurrentExecutor() {
        return this.manager.receiveExecutor;
    }

    @Override
    public final ExecutorService getOrCreateExecutor() {
        if (this.manager.receiveExecutor == null || this.manager.receiveExecutor.isShutdown()) {
            this.manager.receiveExecutor = ViewUtils.newSingleThreadExecutor(new TypeHelper(this.manager, "IM-ReceiveMsg"));
        }
        return this.manager.receiveExecutor;
    }

    public ReceiveExecutorGate(ImExecutorManager imExecutorManager, Object obj) {
        super("receive", obj);
        this.manager = imExecutorManager;
    }
}
