/*
 * Holds one cached inbox entry as a type string plus a story item and a live user item, stored
 * exactly as passed.
 */
package com.ss.android.ugc.aweme.base.util;

import app.ui.InboxUserItem;

import com.ss.android.ugc.aweme.story.inbox.StoryInboxItem;

public final class InboxCacheItem {
    public final InboxUserItem liveItem;
    public final StoryInboxItem storyItem;
    public final String type;

    public InboxCacheItem(String str, StoryInboxItem storyInboxItem, InboxUserItem inboxUserItem) {
        this.type = str;
        this.storyItem = storyInboxItem;
        this.liveItem = inboxUserItem;
    }
}
