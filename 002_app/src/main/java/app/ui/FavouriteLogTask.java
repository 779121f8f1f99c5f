/*
 * Runnable that logs the "favourite_video" event with the values of the builder captured at
 * construction, between TraceLogger.begin and end calls.
 */
package app.ui;

public final class FavouriteLogTask implements Runnable {
    public final EventParamsBuilder favouriteEvent;

    public FavouriteLogTask(EventParamsBuilder eventParams) {
        this.favouriteEvent = eventParams;
    }

    @Override
    public final void run() {
        TraceLogger.begin("PostModeLogUtil@6651.logFavorites$2");
        try {
            EventLogger.logEvent("favourite_video", this.favouriteEvent.values);
        } catch (Throwable th) {
            // Non-ignorable throwables are rethrown; ignorable ones are dropped.
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("PostModeLogUtil@6651.logFavorites$2");
    }
}
