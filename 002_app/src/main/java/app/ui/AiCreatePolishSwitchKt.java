/*
 * Looks up one boolean setting by key through the SettingsManager singleton and returns it.
 */
package app.ui;

public final class AiCreatePolishSwitchKt {
    public static final boolean isPolishPhase2Enabled() {
        return SettingsManager.getInstance().getBoolean(31744, "studio_enable_ai_create_polish_phase_2", true, false);
    }
}
