/*
 * Reads the boolean setting under the key shown once, when the class initializes.
 */
package app.ui;

public final class GeckoDeleteFlag {
    public static final boolean deleteFlag = SettingsManager2.getInstance().getBoolean(31744, "ttlive_gecko_resource_storage_is_delete", true, false);
}
