/*
 * Wraps a ToplivePageItem as a feed section item in section "you_may_like".
 */
package app.ui;

import webcast.api.feed.ToplivePageItem;

public final class YouMayLikeItem extends FeedSectionItem {
    public YouMayLikeItem(ToplivePageItem item) {
        super(item, "you_may_like");
    }
}
