/*
 * Wraps a ToplivePageItem as a feed section item in section "hangout".
 */
package app.ui;

import webcast.api.feed.ToplivePageItem;

public final class HangoutSectionItem2 extends FeedSectionItem {

    public HangoutSectionItem2(ToplivePageItem item) {
        super(item, "hangout");
    }
}
