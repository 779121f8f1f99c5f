/*
 * Builds the portal API through the service locator and calls it for the room in the given
 * context. It returns the executed response, or null when no call object comes back.
 */
package app.ui;

import com.bytedance.android.livesdk.impl.revenue.portal.request.PortalApi;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

import kotlin.jvm.functions.Function0;

import webcast.api.envelope.PortalListResponse;

public final class PortalListFetcher extends Lambda implements Function0 {
    public final RoomContext context;

    public PortalListFetcher(RoomContext context) {
        super(0);
        this.context = context;
    }

    @Override
    public Object invoke() {
        // getClass only forces a NullPointerException if the locator instance is null.
        ServiceLocator.get().getClass();
        PortalApi api = (PortalApi) ServiceLocator.createApi(PortalApi.class);
        long roomId = RoomContexts2.getRoomId(context.roomData);
        Room room = RoomContexts2.getRoom(context.roomData);
        ApiCall<ApiResponse<PortalListResponse.ResponseData>> portalList = api.getPortalList(roomId,
                room != null ? room.getOwnerUserId() : 0L);
        if (portalList != null) {
            return portalList.execute();
        }
        return null;
    }
}
