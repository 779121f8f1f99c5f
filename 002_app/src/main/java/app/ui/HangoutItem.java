/*
 * Feed section item wrapping a ToplivePageItem under section name "hangout".
 */
package app.ui;

import webcast.api.feed.ToplivePageItem;

public final class HangoutItem extends FeedSectionItem {

    public HangoutItem(ToplivePageItem item) {
        super(item, "hangout");
    }
}
