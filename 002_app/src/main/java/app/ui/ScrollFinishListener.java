/*
 * Watches the full-page preview's scroll view. The first time the view can no longer scroll down,
 * it unregisters itself and logs the scroll-finish event.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.shortvideo.ui.scene.ImagePublishFullPagePreviewScene;

public final class ScrollFinishListener implements View.OnScrollChangeListener {
    public final ImagePublishFullPagePreviewScene scene;

    public ScrollFinishListener(ImagePublishFullPagePreviewScene scene) {
        this.scene = scene;
    }

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldX, int oldY) {
        if (!scene.scrollView.canScrollVertically(1)) {
            // The listener is removed before logging, so only one finish event is reported per
            // registration.
            scene.scrollView.setOnScrollChangeListener(null);
            EventLogger2.onEvent("scroll_finish_in_preview",
                    PublishEventFactory.create(
                            scene.editModel, "preview_full_page").params);
        }
    }
}
