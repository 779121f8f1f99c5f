/*
 * Runs the wrapped Runnable inside a trace section. It swallows each throwable that
 * ExceptionFilter.shouldSwallow accepts and rethrows the rest.
 */
package app.ui;

public final class BackgroundSwitchTask implements Runnable {

    public final Runnable task;

    public BackgroundSwitchTask(Runnable task) {
        this.task = task;
    }

    @Override
    public final void run() {
        TraceLogger.begin("TTMFeatureInfoImpl@f855.backgroundSwitch$1$1");
        try {
            task.run();
        } catch (Throwable t) {
            // A rethrown throwable skips TraceLogger.end.
            if (!ExceptionFilter.shouldSwallow(t)) throw t;
        }
        TraceLogger.end("TTMFeatureInfoImpl@f855.backgroundSwitch$1$1");
    }
}
