/*
 * Predicate that keeps only follow updates about the current room's owner.
 */
package app.ui;

import com.bytedance.android.livesdk.rank.impl.widget.OnlineAudienceRankWidget;
import com.bytedance.android.livesdkapi.depend.model.follow.FollowPair;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

public final class OwnerFollowFilter<T> implements Predicate2 {
    public final OnlineAudienceRankWidget widget;

    public OwnerFollowFilter(OnlineAudienceRankWidget onlineAudienceRankWidget) {
        this.widget = onlineAudienceRankWidget;
    }

    @Override
    public final boolean test(Object obj) {
        FollowPair followPair = (FollowPair) obj;
        Room room = this.widget.currentRoom;
        // With no current room every pair is rejected. Otherwise the pair's userId must equal
        // getOwnerUserId exactly.
        if (room == null || followPair.userId != room.getOwnerUserId()) {
            return false;
        }
        return true;
    }
}
