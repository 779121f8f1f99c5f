/*
 * Timeout fallback for the feed injector. If it is still loading more, the task logs an error and
 * releases the gate with reason "timeout"; otherwise it does nothing.
 */
package app.ui;

public final class TryInjectTimeoutTask implements Runnable {
    public static final TryInjectTimeoutTask INSTANCE = new TryInjectTimeoutTask();

    @Override
    public final void run() {
        TraceLogger.begin("LiveEndMultiGuestFeedInjector@4c49.tryInject$2");
        try {
            // The flag is read when the task runs, so a load that finished earlier leaves the gate
            // alone.
            if (MgFeedInjector.loadingMore) {
                LiveLog.error("LiveEndMgFeedInjector", "tryInject: mg feed loadMore timeout after 5000ms, release gate as fallback");
                MgFeedInjector.releaseGate("timeout");
            }
        } catch (Throwable e) {
            // An unhandled throwable is rethrown before the trace section ends.
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }
        TraceLogger.end("LiveEndMultiGuestFeedInjector@4c49.tryInject$2");
    }
}
