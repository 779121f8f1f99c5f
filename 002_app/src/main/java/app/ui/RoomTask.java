/*
 * Abstract task bound to a Room that carries the fixed tag follow_data; subclasses implement
 * execute.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.Room;

public abstract class RoomTask {
    public final String tag = "follow_data";
    public final Room room;

    public abstract void execute();

    public RoomTask(Room room) {
        this.room = room;
    }
}
