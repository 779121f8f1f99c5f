/*
 * Runnable run after a videos response: it hides the card's loading view, then refreshes the
 * header and the video list, all inside one trace span. Failures are rethrown unless
 * ExceptionFilter.isIgnorable accepts them.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.video.detailpage.VideoFeedCard;

public final class GameVideosResponseTask implements Runnable {
    public final VideoFeedCard card;

    public GameVideosResponseTask(VideoFeedCard card) {
        this.card = card;
    }

    @Override
    public final void run() {
        TraceLogger.begin("VideoFeedCard@7810.onGameDetailVideosResponse$1");
        try {
            LoadingView lv = card.loadingView;
            if (lv != null) {
                // 8 is the value of View.GONE. A null loading view is skipped, but the header and
                // list refresh still run.
                ViewUtils.setVisibility(lv, 8);
            }
            card.refreshHeader();
            card.updateVideoList();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("VideoFeedCard@7810.onGameDetailVideosResponse$1");
    }
}
