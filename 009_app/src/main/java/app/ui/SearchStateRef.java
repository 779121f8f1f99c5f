/*
 * Singleton property reference reading searchState from a SearchViewState, typed by its descriptor
 * as an effect search state object.
 */
package app.ui;

public final class SearchStateRef extends PropertyReference {
    public static final SearchStateRef INSTANCE = new SearchStateRef();

    public final Object get(Object obj) {
        return ((SearchViewState) obj).searchState;
    }

    public SearchStateRef() {
        super(SearchViewState.class, "searchState", "getSearchState()Lcom/ss/android/ugc/aweme/im/creative/record/impl/record/def/dock/effect/discover/IMEffectSearchState;", 0);
    }
}
