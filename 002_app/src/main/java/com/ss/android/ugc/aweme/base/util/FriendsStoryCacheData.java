/*
 * Immutable pair of cached list items and their extra data; the cast keeps the caller's list
 * object rather than copying it.
 */
package com.ss.android.ugc.aweme.base.util;

import shared.CacheExtra;
import app.ui.ListItem2;

import java.util.List;

public final class FriendsStoryCacheData {
    public final CacheExtra extra;
    public final List<ListItem2> powerItems;

    public FriendsStoryCacheData(List<? extends ListItem2> list, CacheExtra cacheExtra) {
        this.powerItems = (List<ListItem2>) list;
        this.extra = cacheExtra;
    }
}
