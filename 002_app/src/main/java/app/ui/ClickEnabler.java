/*
 * Runnable posted by CountDownBase that lets its owner accept clicks again, wrapped in a trace
 * begin and end pair.
 */
package app.ui;

public final class ClickEnabler implements Runnable {
    public final CountDownBase owner;

    public ClickEnabler(CountDownBase owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        TraceLogger.begin("RankDebouncingOnClickListener@c1c3.enableAgain$1");
        try {
            this.owner.clickEnabled = true;
        } catch (Throwable th) {
            // A throwable that ExceptionFilter.handle does not accept is rethrown. Accepted ones
            // are swallowed, and the trace is then ended as usual.
            if (!ExceptionFilter.handle(th)) {
                throw th;
            }
        }
        TraceLogger.end("RankDebouncingOnClickListener@c1c3.enableAgain$1");
    }
}
