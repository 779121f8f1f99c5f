/*
 * Shared stateless consumer: accept discards its argument and only records an empty trace span
 * under the second label.
 */
package app.ui;

public final class AutoBrightenSecondConsumer<T> implements Consumer2 {

    @Override
    public final void accept(Object it) {
        TraceLogger.begin("LiveBroadcastFragment@d956.onAutoBrighten$2");
        TraceLogger.end("LiveBroadcastFragment@d956.onAutoBrighten$2");
    }

    public static final AutoBrightenSecondConsumer INSTANCE = new AutoBrightenSecondConsumer();
}
