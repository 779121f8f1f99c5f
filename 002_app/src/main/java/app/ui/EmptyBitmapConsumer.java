/*
 * A shared consumer that ignores every value it receives and only opens and closes a trace
 * section.
 */
package app.ui;

public final class EmptyBitmapConsumer<T> implements ValueConsumer {
    public static final EmptyBitmapConsumer INSTANCE = new EmptyBitmapConsumer<>();

    @Override
    public final void accept(Object value) {
        TraceLogger.begin("SceneryPictureViewModel@9b90.initialCurrentSceneryBoard$2$2");
        TraceLogger.end("SceneryPictureViewModel@9b90.initialCurrentSceneryBoard$2$2");
    }
}
