/*
 * Reads the live photo algorithm request value from settings, with a fallback default.
 */
package app.ui;

public final class AiLivePhotoAlgoConfig {
    public static String getAlgoRequestValue() {
        return SettingsManager.getInstance().getString(31744, "studio_story_ai_live_photo_algo_req_key", "image2video_dit_test", true);
    }
}
