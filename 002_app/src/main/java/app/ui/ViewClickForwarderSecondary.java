/*
 * Binder with the same behaviour as the primary one: each view passed to bind is added to the
 * preview scene.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.shortvideo.ui.ImagePublishPreviewScene;

public final class ViewClickForwarderSecondary implements DescLayoutBinder {
    public final ImagePublishPreviewScene scene;

    public ViewClickForwarderSecondary(ImagePublishPreviewScene scene) {
        this.scene = scene;
    }

    @Override
    public final void bind(View view) {
        scene.addPreviewView(view);
    }
}
