/*
 * Value object put into FeedCacheHolder.feedCache by InnerFlowRaceListener; its fields are final,
 * but the items list is stored by reference as given, so later changes to that list stay visible.
 */
package app.ui;

import com.bytedance.android.live.base.model.feed.FeedExtra;
import com.bytedance.android.livesdk.model.FeedItem;

import java.util.List;

/**
 * Feed 数据快照：item 列表、对应的 extra、时间戳和首个房间 id。
 */
public final class FeedSnapshot {
    public final List<FeedItem> items;
    public final FeedExtra extra;
    public final long timestamp;
    public final long roomId;

    public FeedSnapshot(List<? extends FeedItem> items, FeedExtra extra, long timestamp, long roomId) {
        this.items = (List<FeedItem>) items;
        this.extra = extra;
        this.timestamp = timestamp;
        this.roomId = roomId;
    }
}
