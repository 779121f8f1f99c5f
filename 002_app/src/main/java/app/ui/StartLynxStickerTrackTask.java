/*
 * Runnable that calls runLynxStickerTrackFollowUp on the captured delegate between TraceLogger
 * begin and end calls. Throwables that ExceptionFilter.isHandled accepts are swallowed after the
 * trace ends; all others propagate out of run. InitLynxStickerTrackTask has the same shape but
 * calls runLynxStickerTrack instead.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.feed.CommerceVideoDelegateKt;

public final class StartLynxStickerTrackTask implements Runnable {
    public final CommerceVideoDelegateKt delegate;

    public StartLynxStickerTrackTask(CommerceVideoDelegateKt commerceVideoDelegateKt) {
        this.delegate = commerceVideoDelegateKt;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("CommerceVideoDelegateKt@740c.initLynxStickerTrack$2");
        try {
            this.delegate.runLynxStickerTrackFollowUp();
        } catch (Throwable th) {
            if (ExceptionFilter.isHandled(th)) {
                TraceLogger.end("CommerceVideoDelegateKt@740c.initLynxStickerTrack$2");
                return;
            }
            throw th;
        }
        TraceLogger.end("CommerceVideoDelegateKt@740c.initLynxStickerTrack$2");
    }
}
