/*
 * Runnable that fires the card's auto-play trigger once, and does nothing if the card has none.
 * The work sits between trace begin and end markers that share one fixed label.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.video.detailpage.VideoFeedCard;

public final class AutoPlayTriggerTask implements Runnable {
    public final VideoFeedCard card;

    public AutoPlayTriggerTask(VideoFeedCard card) {
        this.card = card;
    }

    @Override
    public final void run() {
        TraceLogger.begin("VideoFeedCard@7810.registerHomeAutoPlayTrigger$1");
        try {
            AutoPlayTrigger trigger = card.autoPlayTrigger;
            if (trigger != null) {
                trigger.trigger();
            }
        } catch (Throwable e) {
            // A throwable is swallowed only when ExceptionFilter.isIgnorable accepts it; any other
            // is rethrown to whoever ran the task.
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("VideoFeedCard@7810.registerHomeAutoPlayTrigger$1");
    }
}
