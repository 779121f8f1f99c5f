/*
 * Reports whether userId equals ownerId in the RoomBaseInfoParamsChannel value, as a boolean
 * base-info feature.
 */
package app.ui;

import com.bytedance.android.live.dynamicstrategy.RoomBaseInfoParamsChannel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class IsSameRoomOwnerChannel
    extends BaseInfoParamsChannel<Boolean, RoomBaseInfoParams> {
    public IsSameRoomOwnerChannel(DataChannel dc) {
        super(dc, IsSameRoomOwnerKey.INSTANCE, RoomBaseInfoParamsChannel.class);
    }

    @Override
    public final Boolean convert(RoomBaseInfoParams value) {
        return value.userId == value.ownerId;
    }
}
