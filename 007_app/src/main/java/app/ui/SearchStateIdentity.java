/*
 * Returns the SearchState it is given, the same reference or null; a single stateless INSTANCE is
 * shared.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class SearchStateIdentity implements Function1<SearchState, SearchState> {
    public static final SearchStateIdentity INSTANCE = new SearchStateIdentity();

    @Override
    public final SearchState invoke(SearchState searchState) {
        return searchState;
    }
}
