/*
 * Card protocol that claims photo-mode items in the mixed search feed. canHandle accepts a
 * FeedItem4 only when its feed type is 65280 and its aweme is present and in photo mode. The
 * config and the SearchMixFeed data type are created once per protocol instance and returned
 * unchanged.
 */
package com.ss.android.ugc.aweme.search.pages.result.common.searchphoto.core.bottomanchors.protocol;

import app.ui.AssemClass;
import app.ui.CardConfig2;
import app.ui.CardConfigType;
import app.ui.FeedItem4;
import app.ui.KClassRef;
import app.ui.Reflection;
import app.ui.SearchPhotoCardConfig;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.search.arch.v2.legacy.SearchTransitionalCardProtocol;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed;

public final class SearchPhotoCardProtocol extends SearchTransitionalCardProtocol {
    public final SearchPhotoCardConfig config = new SearchPhotoCardConfig();
    public final KClassRef dataType = Reflection.kotlinClass(SearchMixFeed.class);

    @Override
    public final CardConfig2<SearchMixFeed> getConfig() {
        return this.config;
    }

    @Override
    public final AssemClass<SearchMixFeed> getDataType() {
        // Casts through the raw type, so the SearchMixFeed type argument is not checked at
        // runtime.
        return (AssemClass<SearchMixFeed>) (AssemClass) this.dataType;
    }

    @Override
    public final boolean canHandle(CardConfigType cardConfigType) {
        // Throws ClassCastException for any config type that is not a FeedItem4.
        FeedItem4 feedItem4 = (FeedItem4) cardConfigType;
        // Any other feed type is rejected before the aweme is read.
        if (feedItem4.getFeedType() != 65280) {
            return false;
        }
        Aweme aweme = feedItem4.getAweme();
        // A null aweme is rejected, as is an aweme that is not in photo mode.
        return aweme != null && AwemeExtKt.isPhotoMode(aweme);
    }
}
