/*
 * Runs after a guide load succeeds and decides whether to show the guide sticker on the text
 * sticker scene, judging by elapsed time, edit state and activity state. The scene's guide
 * controller is started right away or flagged to start later, and long-video sessions record that
 * the guide was shown.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData;

// Shows the guide sticker once loading succeeds, if the scene is still alive and nothing is being edited.
public final class GuideShownCallback implements ResultCallback {
    public final TextStickerScene rootView;
    public final TextStickerData stickerData;
    public final long startTime;

    @Override
    public final void onSuccess() {
        // A destroyed scene returns here, which also skips the shown flag written below.
        if (this.rootView.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        TextStickerScene scene = this.rootView;
        TextStickerData data = this.stickerData;
        long start = this.startTime;
        // The guide shows only while elapsed time is under guideTimeout. With a start of 1000 ms,
        // a current time of 1500 ms and a timeout of 800 ms, 500 is less than 800, so it shows; at
        // 1900 ms it does not.
        if (System.currentTimeMillis() - start < scene.guideTimeout && scene.getEditState().getEditingSticker() == null
                && !scene.activity.isFinishing()) {
            scene.showGuideSticker(data, true);
            GuideController controller = scene.guideController;
            if (controller == null) {
                // Start later, once the controller exists
                scene.pendingGuideStart = true;
            } else {
                controller.start();
            }
        }
        // This runs whether or not the guide was shown above.
        if (this.rootView.source == TextStickerSource.LONG_VIDEO) {
            ((Keva) TextStickerGuideStore.keva.getValue()).storeBoolean("GuideHasShown", true);
        }
    }

    @Override
    public final void onFail() {
    }

    @Override
    public final void onResult(Boolean bool) {
        bool.booleanValue();
    }

    public GuideShownCallback(TextStickerScene rootView, TextStickerData stickerData, long startTime) {
        this.rootView = rootView;
        this.stickerData = stickerData;
        this.startTime = startTime;
    }
}
