/*
 * Reports the userId field of the RoomBaseInfoParamsChannel value, unchanged as a long, as the
 * user_id base-info feature.
 */
package app.ui;

import com.bytedance.android.live.dynamicstrategy.RoomBaseInfoParamsChannel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class UserIdChannel
    extends BaseInfoParamsChannel<Long, RoomBaseInfoParams> {

    public UserIdChannel(DataChannel dc) {
        super(dc, UserIdKey2.INSTANCE, RoomBaseInfoParamsChannel.class);
    }

    @Override
    public final Long convert(RoomBaseInfoParams value) {
        return value.userId;
    }
}
