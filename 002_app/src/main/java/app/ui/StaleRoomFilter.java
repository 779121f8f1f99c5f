/*
 * Matches rooms listed as stale that are not also fresh, so freshness wins. For example, stale {1,
 * 2} and fresh {2} match room 1 only. Null rooms never match.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.Room;

import java.util.Set;

public final class StaleRoomFilter implements RoomFilter<Room> {
    public final Set<Long> staleIds;
    public final Set<Long> freshIds;

    public StaleRoomFilter(Set<Long> set, Set<Long> set2) {
        this.staleIds = set;
        this.freshIds = set2;
    }

    @Override
    public final boolean matches(Room room) {
        return room != null && this.staleIds.contains(Long.valueOf(room.getId())) && !this.freshIds.contains(Long.valueOf(room.getId()));
    }
}
