/*
 * RoomTask whose execute does nothing; it only carries the given room.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.Room;

public final class NoOpRoomTask extends RoomTask {
    public NoOpRoomTask(Room room) {
        super(room);
    }

    @Override
    public final void execute() {
    }
}
