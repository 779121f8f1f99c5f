/*
 * Search component that does nothing. It is never active, every mutator is empty, searchRooms
 * never calls back, and getRoomConfigs returns the shared EmptyList.INSTANCE instead of allocating
 * a list per call.
 */
package app.ui;

import com.bytedance.android.livesdkapi.session.EnterRoomConfig;

import java.util.List;
import java.util.Map;

public final class NoOpSearchComponent implements SearchComponent {
    @Override
    public final boolean isSearchActive() {
        return false;
    }

    @Override
    public final void pinRoom(long j) {
    }

    @Override
    public final void unpinRoom(long j) {
    }

    @Override
    public final List<EnterRoomConfig> getRoomConfigs() {
        return EmptyList.INSTANCE;
    }

    @Override
    public final void setSearchParams(Map<String, String> map) {
    }

    @Override
    public final void searchRooms(int i, RoomSearchCallback roomSearchCallback) {
    }

    @Override
    public final void release() {
    }
}
