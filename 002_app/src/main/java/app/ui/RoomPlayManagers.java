/*
 * Creates a room play manager for a data channel unless one is already stored there. It stores the
 * manager in the channel under a dedicated key and hands it to the scoped link injector, and get
 * reads it back.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.common.RoomPlayBaseManager;
import com.bytedance.android.livesdk.dataChannel.RoomChannel;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;

/**
 * RoomPlayBaseManager 工厂管理类。
 */
public final class RoomPlayManagers {

    private static final String TAG = "RoomPlayBaseManager";

    public static void create(DataChannel dataChannel, boolean asAnchor) {
        if (dataChannel == null) {
            LiveLogger.warn(TAG, "create: dataChannel is null");
            return;
        }
        // An existing entry makes create a no-op, so repeated calls keep the first manager and its
        // anchor flag.
        if (dataChannel.get(RoomPlayBaseManagerKey.class) != null) {
            LiveLogger.info(TAG, "create: already created, skip");
            return;
        }
        Room room = (Room) dataChannel.get(RoomChannel.class);
        // Without a room in the channel, the manager is built with room id 0.
        long roomId = room != null ? room.getId() : 0L;
        RoomPlayBaseManager manager = new RoomPlayBaseManager(dataChannel, roomId, asAnchor);
        dataChannel.put(RoomPlayBaseManagerKey.class, manager);
        ScopedLinkInjector.INSTANCE.provide(manager, null);
        LiveLogger.info(TAG, StringBuilderPool.release(StringBuilderPool.acquire().append("create: roomId=").append(roomId).append(" isAnchor=").append(asAnchor)));
    }

    public static RoomPlayBaseManager get(DataChannel dataChannel) {
        if (dataChannel != null) {
            return (RoomPlayBaseManager) dataChannel.get(RoomPlayBaseManagerKey.class);
        }
        // A null channel yields null, as does a channel where create never stored a manager.
        return null;
    }
}
