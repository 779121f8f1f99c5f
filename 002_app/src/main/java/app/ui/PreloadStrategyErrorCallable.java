/*
 * Callable that, when run, logs the captured throwable within a named trace section and returns
 * null, so the failed strategy lookup yields no config.
 */
package app.ui;

import java.util.concurrent.Callable;

public final class PreloadStrategyErrorCallable<V> implements Callable {
    public final Throwable error;

    public PreloadStrategyErrorCallable(Throwable error) {
        this.error = error;
    }

    @Override
    public final Object call() {
        TraceLogger.beginSection("SmartFeedPreloadServiceImpl@bf36.getCurrentSmartPreloadStrategyConfig$1");
        Logger5.logThrowable(error);
        TraceLogger.endSection("SmartFeedPreloadServiceImpl@bf36.getCurrentSmartPreloadStrategyConfig$1");
        return null;
    }
}
