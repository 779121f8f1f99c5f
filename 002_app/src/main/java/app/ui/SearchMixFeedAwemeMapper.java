/*
 * Maps a search mix-feed item to a one-element list holding its aweme when the search panel model
 * reports that aweme as searchable. It returns null, not an empty list, when there is no aweme or
 * the aweme is not searchable.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed;

import java.util.Collections;
import java.util.List;

public final class SearchMixFeedAwemeMapper implements FeedItemMapper4 {
    @Override
    public final List<Aweme> mapToAwemes(SearchMixFeed searchMixFeed) {
        Aweme aweme = searchMixFeed.getAweme();
        return (aweme == null || !SearchServiceProxy.INSTANCE.getSearchPanelModel().isAwemeSearchable(aweme)) ? null : Collections.singletonList(aweme);
    }
}
