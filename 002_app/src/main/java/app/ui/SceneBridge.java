/*
 * Adapts ImageEditRootScene to JudgeHasEditedProvider. dismiss closes the scene outright, and the
 * two try-close methods call tryClose with animation on or off and return its result.
 */
package app.ui;

import com.ss.android.ugc.aweme.image.ui.ImageEditRootScene;

public final class SceneBridge implements JudgeHasEditedProvider {
    public final ImageEditRootScene scene;

    @Override
    public final void dismiss() {
        scene.closeScene();
    }

    @Override
    public final boolean tryCloseWithAnim() {
        return scene.tryClose(true);
    }

    @Override
    public final boolean tryCloseWithoutAnim() {
        return scene.tryClose(false);
    }

    public SceneBridge(ImageEditRootScene scene) {
        this.scene = scene;
    }
}
