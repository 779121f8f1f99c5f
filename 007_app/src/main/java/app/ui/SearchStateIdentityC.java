/*
 * Returns the SearchState passed in as the same reference, null included; one stateless INSTANCE
 * serves every caller.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class SearchStateIdentityC implements Function1<SearchState, SearchState> {
    public static final SearchStateIdentityC INSTANCE = new SearchStateIdentityC();

    @Override
    public final SearchState invoke(SearchState searchState) {
        return searchState;
    }
}
