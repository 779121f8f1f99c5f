/*
 * Zero-argument function that reads the current Room from the global data channel and returns its
 * id, or 0 when no room is stored.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

import kotlin.jvm.functions.Function0;

public final class RoomIdProvider3 extends Lambda implements Function0 {
    public RoomIdProvider3() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Room room = (Room) DataChannelGlobal.INSTANCE.getValue(RoomDataKey.class);
        return room != null ? room.getId() : 0L;
    }
}
