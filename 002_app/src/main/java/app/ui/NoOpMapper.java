/*
 * Shared identity function on SearchVideoState: invoke returns the very state object it receives.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class NoOpMapper implements Function1<SearchVideoState, SearchVideoState> {
    public static final NoOpMapper INSTANCE = new NoOpMapper();

    @Override
    public SearchVideoState invoke(SearchVideoState state) {
        return state;
    }
}
