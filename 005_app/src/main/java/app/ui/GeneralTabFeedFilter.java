/*
 * Predicate over search feed items that delegates to the captured fragment's shouldShowFeed;
 * GeneralTabLoadMoreHandler passes it to filterFeedData so load-more pages drop the items the
 * fragment rejects.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed;
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.tabs.generaltab.VisualSearchGeneralTabFragment;

import kotlin.jvm.functions.Function1;

public final class GeneralTabFeedFilter extends LambdaBase implements Function1<SearchMixFeed, Boolean> {
    public final VisualSearchGeneralTabFragment fragment;

    public GeneralTabFeedFilter(VisualSearchGeneralTabFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object args) {
        return this.fragment.shouldShowFeed((SearchMixFeed) args);
    }
}
