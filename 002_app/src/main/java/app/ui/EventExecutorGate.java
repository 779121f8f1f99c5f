/*
 * Backs the "event" gate with the manager's eventExecutor, a single-thread executor whose threads
 * are named through TypeHelper with "IM-EventSingle".
 */
package app.ui;

import java.util.concurrent.ExecutorService;

public final class EventExecutorGate extends NamedSerialExecutor {
    public final ImExecutorManager manager;

    @Override
    public final ExecutorService getCurrentExecutor() {
        return this.manager.eventExecutor;
    }

    @Override
    public final ExecutorService getOrCreateExecutor() {
        if (this.manager.eventExecutor == null || this.manager.eventExecutor.isShutdown()) {
            this.manager.eventExecutor = ViewUtils.newSingleThreadExecutor(new TypeHelper(this.manager, "IM-EventSingle"));
        }
        return this.manager.eventExecutor;
    }

    public EventExecutorGate(ImExecutorManager imExecutorManager, Object obj) {
        super("event", obj);
        this.manager = imExecutorManager;
    }
}
