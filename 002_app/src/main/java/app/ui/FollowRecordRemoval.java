/*
 * RoomTask that removes one (String, User) pair from the list held as the second element of the
 * shared FollowRecordList.records pair.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

import java.util.List;

import kotlin.Pair;

public final class FollowRecordRemoval extends RoomTask {
    public final Pair<String, User> entry;

    public FollowRecordRemoval(Room room, Pair<String, ? extends User> pair) {
        super(room);
        this.entry = (Pair<String, User>) pair;
    }

    @Override
    public final void execute() {
        Pair<String, User> pair = this.entry;
        Pair records = FollowRecordList.records;
        // Nothing happens when records or its list is null; List.remove drops only the first equal
        // pair and leaves the list unchanged if none matches.
        if (records != null) {
            List second = (List) records.getSecond();
            if (second != null) {
                second.remove(pair);
            }
        }
    }
}
