/*
 * DI provider that returns the root portrait generation scene's context each time it is asked; the
 * container argument is not used.
 */
package app.ui;

import android.content.Context;

import com.bytedance.scene.Scene;
import com.ss.android.ugc.aweme.portrait.generate.scene.AIPortraitGenerationRootScene;

public final class PortraitContextProvider extends ProviderBase<Context> {

    public final AIPortraitGenerationRootScene scene;

    public PortraitContextProvider(AIPortraitGenerationRootScene rootScene) {
        super();
        this.scene = rootScene;
    }

    public final Object provide(DiContainer container) {
        return ((Scene) scene).getSceneContext();
    }
}
