/*
 * Ties feed loading to the bottom hot race state. A count of zero and the failure callback leave
 * the manager untouched, while finishRace runs for every non-zero count, even when the state is
 * CONSUMED.
 */
package app.ui;

import android.os.SystemClock;

import com.bytedance.android.live.base.model.feed.FeedExtra;
import com.bytedance.android.livesdk.livesetting.watchlive.LiveInnerFlowBottomHotRaceSetting;
import com.bytedance.android.livesdk.model.FeedItem;

import java.util.Iterator;

/**
 * Feed 加载完成回调
 *
 * 非 CONSUMED 状态时写入 feedCache 并上报状态，随后 finishRace()。
 */
public final class InnerFlowRaceListener implements LoadMoreCallback {
    public final InnerFlowRaceManager manager;

    public InnerFlowRaceListener(InnerFlowRaceManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onLoadMore(int itemCount) {
        if (itemCount != 0) {
            InnerFlowRaceManager mgr = manager;
            // CONSUMED 时跳过缓存写入和状态上报
            if (mgr.state != RaceState.CONSUMED) {
                // 写入 feedCache：同一房间的旧快照先移除，最多保留 3 份
                long timestamp;
                // Caching needs a positive backup alive time and a non-empty item list; otherwise
                // only the report and finish steps run.
                boolean cacheEnabled = LiveInnerFlowBottomHotRaceSetting.backupCacheAliveMs() > 0
                        && mgr.feedItems != null
                        && !mgr.feedItems.isEmpty();
                if (cacheEnabled) {
                    ItemList<FeedSnapshot> cache = FeedCacheHolder.feedCache;
                    FeedExtra extra = mgr.feedExtra;
                    // The snapshot is stamped with the race start time when one was recorded, else
                    // with the current uptimeMillis.
                    timestamp = mgr.startTime > 0 ? mgr.startTime : SystemClock.uptimeMillis();
                    long roomId = 0;
                    FeedItem firstRoomItem = null;
                    // roomId comes from the first item that has a room; if no item has one it
                    // stays 0.
                    for (FeedItem item : mgr.feedItems) {
                        if (item.getRoom() != null) {
                            firstRoomItem = item;
                            break;
                        }
                    }
                    if (firstRoomItem != null && firstRoomItem.getRoom() != null) {
                        roomId = firstRoomItem.getRoom().getId();
                    }
                    // Only a non-zero roomId removes older snapshots of the same room, so
                    // room-less snapshots are never deduplicated and leave only through the size
                    // cap.
                    if (roomId != 0) {
                        Iterator<FeedSnapshot> iterator = FeedCacheHolder.feedCache.iterator();
                        while (iterator.hasNext()) {
                            FeedSnapshot snapshot = iterator.next();
                            if (snapshot.roomId == roomId) {
                                iterator.remove();
                            }
                        }
                    }
                    FeedCacheHolder.feedCache.addLast(new FeedSnapshot(mgr.feedItems, extra, timestamp, roomId));
                    // Trimming from the front evicts the oldest: with three cached and a fourth
                    // added, size 4 drops back to 3 by removing the first entry.
                    while (FeedCacheHolder.feedCache.size() > 3) {
                        FeedCacheHolder.feedCache.removeFirst();
                    }
                }

                // 根据状态决定上报的动作码
                RaceState s = mgr.state;
                // Any state not listed below, such as DECIDING or IDLE, keeps this default code 3.
                int action = 3;
                switch (s) {
                    case READY:
                        action = 9;
                        break;
                    case FIRING:
                        action = mgr.feedPriority ? 7 : 5;
                        break;
                    case WAIT:
                        action = 11;
                        break;
                }
                mgr.reportRaceState(action, -1);
            }
            // 加载完成，结束 Race
            mgr.finishRace();
        }
    }

    @Override
    public final void onLoadMoreFailed(String errorMsg) {
    }
}
