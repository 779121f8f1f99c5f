/*
 * Reacts to a login listener outcome for an image edit scene: success restores the scene's
 * preview, while cancel does nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.image.ui.ImageEditRootScene;

public final class ImageEditSceneCallback implements LoginListener {

    public final ImageEditRootScene scene;

    @Override
    public final void onSuccess() {
        this.scene.restorePreview();
    }

    public ImageEditSceneCallback(ImageEditRootScene imageEditRootScene) {
        this.scene = imageEditRootScene;
    }

    @Override
    public final void onCancel() {
    }
}
