/*
 * Reports an analytics event named by str. The event carries the room id, the current user id, the
 * user's role, the anchor id, the live type, the current event page and whether a cache point was
 * used. Each param call takes the value first and the key second, and a missing room, owner or
 * live mode passes a null value.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.dataChannel.RoomChannel;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import tracking.AnchorIdProvider;

public final class RoomEventReporter {
    public static void reportRoomEvent(DataChannel dataChannel, String str, boolean useCachePoint) {
        Room room = dataChannel != null ? (Room) dataChannel.get(RoomChannel.class) : null;
        AvidImpl builder = EventFactory.create(str);
        builder.param(room != null ? Long.valueOf(room.getId()) : null, "room_id");
        builder.param(UserService.getInstance().user().getCurrentUserId(), "user_id");
        // The role is chosen in this order: anchor, then admin, then viewer. A null data channel
        // always gives viewer.
        builder.param(dataChannel != null ? ViewUtils4.isAnchor(dataChannel) ? "anchor" : AdminChecker.isAdmin(dataChannel) ? "admin" : "viewer" : "viewer", "user_type");
        User owner = room != null ? room.getOwner() : null;
        builder.param(owner != null ? owner.getId() : null, "anchor_id");
        LiveMode liveMode = dataChannel != null ? LiveModeExtractor.getLiveMode(dataChannel) : null;
        builder.param(liveMode != null ? liveMode.logStreamingType : null, "live_type");
        AnchorIdProvider anchorIdProvider = AnchorIdProvider.INSTANCE;
        anchorIdProvider.getClass();
        builder.param(AnchorIdProvider.currentEventPage(), "event_page");
        // Sent as the integer 1 or 0 rather than as a boolean.
        builder.param(Integer.valueOf(useCachePoint ? 1 : 0), "use_cache_point");
        builder.report();
    }
}
