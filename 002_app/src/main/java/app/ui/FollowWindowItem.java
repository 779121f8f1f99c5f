/*
 * Feed section item that tags its ToplivePageItem as section "follow_window".
 */
package app.ui;

import webcast.api.feed.ToplivePageItem;

public final class FollowWindowItem extends FeedSectionItem {
    public FollowWindowItem(ToplivePageItem item) {
        super(item, "follow_window");
    }
}
