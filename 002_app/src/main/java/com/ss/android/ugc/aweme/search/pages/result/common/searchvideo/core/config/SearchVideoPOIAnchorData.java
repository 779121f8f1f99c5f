/*
 * Serializable holder for one flag marking whether a search POI anchor is shown. Unlike the other
 * config classes here, its field is mutable through a setter, and it defaults to false.
 */
package com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.config;

import X._02u2;

import java.io.Serializable;

public final class SearchVideoPOIAnchorData implements Serializable {

    public static final int $stable = 8;

    @_02u2("show_search_poi_anchor")
    public boolean showSearchPoiAnchor;

    public SearchVideoPOIAnchorData() {
        this(false);
    }

    public SearchVideoPOIAnchorData(boolean showSearchPoiAnchor) {
        this.showSearchPoiAnchor = showSearchPoiAnchor;
    }

    public final void setShowSearchPoiAnchor(boolean showSearchPoiAnchor) {
        this.showSearchPoiAnchor = showSearchPoiAnchor;
    }
}
