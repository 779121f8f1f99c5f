package app.ui;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.shortvideo.edit.PublishParamsFactory;

public final class ImageEditThumbnailPolicy {
    public static final ImageEditThumbnailPolicy INSTANCE = new ImageEditThumbnailPolicy();
    /**
     * Renaming this repo would read a different store and lose the saved flag.
     */
    public static final Keva keva = Keva.getRepo("image_edit_show_thumbnail_keva");

    /**
     * Returns whether the discard dialog should still be shown for the given model.
     *
     * @param model the publish edit model
     * @return true if the dialog should be shown
     */
    public static boolean shouldShowThumbnailDialog(VideoPublishEditModel model) {
        if (!PublishParamsFactory.isPhotoMode(model)) {
            return false;
        }
        if (!ExitFlags.enabled) {
            return false;
        }
        // A missing key reads false, so this returns true until true is stored under that key.
        return !keva.getBoolean("discard_dialog_has_shown", false);
    }
}
