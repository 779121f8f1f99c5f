/*
 * Supplies the video-to-sticker model to the dependency container. On each call it reads the
 * scene's edit model and follows its creative model to the video2StickerModel field.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.video2sticker.Video2StickerModel;
import com.ss.android.ugc.aweme.im.sticker.ugc.video2sticker.Video2StickerEditRootScene;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

public final class Video2StickerModelProvider extends ProviderBase<Video2StickerModel> {
    public final Video2StickerEditRootScene scene;

    public Video2StickerModelProvider(Video2StickerEditRootScene scene) {
        this.scene = scene;
    }

    @Override
    public final Video2StickerModel provide(DiContainer container) {
        VideoPublishEditModel model = scene.editModel;
        if (model == null) {
            model = null;
        }
        return model.creativeModel.video2StickerModel;
    }
}
