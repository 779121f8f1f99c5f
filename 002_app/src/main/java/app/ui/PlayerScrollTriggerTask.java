/*
 * Runnable that starts the card's playback by calling startPlayback with 0 and -1L inside a trace
 * span. Failures that ExceptionFilter.isIgnorable rejects are rethrown.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.video.detailpage.VideoFeedCard;

public final class PlayerScrollTriggerTask implements Runnable {
    public final VideoFeedCard card;

    public PlayerScrollTriggerTask(VideoFeedCard card) {
        this.card = card;
    }

    @Override
    public final void run() {
        TraceLogger.begin("VideoFeedCard@7810.playerScrollTrigger$2");
        try {
            VideoFeedCard instance = card;
            instance.startPlayback(0, -1L);
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("VideoFeedCard@7810.playerScrollTrigger$2");
    }
}
