/*
 * Registers the thought skylight group. It keys each item by the uid of a ThoughtInboxItem's
 * thought user under the THOUGHT biz type and supplies a ThoughtDataSource.
 */
package com.ss.android.ugc.aweme.inbox.skylight.platform;

import app.ui.FetchGroupState;
import app.ui.InboxCellKeys;
import app.ui.ListItem2;
import app.ui.SkylightDataSource;
import app.ui.ThoughtDataSource;

import com.ss.android.ugc.aweme.platform.SkylightBiz;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.story.inbox.ThoughtInboxItem;

public final class ThoughtSkylightBiz implements SkylightBiz<ListItem2> {
    public final FetchGroupState bizType = FetchGroupState.THOUGHT;

    @Override
    public final String getItemKey(ListItem2 item) {
        User user;
        ThoughtInboxItem inboxItem = item instanceof ThoughtInboxItem ? (ThoughtInboxItem) item : null;
        // Null when the item is not a ThoughtInboxItem, has no thought user, or that user has no
        // uid; each of these cases falls back to an empty id below.
        String str = (inboxItem == null || (user = inboxItem.getThoughtUser()) == null) ? null : user.getUid();
        if (str == null) {
            str = "";
        }
        return InboxCellKeys.buildKey(bizType, str);
    }

    @Override
    public final FetchGroupState getBizType() {
        return bizType;
    }

    @Override
    public final SkylightDataSource<ListItem2> createDataSource() {
        return new ThoughtDataSource();
    }
}
