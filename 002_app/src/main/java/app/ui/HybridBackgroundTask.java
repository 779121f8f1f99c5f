/*
 * Runs ContainerRegistry.init between trace markers, dropping errors that ExceptionFilter marks as
 * ignorable and rethrowing any others.
 */
package app.ui;

public final class HybridBackgroundTask implements Runnable {
    public static final HybridBackgroundTask INSTANCE = new HybridBackgroundTask();

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("HybridKitConfigTask@bec7.run$8$46");
        try {
            ContainerRegistry.INSTANCE.getClass();
            ContainerRegistry.init();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("HybridKitConfigTask@bec7.run$8$46");
    }
}
