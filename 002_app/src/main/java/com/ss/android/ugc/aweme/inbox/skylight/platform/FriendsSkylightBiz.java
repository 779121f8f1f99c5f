/*
 * Registers the friends skylight group. It keys each item by the numeric uid in a SkylightItem2's
 * SkylightData under the FRIENDS biz type and supplies a SkylightLocalFeedFactory as its data
 * source.
 */
package com.ss.android.ugc.aweme.inbox.skylight.platform;

import app.ui.FetchGroupState;
import app.ui.InboxCellKeys;
import app.ui.ListItem2;
import app.ui.SkylightDataSource;
import app.ui.SkylightItem2;
import app.ui.SkylightLocalFeedFactory;

import com.ss.android.ugc.aweme.inbox.widget.multi.horizontal.SkylightData;
import com.ss.android.ugc.aweme.platform.SkylightBiz;

public final class FriendsSkylightBiz implements SkylightBiz<ListItem2> {
    public final FetchGroupState bizType = FetchGroupState.FRIENDS;

    @Override
    public final String getItemKey(ListItem2 item) {
        SkylightData data;
        SkylightItem2 skylightItem = item instanceof SkylightItem2 ? (SkylightItem2) item : null;
        // Null when the item is not a SkylightItem2 or its skylightData is missing; otherwise the
        // Long uid, which may itself be null.
        Long value = (skylightItem == null || (data = skylightItem.skylightData) == null) ? null : data.uid;
        String str;
        if (value == null || (str = value.toString()) == null) {
            str = "";
        }
        // For example, a uid of 42 yields buildKey(FRIENDS, "42"), and a missing uid yields
        // buildKey(FRIENDS, "").
        return InboxCellKeys.buildKey(bizType, str);
    }

    @Override
    public final FetchGroupState getBizType() {
        return bizType;
    }

    @Override
    public final SkylightDataSource<ListItem2> createDataSource() {
        return new SkylightLocalFeedFactory();
    }
}
