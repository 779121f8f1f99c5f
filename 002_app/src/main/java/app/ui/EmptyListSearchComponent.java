/*
 * Search component that finds nothing. It reports search as inactive, returns a new empty list on
 * each getRoomConfigs call, and ignores pins, parameters and release. searchRooms never calls its
 * callback, so a caller waiting for a result gets none.
 */
package app.ui;

import com.bytedance.android.livesdkapi.session.EnterRoomConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class EmptyListSearchComponent implements SearchComponent {
    @Override
    public final List<EnterRoomConfig> getRoomConfigs() {
        return new ArrayList<>();
    }

    @Override
    public final boolean isSearchActive() {
        return false;
    }

    @Override
    public final void pinRoom(long roomID) {
    }

    @Override
    public final void release() {
    }

    @Override
    public final void searchRooms(int i, RoomSearchCallback roomSearchCallback) {
    }

    @Override
    public final void setSearchParams(Map<String, String> map) {
    }

    @Override
    public final void unpinRoom(long roomID) {
    }
}
