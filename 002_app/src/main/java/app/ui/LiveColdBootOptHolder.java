/*
 * Chooses the live cold-boot optimisation config. It uses a fixed all-true config when the
 * cold-boot flag is on, and otherwise the settings value, falling back to an all-false config.
 */
package app.ui;

import com.bytedance.android.livesdk.performance.LiveColdBootOptConfig;

public final class LiveColdBootOptHolder {
    public static final LiveColdBootOptConfig defaultConfig = new LiveColdBootOptConfig(0L, false, false, false, false, false, false);
    public static final LiveColdBootOptConfig enabledConfig = new LiveColdBootOptConfig(10000L, true, true, true, true, true, true);

    public static LiveColdBootOptConfig getConfig() {
        LiveColdBootOptConfig liveColdBootOptConfig;
        // The flag takes precedence over settings; when it is on, the settings are not read at
        // all.
        if (ColdBootFlag.isEnabled()) {
            liveColdBootOptConfig = enabledConfig;
        } else {
            // The value is read under the key "live_cold_boot_opt" with defaultConfig as its
            // default. The null check below still maps a null result to defaultConfig.
            liveColdBootOptConfig = (LiveColdBootOptConfig) SettingsManager2.instance().getValue(LiveColdBootOptConfig.class, defaultConfig, "live_cold_boot_opt", true);
            if (liveColdBootOptConfig == null) {
                liveColdBootOptConfig = defaultConfig;
            }
        }
        return liveColdBootOptConfig;
    }
}
