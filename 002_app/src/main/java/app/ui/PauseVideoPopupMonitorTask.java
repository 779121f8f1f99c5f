/*
 * Shared stateless Runnable that logs a "feed_android_bugfix" event with source
 * "popup_pause_video" between trace calls; the single INSTANCE can be posted any number of times.
 */
package app.ui;

import kotlin.Pair;

public final class PauseVideoPopupMonitorTask implements Runnable {
    public static final PauseVideoPopupMonitorTask INSTANCE = new PauseVideoPopupMonitorTask();

    @Override
    public final void run() {
        TraceLogger.begin("FeedDynamicPopupMonitor@d6d3.mobForPauseVideo$1");
        try {
            EventLogger.logEvent("feed_android_bugfix", MapUtils.mapOf(new Pair<>("source", "popup_pause_video")));
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("FeedDynamicPopupMonitor@d6d3.mobForPauseVideo$1");
    }
}
