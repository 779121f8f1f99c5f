/*
 * Stateless error consumer, shared as INSTANCE, that logs a throwable's full stack trace at error
 * level under the Sonava#GameKeyTimeInferAudio tag; items that are not Throwables fail the cast.
 */
package app.ui;

import android.util.Log;

public final class GameKeyAudioErrorConsumer<T> implements Consumer2 {
    public static final GameKeyAudioErrorConsumer INSTANCE = new GameKeyAudioErrorConsumer<>();

    @Override
    public final void accept(Object throwable) {
        TraceLogger.begin("GameKeyTimeInferAudio@fcf9.<init>$5");
        String trace = Log.getStackTraceString((Throwable) throwable);
        Logger13.error("Sonava#GameKeyTimeInferAudio", trace);
        TraceLogger.end("GameKeyTimeInferAudio@fcf9.<init>$5");
    }
}
