/*
 * Reads the daily maximum count setting afresh on every call, under the key
 * "8_max_limit_count_daily".
 */
package app.ui;

public final class DailyLimitConfig {
    public static int getDailyMaxCount() {
        int i = SettingsCacheManager.getInstance().getInt(31744, 5, "8_max_limit_count_daily", true);
        return i;
    }
}
