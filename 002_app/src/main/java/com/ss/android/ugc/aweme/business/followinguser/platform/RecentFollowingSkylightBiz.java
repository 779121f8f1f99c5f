/*
 * Connects recent-following users to the skylight platform. It reports RECENT_FOLLOWING as its
 * business type and builds list adapters with SkylightFeedFactory. It derives each item's key from
 * that type plus the followed user's uid.
 */
package com.ss.android.ugc.aweme.business.followinguser.platform;

import app.ui.AdapterFactory;
import app.ui.FetchGroupState;
import app.ui.InboxCellKeys;
import app.ui.ListItem2;
import app.ui.SkylightFeedFactory;

import com.ss.android.ugc.aweme.model.SkylightFollowingUserItem;
import com.ss.android.ugc.aweme.platform.SkylightBiz;
import com.ss.android.ugc.aweme.profile.model.User;

public final class RecentFollowingSkylightBiz implements SkylightBiz<ListItem2> {
    public final FetchGroupState bizType = FetchGroupState.RECENT_FOLLOWING;

    @Override
    public final AdapterFactory<ListItem2> createAdapter() {
        return new SkylightFeedFactory();
    }

    @Override
    public final String getKey(ListItem2 item) {
        User followingUser;
        String uid;
        if (!(item instanceof SkylightFollowingUserItem)
                || (followingUser = ((SkylightFollowingUserItem) item).followingUser) == null
                || (uid = followingUser.getUid()) == null) {
            // An item of another type, or one with no user or uid, falls back to an empty uid, so
            // its key is built from the business type and an empty string.
            uid = "";
        }
        return InboxCellKeys.buildKey(bizType, uid);
    }

    @Override
    public final FetchGroupState getBizType() {
        return bizType;
    }
}
