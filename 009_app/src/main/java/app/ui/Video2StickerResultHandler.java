/*
 * Handles results returned to the video-to-sticker edit scene. The activity comes from the scene's
 * mActivity field at the moment the result arrives, and any other request or result code passes
 * through with no side effect.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;

import com.bytedance.scene.Scene;
import com.ss.android.ugc.aweme.im.sticker.ugc.video2sticker.Video2StickerEditRootScene;

/**
 * Finishes the host activity when request 100 comes back with RESULT_OK.
 * Every result is reported as consumed.
 */
public final class Video2StickerResultHandler implements ActivityResultListener {
    public final Video2StickerEditRootScene scene;

    public Video2StickerResultHandler(Video2StickerEditRootScene scene) {
        this.scene = scene;
    }

    @Override
    public final boolean onActivityResult(int requestCode, int resultCode, Intent intent) {
        // -1 is Activity.RESULT_OK, so a cancelled result for request 100 leaves the activity
        // open.
        if (requestCode == 100 && resultCode == -1) {
            Activity activity = ((Scene) scene).mActivity;
            // If no activity is attached there is nothing to finish, and the result is still
            // marked handled.
            if (activity != null) {
                activity.finish();
                return true;
            }
            return true;
        }
        return true;
    }
}
