/*
 * Shared singleton consumer that does nothing with its input except write a single begin/end trace
 * pair.
 */
package app.ui;

public final class EcoUploadConsumer2<T> implements Consumer2 {
    public static final EcoUploadConsumer2 INSTANCE = new EcoUploadConsumer2<>();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("LiveEcoEventHelper@2976.uploadEcoParam$2");
        TraceLogger.end("LiveEcoEventHelper@2976.uploadEcoParam$2");
    }
}
