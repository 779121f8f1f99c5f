/*
 * Gives the dependency container the scene's context, fetched through requireSceneContext on every
 * provide call instead of being stored at construction.
 */
package app.ui;

import android.content.Context;

import com.bytedance.scene.Scene;
import com.ss.android.ugc.aweme.im.sticker.ugc.video2sticker.Video2StickerEditRootScene;

public final class ContextProvider10 extends ProviderBase<Context> {
    public final Video2StickerEditRootScene scene;

    public ContextProvider10(Video2StickerEditRootScene scene) {
        this.scene = scene;
    }

    @Override
    public final Context provide(DiContainer container) {
        return ((Scene) this.scene).requireSceneContext();
    }
}
