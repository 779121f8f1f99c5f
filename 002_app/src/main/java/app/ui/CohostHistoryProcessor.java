/*
 * Builds the item list for a paged cohost history and tells a listener what changed. Each
 * processResponse call caches the response's rivals and strips a trailing load-more item. It then
 * lets the subclass append rows, adds a load-more or end footer according to hasMore, and reports
 * the inserted range. Follow events from the event bus re-cache the rival found under the followed
 * user's id. release clears the list and cache and disposes that subscription.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.interact.model.CohostHistoryResponse;
import com.bytedance.android.livesdk.chatroom.interact.model.RivalExtraInfo;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.common.utility.Logger;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

public abstract class CohostHistoryProcessor implements CohostHistoryContract {
    public final CohostHistoryListener listener;
    public boolean hasMore;
    public final CohostRoomListener roomListener;
    public EventSubscription subscription;
    public final List<CohostItem> items = new ArrayList<>();
    /**
     * Room and extra info cached per id, in insertion order. An entry is written only when both
     * values are non-null.
     */
    public final Map<Long, Pair<Room, RivalExtraInfo>> rivals = new LinkedHashMap<>();

    public abstract void appendResponse(CohostHistoryResponse.ResponseData responseData);

    /**
     * Looks up the followed user's id in the cache and re-stores that pair under the room owner's
     * id. When that id is already cached, roomListener is told the rival was updated.
     */
    public final void onEvent(FollowEvent followEvent) {
        if (!(followEvent == null || followEvent.followPair == null)) {
            Pair<Room, RivalExtraInfo> pair = this.rivals.get(followEvent.followPair.userId);
            if (pair != null) {
                cacheRival(((Room) pair.getFirst()).getOwner().getId(), (Room) pair.getFirst(), (RivalExtraInfo) pair.getSecond());
            }
        }
    }

    /**
     * Restores hasMore to true, as in the constructor. The follow subscription is disposed and not
     * renewed, so follow events stop after release.
     */
    @Override
    public void release() {
        this.items.clear();
        this.rivals.clear();
        EventSubscription eventSubscription = this.subscription;
        if (eventSubscription != null) {
            eventSubscription.dispose();
        }
        this.subscription = null;
        this.hasMore = true;
    }

    /**
     * roomListener hears only about replacements of an existing id; a first insertion is silent.
     */
    public final void cacheRival(long j, Room room, RivalExtraInfo rivalExtraInfo) {
        if (rivalExtraInfo != null && room != null) {
            boolean z = this.rivals.get(Long.valueOf(j)) != null;
            this.rivals.put(Long.valueOf(j), new Pair<>(room, rivalExtraInfo));
            if (z) {
                CohostRoomListener cohostRoomListener = this.roomListener;
                if (cohostRoomListener != null) {
                    cohostRoomListener.onRivalUpdated(j, room, rivalExtraInfo);
                }
            }
        }
    }

    public CohostHistoryProcessor(CohostHistoryListener cohostHistoryListener, CohostRoomListener cohostRoomListener) {
        this.listener = cohostHistoryListener;
        this.roomListener = cohostRoomListener;
        this.hasMore = true;
        // Subscribed once at construction; release is the only place it is disposed.
        this.subscription = (EventSubscription) LiveEventBus.getDefault().ofType(FollowEvent.class).subscribeOn(IoScheduler.io()).subscribe(event -> onEvent((FollowEvent) event));
    }

    @Override
    public final List<CohostItem> getItems() {
        return this.items;
    }

    public abstract void prepareResponse();

    @Override
    public final void processResponse(CohostHistoryResponse.ResponseData responseData, boolean z) {
        // The subclass hook runs before any rival caching or list change.
        prepareResponse();
        Logger.i("CoHostHistoryResponseProcessorA", "processResponse start, hasMore:" + (responseData != null ? Boolean.valueOf(responseData.hasMore) : null));
        if (!(responseData == null || responseData.userInfos == null)) {
            for (Map.Entry<Long, CohostHistoryResponse.UserInfo> entry : responseData.userInfos.entrySet()) {
                cacheRival(entry.getKey().longValue(), entry.getValue().room, entry.getValue().extraInfo);
            }
        }
        // size is the count before the footer is removed, and size2 is the count after; both feed
        // the insert report.
        int size = this.items.size();
        // Drop a trailing load-more item before appending new data.
        int removedLoadMore;
        // A HistoryItemType at the tail is the load-more footer. It is removed so new rows follow
        // the real content.
        if (this.items.size() > 0 && ListProtector.get(this.items, this.items.size() - 1) instanceof HistoryItemType) {
            ListProtector.remove(this.items, this.items.size() - 1);
            removedLoadMore = 1;
        } else {
            removedLoadMore = 0;
        }
        int size2 = this.items.size();
        appendResponse(responseData);
        // A null response counts as having more pages; only an explicit hasMore of false ends
        // paging.
        this.hasMore = !(responseData != null && !responseData.hasMore);
        // An empty list gets no footer.
        if (this.items.size() > 0) {
            if (this.hasMore) {
                List<CohostItem> list = this.items;
                if (list.size() > 0 && !(ListProtector.get(list, this.items.size() - 1) instanceof HistoryItemType)) {
                    this.items.add(new HistoryItemType());
                }
            } else {
                List<CohostItem> list2 = this.items;
                if (list2.size() > 0 && !(ListProtector.get(list2, this.items.size() - 1) instanceof EndItem)) {
                    this.items.add(new EndItem());
                }
            }
        }
        // Example: 10 rows plus a footer give size 11, and removing the footer leaves size2 at 10.
        // Appending 5 rows and a new footer gives 16, so the listener gets start 10, removed 1 and
        // inserted 6. If the list ends no longer than before, as when a load-more footer is only
        // swapped for an end footer, no insert is reported.
        if (this.items.size() > size) {
            CohostHistoryListener cohostHistoryListener = this.listener;
            if (cohostHistoryListener != null) {
                cohostHistoryListener.onItemsInserted(size - removedLoadMore, removedLoadMore, this.items.size() - size2, this.items);
            }
        }
        // Fires after every processed response, whether or not anything was inserted.
        CohostHistoryListener cohostHistoryListener2 = this.listener;
        if (cohostHistoryListener2 != null) {
            cohostHistoryListener2.onLoadFinished();
        }
    }

    @Override
    public final boolean isHasMore() {
        return this.hasMore;
    }

    @Override
    public final void handleError(Throwable th, boolean z) {
        CohostHistoryListener cohostHistoryListener = this.listener;
        if (cohostHistoryListener != null) {
            cohostHistoryListener.onLoadFailed();
        }
    }
}
