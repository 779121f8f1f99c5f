/*
 * Error handler for the finish-encourage preload query. Inside a trace span, it clears the
 * preloading flag, sets the preload state to 2 and logs the throwable.
 */
package app.ui;

public final class PreloadQueryErrorConsumer<T> implements Consumer2 {

    @Override
    public final void accept(Object it) {
        TraceLogger.begin("EndIncentiveSettlementHelper@916.preloadQueryFinishEncourageV2$2");
        // The cast expects a Throwable; any other object throws before any state changes.
        Throwable th = (Throwable) it;
        FinishEncouragePreloadState.isPreloading = false;
        FinishEncouragePreloadState.preloadState = 2;
        Logger13.logError(th);
        TraceLogger.end("EndIncentiveSettlementHelper@916.preloadQueryFinishEncourageV2$2");
    }

    public static final PreloadQueryErrorConsumer INSTANCE = new PreloadQueryErrorConsumer();

    public PreloadQueryErrorConsumer() {
    }
}
