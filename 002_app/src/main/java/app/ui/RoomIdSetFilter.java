/*
 * Matches rooms whose id is in the given set; a null room never matches, and the set must not be
 * null.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.Room;

import java.util.Set;

public final class RoomIdSetFilter implements RoomFilter<Room> {
    public final Set roomIdSet;

    public RoomIdSetFilter(Set set) {
        this.roomIdSet = set;
    }

    @Override
    public final boolean matches(Room room) {
        return room != null && this.roomIdSet.contains(Long.valueOf(room.getId()));
    }
}
