/*
 * Decides whether the playbook feature is on from two settings and the current room mode.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.linkmic.PlaybookNonMultiGuestEnableSetting;
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LinkMicPlaybookNonMultiGuestConfigSetting;

public final class LinkMicPlaybookSwitch {
    public static final int DEFAULT_VALUE = 0;

    public static boolean isEnabled() {
        // In an active room or multi-guest mode both the enable setting and the Android switch
        // must be on; otherwise the switch alone decides.
        if (RoomIdProvider.isRoomActive() || ViewUtils4.isMultiGuestMode()) {
            if (PlaybookNonMultiGuestEnableSetting.INSTANCE.enable() && LinkMicPlaybookNonMultiGuestConfigSetting.INSTANCE.isCodeTechSwitchForAndroidEnable()) {
                return true;
            }
            return false;
        } else if (LinkMicPlaybookNonMultiGuestConfigSetting.INSTANCE.isCodeTechSwitchForAndroidEnable()) {
            return true;
        } else {
            return false;
        }
    }
}
