/*
 * Exposes one static flag, and each call queries SettingsManager2 again; nothing is cached in this
 * class, so a changed value shows on the next read.
 */
package app.ui;

public final class AiAliveFixConfig {

    /**
     * Reads the studio_ai_alive_fix_origin_sound_slider setting, defaulting to true.
     */
    public static boolean isOriginSoundSliderEnabled() {
        return SettingsManager2.getInstance()
                .getBoolean(
                        31744,
                        "studio_ai_alive_fix_origin_sound_slider",
                        true,
                        true
                );
    }
}
