/*
 * Function1 that takes a LiveRoomState2 and reports flag 8192 for the room's id: on when
 * HideBoardHelper says the board is hidden, off otherwise.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.Room;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RoomFlagUpdater extends LambdaBase implements Function1 {
    public final Room room;

    public RoomFlagUpdater(Room room) {
        super(1);
        this.room = room;
    }

    @Override
    public final Object invoke(Object obj) {
        if (HideBoardHelper.isBoardHidden((LiveRoomState2) obj)) {
            RoomStatsReporter.reportFlagOn(8192, room.getId());
        } else {
            RoomStatsReporter.reportFlagOff(8192, room.getId());
        }
        return Unit.INSTANCE;
    }
}
