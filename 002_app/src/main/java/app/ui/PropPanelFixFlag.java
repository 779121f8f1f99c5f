/*
 * Reads the prop-panel fix setting, defaulting to 0; only the value 1 counts as enabled.
 */
package app.ui;

public final class PropPanelFixFlag {

    public static boolean isFixEnabled() {
        int value = SettingsManager2.getInstance().getInt(31744, 0, "effect_fix_ui_issues_in_prop_panel", true);
        return value == 1;
    }
}
