/*
 * Feed section item that tags its ToplivePageItem with section name "you_may_like".
 */
package app.ui;

import webcast.api.feed.ToplivePageItem;

public final class YouMayLikeCardItem extends FeedSectionItem {

    public YouMayLikeCardItem(ToplivePageItem item) {
        super(item, "you_may_like");
    }
}
