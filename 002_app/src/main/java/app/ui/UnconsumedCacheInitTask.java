/*
 * Background job that loads the unconsumed-data cache. When saving is allowed and the waste cache
 * is enabled, it then queues a WasteCacheSaveTask on the IO executor.
 */
package app.ui;

import com.ss.android.ugc.aweme.explore.data.ExploreWasteDataCache;

public final class UnconsumedCacheInitTask implements Runnable {
    public static final UnconsumedCacheInitTask INSTANCE = new UnconsumedCacheInitTask();

    @Override
    public final void run() {
        TraceLogger.begin("ExploreUnconsumedDataCache@fc7.<init>$1$2");
        try {
            UnconsumedDataCache.INSTANCE.getClass();
            UnconsumedDataCache.initialize();
            if (WasteDataGate.canSave()) {
                ExploreWasteDataCache exploreWasteDataCache = ExploreWasteDataCache.instance;
                if (exploreWasteDataCache.isEnabled()) {
                    BackgroundExecutors.getIoExecutor().execute(new WasteCacheSaveTask("app_background"));
                }
            }
        } catch (Throwable throwable) {
            // Throwables that ExceptionFilter accepts are swallowed, so the trace still ends. Any
            // others are rethrown to the caller of run.
            if (!ExceptionFilter.shouldSwallow(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("ExploreUnconsumedDataCache@fc7.<init>$1$2");
    }
}
