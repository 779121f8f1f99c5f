/*
 * Runnable that passes a known music duration to a callback and then caches it by path in
 * MusicPathHelper.durationCache, between trace markers.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MusicDurationTask implements Runnable {
    public final Function1<Integer, Unit> callback;
    public final int duration;
    public final String path;

    public MusicDurationTask(int duration, String path, Function1<Integer, Unit> callback) {
        this.callback = callback;
        this.duration = duration;
        this.path = path;
    }

    @Override
    public final void run() {
        TraceLogger.begin("VEUtilsWrapper@b772.asyncGetMusicDuration$1$1");
        try {
            int duration = this.duration;
            // The callback runs before the cache write, so if the callback throws, the duration is
            // not cached.
            this.callback.invoke(duration);
            MusicPathHelper.durationCache.put(this.path, duration);
        } catch (Throwable th) {
            // Throwables accepted by ExceptionFilter.shouldIgnore are swallowed and tracing still
            // ends. Any other throwable propagates and skips TraceLogger.end.
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.end("VEUtilsWrapper@b772.asyncGetMusicDuration$1$1");
    }
}
