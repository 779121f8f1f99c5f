package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

/**
 * Reads the AIGC effect push notification optimisation kill switch.
 */
public final class AigcPushKillSwitch {

    /**
     * Settings key that holds the push notification optimisation kill switch.
     */
    private static final String KEY = "aigc_effect_push_notification_opt_killswitch";

    private static final boolean DEFAULT_VALUE = false;

    public static boolean isPushOptKillSwitchOn() {
        // Read on every call without caching. When the key is absent it returns false.
        return SettingsManager.getInstance().getBooleanValue(KEY, DEFAULT_VALUE);
    }
}
