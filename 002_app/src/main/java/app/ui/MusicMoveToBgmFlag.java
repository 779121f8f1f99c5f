/*
 * Reports the cc_template_music_move_to_bgm setting as read through the SettingsManager2
 * singleton.
 */
package app.ui;

public final class MusicMoveToBgmFlag {
    public static final boolean isMoveToBgmEnabled() {
        return SettingsManager2.getInstance().getBoolean(31744,
                "cc_template_music_move_to_bgm", true, false);
    }
}
