/*
 * Feed section item that wraps a ToplivePageItem under the section name "discovery".
 */
package app.ui;

import webcast.api.feed.ToplivePageItem;

public final class DiscoveryCardItem extends FeedSectionItem {
    public DiscoveryCardItem(ToplivePageItem item) {
        super(item, "discovery");
    }
}
