/*
 * Shared, stateless task that runs HybridWarmupManager.sweep on whichever thread runs it.
 */
package app.ui;

/**
 * Runnable that sweeps the warmup-view registry.
 * Body wraps HybridWarmupManager.sweep() in ExceptionFilter + TraceLogger.
 */
public final class KitViewSweepTask implements Runnable {

    public static final KitViewSweepTask INSTANCE = new KitViewSweepTask();

    @Override
    public void run() {
        TraceLogger.begin("KitViewManager@3fea.sweep$2");
        try {
            // The getClass call only forces a null check on the companion instance before the
            // static call.
            HybridWarmupManager.INSTANCE.getClass();
            HybridWarmupManager.sweep();
        } catch (Throwable t) {
            if (!ExceptionFilter.isHandled(t)) {
                throw t;
            }
        }
        TraceLogger.end("KitViewManager@3fea.sweep$2");
    }
}
