/*
 * Two-argument predicate that reports whether a search feed item has the same incremental id as
 * the feed captured at construction.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed;

import kotlin.jvm.functions.Function2;

public final class SameIncrementalIdPredicate extends ArityLambda implements Function2 {
    public final SearchMixFeed feed;

    public SameIncrementalIdPredicate(SearchMixFeed searchMixFeed) {
        super(2);
        this.feed = searchMixFeed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object num, Object item) {
        ((Number) num).intValue();
        // The second argument must be a SearchMixFeed, or the cast throws ClassCastException.
        SearchMixFeed searchMixFeed = (SearchMixFeed) item;
        // The ids are compared with ==, and the result is boxed as a Boolean to satisfy Function2.
        return Boolean.valueOf(this.feed.retrieveIncrementalId() == searchMixFeed.retrieveIncrementalId());
    }
}
