/*
 * Removes every room after the current position that appears in a given removal list, and drops
 * the matching entry from a parallel list of configs. The owner's rooms and configs lists are
 * indexed in step, so each config is found through its room's index before that room is removed.
 * Any exception is caught and wrapped, and the callback returns Unit either way.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.session.EnterRoomConfig;

import java.util.List;
import java.util.ListIterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BackupRoomPruner extends Lambda implements Function2<Object, Object, Unit> {
    public final BackupDataManagerState owner;

    public BackupRoomPruner(BackupDataManagerState owner) {
        super(2);
        this.owner = owner;
    }

    @Override
    public final Unit invoke(Object removedRooms, Object loadedRooms) {
        // Only the first argument is read; the second is ignored.
        List<Room> toRemove = (List<Room>) removedRooms;
        try {
            // Starting at position + 1 leaves the current room and every room before it untouched;
            // for example, position 2 starts the scan at index 3.
            ListIterator<Room> iterator = this.owner.rooms.listIterator(this.owner.position + 1);
            while (iterator.hasNext()) {
                Room room = iterator.next();
                // The config has to be fetched before the room is removed, because afterwards
                // indexOf can no longer find that room. indexOf returns the first equal element,
                // so a duplicated room maps to its earliest index.
                EnterRoomConfig config = this.owner.configs.get(this.owner.rooms.indexOf(room));
                if (toRemove.contains(room)) {
                    Logger7.log("BackupDataManager", "onProviderLoadMoreFinish: remove " + room.getId());
                    iterator.remove();
                    // Removing by object drops the first config equal to this one, not the one at
                    // a fixed index.
                    this.owner.configs.remove(config);
                }
            }
            ResultWrapper.constructor_impl(Unit.INSTANCE);
        } catch (Throwable ex) {
            ResultWrapper.constructor_impl(new ResultFailure(ex));
        }
        return Unit.INSTANCE;
    }
}
