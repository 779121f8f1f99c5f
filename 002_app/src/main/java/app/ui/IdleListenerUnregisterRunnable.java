/*
 * Removes RunnableDelayedExecutor's idle listener from DefaultStateFactory inside a trace section,
 * rethrowing a failure only when ExceptionFilter declines to swallow it. The listenerRegistered
 * flag is not touched here.
 */
package app.ui;

public final class IdleListenerUnregisterRunnable implements Runnable {
    public static final IdleListenerUnregisterRunnable INSTANCE = new IdleListenerUnregisterRunnable();

    @Override
    public final void run() {
        TraceLogger.beginSection("RunnableDelayedExecutor@458f.unregisterIdleMiloListenerRunnable$2$1");
        try {
            DefaultStateFactory.unregisterListener((IdleStateListener) RunnableDelayedExecutor.idleListener.getValue());
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSwallow(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("RunnableDelayedExecutor@458f.unregisterIdleMiloListenerRunnable$2$1");
    }
}
