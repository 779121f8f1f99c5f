/*
 * Resolves the scene's host activity for the dependency container by treating the scene as a base
 * media scene and calling requireFragmentActivity each time provide runs.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.ugc.video2sticker.Video2StickerEditRootScene;

public final class FragmentActivityProvider extends ProviderBase<HostActivity> {
    public final Video2StickerEditRootScene scene;

    public FragmentActivityProvider(Video2StickerEditRootScene scene) {
        this.scene = scene;
    }

    @Override
    public final HostActivity provide(DiContainer container) {
        return ((BaseMediaScene) this.scene).requireFragmentActivity();
    }
}
