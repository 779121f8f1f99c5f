/*
 * Holds a source container and the list of trending items for the suggestion page;
 * TrendingItemsProperty reads the list.
 */
package app.ui;

import com.ss.android.ugc.aweme.editeffect.search.middleware.trending.EditEffectSearchTrendingItem;

import java.util.List;

public final class SugPage {
    public final DiContainer source;
    public final List<EditEffectSearchTrendingItem> trendingItems;

    public SugPage(DiContainer source, List<EditEffectSearchTrendingItem> trendingItems) {
        this.source = source;
        this.trendingItems = trendingItems;
    }
}
