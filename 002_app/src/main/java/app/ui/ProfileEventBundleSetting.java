/*
 * Reads the boolean setting "profile_event_bundle_setting" from the settings manager, with false
 * as the default.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class ProfileEventBundleSetting {
    public static final boolean isProfileEventBundleEnabled() {
        SettingsManager.getInstance().getClass();
        return SettingsManager.getBoolean("profile_event_bundle_setting", false);
    }
}
