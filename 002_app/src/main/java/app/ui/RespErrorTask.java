/*
 * Runnable for a failed videos response. It only hides the loading view and, unlike
 * GameVideosResponseTask, leaves the header and list untouched.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.video.detailpage.VideoFeedCard;

public final class RespErrorTask implements Runnable {
    public final VideoFeedCard card;

    public RespErrorTask(VideoFeedCard card) {
        this.card = card;
    }

    @Override
    public final void run() {
        TraceLogger.begin("VideoFeedCard@7810.onGameDetailVideosRespError$2");
        try {
            LoadingView lv = card.loadingView;
            if (lv != null) {
                // 8 is View.GONE; a null loading view is simply skipped.
                ViewUtils.setVisibility(lv, 8);
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("VideoFeedCard@7810.onGameDetailVideosRespError$2");
    }
}
