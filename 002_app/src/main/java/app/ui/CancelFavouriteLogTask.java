/*
 * Runnable that logs the "cancel_favourite_video" event with the values of the builder captured at
 * construction, between TraceLogger.begin and end calls.
 */
package app.ui;

public final class CancelFavouriteLogTask implements Runnable {
    public final EventParamsBuilder favouriteEvent;

    public CancelFavouriteLogTask(EventParamsBuilder eventParams) {
        this.favouriteEvent = eventParams;
    }

    @Override
    public final void run() {
        TraceLogger.begin("PostModeLogUtil@6651.logCancelFavourite$2");
        try {
            EventLogger.logEvent("cancel_favourite_video", this.favouriteEvent.values);
        } catch (Throwable th) {
            // Only throwables the filter marks as ignorable are swallowed; all others are rethrown
            // to the caller.
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("PostModeLogUtil@6651.logCancelFavourite$2");
    }
}
