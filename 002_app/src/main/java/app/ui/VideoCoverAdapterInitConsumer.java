/*
 * Stateless consumer shared through INSTANCE. Its accept ignores the value and only opens and
 * closes an empty trace section.
 */
package app.ui;

public final class VideoCoverAdapterInitConsumer<T> implements Consumer2 {

    public static final VideoCoverAdapterInitConsumer INSTANCE = new VideoCoverAdapterInitConsumer<>();

    @Override
    public final void accept(Object value) {
        TraceLogger.beginSection("VideoCoverAdapter@782f.<init>$2");
        TraceLogger.endSection("VideoCoverAdapter@782f.<init>$2");
    }
}
