/*
 * Exposes one boolean flag read from the shared settings under the key
 * ec_osp_auto_open_address_edit_uk.
 */
package app.ui;

public final class AutoOpenAddressEditUkConfig {
    public static boolean isAutoOpenAddressEditUk() {
        return SettingsManager2.getSettings().getBoolean(31744, "ec_osp_auto_open_address_edit_uk", true, false);
    }
}
