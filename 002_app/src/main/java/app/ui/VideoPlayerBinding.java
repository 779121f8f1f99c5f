/*
 * Ties one card, used as its MixCardHost key, to the registry that supplies its provider. Every
 * player VideoViewHolder creates for it is collected in players.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.video.detailpage.VideoFeedCard;

import java.util.ArrayList;
import java.util.List;

public final class VideoPlayerBinding {
    public final MixCardHost key;
    public final VideoProviderRegistry registry;
    public final List<VideoPlayer> players;
    public VideoPlayer player;

    public VideoPlayerBinding(VideoFeedCard card, VideoProviderRegistry registry) {
        this.key = card;
        this.registry = registry;
        players = new ArrayList();
    }
}
