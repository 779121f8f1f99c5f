/*
 * Runs a wrapped task inside a named trace section. Any throwable that ExceptionFilter.isIgnorable
 * accepts is swallowed, and all others are rethrown.
 */
package app.ui;

public final class SafeRunnable2 implements Runnable {
    public final Runnable runnable;

    public SafeRunnable2(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        TraceLogger.beginSection("GameBroadcastInteractionFragment@31ae.postOnViewModulePrepared$1");
        try {
            runnable.run();
        } catch (Throwable throwable) {
            // A swallowed throwable still reaches endSection; a rethrown one leaves the method
            // before it.
            if (!ExceptionFilter.isIgnorable(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.endSection("GameBroadcastInteractionFragment@31ae.postOnViewModulePrepared$1");
    }
}
