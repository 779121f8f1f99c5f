/*
 * Returns true only when mix_studio_api_migration_enabled is exactly 1, so a value of 2 reads as
 * off.
 */
package app.ui;

public final class MixStudioSwitch {
    public static boolean isMixStudioApiMigrationEnabled() {
        return SettingsManager2.getInstance().getIntValue(31744, 0, "mix_studio_api_migration_enabled", true) == 1;
    }
}
