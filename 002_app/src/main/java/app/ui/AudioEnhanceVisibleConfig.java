/*
 * Returns the boolean read from the SettingsManager2 singleton at call time, with the same
 * arguments as the default-status lookup.
 */
package app.ui;

// Reads the "studio_edit_audio_enhance_visible" setting.
public final class AudioEnhanceVisibleConfig {

    public static final boolean isAudioEnhanceVisible() {
        SettingsManager2 settingsManager = SettingsManager2.getInstance();
        boolean value = settingsManager.getBoolean(31744, "studio_edit_audio_enhance_visible", true, false);
        return value;
    }
}
