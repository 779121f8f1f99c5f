/*
 * Decides whether the mic avatar size option applies. The owner follows LiveAbLabelSetting,
 * non-owners can be forced on by the caller, and otherwise they need the remote setting to equal 1
 * and the corner-opt audience setting to be enabled.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.liveinteract.multiguestv3.util.MultiGuestAllLayoutCornerOptAudienceSetting;
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LiveAbLabelSetting;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

public final class AvatarSizeOptHelper {
    public static final int DEFAULT_VALUE = 0;

    public static boolean isAvatarSizeOptEnabled(boolean forceTrue) {
        Room room = (Room) DataChannelGlobal.INSTANCE.get(RoomDataKey.class);
        boolean isOwner = false;
        if (room == null) {
            isOwner = false;
        } else {
            User owner = room.getOwner();
            isOwner = owner != null && UserService.getInstance()
                    .user()
                    .getCurrentUserId() == owner.getId();
        }
        if (isOwner) {
            int value = LiveAbLabelSetting.INSTANCE.getIntValue("enable_mic_avatar_size_opt");
            return value == 1;
        }
        // forceTrue only short-circuits non-owners, because the owner always reads the label.
        // LinkMicLayoutAbReporter passes false.
        if (forceTrue) {
            return true;
        }
        Integer settings = SettingsStore4.getInt("enable_mic_avatar_size_opt");
        if (settings != null && settings == 1) {
            // The gate reuses the corner-opt audience setting, so switching that setting off also
            // disables avatar size for non-owners.
            boolean enabled = MultiGuestAllLayoutCornerOptAudienceSetting.INSTANCE.isEnable();
            return enabled;
        }
        return false;
    }
}
