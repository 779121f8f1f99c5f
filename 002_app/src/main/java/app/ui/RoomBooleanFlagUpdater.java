/*
 * Function1 that takes a Boolean and reports the constant flag 16384 as on or off for the room's
 * id.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.Room;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RoomBooleanFlagUpdater extends LambdaBase implements Function1 {
    public final Room room;

    public RoomBooleanFlagUpdater(Room room) {
        super(1);
        this.room = room;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unboxing means a null argument throws NullPointerException instead of reporting off.
        if ((Boolean) obj) {
            RoomStatsReporter.reportFlagOn(16384, room.getId());
        } else {
            RoomStatsReporter.reportFlagOff(16384, room.getId());
        }
        return Unit.INSTANCE;
    }
}
