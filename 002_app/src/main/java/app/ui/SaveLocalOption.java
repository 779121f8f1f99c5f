/*
 * isSaveLocalEnabled is true when the integer setting, read with default 0, is nonzero.
 */
package app.ui;

public final class SaveLocalOption {
    public static final boolean isSaveLocalEnabled() {
        return SettingsManager2.getInstance().getInt(31744, 0, "studio_save_local_with_type_options", true) != 0;
    }
}
