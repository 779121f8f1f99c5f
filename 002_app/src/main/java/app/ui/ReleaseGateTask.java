/*
 * Runnable that releases the feed injector's gate for a stored key inside a trace section. Only
 * exceptions the filter reports as handled are swallowed.
 */
package app.ui;

public final class ReleaseGateTask implements Runnable {
    public final String gateKey;

    public ReleaseGateTask(String str) {
        this.gateKey = str;
    }

    @Override
    public final void run() {
        TraceLogger.begin("LiveEndMultiGuestFeedInjector@4c49.releaseGate$1");
        try {
            MgFeedInjector.releaseGate(this.gateKey);
        } catch (Throwable e) {
            if (!ExceptionFilter.isHandled(e)) {
                // An unhandled throwable is rethrown before the trace section ends.
                throw e;
            }
        }
        TraceLogger.end("LiveEndMultiGuestFeedInjector@4c49.releaseGate$1");
    }
}
