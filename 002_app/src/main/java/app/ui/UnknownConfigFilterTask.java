package app.ui;

import kotlin.Pair;

/**
 * Shared stateless Runnable that logs a "feed_android_bugfix" event with source
 * "popup_filter_unknown_config" between trace calls; the single INSTANCE can be posted any number
 * of times.
 */
public final class UnknownConfigFilterTask implements Runnable {
    public static final UnknownConfigFilterTask INSTANCE = new UnknownConfigFilterTask();

    @Override
    public final void run() {
        TraceLogger.begin("PopupFcpDecisionMaker@c127.filterTask$result$1");
        try {
            EventLogger.logEvent("feed_android_bugfix", MapUtils.mapOf(new Pair<>("source", "popup_filter_unknown_config")));
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("PopupFcpDecisionMaker@c127.filterTask$result$1");
    }
}
