/*
 * Shared singleton consumer whose accept drops its argument and writes nothing but a begin/end
 * trace pair.
 */
package app.ui;

public final class CopyrightConfirmConsumer<T> implements Consumer2 {
    public static final CopyrightConfirmConsumer INSTANCE = new CopyrightConfirmConsumer<>();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("CopyrightPerceptionHelper@cea1.sentConfirmRequest$1");
        TraceLogger.end("CopyrightPerceptionHelper@cea1.sentConfirmRequest$1");
    }
}
