/*
 * The studio force switch turns music duration optimization on; otherwise a remote setting decides
 * on each call.
 */
package app.ui;

public final class MusicDurationFeature {
    public static boolean isEnabled() {
        if (StudioFeatureSwitch.isForceEnabled()) {
            return true;
        }
        return Settings3.get().getBoolean(31744, "studio_optimize_music_duration_from_follow_up", true, false);
    }
}
