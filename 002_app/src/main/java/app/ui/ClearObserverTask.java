package app.ui;

/**
 * Task to clear all observers.
 */
public final class ClearObserverTask implements Runnable {
    public final IntersectionObserverManager observerManager;

    /**
     * Creates a task to clear all observers.
     *
     * @param manager The observer manager instance
     */
    public ClearObserverTask(IntersectionObserverManager manager) {
        this.observerManager = manager;
    }

    @Override
    public final void run() {
        TraceHelper.beginSection("LynxIntersectionObserverManager@1299.clear$1");
        try {
            // An empty list lets the next AddObserverTask treat its observer as the first one and
            // restart observing.
            this.observerManager.observers.clear();
            this.observerManager.stopObserving();
        } catch (Throwable obj) {
            if (!CrashGuard.isHandled(obj)) {
                throw obj;
            }
        }
        TraceHelper.endSection("LynxIntersectionObserverManager@1299.clear$1");
    }
}
