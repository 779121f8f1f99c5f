/*
 * Reads the global seek optimization switch for mix material from the settings manager.
 */
package app.ui;

public final class SeekOptimizationFlag {
    public static final boolean isEnabled() {
        return SettingsManager.getInstance().getBoolean(31744, "studio_mix_material_enable_global_seek_optimization", true, false);
    }
}
