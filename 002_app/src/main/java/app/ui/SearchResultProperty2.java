/*
 * Shared property reference to SearchViewModel.searchResult; get casts the receiver to
 * SearchViewModel, so other types throw, and returns the field.
 */
package app.ui;

public final class SearchResultProperty2 extends PropertyReference {
    public static final SearchResultProperty2 INSTANCE = new SearchResultProperty2();

    public SearchResultProperty2() {
        super(SearchViewModel.class, "searchResult", "getSearchResult()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SearchViewModel) obj).searchResult;
    }
}
