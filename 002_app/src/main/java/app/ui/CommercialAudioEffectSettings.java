package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

/**
 * Whether commercial users may use audio effects, read once from the settings.
 */
public final class CommercialAudioEffectSettings {

    static {
        SettingsManager.getInstance().getClass();
        // Read once at class load with a default of false; later changes are ignored.
        enabled = SettingsManager.getBooleanValue("enableCommercialUserUseAudioEffect", false);
    }

    public static final boolean enabled;
}
