/*
 * Decides whether the v2 corner layout option applies to the current user. The room owner, and any
 * viewer on the preview live page, follow the LiveAbLabelSetting value. Every other viewer needs
 * the remote setting to equal 1 and the audience setting to be enabled. A value other than 1 means
 * off.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.liveinteract.multiguestv3.util.MultiGuestAllLayoutCornerOptAudienceSetting;
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LiveAbLabelSetting;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

public final class CornerOptV2Helper {
    public static boolean isCornerOptV2Enabled() {
        Room room = (Room) DataChannelGlobal.INSTANCE.get(RoomDataKey.class);
        boolean isOwner = false;
        if (room == null) {
            isOwner = false;
        } else {
            User owner = room.getOwner();
            // Ownership is an id match between the current user and the room owner. A missing room
            // or owner counts as not owner.
            isOwner = owner != null && UserService.getInstance()
                    .user()
                    .getCurrentUserId() == owner.getId();
        }
        if (isOwner) {
            int value = LiveAbLabelSetting.INSTANCE.getIntValue("multi_guest_all_layout_corner_opt_v2");
            return value == 1;
        }
        // Unlike CornerOptHelper, being on the preview page is enough here, with no extra
        // preview-page setting check.
        boolean audienceEligible = ViewUtils4.isInPreviewLivePage();
        if (!audienceEligible) {
            Integer settings = SettingsStore4.getInt("multi_guest_all_layout_corner_opt_v2");
            // A null remote value is treated as off, which avoids unboxing null.
            if (settings != null && settings == 1) {
                boolean enabled = MultiGuestAllLayoutCornerOptAudienceSetting.INSTANCE.isEnable();
                return enabled;
            }
            return false;
        }
        int value = LiveAbLabelSetting.INSTANCE.getIntValue("multi_guest_all_layout_corner_opt_v2");
        return value == 1;
    }
}
