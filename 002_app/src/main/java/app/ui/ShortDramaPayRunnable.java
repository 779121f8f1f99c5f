/*
 * Runnable that passes a pay event to ShortDramaPayHandler.pay inside a named trace section.
 */
package app.ui;

public final class ShortDramaPayRunnable implements Runnable {
    public final ShortDramaPayEvent payHandler;

    public ShortDramaPayRunnable(ShortDramaPayEvent shortDramaPayEvent) {
        this.payHandler = shortDramaPayEvent;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("PgcIapShortDramaPayHandler@a6aa.handle$1");
        try {
            ShortDramaPayHandler.INSTANCE.pay(this.payHandler);
        } catch (Throwable e) {
            // Throwables judged ignorable are swallowed. Any other throwable propagates before
            // TraceLogger.end runs.
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("PgcIapShortDramaPayHandler@a6aa.handle$1");
    }
}
