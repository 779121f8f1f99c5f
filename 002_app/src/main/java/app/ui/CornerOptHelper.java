/*
 * Decides whether the v1 corner layout option applies to the current user. The room owner follows
 * the LiveAbLabelSetting value. A viewer follows that same value only when the preview-page layout
 * setting is on and they are on the preview live page. All other viewers need the remote setting
 * to equal 1 and the audience setting to be enabled.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.liveinteract.multiguestv3.util.MultiGuestAllLayoutCornerOptAudienceSetting;
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LinkMicMgPreviewLivePageSetting;
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LiveAbLabelSetting;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

public final class CornerOptHelper {
    public static final int DEFAULT_VALUE = 0;

    public static boolean isCornerOptEnabled() {
        Room room = (Room) DataChannelGlobal.INSTANCE.get(RoomDataKey.class);
        boolean isOwner = false;
        // A null room leaves isOwner false, so anonymous or room-less cases take the viewer path.
        if (room != null) {
            User owner = room.getOwner();

            if (owner == null) {
                isOwner = false;
            } else {
                long currentUserId = UserService.getInstance()
                        .user()
                        .getCurrentUserId();
                isOwner = (currentUserId == owner.getId());
            }
        }
        if (isOwner) {
            int value = LiveAbLabelSetting.INSTANCE.getIntValue("multi_guest_all_layout_corner_opt");
            return value == 1;
        }
        boolean isLiveController = LinkMicMgPreviewLivePageSetting.INSTANCE.showLayoutInPreviewLivePage();
        // Both conditions are needed. For example, a viewer on the preview page with
        // showLayoutInPreviewLivePage false gets audienceEligible = false and falls to the
        // remote-setting branch.
        boolean audienceEligible = isLiveController && ViewUtils4.isInPreviewLivePage();
        Integer settings;
        if (!audienceEligible) {
            settings = SettingsStore4.getInt("multi_guest_all_layout_corner_opt");
            // The setting is boxed and may be null. Null or any value other than 1 returns false
            // without consulting the audience setting.
            if (settings != null && settings == 1) {
                boolean enabled = MultiGuestAllLayoutCornerOptAudienceSetting.INSTANCE.isEnable();
                return enabled;
            }
            return false;
        }
        int value = LiveAbLabelSetting.INSTANCE.getIntValue("multi_guest_all_layout_corner_opt");
        return value == 1;
    }
}
