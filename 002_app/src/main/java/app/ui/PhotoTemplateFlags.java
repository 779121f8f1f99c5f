/*
 * Reads the tt_photo_template_fix_apply_race boolean from settings; when it is true, apply
 * callbacks skip stale work.
 */
package app.ui;

public final class PhotoTemplateFlags {
    public static boolean isApplyRaceFixEnabled() {
        return SettingsManager2.getSettings().getBoolean(
                31744,
                "tt_photo_template_fix_apply_race",
                true,
                true);
    }
}
