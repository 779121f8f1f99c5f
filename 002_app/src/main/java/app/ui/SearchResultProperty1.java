/*
 * Singleton property reference to the searchResult event of SearchViewModel; get requires a
 * SearchViewModel receiver and returns its field directly.
 */
package app.ui;

public final class SearchResultProperty1 extends PropertyReference {
    public static final SearchResultProperty1 INSTANCE = new SearchResultProperty1();

    public SearchResultProperty1() {
        super(SearchViewModel.class, "searchResult", "getSearchResult()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SearchViewModel) obj).searchResult;
    }
}
