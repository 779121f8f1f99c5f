/*
 * When LiveAudienceRankingLOPFixSetting is on, sets the current room's viewerRankList permission
 * to 1 and ignores the callback argument. ViewerRankPermission.canShowViewerRank returns true only
 * while that field is 0, so after this runs that check returns false for the same room until the
 * field changes again.
 */
package app.ui;

import com.bytedance.android.livesdk.dataChannel.RoomChannel;
import com.bytedance.android.livesdk.livesetting.rank.LiveAudienceRankingLOPFixSetting;
import com.bytedance.android.livesdk.model.RoomAuthStatus;
import com.bytedance.android.livesdk.rank.impl.widget.OnlineAudienceRankWidget;
import com.bytedance.android.livesdkapi.depend.model.live.AnchorLevelPermission;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ViewerRankEnableLambda extends LambdaBase implements Function1 {
    public final OnlineAudienceRankWidget widget;

    public ViewerRankEnableLambda(OnlineAudienceRankWidget onlineAudienceRankWidget) {
        super(1);
        this.widget = onlineAudienceRankWidget;
    }

    @Override
    public final Object invoke(Object obj) {
        if (LiveAudienceRankingLOPFixSetting.INSTANCE.getValue()) {
            // Room, auth status and permission may each be null, and any missing one skips the
            // write without an error.
            Room room = (Room) this.widget.dataChannel.query(RoomChannel.class);
            if (room != null) {
                RoomAuthStatus roomAuthStatus = room.getRoomAuthStatus();
                if (roomAuthStatus != null) {
                    AnchorLevelPermission anchorLevelPermission = roomAuthStatus.anchorLevelPermission;
                    if (anchorLevelPermission != null) {
                        // The Room object is changed in place, so everything holding the same Room
                        // sees the new value.
                        anchorLevelPermission.viewerRankList = 1;
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
