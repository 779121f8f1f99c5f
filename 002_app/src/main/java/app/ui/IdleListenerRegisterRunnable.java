/*
 * Registers RunnableDelayedExecutor's idle listener when pending work is waiting. The decision and
 * the change to the listenerRegistered flag both happen under RunnableDelayedExecutor.lock, while
 * the registration call itself runs after the lock is released. run wraps this in a trace section
 * and rethrows only errors that ExceptionFilter will not swallow.
 */
package app.ui;

public final class IdleListenerRegisterRunnable implements Runnable {
    public static final IdleListenerRegisterRunnable INSTANCE = new IdleListenerRegisterRunnable();

    @Override
    public final void run() {
        TraceLogger.beginSection("RunnableDelayedExecutor@458f.registerIdleMiloListenerRunnable$2$1");
        try {
            registerIdleListener();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSwallow(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("RunnableDelayedExecutor@458f.registerIdleMiloListenerRunnable$2$1");
    }

    public static void registerIdleListener() {
        boolean z;
        synchronized (RunnableDelayedExecutor.lock) {
            // Reset on every run, whatever the outcome below.
            RunnableDelayedExecutor.registerScheduled = false;
            if (!RunnableDelayedExecutor.pendingRunnables.isEmpty() && !RunnableDelayedExecutor.listenerRegistered
                    && (Boolean) StartupJankFlags.idleOptEnabled.getValue()) {
                // Set inside the lock so that two runs cannot both register the listener.
                RunnableDelayedExecutor.listenerRegistered = true;
                z = true;
            } else {
                z = false;
            }
        }
        if (z) {
            DefaultStateFactory.registerListener((IdleStateListener) RunnableDelayedExecutor.idleListener.getValue(), true);
        }
    }
}
