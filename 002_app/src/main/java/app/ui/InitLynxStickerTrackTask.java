/*
 * Runnable that calls runLynxStickerTrack on the captured delegate between TraceLogger begin and
 * end calls. A throwable that ExceptionFilter.isHandled accepts is swallowed after the trace is
 * ended; any other throwable is rethrown to the caller of run.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.feed.CommerceVideoDelegateKt;

public final class InitLynxStickerTrackTask implements Runnable {
    public final CommerceVideoDelegateKt delegate;

    public InitLynxStickerTrackTask(CommerceVideoDelegateKt commerceVideoDelegateKt) {
        this.delegate = commerceVideoDelegateKt;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("CommerceVideoDelegateKt@740c.initLynxStickerTrack$1");
        try {
            this.delegate.runLynxStickerTrack();
        } catch (Throwable th) {
            if (ExceptionFilter.isHandled(th)) {
                TraceLogger.end("CommerceVideoDelegateKt@740c.initLynxStickerTrack$1");
                return;
            }
            throw th;
        }
        TraceLogger.end("CommerceVideoDelegateKt@740c.initLynxStickerTrack$1");
    }
}
