/*
 * Function1 that reacts to a numeric state: only the value 3 calls the fragment's handleLoaded,
 * any other value such as 2 is ignored, and Unit is returned either way.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.ui.jedi.SearchJediMixFeedFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SearchStateChangeHandler extends LambdaBase implements Function1 {
    public final SearchJediMixFeedFragment fragment;

    public SearchStateChangeHandler(SearchJediMixFeedFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object value) {
        int state = ((Number) value).intValue();
        if (state == 3) {
            fragment.handleLoaded();
        }
        return Unit.INSTANCE;
    }
}
