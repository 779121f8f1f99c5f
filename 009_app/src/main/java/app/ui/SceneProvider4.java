/*
 * Returns the scene instance given at construction on every provide call, exposing the scene
 * itself to the dependency container.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.ugc.video2sticker.Video2StickerEditRootScene;

public final class SceneProvider4 extends ProviderBase<Video2StickerEditRootScene> {
    public final Video2StickerEditRootScene scene;

    public SceneProvider4(Video2StickerEditRootScene scene) {
        this.scene = scene;
    }

    @Override
    public final Video2StickerEditRootScene provide(DiContainer container) {
        return this.scene;
    }
}
