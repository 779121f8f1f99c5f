/*
 * Second shared stateless consumer: accept discards the item and only records an empty trace
 * section under its own label.
 */
package app.ui;

public final class EndLiveDialogSecondConsumer<T> implements Consumer2 {

    @Override
    public final void accept(Object it) {
        TraceLogger.begin("LiveBroadcastFragment@d956.endLiveDialogEventReport$2");
        TraceLogger.end("LiveBroadcastFragment@d956.endLiveDialogEventReport$2");
    }

    public static final EndLiveDialogSecondConsumer INSTANCE = new EndLiveDialogSecondConsumer();
}
