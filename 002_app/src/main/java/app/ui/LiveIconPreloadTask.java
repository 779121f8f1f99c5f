/*
 * Shared Runnable that asks the live outer service's top-live preloader for a PULLING preload,
 * inside a trace begin/end pair.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.live.ILiveOuterService;

public final class LiveIconPreloadTask implements Runnable {
    public final static LiveIconPreloadTask INSTANCE = new LiveIconPreloadTask();

    @Override
    public final void run() {
        TraceLogger.begin("LiveIconGenerator@b777.show$3");
        try {
            ServiceManager.get().getService(ILiveOuterService.class).getTopLivePreloader().preload(LoadType6.PULLING, true);
        } catch (Throwable th) {
            // Throwables that ExceptionFilter.isIgnorable accepts are swallowed. Any other is
            // rethrown, and then the trace end call is skipped.
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("LiveIconGenerator@b777.show$3");
    }
}
