/*
 * Reacts to a Boolean signal for the unconsumed-data cache. False only traces. True queues
 * UnconsumedCacheInitTask on the IO executor, unless the feature switch is on and the app passes
 * the foreground check.
 */
package app.ui;

public final class UnconsumedCacheInitConsumer<T> implements Consumer2 {
    public static final UnconsumedCacheInitConsumer INSTANCE = new UnconsumedCacheInitConsumer<>();

    @Override
    public final void accept(Object value) {
        TraceLogger.begin("ExploreUnconsumedDataCache@fc7.<init>$1");
        // Unboxing means a null or non-Boolean value throws before any work is done.
        if ((Boolean) value) {
            // The init task is skipped only when the switch is on and the foreground check passes
            runInBackground: {
                if ((Boolean) FeatureSwitchLazy.enabled.getValue()) {
                    UnconsumedDataCache.INSTANCE.getClass();
                    // A throw from the foreground check is treated like background, so the task is
                    // still queued.
                    try {
                        AppEnvironment.INSTANCE.getClass();
                        if (!AppStateUtils.isInForeground(AppEnvironment.getContext())) {
                            break runInBackground;
                        }
                    } catch (Throwable throwable) {
                        break runInBackground;
                    }
                    CacheErrorReporter reporter = CacheErrorReporter.INSTANCE;
                    TraceLogger.end("ExploreUnconsumedDataCache@fc7.<init>$1");
                    return;
                }
            }
            BackgroundExecutors.getIoExecutor().execute(UnconsumedCacheInitTask.INSTANCE);
        }
        TraceLogger.end("ExploreUnconsumedDataCache@fc7.<init>$1");
    }
}
