package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.servicerouting.ServiceRoutingDetector;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/* Stores the updated room on the detector and its bubble controller and logs the room's SKU state. */
public final class RoomUpdateHandler extends LambdaBase implements Function1<Room, Unit> {
    public final ServiceRoutingDetector detector;

    public RoomUpdateHandler(ServiceRoutingDetector detector) {
        super(1);
        this.detector = detector;
    }

    @Override
    public final Unit invoke(Room room) {
        // Both the detector and the bubble controller get the room before logging, so later reads
        // and the log agree on it.
        ServiceRoutingDetector detector = this.detector;
        detector.room = room;
        detector.getBubbleController().currentRoom = room;
        ServiceRoutingDetector.logRoomSkuState(room, "room.sku_state.update");
        return Unit.INSTANCE;
    }
}
