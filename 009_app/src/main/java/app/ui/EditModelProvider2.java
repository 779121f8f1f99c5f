/*
 * The model is read from the scene's field on each provide call, so the container gets whatever
 * the scene holds at resolution time, including null when the field is empty.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.ugc.video2sticker.Video2StickerEditRootScene;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

/**
 * Provides the scene's VideoPublishEditModel, or null if it is not set.
 */
public final class EditModelProvider2 extends ProviderBase<VideoPublishEditModel> {
    public final Video2StickerEditRootScene scene;

    public EditModelProvider2(Video2StickerEditRootScene scene) {
        this.scene = scene;
    }

    @Override
    public final VideoPublishEditModel provide(DiContainer container) {
        VideoPublishEditModel model = scene.editModel;
        return model == null ? null : model;
    }
}
