/*
 * Reports the ownerId field of the RoomBaseInfoParamsChannel value, unchanged as a long, as the
 * owner_id base-info feature.
 */
package app.ui;

import com.bytedance.android.live.dynamicstrategy.RoomBaseInfoParamsChannel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class OwnerIdChannel
    extends BaseInfoParamsChannel<Long, RoomBaseInfoParams> {
    public OwnerIdChannel(DataChannel dc) {
        super(dc, OwnerIdKey.INSTANCE, RoomBaseInfoParamsChannel.class);
    }

    @Override
    public final Long convert(RoomBaseInfoParams value) {
        return value.ownerId;
    }
}
