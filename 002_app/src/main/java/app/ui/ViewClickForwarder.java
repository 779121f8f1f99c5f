/*
 * Binder that hands each view passed to bind to the preview scene's addPreviewView, using the
 * scene it was built with.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.shortvideo.ui.ImagePublishPreviewScene;

public final class ViewClickForwarder implements DescLayoutBinder {
    public final ImagePublishPreviewScene scene;

    public ViewClickForwarder(ImagePublishPreviewScene scene) {
        this.scene = scene;
    }

    @Override
    public final void bind(View view) {
        scene.addPreviewView(view);
    }
}
