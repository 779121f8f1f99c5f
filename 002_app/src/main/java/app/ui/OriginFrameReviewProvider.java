/*
 * Function0 that looks up IBroadcastService through ServiceLocator7 on every invoke. It returns
 * that service's multi-guest V3 origin-frame review manager for the captured room's id, which is
 * also read at call time.
 */
package app.ui;

import com.bytedance.android.live.broadcast.api.IBroadcastService;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

import kotlin.jvm.functions.Function0;

public final class OriginFrameReviewProvider extends BaseLambda implements Function0 {
    public final Room room;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        IBroadcastService iBroadcastService = (IBroadcastService) ServiceLocator7.getService(IBroadcastService.class);
        long id = this.room.getId();
        return iBroadcastService.getMultiGuestV3OriginFrameReviewManager(id);
    }

    public OriginFrameReviewProvider(Room room) {
        super(0);
        this.room = room;
    }
}
