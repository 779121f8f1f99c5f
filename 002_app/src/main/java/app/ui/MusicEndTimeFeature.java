/*
 * Tells whether music end time is supported while shooting. The studio switch forces it on;
 * otherwise the value is read from settings on each call.
 */
package app.ui;

public final class MusicEndTimeFeature {
    public static final MusicEndTimeFeature INSTANCE = new MusicEndTimeFeature();

    public static boolean isEnabled() {
        if (StudioFeatureSwitch.isForceEnabled()) {
            return true;
        }
        return Settings3.get().getBoolean(31744, "studio_music_support_end_time_on_shoot", true, false);
    }
}
