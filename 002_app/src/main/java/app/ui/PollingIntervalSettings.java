package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

/**
 * Reads the AIGC offline process polling interval, in seconds.
 */
public final class PollingIntervalSettings {

    /**
     * The key string must match the stored setting's key. The value 5 is passed alongside it.
     */
    public static final int getPollingIntervalSeconds() {
        return SettingsManager.LIZLLL().LJ(
            "aigc_offline_process_polling_interval_seconds",
            5
        );
    }
}
