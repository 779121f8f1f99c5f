/*
 * Loads the profile-load delay setting once, at class initialization, into an unchanging constant.
 */
package app.ui;

/**
 * 功能描述：降级后获取 profile 延迟时间
 */
public final class DowngradeLoadProfileDelaySetting {
    public static final long delayMillis = SettingsManager2.getInstance().getLong("optimize_downgrade_load_profile_user_data_default_delay_time", 31744, 2, 5000L, true);
}
