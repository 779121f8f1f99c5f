/*
 * Runnable that pops the unconsumed video pool on each run. It swallows throwables that
 * ExceptionFilter.shouldSwallow accepts and rethrows any others to the caller of run.
 */
package app.ui;

public final class UnconsumedPoolPopTask implements Runnable {
    public static final UnconsumedPoolPopTask INSTANCE = new UnconsumedPoolPopTask();

    @Override
    public final void run() {
        TraceLogger.begin("ExploreUnconsumedVideoPool@b825.pop$2");
        try {
            UnconsumedVideoPool unconsumedVideoPool = UnconsumedVideoPool.INSTANCE;
            UnconsumedVideoPool.pop();
        } catch (Throwable throwable) {
            if (!ExceptionFilter.shouldSwallow(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("ExploreUnconsumedVideoPool@b825.pop$2");
    }
}
