/*
 * Reads the integer setting named active_clean_expired_age from SettingsManager2 once, when the
 * class initializes.
 */
package app.ui;

public final class ActiveCleanConfig {
    public static final int expiredAgeSeconds = SettingsManager2.getInstance().getInt(31744, 7, "active_clean_expired_age", true);
}
