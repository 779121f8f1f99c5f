/*
 * Feed section item that tags its ToplivePageItem with section name "hangout".
 */
package app.ui;

import webcast.api.feed.ToplivePageItem;

public final class HangoutCardItem extends FeedSectionItem {

    public HangoutCardItem(ToplivePageItem item) {
        super(item, "hangout");
    }
}
