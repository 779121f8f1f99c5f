/*
 * Reports the roomId field of the RoomBaseInfoParamsChannel value, unchanged as a long, as the
 * room_id base-info feature.
 */
package app.ui;

import com.bytedance.android.live.dynamicstrategy.RoomBaseInfoParamsChannel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class RoomIdChannel
    extends BaseInfoParamsChannel<Long, RoomBaseInfoParams> {
    public RoomIdChannel(DataChannel dc) {
        super(dc, RoomIdKey.INSTANCE, RoomBaseInfoParamsChannel.class);
    }

    @Override
    public final Long convert(RoomBaseInfoParams value) {
        return value.roomId;
    }
}
