/*
 * Passes the given SearchState straight through unchanged, null included; INSTANCE is shared
 * because the class holds no state.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class SearchStateIdentityB implements Function1<SearchState, SearchState> {
    public static final SearchStateIdentityB INSTANCE = new SearchStateIdentityB();

    @Override
    public final SearchState invoke(SearchState searchState) {
        return searchState;
    }
}
