/*
 * Holds an ImageEditRootScene and runs each runnable immediately on the caller's thread, ignoring
 * both flags.
 */
package app.ui;

import com.ss.android.ugc.aweme.image.ui.ImageEditRootScene;

public final class SceneDispatcher implements Dispatcher {
    public final ImageEditRootScene scene;

    public SceneDispatcher(ImageEditRootScene scene) {
        this.scene = scene;
    }

    @Override
    public final void dispatch(Runnable r, boolean keepOnScreen, boolean force) {
        r.run();
    }
}
