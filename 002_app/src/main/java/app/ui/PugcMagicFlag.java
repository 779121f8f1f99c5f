/*
 * True only when the integer setting read here equals 1, with 0 as the default.
 */
package app.ui;

public final class PugcMagicFlag {
    public static final boolean isPugcMagicEnabled() {
        return SettingsManager.getInstance().getIntValue(31744, 0, "pugc_magic_handle_in_edit_page", true) == 1;
    }
}
