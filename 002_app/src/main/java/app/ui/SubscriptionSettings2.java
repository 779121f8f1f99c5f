/*
 * Reads the boolean setting subscription_profile_video_hot_swap through SettingsManager.LIZ,
 * passing true along with the key.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class SubscriptionSettings2 {
    public static final boolean isProfileVideoHotSwapEnabled() {
        SettingsManager.LIZLLL().getClass();
        return SettingsManager.LIZ("subscription_profile_video_hot_swap", true);
    }
}
