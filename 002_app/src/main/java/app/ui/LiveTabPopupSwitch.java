/*
 * Returns true when the integer setting live_tab_pop_up_in_record is 1 or 3; every other value
 * means off.
 */
package app.ui;

public final class LiveTabPopupSwitch {
    public static final boolean isEnabled() {
        return SettingsManager2.getInstance().getIntValue(31744, 0, "live_tab_pop_up_in_record", true) == 1 || SettingsManager2.getInstance().getIntValue(31744, 0, "live_tab_pop_up_in_record", true) == 3;
    }
}
