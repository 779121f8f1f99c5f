/*
 * One-argument callback that receives a VideoLoadResult. Unless the card is destroyed or has no
 * recycler view, it posts a VideoListUpdateTask carrying that result onto the recycler view
 * through MixTraceLogger.postTraced.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.video.detailpage.VideoFeedCard;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VideoResultHandler extends LambdaBase implements Function1 {
    public final VideoFeedCard card;

    public VideoResultHandler(VideoFeedCard card) {
        super(1);
        this.card = card;
    }

    @Override
    public final Object invoke(Object arg) {
        VideoLoadResult result = (VideoLoadResult) arg;
        VideoFeedCard feedCard = card;

        // Results that arrive after the card is destroyed are dropped without touching any view.
        if (!feedCard.destroyed) {
            GiftRecyclerView rv = feedCard.recyclerView;
            if (rv != null) {
                VideoListUpdateTask recipe = new VideoListUpdateTask(result, feedCard);
                MixTraceLogger.postTraced(rv, recipe);
            }
        }
        return Unit.INSTANCE;
    }
}
