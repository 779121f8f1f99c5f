/*
 * Runnable that clears the shared explore waste-data cache. Throwables accepted by
 * ExceptionFilter.shouldSwallow are dropped and the trace ends; any others are rethrown from run.
 */
package app.ui;

import com.ss.android.ugc.aweme.explore.data.ExploreWasteDataCache;

public final class WasteCacheClearTask implements Runnable {
    public static final WasteCacheClearTask INSTANCE = new WasteCacheClearTask();

    @Override
    public final void run() {
        TraceLogger.begin("ExploreWasteDataCache@4440.clear$2");
        try {
            ExploreWasteDataCache.instance.clear();
        } catch (Throwable throwable) {
            if (!ExceptionFilter.shouldSwallow(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("ExploreWasteDataCache@4440.clear$2");
    }
}
