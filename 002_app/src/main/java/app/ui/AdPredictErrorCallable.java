/*
 * Callable that, when run, logs the captured throwable within a named trace section and returns
 * null, so a failed task still yields a result.
 */
package app.ui;

import java.util.concurrent.Callable;

public final class AdPredictErrorCallable<V> implements Callable {
    public final Throwable error;

    public AdPredictErrorCallable(Throwable error) {
        this.error = error;
    }

    @Override
    public final Object call() {
        TraceLogger.beginSection("SmartFeedAdUIServiceImpl@b7a3.getPredictTaskIndex$2");
        Logger5.logThrowable(error);
        TraceLogger.endSection("SmartFeedAdUIServiceImpl@b7a3.getPredictTaskIndex$2");
        return null;
    }
}
