/*
 * Contract for a live room search: query activity and room configs, pin or unpin room ids, set
 * parameters, run a search, and release.
 */
package app.ui;

import com.bytedance.android.livesdkapi.session.EnterRoomConfig;

import java.util.List;
import java.util.Map;

public interface SearchComponent {
    List<EnterRoomConfig> getRoomConfigs();

    boolean isSearchActive();

    void pinRoom(long j);

    void release();

    void searchRooms(int i, RoomSearchCallback roomSearchCallback);

    void setSearchParams(Map<String, String> map);

    void unpinRoom(long j);
}
