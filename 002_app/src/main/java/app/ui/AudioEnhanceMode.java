/*
 * Maps one int setting to two flags: 1 turns on local only, 2 cloud only, 3 both, any other value
 * neither; each check reads the setting again.
 */
package app.ui;

// Reads the "studio_edit_audio_enhance" mode setting; mode 3 enables both derived flags.
public final class AudioEnhanceMode {

    public static final boolean isCloudModeEnabled() {
        return getMode() == 2 || getMode() == 3;
    }

    public static final boolean isLocalModeEnabled() {
        return getMode() == 1 || getMode() == 3;
    }

    public static final int getMode() {
        SettingsManager2 settingsManager = SettingsManager2.getInstance();
        int value = settingsManager.getInt(31744, 0, "studio_edit_audio_enhance", true);
        return value;
    }
}
