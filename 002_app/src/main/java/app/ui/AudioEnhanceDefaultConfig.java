/*
 * Queries SettingsManager2 anew on each call for this boolean, with the last flag false where the
 * disclaimer lookup passes true.
 */
package app.ui;

// Reads the "studio_edit_audio_enhance_default_status" setting.
public final class AudioEnhanceDefaultConfig {

    public static final boolean isAudioEnhanceDefaultOn() {
        SettingsManager2 settingsManager = SettingsManager2.getInstance();
        boolean value = settingsManager.getBoolean(31744, "studio_edit_audio_enhance_default_status", true, false);
        return value;
    }
}
