/*
 * True only when the hidden_filter_all_entry setting is exactly 1. Because the default is 0, an
 * unset setting leaves the flag off.
 */
package app.ui;

public final class HiddenFilterAllSwitch {
    public static boolean isHiddenFilterAllEnabled() {
        int defaultValue = 0;
        String scene = "hidden_filter_all_entry";
        return SettingsManager2.getInstance().getIntValue(31744, defaultValue, scene, true) == 1;
    }
}
