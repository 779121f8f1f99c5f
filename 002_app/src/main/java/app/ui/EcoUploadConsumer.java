/*
 * Shared singleton consumer that ignores its input and only records a begin/end trace pair for
 * each call.
 */
package app.ui;

public final class EcoUploadConsumer<T> implements Consumer2 {
    public static final EcoUploadConsumer INSTANCE = new EcoUploadConsumer<>();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("LiveEcoEventHelper@2976.uploadEcoParam$1");
        TraceLogger.end("LiveEcoEventHelper@2976.uploadEcoParam$1");
    }
}
