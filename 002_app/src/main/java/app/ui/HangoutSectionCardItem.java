/*
 * Feed section item that labels its ToplivePageItem with the "hangout" section.
 */
package app.ui;

import webcast.api.feed.ToplivePageItem;

public final class HangoutSectionCardItem extends FeedSectionItem {

    public HangoutSectionCardItem(ToplivePageItem item) {
        super(item, "hangout");
    }
}
