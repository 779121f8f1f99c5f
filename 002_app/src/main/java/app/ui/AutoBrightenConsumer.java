/*
 * Shared stateless consumer: accept ignores its argument and only opens and closes an empty trace
 * span.
 */
package app.ui;

public final class AutoBrightenConsumer<T> implements Consumer2 {

    @Override
    public final void accept(Object it) {
        TraceLogger.begin("LiveBroadcastFragment@d956.onAutoBrighten$1");
        TraceLogger.end("LiveBroadcastFragment@d956.onAutoBrighten$1");
    }

    public static final AutoBrightenConsumer INSTANCE = new AutoBrightenConsumer();
}
