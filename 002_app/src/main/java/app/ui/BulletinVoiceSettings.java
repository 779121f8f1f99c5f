/*
 * Reports voice creator availability from two sources combined with AND.
 */
package app.ui;

public final class BulletinVoiceSettings {

    public static final int VOICE_FLAG = 0;

    /**
     * Returns whether voice creator is enabled.
     */
    public static final boolean isVoiceCreatorEnabled() {
        // Because && short-circuits, VoiceCreatorGate is consulted only when the setting read
        // returns true.
        return SettingsManager2.getInstance().getBoolean(31744, "bulletin_voice_creator_enable", true, false)
                && VoiceCreatorGate.isEnabled();
    }
}
