/*
 * Exposes one boolean flag read from the shared settings under the key
 * ec_osp_auto_open_address_edit.
 */
package app.ui;

public final class AutoOpenAddressEditConfig {
    public static boolean isAutoOpenAddressEdit() {
        return SettingsManager2.getSettings().getBoolean(31744, "ec_osp_auto_open_address_edit", true, false);
    }
}
