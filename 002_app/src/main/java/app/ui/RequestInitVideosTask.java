/*
 * Runnable that shows the card's loading view while the initial videos are requested, inside a
 * trace span. Failures that ExceptionFilter.isIgnorable does not accept are rethrown.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.video.detailpage.VideoFeedCard;

public final class RequestInitVideosTask implements Runnable {
    public final VideoFeedCard card;

    public RequestInitVideosTask(VideoFeedCard card) {
        this.card = card;
    }

    @Override
    public final void run() {
        TraceLogger.begin("VideoFeedCard@7810.requestInitVideos$1");
        try {
            LoadingView lv = card.loadingView;
            if (lv != null) {
                // 0 is View.VISIBLE. GameVideosResponseTask and RespErrorTask later pass 8 to hide
                // the view again.
                ViewUtils.setVisibility(lv, 0);
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("VideoFeedCard@7810.requestInitVideos$1");
    }
}
