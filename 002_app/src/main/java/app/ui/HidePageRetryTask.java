/*
 * Runnable that hides the card's retry container through ViewStateUtils.hide and does nothing when
 * the container is null. ShowPageRetryAction posts it after clearing the page retry callback.
 */
package app.ui;

import android.view.ViewGroup;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.video.detailpage.VideoFeedCard;

public final class HidePageRetryTask implements Runnable {
    public final VideoFeedCard card;

    public HidePageRetryTask(VideoFeedCard card) {
        this.card = card;
    }

    @Override
    public final void run() {
        TraceLogger.begin("VideoFeedCard@7810.showPageRetryStatusView$1$1");
        try {
            ViewGroup vr = card.retryContainer;
            if (vr != null) {
                ViewStateUtils.hide(vr);
            }
        } catch (Throwable e) {
            // Failures pass through unless ExceptionFilter.isIgnorable accepts them.
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("VideoFeedCard@7810.showPageRetryStatusView$1$1");
    }
}
