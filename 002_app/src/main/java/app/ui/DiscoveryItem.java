/*
 * Feed section item that tags its ToplivePageItem with the section name "discovery".
 */
package app.ui;

import webcast.api.feed.ToplivePageItem;

public final class DiscoveryItem extends FeedSectionItem {
    public DiscoveryItem(ToplivePageItem item) {
        super(item, "discovery");
    }
}
