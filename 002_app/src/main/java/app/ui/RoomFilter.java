/*
 * A test on a single room; the implementations select rooms by id.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.Room;

public interface RoomFilter<T> {
    boolean matches(Room room);
}
