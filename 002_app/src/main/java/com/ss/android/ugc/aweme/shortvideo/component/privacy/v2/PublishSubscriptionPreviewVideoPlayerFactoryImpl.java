/*
 * Factory that builds a new PreviewVideoPlayer for the given edit model on every call, with no
 * caching, passing the model straight to the player's constructor.
 */
package com.ss.android.ugc.aweme.shortvideo.component.privacy.v2;

import app.ui.PreviewVideoPlayer;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.subscription.preview.PublishSubscriptionPreviewVideoPlayerFactory;

public final class PublishSubscriptionPreviewVideoPlayerFactoryImpl implements PublishSubscriptionPreviewVideoPlayerFactory {
    @Override
    public final PreviewVideoPlayer createPreviewPlayer(VideoPublishEditModel model) {
        return new PreviewVideoPlayer(model);
    }
}
