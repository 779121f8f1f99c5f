/*
 * Runnable that saves the unconsumed video pool. A throwable is swallowed only when
 * ExceptionFilter.shouldSwallow accepts it; otherwise it propagates out of run.
 */
package app.ui;

public final class UnconsumedPoolSaveTask implements Runnable {
    public static final UnconsumedPoolSaveTask INSTANCE = new UnconsumedPoolSaveTask();

    @Override
    public final void run() {
        TraceLogger.begin("ExploreUnconsumedVideoPool@b825.saveToDisk$1");
        try {
            UnconsumedVideoPool.INSTANCE.save();
        } catch (Throwable throwable) {
            if (!ExceptionFilter.shouldSwallow(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("ExploreUnconsumedVideoPool@b825.saveToDisk$1");
    }
}
