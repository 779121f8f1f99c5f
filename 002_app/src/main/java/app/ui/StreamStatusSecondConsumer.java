/*
 * Shared stateless consumer: accept discards the item and only records an empty trace span under
 * the second label.
 */
package app.ui;

public final class StreamStatusSecondConsumer<T> implements Consumer2 {

    @Override
    public final void accept(Object it) {
        TraceLogger.begin("LiveBroadcastFragment@d956.reportStreamStatus$2");
        TraceLogger.end("LiveBroadcastFragment@d956.reportStreamStatus$2");
    }

    public static final StreamStatusSecondConsumer INSTANCE = new StreamStatusSecondConsumer();
}
