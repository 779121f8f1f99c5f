/*
 * Returns true only when the enable_dynamic_rate integer setting equals exactly 1; any other value
 * counts as off.
 */
package app.ui;

/**
 * Reads the "enable_dynamic_rate" setting.
 */
public final class DynamicRateChecker {
    public static boolean isDynamicRateOn() {
        AppSettings appSettings = SettingsManager2.getSettings();
        return appSettings.getInt(31744, 1, "enable_dynamic_rate", true) == 1;
    }
}
