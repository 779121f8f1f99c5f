/*
 * Handles the result of one room-list load-more. On success it counts how many rooms the provider
 * gained since prevSize and stores those rooms' ids as the provider's fresh ids. It then tells the
 * callback whether anything was inserted and how many. On failure it reports false and zero. Both
 * paths first unregister this callback from the provider, so it reacts to one load only.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RoomLoadMoreCallback implements LoadMoreCallback {
    public final DrawRoomListProvider provider;
    public final Function2<Boolean, Integer, Unit> callback;
    /**
     * Room count before the load; the current count minus this gives the number inserted.
     */
    public final int prevSize;
    /**
     * Index in the provider's list of the first room appended by this load.
     */
    public final int startIndex;

    public RoomLoadMoreCallback(DrawRoomListProvider drawRoomListProvider, int i, int i2, MultiGuestFeedSwitchCallback switchCallback) {
        this.provider = drawRoomListProvider;
        this.prevSize = i;
        this.startIndex = i2;
        this.callback = switchCallback;
    }

    public final void applyLoadMore() {
        provider.removeLoadMoreCallback(RoomLoadMoreCallback.this);
        // Growth is clamped at zero, so a shrunken list counts as no insertion. Example: prevSize
        // 20 with 26 rooms now gives 6.
        int i = RoomLoadMoreCallback.this.provider.rooms.size() - RoomLoadMoreCallback.this.prevSize;
        if (i < 0) {
            i = 0;
        }
        DrawRoomListProvider drawRoomListProvider = RoomLoadMoreCallback.this.provider;
        Set freshIds;
        // The range ends at the smaller of startIndex plus the inserted count and the list size,
        // so it never reads past the end of the list.
        if (i > 0) {
            // Collect the ids of the rooms appended by this load.
            IndexRange range = RangeUtils.until(startIndex, Math.min(startIndex + i, drawRoomListProvider.rooms.size()));
            HashSet ids = new HashSet<>();
            freshIds = ids;
            Iterator iterator = ((Iterable) range).iterator();
            while (iterator.hasNext()) {
                int index = ((IntCursor) iterator).nextInt();
                ids.add(ListProtector.get(provider.rooms, index).getId());
            }
        } else {
            // With nothing inserted, the shared empty set replaces any earlier fresh ids.
            freshIds = EmptySetSingleton.INSTANCE;
        }
        // Fresh ids are replaced, not merged, on every success.
        drawRoomListProvider.freshIds = freshIds;
        LiveLog.info("DrawRoomListProvider", "switchToMultiGuestFeed loadMore onSuccess: insertedRoom=" + i + ", freshIds=" + RoomLoadMoreCallback.this.provider.freshIds);
        // Reports true with the count only when at least one room was added.
        RoomLoadMoreCallback.this.callback.invoke(Boolean.valueOf(i > 0), Integer.valueOf(i));
    }

    @Override
    public final void onSuccess(int i) {
        applyLoadMore();
    }

    @Override
    public final void onFailure(String str) {
        provider.removeLoadMoreCallback(RoomLoadMoreCallback.this);
        LiveLog.error("DrawRoomListProvider", "switchToMultiGuestFeed loadMore onFailure: reason=" + str);
        RoomLoadMoreCallback.this.callback.invoke(false, 0);
    }
}
