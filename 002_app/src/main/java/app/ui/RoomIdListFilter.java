/*
 * Matches rooms whose id is in the given list; a null list matches nothing, and each lookup scans
 * the list.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.Room;

import java.util.List;

public final class RoomIdListFilter implements RoomFilter<Room> {
    public final List<Long> roomIds;

    public RoomIdListFilter(List<Long> list) {
        this.roomIds = list;
    }

    @Override
    public final boolean matches(Room room) {
        List<Long> list = this.roomIds;
        return list != null && list.contains(Long.valueOf(room.getId()));
    }
}
