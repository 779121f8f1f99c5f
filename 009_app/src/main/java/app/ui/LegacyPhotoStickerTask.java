/*
 * Frequency task whose id depends only on the sticker source type; running the task does nothing.
 */
package app.ui;

public final class LegacyPhotoStickerTask implements FrequencyKey {
    public final StickerSourceType sourceType;

    public final void onTaskRun(FrequencyController frequencyController) {
    }

    public final String getTaskId() {
        // Each of the three handled types maps to a fixed id. Any other value throws
        // UnknownStateException, and a null type throws NullPointerException at the switch.
        switch (this.sourceType) {
            case UGC:
                return "legacy_photo_sticker_inline_message_v1";
            case DM_PHOTO:
                return "legacy_photo_sticker_create_from_photo_v1";
            case DM_LOCAL_VIDEO:
                return "legacy_photo_sticker_create_from_video_v1";
            default:
                throw new UnknownStateException();
        }
    }

    public LegacyPhotoStickerTask(StickerSourceType stickerSourceType) {
        this.sourceType = stickerSourceType;
    }
}
