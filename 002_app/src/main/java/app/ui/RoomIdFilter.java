/*
 * Matches the single room whose id equals the given id; a null room never matches.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.Room;

public final class RoomIdFilter implements RoomFilter<Room> {
    public final long roomId;

    public RoomIdFilter(long j) {
        this.roomId = j;
    }

    @Override
    public final boolean matches(Room room) {
        return room != null && this.roomId == room.getId();
    }
}
