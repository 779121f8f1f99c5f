/*
 * Supplies the Activity hosting the given video-to-sticker edit scene to a dependency container,
 * asking the scene through requireActivity on each provide call rather than caching it.
 */
package app.ui;

import android.app.Activity;

import com.bytedance.scene.Scene;
import com.ss.android.ugc.aweme.im.sticker.ugc.video2sticker.Video2StickerEditRootScene;

public final class ActivityProvider7 extends ProviderBase<Activity> {
    public final Video2StickerEditRootScene scene;

    public ActivityProvider7(Video2StickerEditRootScene scene) {
        this.scene = scene;
    }

    @Override
    public final Activity provide(DiContainer container) {
        return ((Scene) this.scene).requireActivity();
    }
}
