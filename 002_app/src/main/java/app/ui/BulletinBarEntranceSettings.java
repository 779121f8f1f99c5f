/*
 * Returns the boolean setting bulletin_bar_entrance_setting read through SettingsReader.
 */
package app.ui;

public final class BulletinBarEntranceSettings {
    public static final boolean isBulletinBarEntranceEnabled() {
        return SettingsReader.get().getBoolean(31744, "bulletin_bar_entrance_setting", true, true);
    }
}
