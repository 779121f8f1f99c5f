/*
 * Decides from a room's anchor-level permission whether the viewer rank may be shown.
 */
package app.ui;

import com.bytedance.android.livesdk.dataChannel.RoomChannel;
import com.bytedance.android.livesdk.model.RoomAuthStatus;
import com.bytedance.android.livesdkapi.depend.model.live.AnchorLevelPermission;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class ViewerRankPermission {
    public static final int VIEWER_RANK_NONE = 0;

    public static boolean canShowViewerRank(DataChannel dataChannel) {
        // Returns true only when ViewUtils4.shouldCheckPermission agrees, the channel is non-null,
        // and room, auth status and permission all exist with viewerRankList equal to 0; any
        // missing link gives false. ViewerRankEnableLambda writes 1 into that field, which turns
        // this result to false.
        if (ViewUtils4.shouldCheckPermission(dataChannel) && dataChannel != null) {
            Room room = (Room) dataChannel.query(RoomChannel.class);
            if (room != null) {
                RoomAuthStatus roomAuthStatus = room.getRoomAuthStatus();
                if (roomAuthStatus != null) {
                    AnchorLevelPermission anchorLevelPermission = roomAuthStatus.anchorLevelPermission;
                    if (anchorLevelPermission != null && anchorLevelPermission.viewerRankList == 0) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
