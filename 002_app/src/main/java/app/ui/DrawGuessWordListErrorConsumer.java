/*
 * Error handler for a draw-guess word-list request. It clears both DrawGuessWordCache.requesting
 * and requested, whereas the success path clears only requesting. It is a stateless singleton and
 * ignores the error object.
 */
package app.ui;

public final class DrawGuessWordListErrorConsumer<T> implements Consumer2 {
    public static final DrawGuessWordListErrorConsumer INSTANCE = new DrawGuessWordListErrorConsumer<>();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("DrawGuessWordListUtil@8b8a.requestWordList$2");
        DrawGuessWordCache.requesting = false;
        DrawGuessWordCache.requested = false;
        TraceLogger.end("DrawGuessWordListUtil@8b8a.requestWordList$2");
    }
}
