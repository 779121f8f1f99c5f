/*
 * Removes a requested set of room ids from the draw room list and from the id bookkeeping around
 * it. invoke first narrows the request to rooms from the current position onward that are not the
 * current room, not pinned and not showing. It then either reports an empty removal or removes the
 * matching rooms, untracks their ids and records them as the last removed. The pending-removal
 * flag on the shared state is cleared whenever invoke returns normally.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DrawRoomPruneTask extends LambdaBase implements Function0 {
    public final BackupDataManagerState provider;
    /**
     * Requested ids; only those found in the scanned range pass the filtering.
     */
    public final LinkedHashSet<Long> itemIds;

    public DrawRoomPruneTask(BackupDataManagerState backupDataManagerState, LinkedHashSet linkedHashSet) {
        super(0);
        this.provider = backupDataManagerState;
        this.itemIds = linkedHashSet;
    }

    @Override
    public final Object invoke() {
        BackupDataManagerState backupDataManagerState = this.provider;
        HashSet hashSet = this.itemIds;
        HashSet hashSet2;
        if (hashSet.isEmpty()) {
            hashSet2 = new LinkedHashSet();
        } else {
            // Only rooms after the current position that are neither current, pinned nor shown are removable.
            hashSet2 = new LinkedHashSet();
            int i = backupDataManagerState.currentPosition;
            int size = backupDataManagerState.roomList.size();
            // The scan starts at currentPosition itself, so rooms before it are never candidates
            // even when requested.
            for (; i < size; i++) {
                Room room = ListProtector.get(backupDataManagerState.roomList, i);
                if (hashSet.contains(room.getId()) && room.getId() != backupDataManagerState.currentRoomId && !backupDataManagerState.pinnedRoomIds.contains(room.getId()) && !room.isShow) {
                    hashSet2.add(room.getId());
                }
            }
        }
        if (hashSet2.isEmpty()) {
            // Nothing is removable, which includes an empty request: the provider is told with
            // code 20 and no list changes.
            this.provider.handleEmptyRemoval(20);
        } else {
            BackupDataManagerState backupDataManagerState2 = this.provider;
            if (!hashSet2.isEmpty()) {
                String listTag = backupDataManagerState2.listTag;
                TraceLogger2.debug("DrawRoomListProvider", StringBuilderUtils.release(StringBuilderUtils.obtain().append("doRemoveNonCurrentItemsV2 itemIdsToRemove = ").append(ListUtils2.joinToString(hashSet2, "|", null, null, 0, null, null, 62))));
                ArrayList<Room> rooms = backupDataManagerState2.roomList;
                ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(rooms, 10));
                for (Room room2 : rooms) {
                    arrayList.add(room2.getRequestId());
                }
                LinkedHashSet removedIds = new LinkedHashSet();
                // The rooms are removed through the filter, which also receives a set for
                // collecting removed ids and the list tag.
                backupDataManagerState2.removeMatching(new RoomRemovalFilter(hashSet2, removedIds, listTag), true);
                // The current room id is dropped again, so it is never untracked or reported; the
                // filtering above already excludes it.
                hashSet2.remove(Long.valueOf(backupDataManagerState2.currentRoomId));
                Iterator it = hashSet2.iterator();
                while (it.hasNext()) {
                    LiveTabTracker.trackedIds.remove(Long.valueOf(((Number) it.next()).longValue()));
                }
            }
            // The removed ids are stored as a list, after which every keyed id set loses them too.
            this.provider.lastRemovedIds = ListUtils2.toList(hashSet2);
            Iterator<Map.Entry<String, HashSet<Long>>> it2 = this.provider.roomIdsByKey.entrySet().iterator();
            while (it2.hasNext()) {
                it2.next().getValue().removeAll(hashSet2);
            }
        }
        this.provider.isRemovalPending = false;
        return Unit.INSTANCE;
    }
}
