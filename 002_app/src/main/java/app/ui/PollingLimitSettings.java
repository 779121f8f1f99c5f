package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

/**
 * Reads the AIGC offline process polling limit, in minutes.
 */
public final class PollingLimitSettings {

    public static final int INITIAL_VALUE = 0;

    /**
     * At the default 5-second interval, 30 minutes allows 360 polls.
     */
    private static final int defaultLimitMinutes = 30;

    public static final int getPollingLimitMinutes() {
        // The key string must match the stored setting's key.
        return SettingsManager.LIZLLL().LJ(
            "aigc_offline_process_polling_limit_minutes",
            defaultLimitMinutes
        );
    }
}
