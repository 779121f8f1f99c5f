/*
 * Reads the boolean setting profile_social_link_data_flow_id_settings through SettingsManager.LIZ,
 * passing true along with the key.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class SocialLinkFlowSwitch {
    public static final boolean isSocialLinkDataFlowIdEnabled() {
        SettingsManager.LIZLLL().getClass();
        return SettingsManager.LIZ("profile_social_link_data_flow_id_settings", true);
    }
}
