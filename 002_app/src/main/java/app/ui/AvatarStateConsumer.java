/*
 * Shared singleton consumer that ignores its argument and only records one begin/end trace pair
 * for each call.
 */
package app.ui;

public final class AvatarStateConsumer<T> implements Consumer2 {
    public static final AvatarStateConsumer INSTANCE = new AvatarStateConsumer<>();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("AvatarDurationHelper@4f52.putAvatarState$4");
        TraceLogger.end("AvatarDurationHelper@4f52.putAvatarState$4");
    }
}
