/*
 * Runnable that hides the retry container and then calls setRetryVisible(true), but only if the
 * card's pageRetryShown flag is set. It runs in a trace span and rethrows failures that
 * ExceptionFilter.isIgnorable rejects.
 */
package app.ui;

import android.view.ViewGroup;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.video.detailpage.VideoFeedCard;

public final class ShowRetryStatusTask implements Runnable {
    public final VideoFeedCard card;

    public ShowRetryStatusTask(VideoFeedCard card) {
        this.card = card;
    }

    @Override
    public final void run() {
        TraceLogger.begin("VideoFeedCard@7810.showPageRetryStatusView$2");
        try {
            ViewGroup vg = card.retryContainer;
            if (vg != null) {
                ViewStateUtils.hide(vg);
            }
            // The flag is checked even when the container is null, so retry visibility can still
            // be switched on.
            if (card.pageRetryShown) {
                card.setRetryVisible(true);
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("VideoFeedCard@7810.showPageRetryStatusView$2");
    }
}
