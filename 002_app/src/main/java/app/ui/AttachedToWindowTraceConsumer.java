/*
 * Stateless shared consumer that ignores its argument and only opens and then closes one named
 * trace section.
 */
package app.ui;

public final class AttachedToWindowTraceConsumer<T> implements Consumer2 {
    public static final AttachedToWindowTraceConsumer instance =
            new AttachedToWindowTraceConsumer<>();

    @Override
    public final void accept(Object o) {
        TraceLogger.begin("CoHostEnlargeWindowView@1bcf.onAttachedToWindow$2");
        TraceLogger.end("CoHostEnlargeWindowView@1bcf.onAttachedToWindow$2");
    }
}
