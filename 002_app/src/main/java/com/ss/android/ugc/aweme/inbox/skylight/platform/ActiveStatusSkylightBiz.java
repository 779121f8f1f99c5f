/*
 * Registers the active-status skylight group. It keys each list item by its FollowerItem user's
 * uid under the ACTIVE_STATUS biz type and supplies an ActiveStatusDataSource that produces the
 * items.
 */
package com.ss.android.ugc.aweme.inbox.skylight.platform;

import app.ui.ActiveStatusDataSource;
import app.ui.FetchGroupState;
import app.ui.FollowerItem;
import app.ui.InboxCellKeys;
import app.ui.ListItem2;
import app.ui.SkylightDataSource;

import com.ss.android.ugc.aweme.platform.SkylightBiz;
import com.ss.android.ugc.aweme.profile.model.User;

public final class ActiveStatusSkylightBiz implements SkylightBiz<ListItem2> {
    public final FetchGroupState bizType = FetchGroupState.ACTIVE_STATUS;

    @Override
    public final String getItemKey(ListItem2 item) {
        FollowerItem cardCell = item instanceof FollowerItem ? (FollowerItem) item : null;
        User user = cardCell != null ? cardCell.getUser() : null;
        if (user != null) {
            String uid = user.getUid();
            if (uid != null) {
                return InboxCellKeys.buildKey(bizType, uid);
            }
        }
        // Reached when the item is not a FollowerItem, has no user, or the user's uid is null;
        // such items get a key built from an empty id instead of failing.
        return InboxCellKeys.buildKey(bizType, "");
    }

    @Override
    public final FetchGroupState getBizType() {
        return bizType;
    }

    @Override
    public final SkylightDataSource<ListItem2> createDataSource() {
        return new ActiveStatusDataSource();
    }
}
