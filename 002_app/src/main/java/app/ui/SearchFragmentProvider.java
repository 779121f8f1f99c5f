/*
 * Function0 wrapper around a search feed fragment; each invoke call returns whatever the
 * fragment's provideValue gives at that moment, unchanged.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.ui.jedi.SearchJediMixFeedFragment;

import kotlin.jvm.functions.Function0;

public final class SearchFragmentProvider extends LambdaBase implements Function0 {
    public final SearchJediMixFeedFragment fragment;

    @Override
    public Object invoke() {
        SearchJediMixFeedFragment fragment = this.fragment;
        return fragment.provideValue();
    }

    public SearchFragmentProvider(SearchJediMixFeedFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
