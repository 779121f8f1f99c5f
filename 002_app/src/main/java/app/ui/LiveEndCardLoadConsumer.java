/*
 * Stateless consumer shared through INSTANCE: it ignores its value and only records an empty
 * TraceLogger span.
 */
package app.ui;

public final class LiveEndCardLoadConsumer<T> implements ValueConsumer {
    public static final LiveEndCardLoadConsumer INSTANCE = new LiveEndCardLoadConsumer<>();

    @Override
    public final void accept(Object data) {
        TraceLogger.begin("LiveEndCardWidget@8614.onLoad$3");
        TraceLogger.end("LiveEndCardWidget@8614.onLoad$3");
    }
}
