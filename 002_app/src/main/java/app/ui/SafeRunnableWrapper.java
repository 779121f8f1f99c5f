package app.ui;

/**
 * Runs the wrapped Runnable between trace markers, swallowing the
 * exceptions that ExceptionFilter accepts.
 */
public final class SafeRunnableWrapper implements Runnable {

    public final Runnable task;

    public SafeRunnableWrapper(Runnable task) {
        this.task = task;
    }

    @Override
    public final void run() {
        TraceLogger.begin("LegacyDispatchFallback@1c7c.ioExecutor$1$1");
        try {
            task.run();
        } catch (Throwable t) {
            // Rethrows the same throwable, so callers see its original type; the end marker is
            // then skipped.
            if (!ExceptionFilter.shouldSwallow(t)) throw t;
        }
        TraceLogger.end("LegacyDispatchFallback@1c7c.ioExecutor$1$1");
    }
}
