/*
 * Zero-argument function that clears the card's page retry callback. When a retry container
 * exists, it then posts a HidePageRetryTask onto it through MixTraceLogger.postTraced.
 */
package app.ui;

import android.view.ViewGroup;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.video.detailpage.VideoFeedCard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowPageRetryAction extends LambdaBase implements Function0 {
    public final VideoFeedCard card;

    public ShowPageRetryAction(VideoFeedCard card) {
        super(0);
        this.card = card;
    }

    @Override
    public final Object invoke() {
        card.setPageRetryCallback(null);
        ViewGroup container = card.retryContainer;
        if (container != null) {
            HidePageRetryTask recipe = new HidePageRetryTask(card);
            MixTraceLogger.postTraced(container, recipe);
        }
        // Unit.INSTANCE is returned whether or not a hide was queued, as Function0 needs for a
        // call with no result.
        return Unit.INSTANCE;
    }
}
