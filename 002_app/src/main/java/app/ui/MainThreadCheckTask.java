/*
 * Raises an IllegalStateException saying the call must be on the main thread, and traces the
 * attempt with TraceLogger. ExceptionFilter decides whether the error escapes run.
 */
package app.ui;

public final class MainThreadCheckTask implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("ThreadUtility@3163.checkUIThread$1");
        try {
            throw new IllegalStateException("This method must call on main thread");
        } catch (Throwable th) {
            // Rethrown unless the filter swallows it
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
            TraceLogger.end("ThreadUtility@3163.checkUIThread$1");
        }
    }
}
