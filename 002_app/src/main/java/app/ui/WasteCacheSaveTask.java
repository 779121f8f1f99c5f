/*
 * Runnable that persists the shared explore waste-data cache. Its trace ends unless a throwable
 * that ExceptionFilter.shouldSwallow does not accept escapes from run.
 */
package app.ui;

import com.ss.android.ugc.aweme.explore.data.ExploreWasteDataCache;

public final class WasteCacheSaveTask implements Runnable {
    public WasteCacheSaveTask(String str) {
    }

    @Override
    public final void run() {
        TraceLogger.begin("ExploreWasteDataCache@4440.saveToDisk$1");
        try {
            ExploreWasteDataCache.instance.persist();
        } catch (Throwable throwable) {
            if (!ExceptionFilter.shouldSwallow(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("ExploreWasteDataCache@4440.saveToDisk$1");
    }
}
