/*
 * Feed section item whose section name is supplied by the caller.
 */
package app.ui;

import webcast.api.feed.ToplivePageItem;

public final class GenericPageItem extends FeedSectionItem {
    public GenericPageItem(ToplivePageItem item, String str) {
        super(item, str);
    }
}
